package com.unity3d.ads;

/** Stand-in for Unity Ads: only the states a shown ad can end in. */
public class UnityAds {

    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }
}
