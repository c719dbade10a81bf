// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): it shows no ad, and every load reports a failure.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
