/*
 * Opens one coin's detail when its search result row is clicked.
 */
package com.raltabex.romancoins;

import android.view.View;

class SearchCoinClickListener implements View.OnClickListener {
	
	final Home home;
	final Coin coin;
	
	SearchCoinClickListener(Home home, Coin coin) {
		this.home = home;
		this.coin = coin;
	}
	
	@Override
	public void onClick(View v) {
		// Hides the keyboard first, while the search field is still attached, because
		// showCoinDetail removes it.
		home.hideKeyboard(home.findViewById(R.id.search));
		home.showCoinDetail(coin);
	}
}
