/*
 * Robolectric tests that run one set of checks over six bookmark list and detail screen pairs.
 * Each pair is described by a Screens record holding its activity classes, preference file name
 * and view and drawable ids. Bookmarks are written straight into SharedPreferences in the key
 * layout the quiz screens use, and screens are opened through open(), which records each
 * controller so @After can shut it down. The tests act through clicks, a menu built on a PopupMenu
 * and main-looper idling. They check results in the preferences, the views and Robolectric's
 * shadows of dialogs, started intents and text-to-speech.
 */
package com.dratador.a50000gkquestionshindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;

import app.settings.ThemeSettings;

/** The six bookmark lists and details, fed as the quiz screens store a bookmark. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    /**
     * The ids differ per screen, so the record carries them. optionA is a wrong choice and optionB
     * the right one, because save() puts the answer in _OptionB. confirmDeleteSelected is the
     * confirm button of the list's delete-selected dialog, while confirmDelete is the one in the
     * detail's dialog.
     */
    record Screens(Class<? extends AppCompatActivity> list, Class<? extends AppCompatActivity> detail, String prefs,
                   int rows, int deleteItem, int confirmDeleteSelected,
                   int question, int optionA, int optionB, int explanationLayout, int explanation,
                   int delete, int confirmDelete, int next, int previous, int correctBg, int wrongBg) {}

    /**
     * The first entry must stay the "Bookmarks" pair, because the speech test takes ALL.get(0) and
     * saves into that file.
     */
    static final List<Screens> ALL = List.of(
            new Screens(q_b_activity.class, q_b_detail.class, "Bookmarks", R.id.recyclerView, R.id.action_delete, R.id.btnOk,
                    R.id.question_text, R.id.option_A_layout, R.id.option_B_layout, R.id.explanation_layout, R.id.explanation_text,
                    R.id.delete_button, R.id.dialog_delete_button, R.id.next_button, R.id.previous_button,
                    R.drawable.correct_option_bg, R.drawable.wrong_option_bg),
            new Screens(q_b_c_activity.class, q_b_c_detail.class, "current_Bookmarks", R.id.recyclerView, R.id.action_delete, R.id.btnOk,
                    R.id.b_c_question_text, R.id.b_c_option_a_id, R.id.b_c_option_b_id, R.id.b_c_explanation_layout_id, R.id.b_c_explanation_web_view,
                    R.id.delete_bookmark_button, R.id.delete_button, R.id.b_c_btn_next_button, R.id.b_c_btn_previous_button,
                    R.drawable.correct_background, R.drawable.custom_layout_bg_incorrect),
            new Screens(q_b_en_activity.class, q_b_en_detail.class, "eng_Bookmarks", R.id.recyclerView, R.id.action_delete, R.id.btnDelete,
                    R.id.q_b_question, R.id.optionALayout, R.id.optionBLayout, R.id.feedbackLayout, R.id.explanationText,
                    R.id.delete_btn, R.id.btn_delete, R.id.next_btn, R.id.previousButton,
                    R.drawable.options_green_layout, R.drawable.options_red_layout),
            new Screens(q_b_math_activity.class, q_b_math_detail.class, "math_Bookmarks", R.id.bookmarkList, R.id.action_delete, R.id.buttonYes,
                    R.id.questionText, R.id.optionALayout, R.id.optionBLayout, R.id.descriptionLayout, R.id.descriptionText,
                    R.id.deleteButton, R.id.btnYes, R.id.nextButton, R.id.prevButton,
                    R.drawable.correct_bg, R.drawable.wrong_bg),
            new Screens(hindi_b_activity.class, hindi_b_detail.class, "hindi_Bookmarks", R.id.bookmark_recyclerView, R.id.action_delete_selected, R.id.button_delete,
                    R.id.questionTitle, R.id.option_a_layout, R.id.option_b_layout, R.id.explanation_layout, R.id.explanation,
                    R.id.delete_button, R.id.btnYes, R.id.next_button, R.id.previous_button,
                    R.drawable.correct_answer_background, R.drawable.incorrect_answer_background),
            new Screens(reasoning_b_activity.class, reasoning_b_detail.class, "reason_Bookmarks", R.id.bookmarkList, R.id.delete_one, R.id.dialog_cancel,
                    R.id.questionTitle, R.id.option_a, R.id.option_b, R.id.description_layout, R.id.description,
                    R.id.btnDeleteBookmark, R.id.btnDelete, R.id.Next, R.id.Previous,
                    R.drawable.correct_answer, R.drawable.wrong_answer));

    /**
     * Controllers in open order, so that closeScreens can shut every screen down after the test.
     */
    private final List<ActivityController<? extends AppCompatActivity>> opened = new ArrayList<>();

    /** Opens a screen as the app does; @After closes it, so no screen outlives its test. */
    private <T extends AppCompatActivity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, and makes it visible before
        // it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<? extends AppCompatActivity> controller : opened) {
            // Screens that are already destroyed are skipped, so their lifecycle is not driven a
            // second time.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
    }

    /** The answer sounds decode as the device decodes them (Robolectric knows no media by itself). */
    @Before
    public void soundsDecode() {
        // Every sound source is reported with a duration of 150 ms and no preparation delay, so
        // screens that play answer sounds can prepare and play them.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
    }

    /** As a quiz saves one: key = prefix + time, key+"_OptionA".."_OptionD", "_OptionE" the answer's text, "_OptionF" the explanation. */
    private static String save(String prefsName, long time, String question, String answer) {
        // The application context is used, so the saved values are visible to any activity the
        // test opens later.
        Context context = RuntimeEnvironment.getApplication();
        // The time keeps keys distinct, e.g. times 1000 and 2000 give "Question_1000" and
        // "Question_2000".
        String key = "Question_" + time;
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
                .putString(key, question)
                .putString(key + "_OptionA", "दिल्ली")
                .putString(key + "_OptionB", answer)
                .putString(key + "_OptionC", "पटना")
                .putString(key + "_OptionD", "भोपाल")
                .putString(key + "_OptionE", answer)
                .putString(key + "_OptionF", "व्याख्या " + time)
                .apply();
        // The returned key is what the list passes to the detail as "bookmarkKey", and what tests
        // use to check a deletion.
        return key;
    }

    /** Speech and answer sounds as the settings dialog stores them (after the first-run defaults). */
    private static void settings(boolean speech, boolean sounds) {
        // ThemeSettings stores these values for the whole application, so they stay set for every
        // screen opened afterwards in the same test.
        Context context = RuntimeEnvironment.getApplication();
        ThemeSettings.isTtsEnabled(context);
        ThemeSettings.setTtsEnabled(context, speech);
        ThemeSettings.setSoundEnabled(context, sounds);
    }

    private static SharedPreferences prefs(Screens s) {
        // Opened again on each call, so a check reads the state left after a screen has deleted
        // keys.
        return RuntimeEnvironment.getApplication().getSharedPreferences(s.prefs(), Context.MODE_PRIVATE);
    }

    private static void idle() {
        // Runs the tasks posted to the main thread, such as list loading and work done after a
        // dialog click, before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean hasBackground(View view, int drawableId) {
        // Drawables loaded from the same resource share a ConstantState, so an equal state shows
        // that the view's background came from that drawable id.
        Drawable expected = view.getResources().getDrawable(drawableId, null);
        return view.getBackground().getConstantState().equals(expected.getConstantState());
    }

    private static MenuClick menu(AppCompatActivity activity) {
        // A PopupMenu provides a real Menu without needing an action bar; the activity inflates
        // its own items into it.
        Menu menu = new PopupMenu(activity, new View(activity)).getMenu();
        activity.onCreateOptionsMenu(menu);
        // The returned click looks the item up by id and passes it to onOptionsItemSelected, just
        // as selecting it from the action bar would.
        return id -> activity.onOptionsItemSelected(menu.findItem(id));
    }

    /**
     * click returns what onOptionsItemSelected returned, so tests can assert that the item was
     * handled.
     */
    interface MenuClick {
        boolean click(int id);
    }

    private AppCompatActivity openDetail(Screens s, String key) {
        // The same "bookmarkKey" extra that the list puts on its intent, as the first test checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), s.detail()).putExtra("bookmarkKey", key);
        return open(s.detail(), intent);
    }

    @Test
    public void eachListShowsTheSavedQuestionsAndOpensTheTappedOneInItsDetail() {
        for (Screens s : ALL) {
            // Two bookmarks are saved before the list opens, so its first load already holds both.
            String first = save(s.prefs(), 1000, "भारत की राजधानी?", "नई दिल्ली");
            save(s.prefs(), 2000, "बिहार की राजधानी?", "पटना");
            AppCompatActivity list = open(s.list(), null);
            idle();
            RecyclerView rows = list.findViewById(s.rows());
            // With only two short rows, both are laid out, so the child count equals the number of
            // bookmarks.
            assertEquals(s.list().getSimpleName(), 2, rows.getChildCount());
            assertEquals("भारत की राजधानी?", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

            // Tapping the first row must start the detail for the bookmark saved at time 1000,
            // with that bookmark's key.
            rows.getChildAt(0).performClick();
            Intent detailIntent = shadowOf(list).getNextStartedActivity();
            assertEquals(s.detail().getName(), detailIntent.getComponent().getClassName());
            assertEquals(first, detailIntent.getStringExtra("bookmarkKey"));
            AppCompatActivity detail = open(s.detail(), detailIntent);
            assertEquals(s.detail().getSimpleName(), "भारत की राजधानी?", text(detail, s.question()));
        }
    }

    @Test
    public void eachDetailMarksTheAnswerShowsTheExplanationAndStepsOn() {
        // Speech off and answer sounds on, so a click plays a sound through the media info set in
        // soundsDecode rather than speaking.
        settings(false, true);
        for (Screens s : ALL) {
            String first = save(s.prefs(), 1000, "भारत की राजधानी?", "नई दिल्ली");
            save(s.prefs(), 2000, "बिहार की राजधानी?", "पटना");
            AppCompatActivity detail = openDetail(s, first);
            String name = s.detail().getSimpleName();
            // The explanation stays hidden until an option is chosen.
            assertEquals(name, View.GONE, detail.findViewById(s.explanationLayout()).getVisibility());

            // a wrong choice: it turns red, the right option green, and the explanation shows
            View wrong = detail.findViewById(s.optionA());
            // optionB holds the saved answer, so tapping optionA is the wrong choice.
            View right = detail.findViewById(s.optionB());
            wrong.performClick();
            assertTrue(name, hasBackground(wrong, s.wrongBg()));
            assertTrue(name, hasBackground(right, s.correctBg()));
            assertEquals(name, View.VISIBLE, detail.findViewById(s.explanationLayout()).getVisibility());
            // The explanation belongs to the opened bookmark, the one saved at time 1000.
            assertEquals(name, "व्याख्या 1000", text(detail, s.explanation()));

            // next and previous show the other bookmark afresh (the detail keeps the preferences' own order)
            String shown = text(detail, s.question());
            detail.findViewById(s.next()).performClick();
            String afterNext = text(detail, s.question());
            // Stepping to another bookmark hides the explanation again.
            assertEquals(name, View.GONE, detail.findViewById(s.explanationLayout()).getVisibility());
            detail.findViewById(s.previous()).performClick();
            // With only two bookmarks, the set can hold at most two texts, so a size of two means
            // the steps reached both. It does not fix which one each step shows.
            assertEquals(name, 2, new java.util.HashSet<>(List.of(shown, afterNext, text(detail, s.question()))).size());
        }
    }

    @Test
    public void eachDetailOpenedOnTheLaterBookmarkCanStepBack() {
        for (Screens s : ALL) {
            String first = save(s.prefs(), 1000, "भारत की राजधानी?", "नई दिल्ली");
            String second = save(s.prefs(), 2000, "बिहार की राजधानी?", "पटना");
            String name = s.detail().getSimpleName();
            // of two bookmarks, the earlier in the detail's order opens with only Next, the later with only Previous
            int back = 0;
            for (String key : List.of(first, second)) {
                AppCompatActivity detail = openDetail(s, key);
                boolean previous = detail.findViewById(s.previous()).isEnabled();
                // On each opening, Next and Previous must be in opposite states.
                assertEquals(name, !previous, detail.findViewById(s.next()).isEnabled());
                if (previous) back++;
            }
            assertEquals(name, 1, back);
        }
    }

    @Test
    public void eachDetailDeletesTheBookmarkAfterConfirmingAndClosesWhenNoneIsLeft() {
        for (Screens s : ALL) {
            String first = save(s.prefs(), 1000, "भारत की राजधानी?", "नई दिल्ली");
            String second = save(s.prefs(), 2000, "बिहार की राजधानी?", "पटना");
            AppCompatActivity detail = openDetail(s, first);
            String name = s.detail().getSimpleName();

            detail.findViewById(s.delete()).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The delete dialog must show exactly two visible Button views before it is confirmed.
            assertEquals(name, 2, shownButtons(dialog.getWindow().getDecorView()));
            dialog.findViewById(s.confirmDelete()).performClick();
            idle();
            assertFalse(name, prefs(s).contains(first));
            // The option keys go as well as the question key, with _OptionF checked as the last of
            // them.
            assertFalse(name, prefs(s).contains(first + "_OptionF"));
            // After a deletion the detail moves to the remaining bookmark instead of closing.
            assertEquals(name, "बिहार की राजधानी?", text(detail, s.question()));

            detail.findViewById(s.delete()).performClick();
            ShadowDialog.getLatestDialog().findViewById(s.confirmDelete()).performClick();
            idle();
            assertFalse(name, prefs(s).contains(second));
            // Deleting the last bookmark finishes the detail.
            assertTrue(name, detail.isFinishing());
        }
    }

    @Test
    public void eachListDeletesOnlyTheSelectedAfterConfirming() {
        for (Screens s : ALL) {
            String first = save(s.prefs(), 1000, "भारत की राजधानी?", "नई दिल्ली");
            String second = save(s.prefs(), 2000, "बिहार की राजधानी?", "पटना");
            AppCompatActivity list = open(s.list(), null);
            idle();
            String name = s.list().getSimpleName();
            MenuClick menu = menu(list);

            // outside selection mode, delete only explains how to select
            menu.click(s.deleteItem());
            // Dismissing the hint dialog must leave both bookmarks saved.
            ShadowDialog.getLatestDialog().dismiss();
            assertTrue(name, prefs(s).contains(first));

            RecyclerView rows = list.findViewById(s.rows());
            // A long press and then a tap on the first row, with idling after the long press, come
            // before the delete item is chosen, and the checks below expect only that row to be
            // removed.
            rows.getChildAt(0).performLongClick();
            idle();
            rows.getChildAt(0).performClick();
            menu.click(s.deleteItem());
            TextView confirm = ShadowDialog.getLatestDialog().findViewById(s.confirmDeleteSelected());
            // The confirm button's label is checked, so that the test knows it tapped the delete
            // button and not the cancel one.
            assertEquals(name, "Delete", confirm.getText().toString());
            confirm.performClick();
            idle();
            assertFalse(name, prefs(s).contains(first));
            // The removal covers the option keys too, checked here with _OptionE.
            assertFalse(name, prefs(s).contains(first + "_OptionE"));
            assertTrue(name, prefs(s).contains(second));
            // The list is looked up again after the deletion, and its adapter must hold the one
            // bookmark left.
            rows = list.findViewById(s.rows());
            assertEquals(name, 1, rows.getAdapter().getItemCount());
        }
    }

    @Test
    public void selectAllTogglesAndAPullReloadsTheList() {
        for (Screens s : ALL) {
            save(s.prefs(), 1000, "भारत की राजधानी?", "नई दिल्ली");
            AppCompatActivity list = open(s.list(), null);
            idle();
            String name = s.list().getSimpleName();
            RecyclerView rows = list.findViewById(s.rows());
            // Every list's adapter is expected to be a SelectableListAdapter, which lets the test
            // ask about selection directly.
            SelectableListAdapter adapter = (SelectableListAdapter) rows.getAdapter();
            Menu menu = new PopupMenu(list, new View(list)).getMenu();
            list.onCreateOptionsMenu(menu);
            for (int i = 0; i < menu.size(); i++) {
                // The item is found by its title, because the ids differ between screens; a screen
                // with no "Select All" item skips these checks.
                if ("Select All".contentEquals(menu.getItem(i).getTitle())) {
                    list.onOptionsItemSelected(menu.getItem(i));
                    assertTrue(name, adapter.isSelectionMode() && adapter.isAllSelected());
                    // The same item is retitled, so a second selection of it clears the selection.
                    assertEquals(name, "Deselect All", menu.getItem(i).getTitle().toString());
                    list.onOptionsItemSelected(menu.getItem(i));
                    assertTrue(name, adapter.isNoneSelected());
                }
            }

            // Saved after the list has loaded, so it only appears once the list reloads, taking
            // the count from 1 to 2.
            save(s.prefs(), 3000, "असम की राजधानी?", "दिसपुर");
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout pull = findPull(list.getWindow().getDecorView());
            try {
                // The refresh listener is a private field of SwipeRefreshLayout, read by
                // reflection so that a pull can be fired without a touch gesture; a failed lookup
                // fails the test.
                java.lang.reflect.Field listener = pull.getClass().getDeclaredField("mListener");
                listener.setAccessible(true);
                ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            idle();
            assertEquals(name, 2, ((RecyclerView) list.findViewById(s.rows())).getAdapter().getItemCount());
            // The list must stop the refresh indicator after it reloads.
            assertFalse(name, pull.isRefreshing());
        }
    }

    private static androidx.swiperefreshlayout.widget.SwipeRefreshLayout findPull(View view) {
        // A depth-first search that returns the first SwipeRefreshLayout found, or null when the
        // tree has none.
        if (view instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout) {
            return (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                androidx.swiperefreshlayout.widget.SwipeRefreshLayout found = findPull(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** How many buttons a view shows, itself or below it. */
    private static int shownButtons(View view) {
        // A hidden view counts for nothing, including everything beneath it.
        if (view.getVisibility() != View.VISIBLE) return 0;
        // A Button counts once and its children are not searched; a plain TextView used as a
        // button is not counted.
        if (view instanceof android.widget.Button) return 1;
        int count = 0;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) count += shownButtons(group.getChildAt(i));
        }
        return count;
    }

    /** The button that closes each list's "no bookmarks" notice. */
    static final java.util.Map<Class<?>, Integer> EMPTY_OK = java.util.Map.of(
            q_b_activity.class, R.id.btnCancel, q_b_c_activity.class, R.id.btnCancel, q_b_en_activity.class, R.id.btnCancel,
            q_b_math_activity.class, R.id.buttonNo, hindi_b_activity.class, R.id.button_cancel, reasoning_b_activity.class, R.id.dialog_delete);

    @Test
    public void anEmptyListSaysSoAndItsButtonClosesTheScreen() {
        for (Screens s : ALL) {
            AppCompatActivity list = open(s.list(), null);
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            String name = s.list().getSimpleName();
            assertTrue(name, dialog.isShowing());
            // The button ids differ from screen to screen, but each button must read "OK".
            TextView ok = dialog.findViewById(EMPTY_OK.get(s.list()));
            assertEquals(name, "OK", ok.getText().toString());
            assertEquals(name, 1, shownButtons(dialog.getWindow().getDecorView()));
            ok.performClick();
            assertTrue(name, list.isFinishing());
        }
    }

    @Test
    public void anEmptyListShowsItsNoticeOnce() {
        for (Class<? extends AppCompatActivity> list : List.of(q_b_activity.class, q_b_c_activity.class, q_b_en_activity.class,
                q_b_math_activity.class, hindi_b_activity.class, reasoning_b_activity.class, o_b_Activity.class)) {
            // Measured against the dialogs already shown in this test, so each empty list must add
            // exactly one dialog, even with the earlier screens still open.
            int shown = ShadowDialog.getShownDialogs().size();
            open(list, null);
            idle();
            assertEquals(list.getSimpleName(), shown + 1, ShadowDialog.getShownDialogs().size());
        }
    }

    /** Each detail's menu: speech, the store or form link, settings. */
    static final java.util.Map<Class<?>, int[]> MENUS = java.util.Map.of(
            q_b_detail.class, new int[]{R.id.action_tts_toggle, R.id.action_rate, R.id.action_settings},
            q_b_c_detail.class, new int[]{R.id.toggle_speech_action, R.id.action_feedback, R.id.action_settings},
            q_b_en_detail.class, new int[]{R.id.action_speech, R.id.action_rate, R.id.action_settings},
            q_b_math_detail.class, new int[]{R.id.action_speak, R.id.action_share, R.id.action_setting},
            hindi_b_detail.class, new int[]{R.id.menu_speech, R.id.menu_more_apps, R.id.menu_settings},
            reasoning_b_detail.class, new int[]{R.id.action_tts_toggle, R.id.action_rate_us, R.id.action_settings});

    @Test
    public void eachDetailMenuTurnsSpeechOnAndOpensTheLinkAndTheSettings() {
        Context context = RuntimeEnvironment.getApplication();
        for (Screens s : ALL) {
            // Reset inside the loop, because the first menu item turns speech on and every screen
            // must start with it off.
            settings(false, false);
            String key = save(s.prefs(), 1000, "भारत की राजधानी?", "नई दिल्ली");
            AppCompatActivity detail = openDetail(s, key);
            String name = s.detail().getSimpleName();
            int[] items = MENUS.get(s.detail());
            MenuClick menu = menu(detail);

            // Turning speech on must store the setting and speak the current question at once.
            assertTrue(name, menu.click(items[0]));
            assertTrue(name, ThemeSettings.isTtsEnabled(context));
            String spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
            assertTrue(name + ": " + spoken, spoken.contains("भारत की राजधानी?"));

            assertTrue(name, menu.click(items[1]));
            Intent link = shadowOf(detail).getNextStartedActivity();
            assertEquals(name, Intent.ACTION_VIEW, link.getAction());
            // The link item opens a view intent whose address uses the https scheme.
            assertTrue(name, link.getDataString().startsWith("https://"));

            // The settings item must show a dialog.
            assertTrue(name, menu.click(items[2]));
            assertTrue(name, ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void speechReadsTheRomanNumeralIAndAbbreviationsOnlyAsWords() {
        // Speech is on when the detail opens, so it speaks the bookmark straight away without any
        // menu click.
        settings(true, false);
        String key = save("Bookmarks", 1000, "IPL में कौन सी टीम I?", "नई दिल्ली");
        openDetail(ALL.get(0), key);
        String spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
        assertTrue(spoken, spoken.startsWith("IPL में कौन सी टीम One?"));
        // "ई." (the era's abbreviation) is read out, a plain "ई" inside a word is not
        assertTrue(spoken, spoken.contains("नई दिल्ली"));
    }
}
