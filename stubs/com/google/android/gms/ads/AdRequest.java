package com.google.android.gms.ads;

/**
 * Stand-in for the ads library's request: no ad service is rebuilt here. Builder.addTestDevice
 * takes a test device id, as GlobalVars calls it, and nothing is sent anywhere.
 */
public class AdRequest {
	
	public static class Builder {
		
		public Builder addTestDevice(String testDevice) {
			return this;
		}
		
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
