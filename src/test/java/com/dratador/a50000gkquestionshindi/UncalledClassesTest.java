/*
 * Robolectric tests that run four app classes against the ads and consent SDK classes shown here,
 * whose callbacks are all posted to the main looper. The first three tests therefore run the main
 * looper before checking anything: consent ends in a success log, an interstitial with no ad
 * starts its intent, and the chart dialog draws the stored counts. The last test checks when a
 * context dispatcher calls its listeners and that it rejects a null one.
 */
package com.dratador.a50000gkquestionshindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.context.ContextDispatcher;
import app.settings.GdprConsentManager;

@RunWith(RobolectricTestRunner.class)
public class UncalledClassesTest {

    @Test
    public void consentRequestCompletesThroughTheStandInAndStartsMobileAds() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new GdprConsentManager(activity).requestConsent();
        // consent update, form step, then Mobile Ads started on a thread that posts its log back
        boolean started = false;
        // Waits at most 200 rounds of about 10 ms, roughly two seconds. Idling alone is not enough
        // because the final log comes from another thread, so the sleep gives it time to be posted
        // before the next idle.
        for (int i = 0; i < 200 && !started; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = ShadowLog.getLogsForTag("GDPR_DEBUG_CHECK").stream()
                    .anyMatch(log -> log.msg.equals("Mobile Ads SDK initialized successfully"));
            Thread.sleep(10);
        }
        assertTrue(started);
    }

    @Test
    public void adManagerOpensTheIntentAtOnceWhenNoAdLoads() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager adManager = new AdManager(activity);
        // Running the main looper for ten seconds first delivers any posted load callbacks.
        // InterstitialAd.load only ever posts a no-fill error, so no ad can be loaded by the time
        // of the show call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        adManager.showInterstitialAd(new Intent(activity, home.class));
        assertEquals(home.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chartDialogShowsTheStoredCounts() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Counts of 7 correct, 2 incorrect and 0 skipped produce the four labels expected below.
        activity.getSharedPreferences(activity.getString(R.string.sharedPreferenceQuiz), Context.MODE_PRIVATE).edit()
                .putInt(activity.getString(R.string.correct_answers), 7)
                .putInt(activity.getString(R.string.incorrect_answers), 2)
                .putInt(activity.getString(R.string.skipped_questions), 0).commit();
        ChartDialog dialog = new ChartDialog();
        dialog.show(activity.getSupportFragmentManager(), "chart");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        ChartView chart = dialog.getDialog().findViewById(R.id.chartView);
        List<String> texts = new ArrayList<>();
        // This Canvas records each drawText call in order instead of drawing it, so the assertion
        // checks both the labels and their order: value, then name, for each slice.
        chart.draw(new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        // the skipped count of 0 is left out of the pie
        assertEquals(List.of("7", "Correct", "2", "Incorrect"), texts);
    }

    @Test
    public void contextDispatcherNotifiesListenersAddedBeforeAndAfterAttach() {
        ContextDispatcher dispatcher = new ContextDispatcher();
        Context context = Robolectric.buildActivity(Activity.class).get();
        List<String> calls = new ArrayList<>();
        // This listener is added before any context exists, yet it must still be called once the
        // context is attached. The second listener must be called as soon as it is added, since a
        // context is already present.
        dispatcher.addListener(c -> calls.add("before:" + (c == context)));
        dispatcher.attachContext(context);
        dispatcher.addListener(c -> calls.add("after:" + (c == context)));
        assertEquals(List.of("before:true", "after:true"), calls);
        try {
            // Must throw a NullPointerException whose message mentions "listener". If the call
            // returns normally, the next line fails the test.
            dispatcher.addListener(null);
            throw new AssertionError("a null listener was accepted");
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage().contains("listener"));
        }
    }
}
