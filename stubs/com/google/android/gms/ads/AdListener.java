// Stand-in for Google Mobile Ads' AdListener (an ad service, not rebuilt here): only what the app calls.
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdLoaded()
	{
	}
}
