/*
 * Opens the republican category list. That resource selects top-level group "1" and its numeric
 * ordering.
 */
package com.raltabex.romancoins;

import android.view.View;

class RepublicanButtonListener implements View.OnClickListener {
	
	final Home home;
	
	RepublicanButtonListener(Home home) {
		this.home = home;
	}
	
	@Override
	public void onClick(View v) {	
		home.showCategories(R.string.republican_btn);
	}
}
