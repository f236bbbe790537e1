/*
 * Switches Home to the search screen when the menu's search button is clicked.
 */
package com.raltabex.romancoins;

import android.view.View;

class SearchButtonListener implements View.OnClickListener {
	
	final Home home;
	
	SearchButtonListener(Home home) {
		this.home = home;
	}
	
	@Override
	public void onClick(View v) {	
		home.showSearch();
	}
}
