/*
 * Robolectric tests of startup: Home runs under the GlobalVars application, coins.db has been
 * copied to the database path and can be queried, and the menu shows Republican, Imperial and
 * Search in that order. They also check that the menu buttons are stacked and that a touched
 * button shows its pressed background until released.
 */
package com.raltabex.romancoins;

import static com.raltabex.romancoins.Screens.*;
import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	
	@Test
	public void startOpensTheCopiedDatabaseAndShowsTheMenu() {
		Home home = start();
		
		assertTrue(home.getApplication() instanceof GlobalVars);
		assertTrue(home.getDatabasePath("coins.db").exists());
		// The query is made through the static GlobalVars.database, which must be open once start
		// returns.
		assertEquals(3, GlobalVars.database.findCategories("1").size());
		assertEquals(Arrays.asList("Republican", "Imperial", "Search"), shown(home));
		ViewGroup main = (ViewGroup)home.findViewById(R.id.layout_main);
		// Children 1 and 2 must each be ruled BELOW the child before them, which stacks the three
		// buttons.
		for(int i = 1; i < 3; i++) {
			RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams)main.getChildAt(i).getLayoutParams();
			assertEquals(main.getChildAt(i - 1).getId(), layout.getRules()[RelativeLayout.BELOW]);
		}
	}
	
	@Test
	public void touchingAButtonShowsItPressedUntilReleased() {
		Button button = (Button)find(start().findViewById(R.id.layout_main), "Imperial");
		assertEquals(R.drawable.button, background(button));
		
		long now = SystemClock.uptimeMillis();
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(R.drawable.button_down, background(button));
		button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals(R.drawable.button, background(button));
	}
}
