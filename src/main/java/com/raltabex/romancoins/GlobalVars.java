/*
 * Application object that opens the coin database once at startup and holds the ad request that
 * the activity uses.
 */
package com.raltabex.romancoins;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;

public class GlobalVars extends Application {
	
	/**
	 * Static, so every caller of getDatabase gets the instance built in onCreate.
	 */
	public static CoinDatabase database;

	public AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice("DDCE1566EF7E5275AB9F356A8ABA5E45")
        .build();	
	
	public CoinDatabase getDatabase() {
		return database;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		database = new CoinDatabase(getApplicationContext()); 
	}
}
