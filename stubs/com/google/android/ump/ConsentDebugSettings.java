// Stand-in for the User Messaging Platform (UMP) SDK (not served from a public registry),
// written for this project; it does only what the app's calls need.
package com.google.android.ump;

import android.content.Context;

/** Debug settings for consent; nothing is read from them here. */
public class ConsentDebugSettings {
    private ConsentDebugSettings() {
    }

    /** Regions to pretend the device is in. */
    public static final class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_EEA = 1;

        private DebugGeography() {
        }
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setDebugGeography(int debugGeography) {
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
