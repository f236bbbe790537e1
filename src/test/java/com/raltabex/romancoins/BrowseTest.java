/*
 * Robolectric tests that walk the browse path of Home: the start menu, an era's category list, one
 * category's coin cards, then back out. Each test starts a fresh Home, taps a shown text through
 * Screens.tap, which also runs the main looper, and reads back the visible texts under layout_main
 * or the subtitle. The last test swaps CoinDatabase's static db handle after start has opened it,
 * so every query made later goes through its own cursor factory.
 */
package com.raltabex.romancoins;

import static com.raltabex.romancoins.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
	
	@Test
	public void republicanListsCategoriesNewestFirst() {
		Home home = start();
		tap(home, "Republican");
		
		// subtitle renders the visible texts as a list, so a single title reads "[Republican]".
		assertEquals("[Republican]", subtitle(home));
		// The exact order is asserted, so any change to how categories are sorted fails here.
		assertEquals(Arrays.asList("211 - 151 BC", "150 - 91 BC", "90 - 31 BC"), shown(home));
	}
	
	@Test
	public void imperialListsCategoriesByName() {
		Home home = start();
		tap(home, "Imperial");
		
		assertEquals("[Imperial]", subtitle(home));
		assertEquals(Arrays.asList("Augustus", "Nero", "Trajan"), shown(home));
	}
	
	@Test
	public void categoryShowsItsCoinCardsByReferenceAndHidesMissingComments() {
		Home home = start();
		tap(home, "Republican");
		tap(home, "211 - 151 BC");
		
		assertEquals("[211 - 151 BC]", subtitle(home));
		ViewGroup main = (ViewGroup)home.findViewById(R.id.layout_main);
		// One child per coin in the category, each a card.
		assertEquals(2, main.getChildCount());
		// texts skips views that are not VISIBLE, so the hidden comments block adds no "Comments"
		// entry to the first card.
		assertEquals(Arrays.asList("Anonymous", "Obverse", "Laureate head of Jupiter right", "Reverse",
				"Victory crowning a trophy, ROMA below", "Reference", "RRC 44/1"), texts(main.getChildAt(0)));
		assertEquals(View.GONE, main.getChildAt(0).findViewById(R.id.comments_holder).getVisibility());
		// getCreatedFromResId checks which drawable resource the card's image was loaded from.
		assertEquals(R.drawable.rrc44_1, shadowOf(((ImageView)main.getChildAt(0).findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
		assertEquals(Arrays.asList("Comments", "One of the first denarii, struck from about 211 BC."), texts(main.getChildAt(1).findViewById(R.id.comments_holder)));
		assertEquals("RRC 44/5", ((TextView)main.getChildAt(1).findViewById(R.id.reference_text)).getText().toString());
		
		// Empty comments hide the block as NULL ones do.
		home.onBackPressed();
		// main still points at the same layout_main view, which is refilled for the newly tapped
		// category.
		tap(home, "150 - 91 BC");
		assertEquals(View.GONE, main.getChildAt(1).findViewById(R.id.comments_holder).getVisibility());
	}
	
	@Test
	@Config(qualifiers = "h240dp")
	public void backGoesFromCoinsToTheListWhereItWasThenHomeThenOut() {
		Home home = start();
		tap(home, "Imperial");
		View scroll = home.findViewById(R.id.scroll);
		scroll.scrollTo(0, 40);
		tap(home, "Nero");
		assertEquals(0, scroll.getScrollY());
		
		home.onBackPressed();
		// The scroll offset is only checked after the looper has run following back.
		idle();
		assertEquals(Arrays.asList("Augustus", "Nero", "Trajan"), shown(home));
		assertEquals(40, scroll.getScrollY());
		
		home.onBackPressed();
		assertEquals(Arrays.asList("Republican", "Imperial", "Search"), shown(home));
		// The first back from the list lands on the menu without closing; only the next back
		// finishes the activity.
		assertFalse(home.isFinishing());
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}
	
	@Test
	public void listsCoinsAndSearchesCloseTheirCursors() throws Exception {
		Home home = start();
		// Reopens coins.db with a factory that keeps each cursor the queries make.
		List<Cursor> cursors = new ArrayList<Cursor>();
		// The field is static, so set(null, ...) replaces the handle that every later query uses.
		Field db = CoinDatabase.class.getDeclaredField("db");
		db.setAccessible(true);
		db.set(null, SQLiteDatabase.openDatabase(home.getDatabasePath("coins.db").getPath(), (database, driver, table, query) -> {
			cursors.add(new SQLiteCursor(driver, table, query));
			return cursors.get(cursors.size() - 1);
		}, SQLiteDatabase.OPEN_READONLY));
		
		tap(home, "Imperial");
		tap(home, "Nero");
		home.onBackPressed();
		home.onBackPressed();
		tap(home, "Search");
		SearchTest.field(home).setText("RRC");
		SearchTest.field(home).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		
		// The count pins how many queries this path makes; each cursor must already be closed once
		// the screens have moved on.
		assertEquals(4, cursors.size());
		for(Cursor cursor : cursors) assertTrue(cursor.isClosed());
	}
}
