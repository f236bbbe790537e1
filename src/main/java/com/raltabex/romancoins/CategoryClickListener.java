/*
 * When its button is clicked, opens the coin list for the category at index i of the list the
 * buttons were built from.
 */
package com.raltabex.romancoins;

import android.view.View;

import java.util.ArrayList;

class CategoryClickListener implements View.OnClickListener {
	
	final Home home;
	final ArrayList<Category> cats;
	final int i;
	
	CategoryClickListener(Home home, ArrayList<Category> cats, int i) {
		this.home = home;
		this.cats = cats;
		this.i = i;
	}
	
	@Override
	public void onClick(View v) {
		home.showCoins(cats.get(i));
	}
}
