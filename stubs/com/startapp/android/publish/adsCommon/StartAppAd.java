package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** Stand-in for StartApp ads: each shown ad is one log line. */
public class StartAppAd {

    public static void showAd(Context context) {
        Log.i("StartAppAd", "shown");
    }

    public static void onBackPressed(Activity activity) {
        Log.i("StartAppAd", "shown on back");
    }

    /**
     * Does nothing here, while StartApp's call turns its splash off.
     */
    public static void disableSplash() {
    }
}
