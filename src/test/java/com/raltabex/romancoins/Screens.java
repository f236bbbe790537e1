package com.raltabex.romancoins;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helpers: starts Home as the manifest joins it, reads and taps what a screen shows.
 */
final class Screens {
	
	static Home start() {
		return Robolectric.buildActivity(Home.class).setup().get();
	}
	
	/**
	 * The texts of the visible TextViews under view, in order.
	 */
	static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if(view.getVisibility() != View.VISIBLE) return texts;
		if(view instanceof TextView) texts.add(((TextView)view).getText().toString());
		if(view instanceof ViewGroup) {
			for(int i = 0; i < ((ViewGroup)view).getChildCount(); i++) texts.addAll(texts(((ViewGroup)view).getChildAt(i)));
		}
		return texts;
	}
	
	static List<String> shown(Home home) {
		return texts(home.findViewById(R.id.layout_main));
	}
	
	static String subtitle(Home home) {
		return texts(home.findViewById(R.id.subtitle)).toString();
	}
	
	/**
	 * The first TextView under view that shows text, or null.
	 */
	static TextView find(View view, String text) {
		if(view instanceof TextView && ((TextView)view).getText().toString().equals(text)) return (TextView)view;
		for(int i = 0; view instanceof ViewGroup && i < ((ViewGroup)view).getChildCount(); i++) {
			TextView found = find(((ViewGroup)view).getChildAt(i), text);
			if(found != null) return found;
		}
		return null;
	}
	
	/**
	 * Taps the view in layout_main that shows text, then lets the main looper run.
	 */
	static void tap(Home home, String text) {
		find(home.findViewById(R.id.layout_main), text).performClick();
		idle();
	}
	
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}
}
