/*
 * Runs the search and hides the keyboard when the keyboard's search action is pressed in the
 * search field.
 */
package com.raltabex.romancoins;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	
	final Home home;
	final EditText text;
	
	SearchEditorActionListener(Home home, EditText text) {
		this.home = home;
		this.text = text;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(actionId == EditorInfo.IME_ACTION_SEARCH) {
			home.submitSearch();
			home.hideKeyboard(text);
			// Only the search action is consumed. Other actions return false for default handling.
			return true;
		}
		return false;
	}
}
