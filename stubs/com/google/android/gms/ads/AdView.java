package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for Google Play services' banner view: an empty view in the layout. No ad network is
 * reached, so no ad is ever shown.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty here; the library's loadAd fetches an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
