/*
 * Covers app start and navigation back to home. The splash screen waits about two seconds on the
 * main looper, then starts home and finishes; home lists nine sections. A section's back starts
 * home again, and home's singleTask launch mode makes that start reuse the existing home instead
 * of stacking a new one; back on home finishes it.
 */
package com.dratador.a50000gkquestionshindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensHomeAfterTwoSecondsAndHomeListsTheNineSections() {
        ActivityController<splash> controller = Robolectric.buildActivity(splash.class).setup();
        splash splashScreen = controller.get();
        // Looper time advances only when the test moves it: at 1900 ms nothing has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splashScreen).getNextStartedActivity());

        // At 2100 ms in total the delay has passed, so home is started and splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splashScreen).getNextStartedActivity();
        assertEquals(home.class.getName(), next.getComponent().getClassName());
        assertTrue(splashScreen.isFinishing());

        home homeScreen = Robolectric.buildActivity(home.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = homeScreen.findViewById(R.id.section_list);
        // populateItems makes the ListView create its row views so getChildAt can read them.
        shadowOf(list).populateItems();
        // README's start command runs this test: it prints what home shows
        System.out.println("home (" + homeScreen.getTitle() + "):");
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i)).getText());
        }
        assertEquals(9, list.getCount());
        // Row 5 is the section the next test opens.
        assertEquals("गणित", ((TextView) list.getChildAt(5)).getText().toString());
        // no ad fills, so the banner slot stays hidden
        assertEquals(View.GONE, homeScreen.findViewById(R.id.banner_container).getVisibility());
    }

    @Test
    public void aSectionsBackReturnsToTheOneHomeAndBackFromHomeLeaves() throws PackageManager.NameNotFoundException {
        home homeScreen = Robolectric.buildActivity(home.class).setup().get();
        // The sixth section row opens math_main.
        shadowOf((ListView) homeScreen.findViewById(R.id.section_list)).performItemClick(5);
        math_main section = Robolectric.buildActivity(math_main.class, shadowOf(homeScreen).getNextStartedActivity()).setup().get();
        section.onBackPressed();
        assertEquals(home.class.getName(), shadowOf(section).getNextStartedActivity().getComponent().getClassName());
        // singleTask: the started home is the one below, brought forward with the sections above it cleared
        ActivityInfo info = homeScreen.getPackageManager().getActivityInfo(new ComponentName(homeScreen, home.class), 0);
        // The launch mode comes from the manifest.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        homeScreen.onBackPressed();
        // Back on home finishes it.
        assertTrue(homeScreen.isFinishing());
    }
}
