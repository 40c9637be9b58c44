package com.flurry.android;

import android.content.Context;

/** Stand-in for Flurry analytics: starts nothing. */
public class FlurryAgent {

    public static class Builder {
        /**
         * The flag is ignored here, while Flurry's builder applies it on build.
         */
        public Builder withLogEnabled(boolean enabled) {
            return this;
        }

        public Builder withCaptureUncaughtExceptions(boolean capture) {
            return this;
        }

        public void build(Context context, String apiKey) {
        }
    }
}
