package com.zenralor.newpintu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher starts, and a tap on the start image opens the picture chooser. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	@Test
	public void startImageOpensChooserAndFinishes() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// performClick returns true only when a click listener is set.
		assertTrue(login.findViewById(R.id.login).performClick());
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(ChoseActivity.class.getName(), next.getComponent().getClassName());
		// The launcher finishes itself after starting the chooser.
		assertTrue(login.isFinishing());
		// The chooser that the tap asks for starts too.
		Robolectric.buildActivity(ChoseActivity.class, next).setup();
	}
}
