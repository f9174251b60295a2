/*
 * Robolectric tests of the history section: quiz_main's history button opens history_main, whose
 * rows 2 and 3 lead to modern and world history topic or chapter lists, then level lists, then
 * ten-question quizzes that end in ResultActivity. The helpers openRow, text and answerBatch chain
 * screens by the intent each tap starts and drive a batch with option a. The tests check
 * explanations after a wrong answer, the mail report text, action-bar progress, scores and back
 * targets, and that levels without questions open empty and ignore taps. Some tests set the static
 * selections directly and build a screen without an intent.
 */
package com.dratador.a50000gkquestionshindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Before
    public void resetSelections() {
        history_main.selectedCategory = 0;
        world_his_main.selectedIndex = 0;
        world_his_level.selectedLevel = 0;
        modern_main.selectedTopic = 0;
        modern_level.selectedLevel = 0;
        medieval_main.selectedChapter = 0;
        medieval_level.selectedLevel = 0;
    }

    /** Taps row {@code position} of the list with the given id and returns the screen it opens. */
    static <T extends Activity> T openRow(AppCompatActivity list, int listId, int position, Class<T> next) {
        // Idling the main looper runs pending layout, so the row's view holder exists when it is
        // looked up; otherwise findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(listId);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        // The next screen is built from the started intent so it sees the extras the tap put
        // there.
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Answers all ten questions with "a" and presses next after each; returns the last intent. */
    static Intent answerBatch(AppCompatActivity quiz) {
        // Ten rounds of option a and next; only the tenth next is expected to start a screen, and
        // that intent is returned, or null if none started.
        for (int i = 0; i < 10; i++) {
            quiz.findViewById(R.id.option_a_layout).performClick();
            quiz.findViewById(R.id.next_button).performClick();
        }
        return shadowOf(quiz).getNextStartedActivity();
    }

    @Test
    public void worldHistoryRunsFromTheSubjectMenuToTheResult() {
        quiz_main subjects = Robolectric.buildActivity(quiz_main.class).setup().get();
        subjects.findViewById(R.id.history).performClick();
        Intent open = shadowOf(subjects).getNextStartedActivity();
        assertEquals(history_main.class.getName(), open.getComponent().getClassName());
        history_main history = Robolectric.buildActivity(history_main.class, open).setup().get();
        // Row 3 of the history list opens the world-history chapters; that row shows up as "4." in
        // the report text below.
        world_his_main chapters = openRow(history, R.id.recyclerView, 3, world_his_main.class);
        world_his_level levels = openRow(chapters, R.id.recycler_view_main, 0, world_his_level.class);
        // Chapter 0 offers 3 levels, while chapter 5 offers 8 in a later test.
        assertEquals(3, world_his_level.levelNames.length);
        world_his_quiz quiz = openRow(levels, R.id.recycler_view_main, 0, world_his_quiz.class);

        assertEquals("1/10", quiz.getSupportActionBar().getTitle());
        assertTrue(text(quiz, R.id.quiz_question).startsWith("चीन की महान दीवार"));
        // Option a is wrong for the first question: the explanation shows the right answer and the
        // wrong count becomes 1.
        quiz.findViewById(R.id.option_a_layout).performClick();
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.explanation_layout).getVisibility());
        assertEquals("सही उत्तर :-\nछिन (चिन)", text(quiz, R.id.explanation_text));
        assertEquals(1, world_his_quiz.wrongCount);

        // the error report names the chosen part, chapter and level
        quiz.findViewById(R.id.email_button).performClick();
        // The started intent carries the mail intent in EXTRA_INTENT, as a chooser intent does, so
        // it is unwrapped before its body is read.
        Intent mail = shadowOf(quiz).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The body starts with row 3 shown one-based as 4, then the chapter name, then Level - 1
        // for level index 0.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith(" 4. विश्व इतिहास History of Asia Level - 1\n"));

        quiz.findViewById(R.id.next_button).performClick();
        // Next after an answer moves the title from 1/10 to 2/10.
        assertEquals("2/10", quiz.getSupportActionBar().getTitle());
        for (int i = 1; i < 10; i++) {
            quiz.findViewById(R.id.option_b_layout).performClick();
            quiz.findViewById(R.id.next_button).performClick();
        }
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // USER_ANSWERS1 keeps the first tap, a, even though the later questions were answered b.
        assertEquals("a", result.getStringExtra("USER_ANSWERS1"));
        assertEquals("c", result.getStringExtra("CORRECT_ANSWERS10"));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void modernHistoryRunsFromHistoryListToItsQuiz() {
        history_main history = Robolectric.buildActivity(history_main.class).setup().get();
        modern_main topics = openRow(history, R.id.recyclerView, 2, modern_main.class);
        modern_level levels = openRow(topics, R.id.recyclerView, 0, modern_level.class);
        modern_quiz quiz = openRow(levels, R.id.recyclerView, 0, modern_quiz.class);

        assertEquals("समुद्री मार्ग से भारत आने वाला पहला यूरोपीय यात्री कौन था?", text(quiz, R.id.quiz_question));
        assertEquals("वास्को डी गामा", text(quiz, R.id.option_a_text));
        Intent result = answerBatch(quiz);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // All-a answers score 3, so three of this batch's ten keys are a.
        assertEquals(3, modern_quiz.correctCount);

        // back from the quiz returns to its level list
        quiz = Robolectric.buildActivity(modern_quiz.class).setup().get();
        // The quiz is rebuilt without an intent; back still starts modern_level, so it needs no
        // extras.
        quiz.onBackPressed();
        assertEquals(modern_level.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nextWithoutAnAnswerStaysOnTheQuestion() {
        medieval_quiz quiz = Robolectric.buildActivity(medieval_quiz.class).setup().get();
        // Next with nothing chosen leaves the title at 1/10, keeps the first question and starts
        // no screen.
        quiz.findViewById(R.id.next_button).performClick();
        assertEquals("1/10", quiz.getSupportActionBar().getTitle());
        assertTrue(text(quiz, R.id.quiz_question).startsWith("पृथ्वीराज चौहान"));
        assertEquals(null, shadowOf(quiz).getNextStartedActivity());
    }

    @Test
    public void backFromWorldHistoryLevelsClearsTheChapterChoice() {
        // Choosing chapter 5 directly gives that chapter's 8 levels when the level screen is
        // built.
        world_his_main.selectedIndex = 5;
        world_his_level levels = Robolectric.buildActivity(world_his_level.class).setup().get();
        assertEquals(8, world_his_level.levelNames.length);
        // Back clears the chapter choice to 0 before returning to the chapter list.
        levels.onBackPressed();
        assertEquals(0, world_his_main.selectedIndex);
        assertEquals(world_his_main.class.getName(), shadowOf(levels).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ancientListShowsAllThirteenTopicsAndLaterTopicsHaveNoQuestions() {
        ancient_main topics = Robolectric.buildActivity(ancient_main.class).setup().get();
        // All 13 topics are listed even though topic 1, opened below, has no questions.
        assertEquals(13, ((RecyclerView) topics.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        ancient_level levels = openRow(topics, R.id.recyclerView, 1, ancient_level.class);
        ancient_quiz quiz = openRow(levels, R.id.recyclerView, 0, ancient_quiz.class);
        assertEquals("", text(quiz, R.id.quiz_question));
        // An empty batch neither shows a question nor finishes the quiz.
        assertFalse(quiz.isFinishing());
    }

    @Test
    public void aLaterWorldHistoryLevelOpensEmptyAndIgnoresAnswerBookmarkAndReport() {
        // Level 1 of chapter 0 holds no questions, so the quiz opens with an empty question text.
        world_his_level.selectedLevel = 1;
        world_his_quiz quiz = Robolectric.buildActivity(world_his_quiz.class).setup().get();
        assertEquals("", text(quiz, R.id.quiz_question));
        quiz.findViewById(R.id.option_a_layout).performClick();
        quiz.findViewById(R.id.bookmark_button).performClick();
        quiz.findViewById(R.id.email_button).performClick();
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.explanation_layout).getVisibility());
        // None of the three taps starts a screen, so an empty level starts no report intent.
        assertEquals(null, shadowOf(quiz).getNextStartedActivity());
    }
}
