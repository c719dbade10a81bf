// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): it shows no ad, and every load reports a failure.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
