/*
 * Keeps at most one interstitial ad loaded for one activity and shows it before starting a given
 * Intent. The constructor registers the manager as a lifecycle observer when the activity supports
 * it, then queues a first load on the main thread. Loading is gated by the cached ad, an in-flight
 * flag and a failure counter; each failed load schedules another attempt 3 seconds later until
 * three consecutive failures. Showing starts the Intent once the ad is dismissed or fails to show,
 * or straight away when no ad is loaded. Loading and showing return silently when the activity is
 * gone, finishing or destroyed.
 */
package com.dratador.a50000gkquestionshindi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.lang.ref.WeakReference;

public class AdManager implements DefaultLifecycleObserver {
    private static final String TAG = "AdManager";
    private InterstitialAd mInterstitialAd;
    /**
     * Held weakly so the manager does not keep the activity alive; each method reads it again and
     * checks that it is still usable.
     */
    private final WeakReference<Activity> activityRef;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set just before a request is posted and cleared in both load callbacks, so overlapping
     * requests are refused.
     */
    private boolean isAdLoading = false;
    /**
     * Counts consecutive load failures and is reset only by a successful load. For example,
     * failures one and two each schedule a retry; the third makes it 3, and every later call
     * returns at once.
     */
    private int retryCount = 0;
    private static final int MAX_RETRY_COUNT = 3;

    public AdManager(Activity activity) {
        this.activityRef = new WeakReference<>(activity);

        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(this);
        }

        initializeMobileAds();
    }

    // Queue the first ad load on the main thread
    private void initializeMobileAds() {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // loadInterstitialAd itself posts the request again, so the ad request starts two
        // main-loop turns after construction.
        mainHandler.post(this::loadInterstitialAd);
    }

    // Clean up when activity is destroyed
    public void destroyAdManager(Context context) {
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }

        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().removeObserver(this);
        }
    }

    public void loadInterstitialAd() {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        if (mInterstitialAd != null || isAdLoading || retryCount >= MAX_RETRY_COUNT) {
            return; // Ad is already available, loading, or we've tried too many times
        }

        // Set before posting so a second call made before the posted request runs is rejected.
        isAdLoading = true;

        // Load on the main thread
        mainHandler.post(() -> {
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(activity, activity.getString(R.string.adUnitInterstitialId), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                            isAdLoading = false;
                            retryCount = 0; // Reset retry count on success
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            isAdLoading = false;
                            retryCount++;

                            // Retry after a delay if we haven't exceeded max retries
                            if (retryCount < MAX_RETRY_COUNT) {
                                // 3000 ms between attempts.
                                mainHandler.postDelayed(AdManager.this::loadInterstitialAd, 3000);
                            }
                        }
                    });
        });
    }

    public void showInterstitialAd(Intent intent) {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        if (mInterstitialAd != null) {
            // The callback is replaced on every show, so it always captures the Intent from this
            // call.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The ad reference was already cleared in onAdShowedFullScreenContent, so this
                    // load is not blocked by the old ad.
                    activity.startActivity(intent);
                    loadInterstitialAd(); // Load the next ad
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // Cleared here because onAdShowedFullScreenContent never ran; otherwise the
                    // load call below would return at once.
                    mInterstitialAd = null;
                    activity.startActivity(intent);
                    loadInterstitialAd(); // Load the next ad
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // An interstitial is shown only once, so the reference is dropped as soon as
                    // it appears.
                    mInterstitialAd = null;
                }
            });

            mInterstitialAd.show(activity);
        } else {
            // If ad is not ready, just start the activity
            activity.startActivity(intent);
        }
    }
}
