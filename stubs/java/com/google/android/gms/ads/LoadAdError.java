// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): it shows no ad, and every load reports a failure.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
