package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Play services' full-screen ad. No ad network is reached: every load fails
 * with a network error, so isLoaded() stays false and show() has nothing to show.
 */
public class InterstitialAd {

	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		if (adListener != null) {
			// Fails within loadAd; the library calls back later, after loading.
			adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
		}
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
