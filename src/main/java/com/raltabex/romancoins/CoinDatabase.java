/*
 * Runs read-only queries on the coins database bundled as an asset and maps each row to a Category
 * or Coin. The constructor opens the database into a static field that every query method reads,
 * so a CoinDatabase must be built before any query. Each query closes its cursor and returns an
 * empty list when no row matches.
 */
package com.raltabex.romancoins;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Read access to coins.db. setForcedUpgrade runs before the database is opened.
 */
public class CoinDatabase extends com.readystatesoftware.sqliteasset.SQLiteAssetHelper {
	private static SQLiteDatabase db = null;
		
	public CoinDatabase(Context context) {
		super(context, "coins.db", null, 1);
		setForcedUpgrade();
		db = getReadableDatabase();
	}
	
	public ArrayList<Category> findCategories(String parent) {
		ArrayList<Category> categories = new ArrayList<Category>();
		// Top-level group "1" is ordered by its names read as numbers, largest first, so 500 comes
		// before 90. Other groups are ordered alphabetically.
		String orderBy = (parent.equals("1")) ? "CAST(name AS INTEGER) DESC" : "name ASC";
		Cursor cursor = db.query("categories", null, "parent=?", new String[] { parent }, null, null, orderBy, null);
		while(cursor.moveToNext()) {
			// A null projection selects all columns in table order, so index 0 is the id and index
			// 2 is the title.
			categories.add(new Category(this, cursor.getString(0), cursor.getString(2)));
		}
		cursor.close();
		return categories;
	}
	
	public ArrayList<Coin> findCoins(String category) {
		ArrayList<Coin> coins = new ArrayList<Coin>();
		Cursor cursor = db.query("coins", null, "category=?", new String[] { category }, null, null, "reference ASC", null);
		while(cursor.moveToNext()) {
			// Columns 1 to 6 map in order to image, issuer, obverse, reverse, reference and
			// comments.
			coins.add(new Coin(this, cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)));
		}
		cursor.close();
		return coins;
	}
	
	public ArrayList<Coin> searchCoins(String search) {
		ArrayList<Coin> coins = new ArrayList<Coin>();
		// Matches a substring of the reference, so a search for "12" becomes the pattern "%12%".
		Cursor cursor = db.query("coins", null, "reference LIKE ?", new String[] { "%"+search+"%" }, null, null, "reference ASC", null);
		while(cursor.moveToNext()) {
			coins.add(new Coin(this, cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)));
		}
		cursor.close();
		return coins;
	}
}
