/*
 * Gives a search result row a pressed background on touch down and the normal one for every other
 * action. Returning false lets the row's click listener still run.
 */
package com.raltabex.romancoins;

import android.view.MotionEvent;
import android.view.View;

class SearchCoinTouchListener implements View.OnTouchListener {
	
	final Home home;
	final View view;
	
	SearchCoinTouchListener(Home home, View view) {
		this.home = home;
		this.view = view;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent e) {
		if(e.getAction() == MotionEvent.ACTION_DOWN) {
			view.setBackgroundResource(R.drawable.search_coin_down);
		} else {
			view.setBackgroundResource(R.drawable.search_coin);
		}
		return false;
	}
}
