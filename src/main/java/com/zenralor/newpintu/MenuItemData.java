package com.zenralor.newpintu;

import android.graphics.drawable.LevelListDrawable;

/**
 * The popup menu's items: item i shows level i of the level-list drawable and name i.
 */
public class MenuItemData {
	LevelListDrawable levelListDrawable;
	String[] itemNames;
	/**
	 * Only this count bounds the adapter; itemNames must hold at least this many names.
	 */
	int itemCount;

	public MenuItemData(LevelListDrawable levelListDrawable, String[] itemNames, int itemCount) {
		this.levelListDrawable = levelListDrawable;
		this.itemNames = itemNames;
		this.itemCount = itemCount;
	}
}
