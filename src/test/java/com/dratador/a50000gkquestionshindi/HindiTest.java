/*
 * Robolectric tests of the Hindi section: home row 8 opens hindi_main, whose two cards lead to
 * part-one and part-two topic lists, then level lists, then quizzes. Each screen is built from the
 * intent the previous tap started, and MathsTest helpers tap list rows and menu items. The tests
 * answer a full part-one batch, find a bookmark in the Hindi bookmark list, and check list sizes,
 * back navigation and the first part-two question. The static topic and level choices are reset
 * before each test because they persist between activities.
 */
package com.dratador.a50000gkquestionshindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HindiTest {

    @Before
    public void resetStatics() {
        hindi_one_main.selectedTopic = 0;
        hindi_one_level.selectedLevel = 0;
        hindi_two_main.selectedIndex = 0;
        hindi_two_level.selectedLevel = 0;
    }

    private static hindi_main openHindiMain() {
        home homeScreen = Robolectric.buildActivity(home.class).setup().get();
        ListView sections = homeScreen.findViewById(R.id.section_list);
        shadowOf(sections).performItemClick(8);
        Intent intent = shadowOf(homeScreen).getNextStartedActivity();
        assertEquals(hindi_main.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(hindi_main.class, intent).setup().get();
    }

    private static hindi_one_quiz openPartOneQuiz() {
        hindi_main cards = openHindiMain();
        cards.findViewById(R.id.hindiOneCard).performClick();
        Intent intent = shadowOf(cards).getNextStartedActivity();
        hindi_one_main topics = Robolectric.buildActivity(hindi_one_main.class, intent).setup().get();
        intent = MathsTest.clickRow(topics, R.id.topics, 0);
        hindi_one_level levels = Robolectric.buildActivity(hindi_one_level.class, intent).setup().get();
        // Part-one topic 0 is expected to offer 4 levels.
        assertEquals(4, ((RecyclerView) levels.findViewById(R.id.topics)).getAdapter().getItemCount());
        intent = MathsTest.clickRow(levels, R.id.topics, 0);
        assertEquals(hindi_one_quiz.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(hindi_one_quiz.class, intent).setup().get();
    }

    @Test
    public void partOneTopicLevelTenAnswersThenResult() {
        hindi_one_quiz quiz = openPartOneQuiz();
        assertEquals("Q_1. हिंदी भाषा की लिपि कौन-सी है?", ((TextView) quiz.findViewById(R.id.question)).getText().toString());
        // Tapping b every time scores 6, so six of the ten keys are b, and USER_ANSWERS10 records
        // the b tapped last.
        for (int i = 1; i <= 10; i++) {
            quiz.findViewById(R.id.option_b).performClick();
            quiz.findViewById(R.id.next).performClick();
        }
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // Extras are numbered by question from 1; OPTION_B1 is question 1's option b text.
        assertEquals("देवनागरी", result.getStringExtra("OPTION_B1"));
        assertEquals("b", result.getStringExtra("USER_ANSWERS10"));
        assertEquals(6, hindi_one_quiz.correctCount);
    }

    @Test
    public void bookmarkShowsInTheHindiBookmarkList() {
        // The bookmark is tapped on question 1, so that question must head the bookmark list.
        openPartOneQuiz().findViewById(R.id.bookmark).performClick();
        hindi_one_main topics = Robolectric.buildActivity(hindi_one_main.class).setup().get();
        // The action_help menu item of hindi_one_main is expected to open hindi_b_activity.
        Intent intent = MathsTest.selectMenuItem(topics, R.id.action_help);
        assertEquals(hindi_b_activity.class.getName(), intent.getComponent().getClassName());
        hindi_b_activity list = Robolectric.buildActivity(hindi_b_activity.class, intent).setup().get();
        assertEquals("Q_1. हिंदी भाषा की लिपि कौन-सी है?", MathsTest.firstRow(list, R.id.bookmark_recyclerView));
    }

    @Test
    public void secondCardReachesThePartTwoQuizAndBackResetsTheTopic() {
        hindi_main cards = openHindiMain();
        cards.findViewById(R.id.hindiTwoCard).performClick();
        Intent intent = shadowOf(cards).getNextStartedActivity();
        assertEquals(hindi_two_main.class.getName(), intent.getComponent().getClassName());
        hindi_two_main topics = Robolectric.buildActivity(hindi_two_main.class, intent).setup().get();
        // Part two lists 10 topics.
        assertEquals(10, ((RecyclerView) topics.findViewById(R.id.topics)).getAdapter().getItemCount());

        // Tapping row 3 sets the static selectedIndex to 3, and with it the level screen lists 14
        // levels.
        intent = MathsTest.clickRow(topics, R.id.topics, 3);
        assertEquals(3, hindi_two_main.selectedIndex);
        hindi_two_level levels = Robolectric.buildActivity(hindi_two_level.class, intent).setup().get();
        assertEquals(14, ((RecyclerView) levels.findViewById(R.id.topics)).getAdapter().getItemCount());
        // Back from the levels resets the topic choice to 0 and starts hindi_two_main again.
        levels.onBackPressed();
        assertEquals(0, hindi_two_main.selectedIndex);
        assertEquals(hindi_two_main.class.getName(), shadowOf(levels).getNextStartedActivity().getComponent().getClassName());

        // The same topics screen is reused for row 0 after the back press.
        intent = MathsTest.clickRow(topics, R.id.topics, 0);
        levels = Robolectric.buildActivity(hindi_two_level.class, intent).setup().get();
        intent = MathsTest.clickRow(levels, R.id.topics, 0);
        assertEquals(hindi_two_quiz.class.getName(), intent.getComponent().getClassName());
        hindi_two_quiz quiz = Robolectric.buildActivity(hindi_two_quiz.class, intent).setup().get();
        assertEquals("Q_1. जो ईश्वर को न मानता हो", ((TextView) quiz.findViewById(R.id.question)).getText().toString());
        // The action bar title begins with the position over the batch size, 1/10 for the first
        // question.
        assertTrue(quiz.getSupportActionBar().getTitle().toString().startsWith("1/10"));
    }
}
