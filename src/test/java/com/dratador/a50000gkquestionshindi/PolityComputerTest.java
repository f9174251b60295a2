/*
 * Drives the polity and computer quiz chains under Robolectric, from a chooser or topic list
 * through a level list into a quiz, and on to ResultActivity. It checks the question shown, the
 * extras of the result intent and the static correct counters. Row opening, text reading and
 * answering a whole batch come from HistoryTest's static helpers, so these chains are driven the
 * same way as the history ones. The chosen topic, level and category live in static fields of the
 * screens, so every test begins by putting them back to zero.
 */
package com.dratador.a50000gkquestionshindi;

import static com.dratador.a50000gkquestionshindi.HistoryTest.answerBatch;
import static com.dratador.a50000gkquestionshindi.HistoryTest.openRow;
import static com.dratador.a50000gkquestionshindi.HistoryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.settings.ThemeSettings;

@RunWith(RobolectricTestRunner.class)
public class PolityComputerTest {

    @Before
    public void resetSelections() {
        // Static selections outlive a test in the same JVM; without this reset a level or quiz
        // screen would open on the previous test's choice and the expected first question would
        // not match.
        polity_three_main.selectedPosition = 0;
        polity_three_level.selectedLevel = 0;
        computer_quiz_main.selectedCategory = 0;
        computer_quiz_level.selectedLevel = 0;
    }

    @Test
    public void polityRunsFromItsChooserToTheResult() {
        political_gk chooser = Robolectric.buildActivity(political_gk.class).setup().get();
        chooser.findViewById(R.id.polity_three_button).performClick();
        // Robolectric records the intent instead of starting the screen, so each next screen is
        // built from the captured intent by hand.
        Intent intent = shadowOf(chooser).getNextStartedActivity();
        assertEquals(polity_three_main.class.getName(), intent.getComponent().getClassName());
        polity_three_main topics = Robolectric.buildActivity(polity_three_main.class, intent).setup().get();
        polity_three_level levels = openRow(topics, R.id.recyclerView, 0, polity_three_level.class);
        polity_three_quiz quiz = openRow(levels, R.id.recyclerView, 0, polity_three_quiz.class);

        assertEquals("संविधान के किस अनुच्छेद में कहा गया है कि भारत का एक राष्ट्रपति होगा?", text(quiz, R.id.quiz_question));
        // Answers the batch through HistoryTest's helper and returns the intent aimed at the
        // result screen; the count of 2 checked below follows from the options that helper picks.
        Intent result = answerBatch(quiz);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // Result extras are numbered per question from 1, so OPTION_A5 is option a of the fifth
        // question.
        assertEquals("अनुच्छेद 123", result.getStringExtra("OPTION_A5"));
        assertEquals(2, polity_three_quiz.correctCount);
    }

    @Test
    public void computerRunsFromItsListToTheResultAndBookmarks() {
        computer_quiz_main topics = Robolectric.buildActivity(computer_quiz_main.class).setup().get();
        computer_quiz_level levels = openRow(topics, R.id.recyclerView, 0, computer_quiz_level.class);
        computer_quiz quiz = openRow(levels, R.id.recyclerView, 0, computer_quiz.class);

        assertEquals("'कंप्यूटर का जनक' किसे कहा जाता है?", text(quiz, R.id.quiz_question));
        // Option a is the right answer here, so the explanation shows its text after the prefix
        // and line break, and answering disables the other options so a second pick cannot change
        // the count.
        quiz.findViewById(R.id.option_a_layout).performClick();
        assertEquals("सही उत्तर :-\nचार्ल्स बैबेज", text(quiz, R.id.explanation_text));
        assertFalse(quiz.findViewById(R.id.option_b_layout).isEnabled());

        // Bookmarking disables the button so the same question is not stored twice.
        quiz.findViewById(R.id.bookmark_button).performClick();
        assertFalse(quiz.findViewById(R.id.bookmark_button).isEnabled());
        android.content.SharedPreferences marks = quiz.getSharedPreferences("Bookmarks", Context.MODE_PRIVATE);
        // The bookmark key is chosen by the quiz, so the test takes the one entry without the
        // _Option suffix; this relies on only this question's entries being in the file.
        String key = marks.getAll().keySet().stream().filter(k -> !k.contains("_Option")).findFirst().get();
        assertEquals("'कंप्यूटर का जनक' किसे कहा जाता है?", marks.getString(key, ""));
        // The _OptionE entry holds the correct answer's text.
        assertEquals("चार्ल्स बैबेज", marks.getString(key + "_OptionE", ""));

        // Moving on resets the screen: the title counts 2 of 10, the bookmark button is usable
        // again and the explanation hides.
        quiz.findViewById(R.id.next_button).performClick();
        assertEquals("2/10", quiz.getSupportActionBar().getTitle());
        assertTrue(quiz.findViewById(R.id.bookmark_button).isEnabled());
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.explanation_layout).getVisibility());
        // Answers b and presses next for questions 2 to 10; the next press after the tenth answer
        // starts the result screen. The count of 5 is question 1 answered right with a, plus four
        // of these nine b picks being right.
        for (int i = 1; i < 10; i++) {
            quiz.findViewById(R.id.option_b_layout).performClick();
            quiz.findViewById(R.id.next_button).performClick();
        }
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("b", result.getStringExtra("USER_ANSWERS10"));
        assertEquals(5, computer_quiz.correctCount);
    }

    @Test
    public void computerQuizMenuTogglesSoundAndSpeech() {
        computer_quiz quiz = Robolectric.buildActivity(computer_quiz.class).setup().get();
        boolean sound = ThemeSettings.isSoundEnabled(quiz);
        boolean speech = ThemeSettings.isTtsEnabled(quiz);
        // A PopupMenu supplies a real Menu to inflate into without an action bar; the flags are
        // read before toggling so the test holds whatever the stored defaults are.
        Menu menu = new PopupMenu(quiz, new View(quiz)).getMenu();
        quiz.onCreateOptionsMenu(menu);

        assertTrue(quiz.onOptionsItemSelected(menu.findItem(R.id.action_sound)));
        assertEquals(!sound, ThemeSettings.isSoundEnabled(quiz));
        assertTrue(quiz.onOptionsItemSelected(menu.findItem(R.id.action_tts)));
        assertEquals(!speech, ThemeSettings.isTtsEnabled(quiz));
        // The more-apps item opens an ACTION_VIEW intent rather than a screen of this app.
        assertTrue(quiz.onOptionsItemSelected(menu.findItem(R.id.action_more_apps)));
        assertEquals(Intent.ACTION_VIEW, shadowOf(quiz).getNextStartedActivity().getAction());
    }
}
