// Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt here): loadAd marks it
// loaded and tells the listener on the main looper, as the real one does once an ad arrives;
// show() shows nothing and only logs that it was asked to.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd
{
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context)
	{
	}

	/**
	 * The id is ignored; the real class uses it to choose which ad to load.
	 */
	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		// Loading always succeeds here, unlike the real ad, which can fail and then call
		// onAdFailedToLoad.
		loaded = true;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null)
			{
				listener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public void show()
	{
		Log.i("InterstitialAd", "show");
	}
}
