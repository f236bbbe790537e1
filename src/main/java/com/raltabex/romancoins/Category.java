/*
 * Holds one category row: its id, used to look up its coins, and its display title.
 */
package com.raltabex.romancoins;

public class Category {
	final CoinDatabase database;
	String title;
	String id;
	
	public Category(CoinDatabase database, String id, String title) {
		this.database = database;
		this.title = title;
		this.id = id;
	}
}
