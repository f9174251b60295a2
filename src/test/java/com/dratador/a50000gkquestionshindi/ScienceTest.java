/*
 * Walks the science branch from the chooser card through the section and level lists into the
 * physics quiz and out to ResultActivity, and checks that each of the three branches goes back to
 * the chooser. clickView and clickRow perform a click and return the intent it would start, or
 * null when nothing started, and text reads a TextView's contents. Each next screen is built from
 * the captured intent, since Robolectric only records starts. The quiz part relies on the first
 * answer being the one that counts and on next being ignored until an answer is picked.
 */
package com.dratador.a50000gkquestionshindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScienceTest {

    /**
     * A null return means the click started nothing, which the quiz test uses to show next is
     * ignored before an answer.
     */
    private static Intent clickView(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent clickRow(Activity activity, int listId, int position) {
        // RecyclerView adds its children only during layout, which runs on the paused main looper;
        // without idling, getChildAt would return null. The position indexes laid-out children, so
        // it works only for rows on screen.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) activity.findViewById(listId)).getChildAt(position).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void physicsChainRunsFromTheChooserThroughTheFirstLevelToTheResult() {
        pre_science_main chooser = Robolectric.buildActivity(pre_science_main.class).setup().get();
        Intent toSections = clickView(chooser, R.id.physicsCard);
        physics_main sections = Robolectric.buildActivity(physics_main.class, toSections).setup().get();
        Intent toLevels = clickRow(sections, R.id.rv_levels, 0);
        physics_level levels = Robolectric.buildActivity(physics_level.class, toLevels).setup().get();
        // The first physics section lists 22 levels.
        assertEquals(22, ((RecyclerView) levels.findViewById(R.id.rv_levels)).getAdapter().getItemCount());
        Intent toQuiz = clickRow(levels, R.id.rv_levels, 0);
        assertEquals(physics_quiz.class.getName(), toQuiz.getComponent().getClassName());
        physics_quiz quiz = Robolectric.buildActivity(physics_quiz.class, toQuiz).setup().get();

        assertEquals("1. यांत्रिकी", text(quiz, R.id.quiz_title));
        assertEquals("बल का SI मात्रक क्या है?", text(quiz, R.id.quiz_question));
        // next does nothing before an answer; a wrong answer shows the right one and counts once
        assertNull(clickView(quiz, R.id.next_button));
        assertEquals("बल का SI मात्रक क्या है?", text(quiz, R.id.quiz_question));
        // Option a is wrong here; the explanation then shows the right answer, b.
        quiz.findViewById(R.id.option_a_layout).performClick();
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.explanation_layout).getVisibility());
        assertEquals("सही उत्तर :-\nन्यूटन", text(quiz, R.id.explanation_text));
        // Clicking after an answer changes nothing: the counters stay at one wrong and none
        // correct.
        quiz.findViewById(R.id.option_b_layout).performClick();
        assertEquals(1, physics_quiz.wrongCount);
        assertEquals(0, physics_quiz.correctCount);

        // The right answers for questions 2 to 10 in order; with question 1 wrong this gives 9
        // correct. Next comes before each pick, so after the loop the tenth question is still
        // showing and no result has started.
        String[] answers = {"c", "a", "d", "b", "c", "c", "a", "d", "b"};
        for (String answer : answers) {
            assertNull(clickView(quiz, R.id.next_button));
            // Any key other than a, b or c maps to option d.
            int option = answer.equals("a") ? R.id.option_a_layout : answer.equals("b") ? R.id.option_b_layout
                    : answer.equals("c") ? R.id.option_c_layout : R.id.option_d_layout;
            quiz.findViewById(option).performClick();
        }
        assertEquals("वेग में परिवर्तन की दर को क्या कहते हैं?", text(quiz, R.id.quiz_question));
        assertEquals("10/10", quiz.getSupportActionBar().getTitle().toString());
        assertEquals(9, physics_quiz.correctCount);

        // Next after the tenth answer is what starts the result screen.
        Intent toResult = clickView(quiz, R.id.next_button);
        assertEquals(ResultActivity.class.getName(), toResult.getComponent().getClassName());
        assertEquals("बल का SI मात्रक क्या है?", toResult.getStringExtra("QUESTIONS1"));
        // Question 1 carries the user's a next to the correct b, so the result can mark it wrong.
        assertEquals("a", toResult.getStringExtra("USER_ANSWERS1"));
        assertEquals("b", toResult.getStringExtra("CORRECT_ANSWERS1"));
        assertEquals("b", toResult.getStringExtra("USER_ANSWERS10"));
    }

    @Test
    public void chooserOpensItsThreeBranchesAndEachComesBackToIt() {
        pre_science_main chooser = Robolectric.buildActivity(pre_science_main.class).setup().get();
        int[] cards = {R.id.physicsCard, R.id.chemistryCard, R.id.bioCard};
        // Parallel to cards: the card at index i must open the class at index i.
        Class<?>[] branches = {physics_main.class, chemistry_main.class, bio_main.class};
        for (int i = 0; i < cards.length; i++) {
            Intent intent = clickView(chooser, cards[i]);
            assertEquals(branches[i].getName(), intent.getComponent().getClassName());
            // asSubclass turns the wildcard class into one that buildActivity accepts.
            Activity branch = (Activity) Robolectric.buildActivity(branches[i].asSubclass(Activity.class), intent).setup().get();
            // Back in a branch starts the chooser explicitly, which is why a started intent can be
            // checked.
            branch.onBackPressed();
            assertEquals(pre_science_main.class.getName(),
                    shadowOf(branch).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
