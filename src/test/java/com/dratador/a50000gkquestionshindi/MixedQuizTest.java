/*
 * Tests the mixed-quiz section, where parts in `mixed_quiz_main` lead to the `one_quiz_main` or
 * `five_quiz_main` set lists and then to their quiz screens. It checks that only the first answer
 * to a question counts, along with the scores and the result extras. It also checks that building
 * `one_quiz_main` resets `one_quiz`'s static counters, that back from `five_quiz` returns to its
 * set list, and that text-to-speech on resume reads the current question. Rows are clicked through
 * `MathsTest.clickRow`, which idles the looper before clicking.
 */
package com.dratador.a50000gkquestionshindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.settings.ThemeSettings;

@RunWith(RobolectricTestRunner.class)
public class MixedQuizTest {

    @Test
    public void partSetTenAnswersThenResult() {
        home homeScreen = Robolectric.buildActivity(home.class).setup().get();
        // Row 4 of the home list opens the parts list. This hop's target class is not asserted.
        shadowOf((ListView) homeScreen.findViewById(R.id.section_list)).performItemClick(4);
        Intent intent = shadowOf(homeScreen).getNextStartedActivity();
        mixed_quiz_main parts = Robolectric.buildActivity(mixed_quiz_main.class, intent).setup().get();
        intent = MathsTest.clickRow(parts, R.id.recyclerView, 0);
        one_quiz_main sets = Robolectric.buildActivity(one_quiz_main.class, intent).setup().get();
        // The set list's id is `recyclerview` in lowercase, unlike `recyclerView` in the parts
        // list, because the layouts use different ids.
        intent = MathsTest.clickRow(sets, R.id.recyclerview, 0);
        assertEquals(one_quiz.class.getName(), intent.getComponent().getClassName());
        one_quiz quiz = Robolectric.buildActivity(one_quiz.class, intent).setup().get();

        TextView question = quiz.findViewById(R.id.quiz_question);
        assertEquals("भारत की राजधानी क्या है?", question.getText().toString());
        // a wrong first answer counts; a second click on the right one does not
        quiz.findViewById(R.id.option_a_layout).performClick();
        // Option C is disabled after the first click, which shows that all options lock once an
        // answer is chosen.
        assertFalse(quiz.findViewById(R.id.option_c_layout).isEnabled());
        quiz.findViewById(R.id.option_b_layout).performClick();
        quiz.findViewById(R.id.next_button).performClick();
        assertEquals("भारत का राष्ट्रीय पशु कौन सा है?", question.getText().toString());
        // Questions 2 to 10 are all answered with C. Three of those keys are C and question 1 was
        // answered wrong, which gives 3 correct and 7 wrong.
        for (int i = 2; i <= 10; i++) {
            quiz.findViewById(R.id.option_c_layout).performClick();
            quiz.findViewById(R.id.next_button).performClick();
        }
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // USER_ANSWERS1 holds "a" even though B was clicked afterwards, because the first choice
        // is the one recorded.
        assertEquals("a", result.getStringExtra("USER_ANSWERS1"));
        assertEquals("b", result.getStringExtra("CORRECT_ANSWERS1"));
        assertEquals("भारत का संविधान कब लागू हुआ?", result.getStringExtra("QUESTIONS10"));
        // questions 2, 5 and 10 have the key c
        assertEquals(3, one_quiz.correctCount);
        assertEquals(7, one_quiz.wrongCount);

        // the list resets the quiz when it shows again
        Robolectric.buildActivity(one_quiz_main.class).setup();
        assertEquals(0, one_quiz.correctCount);
        assertEquals(1, one_quiz.questionNumber);
    }

    @Test
    public void fiveQuizMainOpensFiveQuizOnTheChosenSet() {
        mixed_quiz_main parts = Robolectric.buildActivity(mixed_quiz_main.class).setup().get();
        // list_screen gives the list it fills all the free height: the fifth row shows unscrolled
        Intent intent = MathsTest.clickRow(parts, R.id.recyclerView, 4);
        assertEquals(five_quiz_main.class.getName(), intent.getComponent().getClassName());
        five_quiz_main sets = Robolectric.buildActivity(five_quiz_main.class, intent).setup().get();
        intent = MathsTest.clickRow(sets, R.id.recyclerView, 0);
        five_quiz quiz = Robolectric.buildActivity(five_quiz.class, intent).setup().get();
        // The title comes from the chosen set, here the first one.
        assertEquals("सामान्य ज्ञान - 1", ((TextView) quiz.findViewById(R.id.quiz_title)).getText().toString());
        assertEquals("भारत के संविधान में मूल रूप से कितने मौलिक अधिकार थे?",
                ((TextView) quiz.findViewById(R.id.quiz_question)).getText().toString());

        quiz.onBackPressed();
        assertEquals(five_quiz_main.class.getName(),
                shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resumeAfterNextReadsTheNewQuestionNotTheClearedExplanation() {
        Context context = RuntimeEnvironment.getApplication();
        ThemeSettings.isTtsEnabled(context);
        // This turns on text-to-speech in the app settings before any screen is built, so the quiz
        // reads its question aloud.
        ThemeSettings.setTtsEnabled(context, true);
        mixed_quiz_main parts = Robolectric.buildActivity(mixed_quiz_main.class).setup().get();
        Intent intent = MathsTest.clickRow(parts, R.id.recyclerView, 0);
        one_quiz_main sets = Robolectric.buildActivity(one_quiz_main.class, intent).setup().get();
        intent = MathsTest.clickRow(sets, R.id.recyclerview, 0);
        ActivityController<one_quiz> controller = Robolectric.buildActivity(one_quiz.class, intent).setup();
        one_quiz quiz = controller.get();

        quiz.findViewById(R.id.option_b_layout).performClick();
        quiz.findViewById(R.id.next_button).performClick();
        // Pause and resume make the quiz speak again. By then next has cleared the explanation, so
        // what is spoken must be the second question.
        controller.pause().resume();
        String spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
        // The spoken text ends the question with a period in place of its question mark, then
        // lists the options as "Option A: ...". The failure message prints the actual text.
        assertTrue(spoken, spoken.startsWith("भारत का राष्ट्रीय पशु कौन सा है. Option A: शेर"));
    }
}
