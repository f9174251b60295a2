/*
 * Exercises two screens shared by every section: ResultActivity fed a made-up result intent, and
 * ItemListAdapter shown in a RecyclerView inside home. resultIntent builds ten questions whose
 * correct answer is always b, with the user answering b for the first correctCount questions and a
 * for the rest, so expected counts are easy to derive. Every screen opened through open is
 * recorded and taken down in order after each test, so none lingers into the next one. The adapter
 * test checks that row taps are counted per position in the given preferences and that the row is
 * rebound to show the count.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest {

    /**
     * Instance field: JUnit makes a new instance per test, so each test tracks only its own
     * screens.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** No screen outlives its test. */
    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> controller : opened) {
            // Pause, stop, destroy follows the lifecycle order an activity expects.
            controller.pause().stop().destroy();
        }
    }

    /** The result intent as a quiz's getIntent() builds it: extras 1..10, answers as keys "a".."d". */
    private static Intent resultIntent(Context context, int correctCount) {
        Intent intent = new Intent(context, ResultActivity.class);
        for (int i = 1; i <= 10; i++) {
            intent.putExtra("QUESTIONS" + i, "प्रश्न " + i);
            intent.putExtra("OPTION_A" + i, "क" + i);
            intent.putExtra("OPTION_B" + i, "ख" + i);
            intent.putExtra("OPTION_C" + i, "ग" + i);
            intent.putExtra("OPTION_D" + i, "घ" + i);
            intent.putExtra("CORRECT_ANSWERS" + i, "b");
            // The underscore is filled in with the correct option's text and mark, giving the
            // explanation checked below.
            intent.putExtra("DESCRIPTIONS" + i, "उत्तर _ है");
            // For example correctCount 1 gives question 1 answered b, right, and questions 2 to 10
            // answered a, wrong.
            intent.putExtra("USER_ANSWERS" + i, i <= correctCount ? "b" : "a");
        }
        return intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void resultShowsCountsMarksAndExplanationAndStepsThroughTheBatch() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        ResultActivity result = open(ResultActivity.class, resultIntent(context, 1));

        // One right answer leaves nine incorrect out of ten.
        assertEquals("Correct: 1", text(result, R.id.correctCount));
        assertEquals("Incorrect: 9", text(result, R.id.incorrectCount));
        // The correct option gets a tick, a wrong pick is labelled as the user's answer with a
        // cross, and an unpicked wrong option stays plain.
        assertEquals("ख1 ✔", text(result, R.id.option_b));
        assertEquals("क1", text(result, R.id.option_a));
        assertEquals("व्याख्या:\nउत्तर ख1 ✔ है", text(result, R.id.explanation));
        Button previous = result.findViewById(R.id.previousBtn);
        Button next = result.findViewById(R.id.nextBtn);
        assertFalse(previous.isEnabled());

        next.performClick();
        assertEquals("प्रश्न 2", text(result, R.id.questionTitle));
        assertEquals("क2 (Your Answer) ✘", text(result, R.id.option_a));
        assertEquals("ख2 ✔", text(result, R.id.option_b));
        assertTrue(previous.isEnabled());
        // From question 2, eight presses reach question 10; the ninth is ignored since next is
        // disabled there.
        for (int i = 0; i < 9; i++) next.performClick();
        assertEquals("प्रश्न 10", text(result, R.id.questionTitle));
        assertFalse(next.isEnabled());
        previous.performClick();
        assertEquals("प्रश्न 9", text(result, R.id.questionTitle));

        // the score image shows with its animation
        assertEquals(View.VISIBLE, result.resultImage.getVisibility());

        Menu menu = new PopupMenu(result, new View(result)).getMenu();
        result.onCreateOptionsMenu(menu);
        // The update item is hidden here; rate opens a web link.
        assertFalse(menu.findItem(R.id.update).isVisible());
        assertTrue(result.onOptionsItemSelected(menu.findItem(R.id.rate)));
        Intent rate = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().startsWith("https://"));
    }

    @Test
    public void resultCountsMissingAnswersAsIncorrect() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        Intent intent = resultIntent(context, 10);
        // Without an answer the last question counts as incorrect: 9 right and 1 wrong.
        intent.removeExtra("USER_ANSWERS10");
        ResultActivity result = open(ResultActivity.class, intent);
        assertEquals("Correct: 9", text(result, R.id.correctCount));
        assertEquals("Incorrect: 1", text(result, R.id.incorrectCount));
    }

    @Test
    public void listRowCountsItsOpeningsAndReportsTheTap() {
        // Home only hosts the list; a null intent is enough.
        home host = open(home.class, null);
        SharedPreferences prefs = host.getSharedPreferences("list_test", Context.MODE_PRIVATE);
        // Progress is keyed by position, so item_1 true checks the second row's box.
        prefs.edit().putBoolean("item_1", true).apply();
        ItemListAdapter adapter = new ItemListAdapter(new String[]{"स्तर 1", "स्तर 2"},
                new int[]{R.mipmap.ic_launcher, R.mipmap.ic_launcher}, prefs);
        // A one-element array lets the lambda record the tapped position.
        int[] tapped = {-1};
        adapter.setItemClickListener(position -> tapped[0] = position);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        // Idling lets the list lay out so its rows exist.
        shadowOf(Looper.getMainLooper()).idle();

        View first = list.getChildAt(0);
        assertEquals("स्तर 1", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // The subtitle stays hidden until the row has been opened at least once.
        assertEquals(View.GONE, first.findViewById(R.id.subtitle).getVisibility());
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.checkbox)).isChecked());

        first.performClick();
        first.performClick();
        // Each tap increments click_count_0 and reports position 0; idling lets the row rebind
        // with the new count and a visible checkbox.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tapped[0]);
        assertEquals(2, prefs.getInt("click_count_0", 0));
        View rebound = list.getChildAt(0);
        assertEquals("Opened 2 times", ((TextView) rebound.findViewById(R.id.subtitle)).getText().toString());
        assertEquals(View.VISIBLE, rebound.findViewById(R.id.checkbox).getVisibility());
    }
}
