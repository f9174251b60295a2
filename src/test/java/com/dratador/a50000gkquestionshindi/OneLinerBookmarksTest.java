/*
 * Tests one-liner bookmarks, kept in the "OneLiner_Bookmarks" preferences as a string set under
 * "bookmarks", where each entry is question + "::" + answer. The `landingPage` reader toggles
 * entries with its row icon. `o_b_Activity` lists the entries, deletes one only after the confirm
 * dialog, shows a "no bookmarks" dialog once the last is gone, and reloads when it returns from
 * stop. The helpers read and write the set directly so each test can seed it and check it.
 */
package com.dratador.a50000gkquestionshindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class OneLinerBookmarksTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("OneLiner_Bookmarks", Context.MODE_PRIVATE);
    }

    private static void store(String... entries) {
        // `commit` writes synchronously, so an activity built right after reads the new set. Each
        // call replaces the whole set.
        prefs().edit().putStringSet("bookmarks", new HashSet<>(Arrays.asList(entries))).commit();
    }

    private static Set<String> stored() {
        // When the key is absent this returns an empty set, not null.
        return prefs().getStringSet("bookmarks", new HashSet<>());
    }

    private static String rowText(RecyclerView list, int row, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        // `getChildAt` counts on-screen children, which match adapter positions only while the
        // list is unscrolled.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void theReaderShowsTheRowsAndItsIconBookmarksAndUnbookmarksARow() {
        // as the one-liner lists start it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), landingPage.class)
                .putExtra("CustomQuestion", new String[]{"भारत की राजधानी?", "सबसे लंबी नदी?"})
                .putExtra("NewAnswer", new String[]{"नई दिल्ली", "गंगा"});
        landingPage screen = Robolectric.buildActivity(landingPage.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_bookmark);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        assertEquals("सबसे लंबी नदी?", rowText(list, 1, R.id.qTv));
        assertEquals("गंगा", rowText(list, 1, R.id.aTv));

        // The bookmark icon toggles. The first click adds "question::answer" and the second click
        // removes it again.
        list.getChildAt(1).findViewById(R.id.bookmark).performClick();
        assertEquals(Set.of("सबसे लंबी नदी?::गंगा"), stored());
        list.getChildAt(1).findViewById(R.id.bookmark).performClick();
        assertTrue(stored().isEmpty());
    }

    @Test
    public void theBookmarkListDeletesARowAfterTheConfirmationAndClosesWhenEmpty() {
        store("Q1::A1", "Q2::A2");
        o_b_Activity screen = Robolectric.buildActivity(o_b_Activity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());

        // The entries come from a HashSet, so either one can be row 0. The expected deleted key is
        // therefore built from the row's own texts.
        String deleted = rowText(list, 0, R.id.qTv) + "::" + rowText(list, 0, R.id.aTv);
        list.getChildAt(0).findViewById(R.id.bookmark).performClick();
        // Cancel closes the dialog and leaves both entries stored.
        ShadowDialog.getLatestDialog().findViewById(R.id.action_box_cancel_button).performClick();
        assertEquals(2, stored().size());
        list.getChildAt(0).findViewById(R.id.bookmark).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_box_ok_button).performClick();
        assertEquals(1, stored().size());
        assertFalse(stored().contains(deleted));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());

        // deleting the last one leaves the "no bookmarks" dialog, whose button closes the screen
        list.getChildAt(0).findViewById(R.id.bookmark).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_box_ok_button).performClick();
        assertTrue(stored().isEmpty());
        // After the last delete, the latest dialog is the empty-list one, identified by its title
        // resource.
        Dialog empty = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.no_bookmark_found_title),
                ((TextView) empty.findViewById(R.id.action_box_title)).getText().toString());
        empty.findViewById(R.id.action_box_cancel_button).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theBookmarkListShowsBookmarksAddedWhileItWasPaused() {
        store("Q1::A1");
        ActivityController<o_b_Activity> controller = Robolectric.buildActivity(o_b_Activity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());

        controller.pause().stop();
        // The set is changed while the screen is stopped. Showing two rows after restart proves
        // the list reloads during restart, start or resume, not only in `onCreate`.
        store("Q1::A1", "Q2::A2");
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
    }
}
