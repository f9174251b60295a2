/*
 * Robolectric tests of two month current-affairs flows: a list screen whose row tap starts its
 * quiz at the chosen day. The tests read the quiz's arrays and its static counters and index
 * directly, which carry over between the list and quiz activities. One test walks a day's ten
 * questions through to ResultActivity. Another checks bookmarking, the error report, the sound
 * toggle and going back. A third checks that the list sets the starting index for a tapped row and
 * resets it when the list resumes.
 */
package com.dratador.a50000gkquestionshindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.settings.ThemeSettings;

/** The month screens that the first commit lacks: a new month quiz, and dec_22_main. */
@RunWith(RobolectricTestRunner.class)
public class CurrentAffairsNewTest {

    /** Taps the list's row and returns the intent it started. */
    private static Intent tapRow(Activity list, int row) {
        // Idling first lets the RecyclerView lay out its rows, so the getChildAt call below
        // returns a row.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(row).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void newMonthQuizRunsTheTappedDayFromItsListToTheResult() {
        nov_23_main list = Robolectric.buildActivity(nov_23_main.class).setup().get();
        Intent start = tapRow(list, 0);
        assertEquals(nov_23_quiz.class.getName(), start.getComponent().getClassName());
        nov_23_quiz quiz = Robolectric.buildActivity(nov_23_quiz.class, start).setup().get();
        assertEquals(quiz.questionBank[0], text(quiz, R.id.Hint));
        assertEquals("भारत", text(quiz, R.id.choices1));

        // Next needs an answer; the first answer counts and locks the options.
        quiz.findViewById(R.id.next).performClick();
        // Next without an answer leaves the first question in place.
        assertEquals(quiz.questionBank[0], text(quiz, R.id.Hint));
        quiz.findViewById(R.id.optionB).performClick();
        // Choosing an option shows the correct answer in the counter view.
        assertEquals("सही उत्तर :-\nऑस्ट्रेलिया", text(quiz, R.id.counter));
        assertFalse(quiz.findViewById(R.id.Header).isEnabled());
        // Header serves as option A here; once the options are locked, a click on it leaves the
        // count at 1.
        quiz.findViewById(R.id.Header).performClick();
        assertEquals(1, nov_23_quiz.correctCount);

        // The other nine: the second one wrong, the rest right.
        for (int i = 1; i < 10; i++) {
            quiz.findViewById(R.id.next).performClick();
            assertEquals(quiz.questionBank[i], text(quiz, R.id.Hint));
            // The second answer is forced to "c" so that one answer is wrong. The letter picks a
            // view by its offset from 'a', e.g. "c" - 'a' = 2 gives optionC.
            String key = i == 1 ? "c" : quiz.answerKey[i];
            quiz.findViewById(new int[]{R.id.Header, R.id.optionB, R.id.optionC, R.id.optionD}[key.charAt(0) - 'a']).performClick();
        }
        // One right answer before the loop and eight inside it make 9, with the forced second
        // answer as the only wrong one.
        assertEquals(9, nov_23_quiz.correctCount);
        assertEquals(1, nov_23_quiz.wrongCount);

        quiz.findViewById(R.id.next).performClick();
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(quiz.isFinishing());
        // Result extras use 1-based numbers, so QUESTIONS10 is the tenth question and
        // USER_ANSWERS2 is the forced second answer.
        assertEquals(quiz.questionBank[9], result.getStringExtra("QUESTIONS10"));
        assertEquals("c", result.getStringExtra("USER_ANSWERS2"));
        ResultActivity shown = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        assertEquals("Correct: 9", text(shown, R.id.correctCount));
    }

    @Test
    public void newMonthQuizBookmarksReportsWithTheDayAndGoesBackToItsList() {
        nov_23_main list = Robolectric.buildActivity(nov_23_main.class).setup().get();
        Intent start = tapRow(list, 0);
        nov_23_quiz quiz = Robolectric.buildActivity(nov_23_quiz.class, start).setup().get();

        quiz.findViewById(R.id.bookmark).performClick();
        // The bookmark button disables itself after one save.
        assertFalse(quiz.findViewById(R.id.bookmark).isEnabled());
        SharedPreferences saved = quiz.getSharedPreferences("current_Bookmarks", Context.MODE_PRIVATE);
        String key = null;
        for (String k : saved.getAll().keySet()) {
            // The saved question's key is the only one without an "_Option" suffix.
            if (!k.contains("_Option")) key = k;
        }
        assertEquals(quiz.questionBank[0], saved.getString(key, null));
        assertEquals("ऑस्ट्रेलिया", saved.getString(key + "_OptionE", null));

        quiz.findViewById(R.id.error).performClick();
        // The report is sent through a chooser, so the mail intent is the one wrapped inside it.
        // Its text starts with the day label and then the question.
        Intent mail = shadowOf(quiz).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith(" 30 November, 2023 \n" + quiz.questionBank[0]));

        Menu menu = new PopupMenu(quiz, new View(quiz)).getMenu();
        quiz.onCreateOptionsMenu(menu);
        boolean sound = ThemeSettings.isSoundEnabled(quiz);
        assertTrue(quiz.onOptionsItemSelected(menu.findItem(R.id.action_sound)));
        // The menu item flips the stored sound setting.
        assertEquals(!sound, ThemeSettings.isSoundEnabled(quiz));

        quiz.onBackPressed();
        assertEquals(nov_23_main.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        // Going back starts the list again and resets the shared question index to 0.
        assertEquals(0, nov_23_quiz.currentIndex);
    }

    @Test
    public void dec22ListOpensDec22QuizAtTheTappedDayAndResetsItOnReturn() {
        ActivityController<dec_22_main> controller = Robolectric.buildActivity(dec_22_main.class).setup();
        dec_22_main list = controller.get();
        // The December list has 31 rows.
        assertEquals(31, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        Intent start = tapRow(list, 1);
        assertEquals(dec_22_quiz.class.getName(), start.getComponent().getClassName());
        // Tapping row 1 stores its position in dec_22_main.selectedIndex, and that index picks the
        // row's date label.
        assertEquals("30 December, 2022", dec_22_main.dates[dec_22_main.selectedIndex]);
        Robolectric.buildActivity(dec_22_quiz.class, start).setup();
        // For row 1 the quiz starts at index 10.
        assertEquals(10, dec_22_quiz.currentIndex);

        // Pausing and resuming the list must reset the quiz to its first question, leaving the
        // index at 0 and the question number at 1.
        controller.pause().resume();
        assertEquals(0, dec_22_quiz.currentIndex);
        assertEquals(1, dec_22_quiz.questionNumber);
    }
}
