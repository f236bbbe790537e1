/*
 * Robolectric tests of the search screen: a query typed into the field runs when the search editor
 * action fires or when back is released inside the field. Matches are listed under results, and
 * "No results" is shown when nothing matches. The helpers start Home, open Search and submit a
 * query; BrowseTest reuses field for its own search.
 */
package com.raltabex.romancoins;

import static com.raltabex.romancoins.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	
	/**
	 * Expected matches in text order, so "RRC 242/1" comes before "RRC 44/1" because '2' sorts
	 * before '4'.
	 */
	static final List<String> MATCHES = Arrays.asList("RRC 242/1", "RRC 277/1", "RRC 44/1", "RRC 443/1");
	
	static Home searchFor(String query) {
		Home home = start();
		tap(home, "Search");
		field(home).setText(query);
		field(home).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		return home;
	}
	
	/**
	 * The cast to CustomEditText is needed for the onKeyPreIme call in the back-key test.
	 */
	static CustomEditText field(Home home) {
		return (CustomEditText)home.findViewById(R.id.search);
	}
	
	static List<String> results(Home home) {
		return texts(home.findViewById(R.id.results));
	}
	
	@Test
	public void searchListsMatchingReferencesOrNoResults() {
		Home home = start();
		tap(home, "Search");
		// Before any search, the field's empty text and "No results" are the only visible texts.
		assertEquals(Arrays.asList("", "No results"), shown(home));
		
		field(home).setText("/1");
		InputMethodManager keyboard = (InputMethodManager)home.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is shown first so the next assertion proves that running the search hides
		// it.
		keyboard.showSoftInput(field(home), 0);
		field(home).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(MATCHES, results(home));
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
		
		field(home).setText("XYZ");
		field(home).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(Collections.singletonList("No results"), results(home));
		// An empty query also yields "No results" rather than listing every coin.
		field(home).setText("");
		field(home).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(Collections.singletonList("No results"), results(home));
	}
	
	@Test
	public void tappingAResultShowsThatCoinAloneAndBackRerunsTheSearch() {
		Home home = searchFor("/1");
		tap(home, "RRC 44/1");
		assertEquals(Arrays.asList("Anonymous", "Obverse", "Laureate head of Jupiter right", "Reverse",
				"Victory crowning a trophy, ROMA below", "Reference", "RRC 44/1"), shown(home));
		
		home.onBackPressed();
		idle();
		// Back from the coin restores the typed query and shows its results again.
		assertEquals("/1", field(home).getText().toString());
		assertEquals(MATCHES, results(home));
		home.onBackPressed();
		assertEquals(Arrays.asList("Republican", "Imperial", "Search"), shown(home));
	}
	
	@Test
	public void releasingBackInTheFieldRunsTheSearch() {
		Home home = start();
		tap(home, "Search");
		field(home).setText("RRC 44/");
		// Only the key-up event is sent, which is enough to run the search.
		field(home).onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(Arrays.asList("RRC 44/1", "RRC 44/5"), results(home));
	}
	
	@Test
	public void touchingAResultShowsItPressedUntilReleased() {
		// "RRC 44/" matches both 44/1 and 44/5; the test presses the second row.
		View row = find(searchFor("RRC 44/").findViewById(R.id.results), "RRC 44/5");
		long now = SystemClock.uptimeMillis();
		// Down and up share one time and a point inside the row, so the pair acts as a press and
		// release.
		row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(R.drawable.search_coin_down, background(row));
		row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals(R.drawable.search_coin, background(row));
	}
}
