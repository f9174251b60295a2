/*
 * Runs the User Messaging Platform consent flow and starts the Mobile Ads SDK once consent allows
 * ads. requestConsent asks for a consent-info update. On success, showConsentForm loads and shows
 * the form if the platform requires one, and its callback checks canRequestAds before calling
 * initializeAdsOnce. Errors from the update or the form are logged under GDPR_DEBUG_CHECK. The SDK
 * is started on a new thread, at most once per manager.
 */
package app.settings;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

public class GdprConsentManager {
    Activity activity;
    /**
     * Guards the Mobile Ads start, so that it runs at most once per manager.
     */
    private final AtomicBoolean mobileAdsStarted = new AtomicBoolean(false);

    public GdprConsentManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Initialize the Mobile Ads SDK only once
     */
    private void initializeAdsOnce() {
        // getAndSet returns the previous value, so only the first caller sees false and goes on.
        // Every later caller sees true and returns.
        if (mobileAdsStarted.getAndSet(true)) {
            return;
        }

        new Thread(
                () -> {
                    // Initialization runs on a background thread, and the success log is posted
                    // back to the UI thread through the activity.
                    MobileAds.initialize(activity);
                    activity.runOnUiThread(GdprConsentManager::logAdsInitialized);
                })
                .start();
    }

    private static void logAdsInitialized() {
        Log.d("GDPR_DEBUG_CHECK", "Mobile Ads SDK initialized successfully");
    }

    /**
     * Handle the result of the consent form
     */
    private void onConsentFormResult(@NonNull ConsentInformation consentInformation,
                                     @Nullable FormError formError) {
        // A form error is only logged and does not stop the flow, so ads still start when consent
        // already allows them.
        if (formError != null) {
            Log.w("GDPR_DEBUG_CHECK",
                    String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }

        // If ads may not be requested, this path leaves the SDK uninitialized.
        if (consentInformation.canRequestAds()) {
            initializeAdsOnce();
        }
    }

    /**
     * Load and show the consent form
     */
    private void showConsentForm(@NonNull ConsentInformation consentInformation) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                this.activity, formError -> onConsentFormResult(consentInformation, formError));
    }

    /**
     * Log consent information update errors
     */
    private static void logConsentError(@NonNull FormError formError) {
        Log.w("GDPR_DEBUG_CHECK",
                String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
    }

    public void requestConsent() {
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this.activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("YOUR_TEST_DEVICE_HASHED_ID")
                .build();

        // Requests are sent with the under-age-of-consent tag set to false.
        ConsentRequestParameters params =
                new ConsentRequestParameters.Builder()
                        .setTagForUnderAgeOfConsent(false)
                        .build();

        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this.activity);
        // On success the form step runs with the same ConsentInformation. On failure the error is
        // only logged, and ads are not started from this call.
        consentInformation.requestConsentInfoUpdate(
                this.activity,
                params,
                () -> showConsentForm(consentInformation),
                GdprConsentManager::logConsentError);
    }

}
