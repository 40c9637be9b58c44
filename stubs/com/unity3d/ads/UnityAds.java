package com.unity3d.ads;

/** Stand-in for Unity Ads: the state a shown ad ends in. */
public class UnityAds {

    public enum FinishState {
        /**
         * Unity's enum also has ERROR and SKIPPED.
         */
        COMPLETED
    }
}
