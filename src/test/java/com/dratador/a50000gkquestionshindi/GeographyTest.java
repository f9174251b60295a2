/*
 * Robolectric tests that walk the geography chooser down through topic and level lists to each
 * geography quiz. They use SubjectQuizTest's shared helpers to start screens, open the activity a
 * tap started, read texts and map answer letters to option views. One test answers a full
 * Indian-geography batch with the quiz's own keys and checks the result. Another checks each
 * branch's first question, and the last opens a level with no questions.
 */
package com.dratador.a50000gkquestionshindi;

import static com.dratador.a50000gkquestionshindi.SubjectQuizTest.list;
import static com.dratador.a50000gkquestionshindi.SubjectQuizTest.opened;
import static com.dratador.a50000gkquestionshindi.SubjectQuizTest.option;
import static com.dratador.a50000gkquestionshindi.SubjectQuizTest.start;
import static com.dratador.a50000gkquestionshindi.SubjectQuizTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeographyTest {

    @Before
    public void resetSelections() {
        in_geo_one_main.selectedTopic = 0;
        in_geo_one_level.selectedLevel = 0;
        world_geo_one_main.selectedTopic = 0;
        world_geo_two_main.selectedIndex = 0;
        basic_geo_main.selectedTopic = 0;
    }

    @After
    public void destroyScreens() {
        SubjectQuizTest.destroyAll();
    }

    @Test
    public void indianGeographyRunsFromTheChooserToTheResult() {
        geo_main geography = start(geo_main.class, null);
        geography.findViewById(R.id.inGeoLayout).performClick();
        in_geo india = opened(geography, in_geo.class);
        india.findViewById(R.id.optionOne).performClick();
        in_geo_one_main topics = opened(india, in_geo_one_main.class);
        // getChildAt(0) is the first visible row of the topic list; tapping it picks topic 0 and
        // starts the level list.
        list(topics, R.id.mainRecyclerView).getChildAt(0).performClick();
        in_geo_one_level levels = opened(topics, in_geo_one_level.class);
        list(levels, R.id.mainRecyclerView).getChildAt(0).performClick();
        in_geo_one_quiz quiz = opened(levels, in_geo_one_quiz.class);
        assertEquals("भारत की मुख्य भूमि का अक्षांशीय विस्तार क्या है?", text(quiz, R.id.quiz_question));

        for (int i = 0; i < 10; i++) {
            // correctAnswers[i] is the quiz's own key for question i and option maps that letter
            // to its option view, so every answer is right: the count is 10 and USER_ANSWERS10
            // equals the tenth key, b.
            quiz.findViewById(option(quiz.correctAnswers[i])).performClick();
            quiz.findViewById(R.id.next_button).performClick();
        }
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("b", result.getStringExtra("USER_ANSWERS10"));
        assertEquals(10, in_geo_one_quiz.correctCount);

        // back from the topics returns to the chooser above them
        topics.onBackPressed();
        assertEquals(in_geo.class.getName(), shadowOf(topics).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void choosersOpenTheirBranchesDownToEachQuiz() {
        geo_main geography = start(geo_main.class, null);
        geography.findViewById(R.id.worldGeoLayout).performClick();
        world_geo world = opened(geography, world_geo.class);
        // The same chooser is tapped again for the basic branch, so the world and basic screens
        // are both open and used below.
        geography.findViewById(R.id.basicGeoLayout).performClick();
        basic_geo_main basic = opened(geography, basic_geo_main.class);

        // world_geo's first two options lead to separate topic lists, each with its own list id.
        world.findViewById(R.id.optionOne).performClick();
        world_geo_one_main worldOne = opened(world, world_geo_one_main.class);
        list(worldOne, R.id.levelRecyclerView).getChildAt(0).performClick();
        world_geo_one_level worldOneLevels = opened(worldOne, world_geo_one_level.class);
        list(worldOneLevels, R.id.recycler).getChildAt(0).performClick();
        assertEquals("विश्व की सबसे बड़ी झील कौन-सी है?", text(opened(worldOneLevels, world_geo_one_quiz.class), R.id.quiz_question));

        world.findViewById(R.id.optionTwo).performClick();
        world_geo_two_main worldTwo = opened(world, world_geo_two_main.class);
        list(worldTwo, R.id.recycler_view_main).getChildAt(0).performClick();
        world_geo_two_level worldTwoLevels = opened(worldTwo, world_geo_two_level.class);
        list(worldTwoLevels, R.id.levelRecyclerView).getChildAt(0).performClick();
        assertEquals("अमेज़न बेसिन के विषुवतीय वर्षा वनों को किस नाम से जाना जाता है?",
                text(opened(worldTwoLevels, world_geo_two_quiz.class), R.id.quiz_question));

        // Basic geography goes topic row 0, then level row 0, to its first question.
        list(basic, R.id.recyclerView).getChildAt(0).performClick();
        basic_geo_level basicLevels = opened(basic, basic_geo_level.class);
        list(basicLevels, R.id.recyclerView).getChildAt(0).performClick();
        assertEquals("'भूगोल' (Geography) शब्द का सर्वप्रथम प्रयोग किसने किया?",
                text(opened(basicLevels, basic_geo_quiz.class), R.id.quiz_question));
    }

    @Test
    public void aLaterLevelWithNoQuestionsOpensEmptyAndIgnoresTaps() {
        basic_geo_main basic = start(basic_geo_main.class, null);
        list(basic, R.id.recyclerView).getChildAt(0).performClick();
        basic_geo_level levels = opened(basic, basic_geo_level.class);
        // Row 1 is the second level of topic 0, which holds no questions, so the quiz opens with
        // an empty question.
        list(levels, R.id.recyclerView).getChildAt(1).performClick();
        basic_geo_quiz quiz = opened(levels, basic_geo_quiz.class);
        assertEquals("", text(quiz, R.id.quiz_question));

        // With no question loaded, tapping an option and the bookmark must leave the explanation
        // hidden.
        quiz.findViewById(R.id.option_a_layout).performClick();
        quiz.findViewById(R.id.bookmark_button).performClick();
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.explanation_layout).getVisibility());
    }
}
