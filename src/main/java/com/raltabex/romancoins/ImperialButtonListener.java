/*
 * Opens the imperial category list. That resource also becomes the subtitle and selects group "2".
 */
package com.raltabex.romancoins;

import android.view.View;

class ImperialButtonListener implements View.OnClickListener {
	
	final Home home;
	
	ImperialButtonListener(Home home) {
		this.home = home;
	}
	
	@Override
	public void onClick(View v) {	
		home.showCategories(R.string.imperial_btn);
	}
}
