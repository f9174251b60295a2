/*
 * Robolectric tests that walk the current-affairs screens: home's section table picks
 * current_main, a month row opens that month's day list, a day row opens that month's quiz, and
 * ten answered questions open ResultActivity with the counts. The tests move between screens by
 * reading the intent each tap starts and building the next activity from it, so each screen gets
 * the extras its predecessor set. One test drives a bookmark into the shared preferences file
 * whose list current_main's menu opens. Another sets the static day choice directly to check
 * scoring, batch bounds and back navigation.
 */
package com.dratador.a50000gkquestionshindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CurrentAffairsTest {

    /**
     * Runs the activity through create, start and resume with the given intent, so the screen
     * reads its extras as it would after a real navigation.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps row {@code position} of the screen's list and returns the intent the tap started. */
    private static Intent tapRow(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // A RecyclerView creates no view holders until it is measured and laid out; the exact,
        // very tall height lets every row bind, so findViewHolderForAdapterPosition returns a
        // holder for the positions the tests use instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the work the click posted to the main looper, so the started intent is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The current-affairs route, the July 2024 card, its first day, all ten questions (the first one wrong), the result. */
    @Test
    public void aMonthFromHomeToTheResult() {
        Context context = RuntimeEnvironment.getApplication();
        // home's current-affairs row (index 1) opens current_main
        assertEquals(current_main.class, home.sectionScreens[1]);
        Intent toCurrent = new Intent(context, home.sectionScreens[1]);
        current_main months = open(current_main.class, toCurrent);
        // Row 1 of the month list is the one expected to lead to the July 2024 day list.
        Intent toMonth = tapRow(months, R.id.recyclerView, 1);
        assertEquals(july_24_main.class.getName(), toMonth.getComponent().getClassName());

        july_24_main days = open(july_24_main.class, toMonth);
        Intent toQuiz = tapRow(days, R.id.recyclerView, 0);
        assertEquals(july_24_quiz.class.getName(), toQuiz.getComponent().getClassName());

        july_24_quiz quiz = open(july_24_quiz.class, toQuiz);
        assertTrue(text(quiz, R.id.question_500).startsWith("Q_1."));
        int[] options = {R.id.option_a_layout, R.id.option_b_layout, R.id.option_c_layout, R.id.option_d_layout};
        // The answer letters the test expects for the ten questions, one per question; a letter
        // minus 'a' indexes options, e.g. 'd' - 'a' = 3 selects option_d_layout.
        String keys = "bdcabcbcad";
        for (int i = 0; i < 10; i++) {
            // Question 1 is answered with option a although its letter is 'b', so exactly one
            // answer is wrong; that is why the result expects 9 correct and 1 incorrect.
            int answer = i == 0 ? 0 : keys.charAt(i) - 'a';
            quiz.findViewById(options[answer]).performClick();
            quiz.findViewById(R.id.next_500).performClick();
        }
        // Only the tenth next press is expected to start the result screen, and the quiz finishes
        // itself at that point.
        Intent toResult = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), toResult.getComponent().getClassName());
        assertTrue(quiz.isFinishing());

        ResultActivity result = open(ResultActivity.class, toResult);
        assertEquals("Correct: 9", text(result, R.id.correctCount));
        assertEquals("Incorrect: 1", text(result, R.id.incorrectCount));
    }

    /** Each merged quiz shows its first day's first question with its four options and explains the answer. */
    @Test
    public void everyMergedQuizShowsTheFirstDayAndItsAnswer() {
        // Each row holds the month list class, its RecyclerView id, the quiz class, the question
        // text id, the view tapped as the answer, the view whose text must end with the expected
        // string after that tap, and that string. The ids differ per month because each quiz has
        // its own layout.
        Object[][] quizzes = {
                {sep_22_main.class, R.id.rv_cat_list, sep_22_quiz.class, R.id.questionTextView, R.id.OptionBRow, R.id.DescriptionTextView, "हिंडन नदी"},
                {oct_22_main.class, R.id.recyclerView, oct_22_quiz.class, R.id.questionText, R.id.middleLayout, R.id.solutionText, "राजेश रंजन"},
                {feb_23_main.class, R.id.rvItens, feb_23_quiz.class, R.id.questionTextV, R.id.optionCLayout, R.id.solutionTV, "इजराइल"},
                {april_23_main.class, R.id.recyclerView, april_23_quiz.class, R.id.questionText, R.id.headerLayout, R.id.solutionText, "30 अप्रैल"},
                {june_23_main.class, R.id.recyclerView, june_23_quiz.class, R.id.Hint, R.id.Header, R.id.counter, "नरेंद्र मोदी"},
                {oct_23_main.class, R.id.recyclerview, oct_23_quiz.class, R.id.h1, R.id.layout1, R.id.progressTxt, "कर्नाटक"},
                {feb_24_main.class, R.id.rvItens, feb_24_quiz.class, R.id.question, R.id.od_rl, R.id.solution, "तेलंगाना"},
                {july_24_main.class, R.id.recyclerView, july_24_quiz.class, R.id.question_500, R.id.option_b_layout, R.id.solution_tv, "5"},
        };
        Context context = RuntimeEnvironment.getApplication();
        for (Object[] q : quizzes) {
            @SuppressWarnings("unchecked")
            Activity list = open((Class<Activity>) q[0], new Intent(context, (Class<?>) q[0]));
            Intent toQuiz = tapRow(list, (Integer) q[1], 0);
            assertEquals(((Class<?>) q[2]).getName(), toQuiz.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity quiz = open((Class<Activity>) q[2], toQuiz);
            // The quiz class leads the failure message, which names the failing month, since all
            // eight run inside one test.
            assertTrue(q[2] + " question", text(quiz, (Integer) q[3]).startsWith("Q_1."));
            quiz.findViewById((Integer) q[4]).performClick();
            assertTrue(q[2] + " answer", text(quiz, (Integer) q[5]).endsWith((String) q[6]));
        }
    }

    /** dec_22_quiz, opened from dec_22_main, bookmarks its question to the list that current_main's menu opens. */
    @Test
    public void aBookmarkFromAQuizShowsInTheCurrentAffairsBookmarks() {
        Context context = RuntimeEnvironment.getApplication();
        dec_22_main days = open(dec_22_main.class, new Intent(context, dec_22_main.class));
        RecyclerView list = days.findViewById(R.id.recyclerView);
        Intent toQuiz = tapRow(days, list.getId(), 0);
        dec_22_quiz quiz = open(dec_22_quiz.class, toQuiz);
        // The question text is captured before bookmarking so it can later be found among the
        // stored values.
        String question = text(quiz, R.id.view1);
        quiz.findViewById(R.id.bookmark).performClick();
        // The bookmark button is expected to disable itself after one tap.
        assertFalse(quiz.findViewById(R.id.bookmark).isEnabled());

        current_main months = open(current_main.class, new Intent(context, current_main.class));
        // A PopupMenu supplies an empty Menu to inflate into, because the test calls
        // onCreateOptionsMenu and onOptionsItemSelected directly instead of going through a
        // toolbar.
        android.view.Menu menu = new android.widget.PopupMenu(months, new View(months)).getMenu();
        months.onCreateOptionsMenu(menu);
        // The reportMistake item is the one expected to start the bookmark list q_b_c_activity.
        months.onOptionsItemSelected(menu.findItem(R.id.reportMistake));
        Intent toBookmarks = shadowOf(months).getNextStartedActivity();
        assertEquals(q_b_c_activity.class.getName(), toBookmarks.getComponent().getClassName());

        q_b_c_activity bookmarks = open(q_b_c_activity.class, toBookmarks);
        RecyclerView saved = bookmarks.findViewById(R.id.recyclerView);
        // A single bookmark tap gives exactly one row in the list.
        assertEquals(1, saved.getAdapter().getItemCount());
        // Pins the key suffix that the next check filters on.
        assertEquals("_OptionA", context.getString(R.string.quiz_item1a));
        // The stored entry whose key ends in _OptionA must hold this option text, and the
        // bookmarked question text must be one of the stored values.
        assertEquals("राजस्थान", context.getSharedPreferences("current_Bookmarks", 0).getAll().entrySet().stream()
                .filter(e -> e.getKey().endsWith("_OptionA")).findFirst().get().getValue());
        assertTrue(context.getSharedPreferences("current_Bookmarks", 0).getAll().containsValue(question));
    }

    /** The first answer counts, the batch is the tapped day's ten, and back goes to the month list. */
    @Test
    public void firstAnswerCountsBatchBoundsAndBack() {
        Context context = RuntimeEnvironment.getApplication();
        // Setting the static field chooses day 0 without going through sep_22_main's list.
        sep_22_main.selectedIndex = 0;
        sep_22_quiz quiz = open(sep_22_quiz.class, new Intent(context, sep_22_quiz.class));
        // key "b": a wrong first tap counts, a later right tap does not
        quiz.findViewById(R.id.OptionARow).performClick();
        quiz.findViewById(R.id.OptionBRow).performClick();
        assertEquals(0, sep_22_quiz.correctCount);
        assertEquals(1, sep_22_quiz.wrongCount);

        // the result carries exactly the tapped day's ten questions
        Intent result = quiz.getIntent();
        // The batch extras are read from the quiz's own intent; keys run one-based from QUESTIONS1
        // to QUESTIONS10, and an eleventh key must be absent.
        assertTrue(result.getStringExtra("QUESTIONS1").startsWith("Q_1."));
        assertTrue(result.getStringExtra("QUESTIONS10").startsWith("Q_10."));
        assertNull(result.getStringExtra("QUESTIONS11"));

        // a later day starts at its own batch (index * 10), past the first day's data
        sep_22_main.selectedIndex = 1;
        sep_22_quiz second = open(sep_22_quiz.class, new Intent(context, sep_22_quiz.class));
        // Day 1 gives questionIndex 1 * 10 = 10.
        assertEquals(10, sep_22_quiz.questionIndex);
        assertEquals("", text(second, R.id.questionTextView));
        // Restored because the field is static and would otherwise leave day 1 selected for the
        // screens opened below.
        sep_22_main.selectedIndex = 0;

        // back: quiz to its month list, the list to current_main, current_main to home
        quiz.onBackPressed();
        // Back from the quiz starts sep_22_main and finishes the quiz.
        assertEquals(sep_22_main.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertTrue(quiz.isFinishing());
        sep_22_main list = open(sep_22_main.class, new Intent(context, sep_22_main.class));
        list.onBackPressed();
        assertEquals(current_main.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        current_main months = open(current_main.class, new Intent(context, current_main.class));
        months.onBackPressed();
        assertEquals(home.class.getName(), shadowOf(months).getNextStartedActivity().getComponent().getClassName());
    }
}
