/*
 * Robolectric tests that reach the English and reasoning quizzes from home's section list, answer
 * a batch of ten, and check the ResultActivity extras and the static score. Screens are chained by
 * building each activity from the intent the previous tap started, and MathsTest helpers tap rows
 * and select menu items. The static selection and quiz-progress fields are reset before every test
 * because they outlive the activities that set them.
 */
package com.dratador.a50000gkquestionshindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnglishReasoningTest {

    @Before
    public void resetStatics() {
        english_main.selectedTopic = 0;
        reasoning_main.selectedLevel = 0;
        // Zeroing the quiz fields as well as the choices keeps one test's progress from carrying
        // into the next.
        english_quiz.currentIndex = 0;
        english_quiz.answerLocked = 0;
        reasoning_quiz.currentIndex = 0;
        reasoning_quiz.answerLocked = 0;
    }

    private static Intent openFromHome(int row, Class<?> expected) {
        home homeScreen = Robolectric.buildActivity(home.class).setup().get();
        ListView sections = homeScreen.findViewById(R.id.section_list);
        // Clicks row `row` of the section ListView through its shadow, which fires the list's
        // item-click listener; the started intent is checked against the expected screen before it
        // is returned.
        shadowOf(sections).performItemClick(row);
        Intent intent = shadowOf(homeScreen).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Answers all ten with option a and returns the result screen's intent. */
    private static Intent answerTen(Activity quiz, String firstQuestion) {
        TextView question = quiz.findViewById(R.id.question);
        assertEquals(firstQuestion, question.getText().toString());
        // Ten rounds of option a then next: each next press moves on one question, and the tenth
        // is expected to start ResultActivity.
        for (int i = 1; i <= 10; i++) {
            quiz.findViewById(R.id.option_a).performClick();
            quiz.findViewById(R.id.next).performClick();
        }
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        return result;
    }

    private english_quiz openEnglishQuiz() {
        // Home row 7 is expected to open english_main, and row 6 reasoning_main.
        english_main sets = Robolectric.buildActivity(english_main.class, openFromHome(7, english_main.class)).setup().get();
        Intent intent = MathsTest.clickRow(sets, R.id.recyclerView, 0);
        assertEquals(english_quiz.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(english_quiz.class, intent).setup().get();
    }

    private reasoning_quiz openReasoningQuiz() {
        reasoning_main levels = Robolectric.buildActivity(reasoning_main.class, openFromHome(6, reasoning_main.class)).setup().get();
        Intent intent = MathsTest.clickRow(levels, R.id.levels_list_view, 0);
        assertEquals(reasoning_quiz.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(reasoning_quiz.class, intent).setup().get();
    }

    @Test
    public void englishSetTenAnswersThenResult() {
        Intent result = answerTen(openEnglishQuiz(), "Q_1. Choose the synonym of 'ABANDON'.");
        assertEquals("Forsake", result.getStringExtra("OPTION_B1"));
        // Question 10's key is b while the test tapped a, so the extras carry the right letter and
        // the chosen letter side by side.
        assertEquals("b", result.getStringExtra("CORRECT_ANSWERS10"));
        assertEquals("a", result.getStringExtra("USER_ANSWERS10"));
        // Answering a throughout scores 2, so exactly two of this set's ten keys are a.
        assertEquals(2, english_quiz.correctCount);
    }

    @Test
    public void reasoningLevelTenAnswersThenResult() {
        Intent result = answerTen(openReasoningQuiz(), "Q_1. श्रृंखला में अगली संख्या क्या होगी? 2, 4, 8, 16, ?");
        assertTrue(result.getStringExtra("QUESTIONS10").startsWith("Q_10."));
        // The reasoning level also scores 2 with all-a answers.
        assertEquals(2, reasoning_quiz.correctCount);
    }

    @Test
    public void bookmarksShowInEachSectionsBookmarkList() {
        english_quiz english = openEnglishQuiz();
        // The bookmark is tapped while question 1 is shown, so that question is the one expected
        // in the list.
        english.findViewById(R.id.bookmark).performClick();
        // A fresh english_main built without an intent is enough to reach the menu; the bookmark
        // stored by the quiz must still appear there.
        english_main sets = Robolectric.buildActivity(english_main.class).setup().get();
        Intent intent = MathsTest.selectMenuItem(sets, R.id.qandb);
        assertEquals(q_b_en_activity.class.getName(), intent.getComponent().getClassName());
        q_b_en_activity englishList = Robolectric.buildActivity(q_b_en_activity.class, intent).setup().get();
        assertEquals("Q_1. Choose the synonym of 'ABANDON'.", MathsTest.firstRow(englishList, R.id.recyclerView));

        reasoning_quiz reasoning = openReasoningQuiz();
        reasoning.findViewById(R.id.bookmark).performClick();
        reasoning_main levels = Robolectric.buildActivity(reasoning_main.class).setup().get();
        // The reasoning list's bookmark entry sits under the menu_favourite item, and its rows are
        // in bookmarkList.
        intent = MathsTest.selectMenuItem(levels, R.id.menu_favourite);
        assertEquals(reasoning_b_activity.class.getName(), intent.getComponent().getClassName());
        reasoning_b_activity reasoningList = Robolectric.buildActivity(reasoning_b_activity.class, intent).setup().get();
        assertEquals("Q_1. श्रृंखला में अगली संख्या क्या होगी? 2, 4, 8, 16, ?",
                MathsTest.firstRow(reasoningList, R.id.bookmarkList));
    }
}
