// Stand-in for the AdMob banner view (an ad service, not rebuilt here): an empty view that loads nothing.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		// The size and ad unit id are ignored here; AdMob's view uses both.
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}
}
