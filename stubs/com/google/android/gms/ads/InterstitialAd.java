package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for an AdMob interstitial: loaded at once, shown as one log line, closed as shown. */
public class InterstitialAd {
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * The id is ignored here; AdMob requires one to be set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Log.i("InterstitialAd", "shown");
            listener.onAdClosed();
        }
    }
}
