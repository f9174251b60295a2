/*
 * Drives the economy, culture, sports and vividh sections: a full economy chain from home to the
 * result, a culture quiz's marking, bookmarking and menu, and the level lists chosen by static
 * topic fields. start builds a screen and records its controller, opened checks the intent the
 * last screen captured and builds its target, and destroyAll tears all recorded screens down after
 * each test. Topic and level choices are static fields on the screens, so they are reset before
 * each test, and a level list can be built directly by setting its topic field first. list idles
 * the looper first so RecyclerView rows exist.
 */
package com.dratador.a50000gkquestionshindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubjectQuizTest {

    @Before
    public void resetSelections() {
        // Static choices would otherwise carry the previous test's topic into level and quiz
        // screens.
        eco_one_main.selectedSubject = 0;
        eco_one_level.selectedLevel = 0;
        culture_main.selectedTopic = 0;
        culture_level.selectedIndex = 0;
        sports_main.selectedTopic = 0;
        vividh_main.selectedIndex = 0;
    }

    /** Screens built by a test; destroyed after it, so no leftover screen is recreated by a later theme change. */
    static final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Builds and sets up the screen and records its controller so destroyAll can take it down.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /**
     * Fails if the last started screen is not the expected class; the new screen is built from
     * that same intent.
     */
    static <T extends Activity> T opened(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    @After
    public void destroyScreens() {
        destroyAll();
    }

    static void destroyAll() {
        for (ActivityController<?> controller : screens) controller.pause().stop().destroy();
        // The list is static, so clearing it stops later tests from destroying these controllers
        // again.
        screens.clear();
    }

    static RecyclerView list(Activity activity, int id) {
        // Idling lets a pending layout run so the RecyclerView has children.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(id);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int option(String key) {
        switch (key) {
            case "a": return R.id.option_a_layout;
            case "b": return R.id.option_b_layout;
            case "c": return R.id.option_c_layout;
            // Any key other than a, b or c maps to option d.
            default: return R.id.option_d_layout;
        }
    }

    static int background(Activity activity, int id) {
        // Gives the resource id the background was inflated from, so it can be compared with
        // R.drawable ids.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void economyRunsFromHomeThroughTenAnswersToTheResult() {
        home homeScreen = start(home.class, null);
        ListView sections = homeScreen.findViewById(R.id.section_list);
        // The first home section leads to the quiz chooser holding the economy button.
        shadowOf(sections).performItemClick(0);
        quiz_main chooser = opened(homeScreen, quiz_main.class);
        chooser.findViewById(R.id.eco_gk).performClick();
        eco_main economy = opened(chooser, eco_main.class);
        economy.findViewById(R.id.economy_one_button).performClick();
        eco_one_main subjects = opened(economy, eco_one_main.class);
        list(subjects, R.id.item_list_view).getChildAt(0).performClick();
        eco_one_level levels = opened(subjects, eco_one_level.class);
        assertEquals(5, list(levels, R.id.item_list_view).getAdapter().getItemCount());
        list(levels, R.id.item_list_view).getChildAt(0).performClick();
        eco_one_quiz quiz = opened(levels, eco_one_quiz.class);

        assertEquals("1/10", quiz.getSupportActionBar().getTitle().toString());
        assertEquals("भारतीय अर्थव्यवस्था किस प्रकार की अर्थव्यवस्था है?", text(quiz, R.id.quiz_question));
        // next waits for an answer
        quiz.findViewById(R.id.next_button).performClick();
        assertEquals("1/10", quiz.getSupportActionBar().getTitle().toString());

        // the first answer counts: a wrong pick, then the right one, is a wrong answer
        quiz.findViewById(R.id.option_a_layout).performClick();
        quiz.findViewById(R.id.option_c_layout).performClick();
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.explanation_layout).getVisibility());
        assertEquals("सही उत्तर :-\nमिश्रित", text(quiz, R.id.explanation_text));
        for (int i = 1; i < 10; i++) {
            quiz.findViewById(R.id.next_button).performClick();
            assertEquals((i + 1) + "/10", quiz.getSupportActionBar().getTitle().toString());
            // correctAnswers is zero-based, so index i is question i + 1; answering right on
            // questions 2 to 10 gives 9.
            quiz.findViewById(option(quiz.correctAnswers[i])).performClick();
        }
        assertEquals(9, eco_one_quiz.correctCount);
        // Next after the tenth answer starts the result and finishes the quiz.
        quiz.findViewById(R.id.next_button).performClick();

        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("a", result.getStringExtra("USER_ANSWERS1"));
        assertEquals("भारत में वस्तु एवं सेवा कर (GST) कब लागू हुआ?", result.getStringExtra("QUESTIONS10"));
        assertTrue(quiz.isFinishing());
        ResultActivity screen = start(ResultActivity.class, result);
        // The result screen counts the same 9 from the intent's answers.
        assertEquals("Correct: 9", text(screen, R.id.correctCount));
    }

    @Test
    public void cultureQuizOpensFromItsLevelListMarksAnswersAndBookmarks() {
        culture_main topics = start(culture_main.class, null);
        list(topics, R.id.recyclerView).getChildAt(0).performClick();
        culture_level levels = opened(topics, culture_level.class);
        RecyclerView rows = list(levels, R.id.item_list);
        // The first seven rows are titled Level - 1 to Level - 7.
        for (int i = 0; i < 7; i++) {
            assertEquals("Level - " + (i + 1), ((TextView) rows.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        rows.getChildAt(0).performClick();
        culture_quiz quiz = opened(levels, culture_quiz.class);
        assertEquals("आर्य समाज की स्थापना किसने की?", text(quiz, R.id.quiz_question));
        assertEquals("1. भारतीय संस्कृति के प्रमुख उन्नायक", text(quiz, R.id.quiz_title));

        // a wrong pick turns red and the right option green
        quiz.findViewById(R.id.option_a_layout).performClick();
        // A wrong pick is drawn as wrong, the right option as correct, and the rest keep the
        // normal background.
        assertEquals(R.drawable.button_wrong, background(quiz, R.id.option_a_layout));
        assertEquals(R.drawable.button_correct, background(quiz, R.id.option_b_layout));
        assertEquals(R.drawable.button_normal, background(quiz, R.id.option_c_layout));
        assertEquals(1, culture_quiz.wrongCount);

        quiz.findViewById(R.id.bookmark_button).performClick();
        assertFalse(quiz.findViewById(R.id.bookmark_button).isEnabled());
        // As in the computer quiz, the question sits under a key and the options under that key
        // plus suffixes, with _OptionE holding the right answer.
        java.util.Map<String, ?> saved = quiz.getSharedPreferences("Bookmarks", Context.MODE_PRIVATE).getAll();
        String key = saved.keySet().stream().filter(k -> !k.contains("_Option")).findFirst().get();
        assertEquals("आर्य समाज की स्थापना किसने की?", saved.get(key));
        assertEquals("स्वामी दयानंद सरस्वती", saved.get(key + "_OptionE"));

        Menu menu = new PopupMenu(quiz, new View(quiz)).getMenu();
        quiz.onCreateOptionsMenu(menu);
        boolean sound = app.settings.ThemeSettings.isSoundEnabled(quiz);
        // This quiz's sound item uses menu_sound, not the action_sound id of the computer quiz.
        assertTrue(quiz.onOptionsItemSelected(menu.findItem(R.id.menu_sound)));
        assertEquals(!sound, app.settings.ThemeSettings.isSoundEnabled(quiz));

        // back returns to the level list and clears the counters
        quiz.onBackPressed();
        assertEquals(culture_level.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, culture_quiz.wrongCount);
        assertEquals(1, culture_quiz.questionNumber);
    }

    @Test
    public void levelListsShowTheLevelsOfTheChosenTopicAndBackClearsTheChoice() {
        // Level screens read the static choice, not their intent, so setting it before a
        // null-intent start picks the topic: subject 2 has 32 levels, culture topic 7 has 18,
        // vividh index 3 has 26 and sports topic 5 has 5.
        eco_one_main.selectedSubject = 2;
        assertEquals(32, list(start(eco_one_level.class, null), R.id.item_list_view).getAdapter().getItemCount());
        culture_main.selectedTopic = 7;
        assertEquals(18, list(start(culture_level.class, null), R.id.item_list).getAdapter().getItemCount());
        vividh_main.selectedIndex = 3;
        vividh_level vividh = start(vividh_level.class, null);
        assertEquals(26, list(vividh, R.id.recyclerView).getAdapter().getItemCount());
        sports_main.selectedTopic = 5;
        sports_level sports = start(sports_level.class, null);
        assertEquals(5, list(sports, R.id.item_recyclerView).getAdapter().getItemCount());

        // each topic keeps its own progress file
        list(sports, R.id.item_recyclerView).getChildAt(1).performClick();
        assertEquals(1, sports.getSharedPreferences("sports_level_6", Context.MODE_PRIVATE).getInt("click_count_1", 0));
        assertEquals(sports_quiz.class.getName(), shadowOf(sports).getNextStartedActivity().getComponent().getClassName());
        // The tapped row is stored statically as the quiz the sports quiz screen opens on.
        assertEquals(1, sports_level.selectedQuiz);

        // Back clears the vividh choice to 0 and starts the vividh topic list.
        vividh.onBackPressed();
        assertEquals(0, vividh_main.selectedIndex);
        assertEquals(vividh_main.class.getName(), shadowOf(vividh).getNextStartedActivity().getComponent().getClassName());
    }
}
