package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for AdMob's entry point: starts nothing. */
public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
