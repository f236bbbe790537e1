/*
 * Search field that treats releasing the back key, while the soft keyboard is up, as a request to
 * run the search in the hosting Home activity.
 */
package com.raltabex.romancoins;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class CustomEditText extends EditText {

	/**
	 * Kept for the cast to Home, so this view only works inside that activity.
	 */
	Context context;
	
	public CustomEditText(Context context) {
	    super(context);
	    this.context = context;
	}

	public CustomEditText(Context context, AttributeSet attrs) {
	    super(context, attrs);
	    this.context = context;
	}

	public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	    this.context = context;
	}

	// Releasing the back key while the keyboard is up submits the search
	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
	    boolean processed = false;
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
	    	((Home)context).submitSearch();
	    } else {
	        // Other keys take the normal dispatch path and report whether it handled them. The
	        // back release returns false, so it is not consumed.
	        processed = super.dispatchKeyEvent(event);
	    }
	    return processed;
	}
}
