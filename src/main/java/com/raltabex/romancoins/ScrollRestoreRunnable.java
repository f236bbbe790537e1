/*
 * Scrolls a view to the offset that Home saved in scrollY, read when the runnable runs rather than
 * when it is posted.
 */
package com.raltabex.romancoins;

import android.view.View;

class ScrollRestoreRunnable implements Runnable {
	
	final Home home;
	final View view;
	
	ScrollRestoreRunnable(Home home, View view) {
		this.home = home;
		this.view = view;
	}
	
	@Override
	public void run() {
		view.scrollTo(0, home.scrollY);
	}
}
