/*
 * Single activity that shows every screen by clearing one container and rebuilding its views in
 * code: the home menu, category buttons, coin cards, the search field with its results, and one
 * coin's detail. The screen field records which screen is shown, so onBackPressed can rebuild the
 * previous one. scrollY, categoryRes and searchQuery carry what that rebuild needs. nextViewId is
 * a counter that gives each added view an id so the next view can be placed below it, and
 * clearContent resets it. Data comes from the database held by the application object.
 */
package com.raltabex.romancoins;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Home extends android.support.v7.app.AppCompatActivity {

	GlobalVars app;
	/**
	 * Holds one of "home", "categories", "coins", "search" or "coin", and onBackPressed switches
	 * on it.
	 */
	String screen = "home";
	/**
	 * String resource of the chosen group, reused to rebuild the category list on back.
	 */
	int categoryRes;
	/**
	 * Last non-empty query, refilled into the field when leaving a coin detail.
	 */
	String searchQuery;
	/**
	 * Scroll offset saved before leaving a list, and reapplied by restoreScroll.
	 */
	int scrollY;
	/**
	 * Id last given to a view in the content, so the next view is placed below it.
	 */
	int nextViewId = 0;
	
	// Appearance	
	
	public Button createButton(int below, String text) {
		// Makes a 260x45 dp button with a 15 dp top gap. The dp values become pixels, truncated to
		// int.
		int width = (int) UiUtils.dpToPx(this, 260);
		int height = (int) UiUtils.dpToPx(this, 45);
		LayoutParams layout = new LayoutParams(width, height);
		layout.setMargins(0, (int)UiUtils.dpToPx(this, 15), 0, 0);
		// NO_ID is -1, so the first button has no anchor and sits at the top.
		if(below > View.NO_ID) layout.addRule(RelativeLayout.BELOW, below);
		layout.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
		// Incremented before use, so buttons added after a clear get ids 1, 2, 3 in order.
		nextViewId++;
		Button button = UiUtils.createMenuButton(this, R.id.layout_main, layout, text, nextViewId);
		button.setTextSize(20.0f);
		button.setPadding(0, 2, 0, 0);
		
		return button;
	}
	
	// Content
	
	public void showCategories(int res) {
		clearContent();
		categoryRes = res;
		screen = "categories";
		setSubtitle(getString(res));
		
		// Any resource other than the republican one maps to top-level group "2".
		String parent = (res == R.string.republican_btn) ? "1" : "2";
		ArrayList<Category> cats =  app.getDatabase().findCategories(parent);
		int c = cats.size();
		int prevViewId = View.NO_ID;
		// Each button is anchored below the previous one and carries its own index into cats.
		for(int i = 0; i < c; i++) {
			Button button = createButton(prevViewId, cats.get(i).title);
			prevViewId = button.getId();
			button.setOnClickListener(new CategoryClickListener(this, cats, i));
		}
	}
	
	public void showCoins(Category category) {
		// Saved before clearing, so back can return to this spot of the category list.
		scrollY = findViewById(R.id.scroll).getScrollY();
		clearContent();
		screen = "coins";
		setSubtitle(category.title);
		ArrayList<Coin> coins = app.getDatabase().findCoins(category.id);
		int c = coins.size();
		for(int i = 0; i < c; i++) addCoin(coins.get(i));
		// The new list starts at the top rather than at the old offset.
		findViewById(R.id.scroll).scrollTo(0, 0);
	}
	
	public void addCoin(Coin coin) {
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.coin, null);
		int width = (int) UiUtils.dpToPx(this, 300);
		LayoutParams layout = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
		layout.setMargins(0, (int)UiUtils.dpToPx(this, 10), 0, 0);
		view.setBackgroundResource(R.drawable.coin);
		// Placed below the view that holds the current counter id, then given the next id, so
		// successive cards stack in call order.
		layout.addRule(RelativeLayout.BELOW, nextViewId);
		layout.addRule(RelativeLayout.CENTER_HORIZONTAL);
		view.setPadding(10, 10, 10, 10);
		view.setLayoutParams(layout);
		
		// Looks up the drawable named by coin.image. getIdentifier returns 0 when no such drawable
		// exists.
		int res = getResources().getIdentifier("com.raltabex.romancoins:drawable/" + coin.image, null, null);
		((ImageView)view.findViewById(R.id.image)).setImageResource(res);
		((TextView)view.findViewById(R.id.issuer_text)).setText(coin.issuer);
		((TextView)view.findViewById(R.id.obverse_text)).setText(coin.obverse);
		((TextView)view.findViewById(R.id.reverse_text)).setText(coin.reverse);
		((TextView)view.findViewById(R.id.reference_text)).setText(coin.reference);
		
		// Cards without comments hide the holder, so no empty section shows.
		if(coin.comments != null && coin.comments.length() > 0) {
			((TextView)view.findViewById(R.id.comments_text)).setText(coin.comments);
		} else {
			view.findViewById(R.id.comments_holder).setVisibility(View.GONE);
		}
		
		nextViewId++;
		view.setId(nextViewId);
		ViewGroup layoutMain = (ViewGroup)findViewById(R.id.layout_main);
		layoutMain.addView(view);
	}
	
	public void addSearchResult(Coin coin) {
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.search_coin, null);
		int width = (int) UiUtils.dpToPx(this, 280);
		LayoutParams layout = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
		layout.setMargins(0, (int)UiUtils.dpToPx(this, 5), 0, 0);
		// Rows share the counter with the main content and chain below each other inside the
		// results container.
		layout.addRule(RelativeLayout.BELOW, nextViewId);
		nextViewId++;
		view.setId(nextViewId);
		layout.addRule(RelativeLayout.CENTER_HORIZONTAL);
		view.setLayoutParams(layout);
		
		View text = view.findViewById(R.id.search_coin_text);
		((TextView)text).setText(coin.reference);
		text.setPadding(3, 0, 3, 0);
		// The touch listener only swaps the row's background, and the click listener opens the
		// coin.
		text.setOnTouchListener(new SearchCoinTouchListener(this, text));
		text.setOnClickListener(new SearchCoinClickListener(this, coin));
		ViewGroup layoutResults = (ViewGroup)findViewById(R.id.results);
		layoutResults.addView(view);
	}
	
	public void search(String query) {
		// Remembered for rebuilding the results after returning from a coin detail.
		searchQuery = query;
		
		ArrayList<Coin> coins = app.getDatabase().searchCoins(query);
		int c = coins.size();
		for(int i = 0; i < c; i++) addSearchResult(coins.get(i));
		// An empty result shows the no-results message instead of an empty list.
		if(c == 0) showNoResults();
	}
	
	public void showCoinDetail(Coin coin) {
		// Saves the results' scroll offset before the search screen is cleared.
		scrollY = findViewById(R.id.scroll).getScrollY();
		clearContent();
		screen = "coin";
		findViewById(R.id.scroll).scrollTo(0, 0);
		// A detail is one coin card, built the same way as in a list.
		addCoin(coin);
	}
	
	// UI
	
	public void setSubtitle(String text) {
		// clearContent hides the subtitle, so each screen that needs it must show it again.
		findViewById(R.id.subtitle).setVisibility(View.VISIBLE);
		((TextView)findViewById(R.id.subtitle)).setText(text);
	}
	
	// Keyboard
	
	public void hideKeyboard(View view) {
		InputMethodManager inputManager = 
	            (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
	    // Needs a view still attached to the window, since its window token identifies where the
	    // keyboard is shown.
	    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	
	public void showHome() {
		clearContent();
		screen = "home";
		
		// Builds three menu buttons chained top to bottom: republican, imperial, search.
		Button repBtn = createButton(View.NO_ID, getString(R.string.republican_btn));
		repBtn.setOnClickListener(new RepublicanButtonListener(this));
		
		Button impBtn = createButton(repBtn.getId(), getString(R.string.imperial_btn));
		impBtn.setOnClickListener(new ImperialButtonListener(this));
		
		Button searchBtn = createButton(impBtn.getId(), getString(R.string.search_btn));
		searchBtn.setOnClickListener(new SearchButtonListener(this));
	}
	
	public void showSearch() {
		clearContent();
		screen = "search";
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.search, null);
		// After the clear, the search block takes id 1, and the results container anchors below
		// it.
		nextViewId++;
		view.setId(nextViewId);
		LayoutParams layout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layout.setMargins(0, (int)UiUtils.dpToPx(this, 5), 0, 0);
		layout.addRule(RelativeLayout.CENTER_HORIZONTAL);
		view.setLayoutParams(layout);
		ViewGroup layoutMain = (ViewGroup)findViewById(R.id.layout_main);
		layoutMain.addView(view);
		
		// The inflated search layout must hold a CustomEditText with id search, or this cast
		// fails.
		EditText text = (CustomEditText)findViewById(R.id.search);
		text.setOnEditorActionListener(new SearchEditorActionListener(this, text));
		
		// Results get their own container with a fixed id, so clearResults can empty it without
		// touching the search field.
		RelativeLayout results = new RelativeLayout(this); 
		results.setId(R.id.results);
		LayoutParams layoutResults = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutResults.setMargins(0, (int)UiUtils.dpToPx(this, 10), 0, 0);
		layoutResults.addRule(RelativeLayout.BELOW, view.getId());
		results.setLayoutParams(layoutResults);
		layoutMain.addView(results);
		
		// A fresh search screen starts with the no-results message.
		showNoResults();
	}
	
	public void showNoResults() {
		TextView text = new TextView(this);
		LayoutParams layout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layout.setMargins(0, (int)UiUtils.dpToPx(this, 20), 0, 0);
		layout.addRule(RelativeLayout.CENTER_HORIZONTAL);
		text.setLayoutParams(layout);
		text.setText(getString(R.string.no_results));
		text.setTextColor(Color.parseColor("#000000"));
		text.setTextSize(30.0f);
		// Adds to the results container, so it needs showSearch to have built it.
		ViewGroup layoutResults = (ViewGroup)findViewById(R.id.results);
		layoutResults.addView(text);
	}
	
	public void submitSearch() {
		String query = ((CustomEditText)findViewById(R.id.search)).getText().toString();
		// Old results are removed first. An empty query only shows the no-results message and
		// leaves searchQuery unchanged.
		clearResults();
		
		if(query.length() > 0) {
			search(query);
		} else {
			showNoResults();
		}
	}
	
	public void clearResults() {
		ViewGroup layout = (ViewGroup)findViewById(R.id.results);
		layout.removeAllViews();
	}
	
	public void clearContent() {
		// Resetting the counter lets each screen start its ids at 1 again.
		nextViewId = 0;
		findViewById(R.id.subtitle).setVisibility(View.GONE);
		ViewGroup layout = (ViewGroup)findViewById(R.id.layout_main);
		layout.removeAllViews();
	}
	
	public void restoreScroll() {
		final View scrollView = findViewById(R.id.scroll);
		// Posted to run later on the UI thread, after the rebuild that called this method has
		// finished adding views.
		scrollView.post(new ScrollRestoreRunnable(this, scrollView));
	}
	
	@Override
	public void onBackPressed() {
		switch(screen) {
			case "coin":
				// Back from a coin rebuilds the search screen, reruns the saved query and returns
				// to the saved scroll offset.
				showSearch();
				((CustomEditText)findViewById(R.id.search)).setText(searchQuery);
				submitSearch();
				restoreScroll();
				break;
			case "coins":
				// Back from a coin list rebuilds the same group's categories at the saved offset.
				showCategories(categoryRes);
				restoreScroll();
				break;
			case "categories":
				showHome();
				break;
			case "search":
				showHome();
				break;
			default:
				// On the home screen, back is handled normally and leaves the activity.
				super.onBackPressed();
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must be set before showHome, which looks up its container.
		setContentView(R.layout.activity_home);
		// Needs GlobalVars as the application class. Its onCreate has already opened the database.
		app = (GlobalVars)getApplication();
		showHome();
		
		AdView adView = (AdView)this.findViewById(R.id.adView);
        // Loads the banner with the request object held by the application.
        adView.loadAd(app.adRequest);
	}
}
