/*
 * Asks Google's User Messaging Platform for the user's consent status and, when that update
 * succeeds, loads and shows the consent form if one is required. Each request is submitted to its
 * own single-thread executor, which is shut down right after submitting; the queued task still
 * runs. The hooks for sent, failed and error outcomes are posted to the main thread or called from
 * callbacks, but their bodies are empty, so no result reaches the caller.
 */
package com.dratador.a50000gkquestionshindi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Gdpr {
    /**
     * Used both as the context for the consent information and as the host for the form.
     */
    private final Activity activity;

    public Gdpr(Activity activity) {
        this.activity = activity;
    }

    public void requestConsentForm() {
        // A new executor per call; shutdown lets the submitted task finish and then ends the
        // thread.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.submit(this::requestConsentInfoUpdate); // Runs in background

        executorService.shutdown(); // No further tasks are accepted
    }

    private void requestConsentInfoUpdate() {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);

        try {
            // The success callback goes on to load and show the form; a failed update goes to
            // onConsentInfoError instead.
            consentInformation.requestConsentInfoUpdate(
                    activity,
                    params,
                    () -> showConsentForm(consentInformation),
                    formError -> onConsentInfoError(formError)
            );

            // Using Handler to move onRequestSent to the main thread
            new Handler(Looper.getMainLooper()).post(() -> {
                onRequestSent();
            });

        } catch (Exception e) {
            // Using Handler for onRequestFailed
            new Handler(Looper.getMainLooper()).post(() -> {
                onRequestFailed();
            });
        }
    }

    private void showConsentForm(ConsentInformation consentInformation) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
            onConsentFormResult(consentInformation, formError);
        });
    }

    private static void onConsentFormResult(ConsentInformation consentInformation, FormError formError) {
        if (formError != null) {
            // Form errors are ignored
        } else {
            consentInformation.canRequestAds(); // Check whether ads can be requested
        }
    }

    private static void onConsentInfoError(FormError formError) {
    }

    private static void onRequestSent() {
    }

    private static void onRequestFailed() {
    }
}
