/*
 * Drives the maths section end to end under Robolectric, from the home list through the set list
 * and the level list into the quiz screen. It checks question flow, answer locking, scoring, the
 * extras the result intent carries, bookmarking and back navigation. The quiz screens keep their
 * position and counters in static fields, so `resetStatics` puts them back to their starting
 * values before every test. Each helper idles the main looper before it reads RecyclerView rows so
 * that pending layout has run. MixedQuizTest reuses `clickRow`.
 */
package com.dratador.a50000gkquestionshindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MathsTest {

    @Before
    public void resetStatics() {
        // Static fields outlive an activity instance and keep their values from one test to the
        // next in the same JVM. Without this reset a test could start mid-quiz with the previous
        // test's counters. The question number starts at 1 and every other field starts at 0.
        math_main.selectedSet = 0;
        math_level.selectedSet = 0;
        math_quiz.currentIndex = 0;
        math_quiz.answerLocked = 0;
        math_quiz.batchEnd = 0;
        math_quiz.questionNumber = 1;
    }

    /** Clicks a row of the screen's list and returns the intent the click started. */
    static Intent clickRow(Activity activity, int listId, int position) {
        // A RecyclerView binds its rows only during layout. Until the looper has run,
        // `findViewHolderForAdapterPosition` returns null and the click on the next line would
        // throw a NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // This returns the most recent intent the activity started, or null if the click started
        // nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Builds each screen from the intent the previous screen started, so extras carry along the
     * chain. Each hop asserts its target class: home row 5 opens the set list, set row 0 opens the
     * level list (five rows), and level row 0 opens the quiz.
     */
    private math_quiz openQuiz() {
        home homeScreen = Robolectric.buildActivity(home.class).setup().get();
        ListView sections = homeScreen.findViewById(R.id.section_list);
        shadowOf(sections).performItemClick(5);
        Intent intent = shadowOf(homeScreen).getNextStartedActivity();
        assertEquals(math_main.class.getName(), intent.getComponent().getClassName());

        math_main sets = Robolectric.buildActivity(math_main.class, intent).setup().get();
        intent = clickRow(sets, R.id.your_list_layout, 0);
        assertEquals(math_level.class.getName(), intent.getComponent().getClassName());

        math_level levels = Robolectric.buildActivity(math_level.class, intent).setup().get();
        RecyclerView levelList = levels.findViewById(R.id.your_list_layout);
        assertEquals(5, levelList.getAdapter().getItemCount());
        intent = clickRow(levels, R.id.your_list_layout, 0);
        assertEquals(math_quiz.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(math_quiz.class, intent).setup().get();
    }

    @Test
    public void setLevelTenAnswersThenResult() {
        math_quiz quiz = openQuiz();
        TextView question = quiz.findViewById(R.id.question);
        // The action bar title reads "current/total", so the first of ten questions shows "1/10".
        assertEquals("1/10", quiz.getSupportActionBar().getTitle().toString());
        assertTrue(question.getText().toString().startsWith("Q_1. 3 : 5"));

        // next before an answer only asks for one
        quiz.findViewById(R.id.next).performClick();
        // The question text still starts with "Q_1." after this toast, which shows that pressing
        // next without an answer does not advance.
        assertEquals("Choose Your Answer", ShadowToast.getTextOfLatestToast());
        assertTrue(question.getText().toString().startsWith("Q_1."));

        // Option A is chosen every time. After the tenth next there is no eleventh question, so
        // the title and question checks run only while `i < 10`.
        for (int i = 1; i <= 10; i++) {
            quiz.findViewById(R.id.option_a).performClick();
            // the first answer counts: the options are locked until next
            assertFalse(quiz.findViewById(R.id.option_b).isEnabled());
            assertEquals(View.VISIBLE, quiz.findViewById(R.id.explanation).getVisibility());
            quiz.findViewById(R.id.next).performClick();
            if (i < 10) {
                assertEquals((i + 1) + "/10", quiz.getSupportActionBar().getTitle().toString());
                assertTrue(question.getText().toString().startsWith("Q_" + (i + 1) + "."));
            }
        }
        // The result extras are keyed by the one-based question number, for example USER_ANSWERS1,
        // CORRECT_ANSWERS3 and QUESTIONS10.
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(quiz.isFinishing());
        assertEquals("a", result.getStringExtra("USER_ANSWERS1"));
        assertEquals("a", result.getStringExtra("CORRECT_ANSWERS1"));
        assertEquals("b", result.getStringExtra("CORRECT_ANSWERS3"));
        assertTrue(result.getStringExtra("QUESTIONS10").startsWith("Q_10."));
        // Since every answer was "a", the four correct answers mean exactly four of the ten keys
        // are "a", and the counts add up to ten.
        assertEquals(4, math_quiz.correctCount);
        assertEquals(6, math_quiz.wrongCount);
    }

    /** Selects the menu item of the screen and returns the intent it started. */
    static Intent selectMenuItem(AppCompatActivity activity, int itemId) {
        // A PopupMenu provides a real, empty Menu that the activity's own `onCreateOptionsMenu`
        // can fill. If the item id is not in that menu, `findItem` returns null.
        Menu menu = new PopupMenu(activity, new View(activity)).getMenu();
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(itemId));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The text of the first row of a bookmark list. */
    static String firstRow(Activity list, int listId) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(listId);
        TextView title = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        return title.getText().toString();
    }

    @Test
    public void bookmarkShowsInTheMathsBookmarkList() {
        math_quiz quiz = openQuiz();
        // Bookmarking disables the button, as asserted on the next line.
        quiz.findViewById(R.id.bookmark).performClick();
        assertFalse(quiz.findViewById(R.id.bookmark).isEnabled());

        // This set list is built without an intent. Its menu item `bugs` leads to the maths
        // bookmark list.
        math_main sets = Robolectric.buildActivity(math_main.class).setup().get();
        Intent intent = selectMenuItem(sets, R.id.bugs);
        assertEquals(q_b_math_activity.class.getName(), intent.getComponent().getClassName());
        q_b_math_activity list = Robolectric.buildActivity(q_b_math_activity.class, intent).setup().get();
        assertEquals("Q_1. 3 : 5 का व्युत्क्रम अनुपात क्या है?", firstRow(list, R.id.bookmarkList));
        // the detail screen reads the answer and explanation under _OptionE and _OptionF
        SharedPreferences prefs = quiz.getSharedPreferences("math_Bookmarks", 0);
        // Each bookmark is stored as a base key plus keys with `_Option` suffixes, and the filter
        // picks the base key. `findFirst().get()` throws if no such key exists.
        String key = prefs.getAll().keySet().stream().filter(k -> !k.contains("_Option")).findFirst().get();
        assertEquals("5 : 3", prefs.getString(key + "_OptionE", null));
        assertEquals("_", prefs.getString(key + "_OptionF", null));
    }

    @Test
    public void backFromTheQuizResetsItAndReturnsToTheLevels() {
        math_quiz quiz = openQuiz();
        // The quiz is advanced one question before back is pressed. Back then starts the level
        // list and returns `currentIndex` to 0 and `questionNumber` to 1.
        quiz.findViewById(R.id.option_c).performClick();
        quiz.findViewById(R.id.next).performClick();
        quiz.onBackPressed();
        assertEquals(math_level.class.getName(),
                shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, math_quiz.currentIndex);
        assertEquals(1, math_quiz.questionNumber);
    }
}
