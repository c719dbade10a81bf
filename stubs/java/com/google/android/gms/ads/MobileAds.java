// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): it shows no ad, and every load reports a failure.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }

    /**
     * Completes at once here; the SDK initializes asynchronously.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }
}
