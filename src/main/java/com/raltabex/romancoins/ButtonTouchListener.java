/*
 * Swaps a button's background between a pressed and a normal drawable as touch events arrive,
 * without consuming them.
 */
package com.raltabex.romancoins;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

final class ButtonTouchListener implements View.OnTouchListener {
	
	final Button button;
	
	ButtonTouchListener(Button button) {
		this.button = button;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent e) {
		if(e.getAction() == MotionEvent.ACTION_DOWN) {
			button.setBackgroundResource(R.drawable.button_down);
		} else {
			button.setBackgroundResource(R.drawable.button);
		}
		// Returning false leaves the event to the button, so its click listener still fires.
		return false;
	}
}
