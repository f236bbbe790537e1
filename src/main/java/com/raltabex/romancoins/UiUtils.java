/*
 * Layout helpers used by Home: a dp-to-pixel converter, and a factory that builds a styled menu
 * button and adds it to a container.
 */
package com.raltabex.romancoins;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

public final class UiUtils {

	static public float dpToPx(Context context, int dp) {
		// Scales by the display density, so 260 dp at density 2.0 gives 520 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}	
	
	static public Button createMenuButton(Context context, int inView, RelativeLayout.LayoutParams layout, String text, int id) {
		Button button = new Button(context);
		button.setTextColor(Color.parseColor("#000000"));
		button.setBackgroundResource(R.drawable.button);
		button.setText(text);
		button.setId(id);
		button.setLayoutParams(layout);
		
		// The container is found by id in the activity's window, so context must be an Activity.
		ViewGroup layoutMain = (ViewGroup)(((Activity)context).getWindow().getDecorView().findViewById(inView));
		layoutMain.addView(button);
		
		// Gives the button its pressed look on touch.
		button.setOnTouchListener(new ButtonTouchListener(button));
		
		return button;
	}
}
