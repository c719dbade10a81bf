// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): it shows no ad, and every load reports a failure.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** No ad is ever served: the listener set by then hears onAdFailedToLoad, posted as a network answer would be. */
    public void loadAd(AdRequest request) {
        // Always fails here, unlike the SDK, which fetches ads.
        post(() -> {
            if (listener != null) listener.onAdFailedToLoad(new LoadAdError());
        });
    }
}
