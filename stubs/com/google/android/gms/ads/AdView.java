// Stand-in for the Google Mobile Ads SDK's AdView, which no registry here serves. It shows no
// ads: it is a plain view that the layout inflates, and loadAd only accepts the request.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The body is empty here. The SDK's loadAd fetches and shows an ad.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
