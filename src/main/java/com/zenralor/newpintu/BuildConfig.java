package com.zenralor.newpintu;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
