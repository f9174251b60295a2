/*
 * Walks the one-liner books: home row 3 opens a list of 18 books, the last book opens 20 sets, and
 * the first set opens a reader with 50 rows, one of which is bookmarked. It then checks that back
 * climbs the chain. Other tests swap the static `one_main.allQuestions` array to check which
 * 50-item slice a set passes to the reader, and check that a set with no items opens nothing.
 * `open` asserts the class of the next started screen and builds that screen from its intent.
 */
package com.dratador.a50000gkquestionshindi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class OneLinerBooksTest {

    private static <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static View row(RecyclerView list, int row) {
        // Scrolling first lets an off-screen row get a view holder. Without it
        // `findViewHolderForAdapterPosition` would return null for row 17 of 18.
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) row(list, row).findViewById(id)).getText().toString();
    }

    @Test
    public void homeOpensTheLastBookWhoseFirstSetIsReadAndBookmarked() {
        SharedPreferences bookmarks = RuntimeEnvironment.getApplication()
                .getSharedPreferences("OneLiner_Bookmarks", Context.MODE_PRIVATE);
        // Clearing the set first means it holds only the entry this test adds, so the exact-set
        // check below holds.
        bookmarks.edit().clear().commit();
        home homeScreen = Robolectric.buildActivity(home.class).setup().get();
        ListView sections = homeScreen.findViewById(R.id.section_list);
        // `populateItems` makes the ListView create its rows before the click is performed.
        shadowOf(sections).populateItems();
        shadowOf(sections).performItemClick(3);

        oneliner_random books = open(homeScreen, oneliner_random.class);
        RecyclerView bookRows = books.findViewById(R.id.rv_levels);
        assertEquals(18, bookRows.getAdapter().getItemCount());
        // Row 17 is the last of the 18 books.
        row(bookRows, 17).performClick();
        one_main book = open(books, one_main.class);
        RecyclerView sets = book.findViewById(R.id.rv);
        assertEquals(20, sets.getAdapter().getItemCount());
        row(sets, 0).performClick();

        landingPage reader = open(book, landingPage.class);
        RecyclerView rows = reader.findViewById(R.id.rv_bookmark);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(50, rows.getAdapter().getItemCount());
        assertEquals("Q_5. कोणार्क का सूर्य मंदिर किस राज्य में स्थित है ?", text(rows, 4, R.id.qTv));
        assertEquals("Ans.  ओडिशा", text(rows, 4, R.id.aTv));
        row(rows, 4).findViewById(R.id.bookmark).performClick();
        // The stored entry is the qTv text and the aTv text joined by "::", with the "Q_5." and
        // "Ans.  " prefixes kept.
        assertEquals(Set.of("Q_5. कोणार्क का सूर्य मंदिर किस राज्य में स्थित है ?::Ans.  ओडिशा"),
                bookmarks.getStringSet("bookmarks", null));

        // back leads from the book to the list of books, and from there home
        book.onBackPressed();
        open(book, oneliner_random.class);
        books.onBackPressed();
        open(books, home.class);
    }

    @Test
    public void setNShowsItemsFiftyNToFiftyNPlusFortyNine() {
        // The shipped array is saved and replaced with 1000 placeholders, "Q0" to "Q999". The
        // `finally` block restores it even if an assertion fails, so other tests still see the
        // shipped data.
        String[] shipped = one_main.allQuestions;
        String[] questions = new String[1000];
        for (int i = 0; i < questions.length; i++) questions[i] = "Q" + i;
        one_main.allQuestions = questions;
        try {
            one_main book = Robolectric.buildActivity(one_main.class).setup().get();
            // Set 3 covers items 150 to 199, since set n covers indices 50n to 50n+49.
            // `copyOfRange`'s end index of 200 is exclusive.
            row(book.findViewById(R.id.rv), 3).performClick();
            Intent reader = shadowOf(book).getNextStartedActivity();
            assertArrayEquals(Arrays.copyOfRange(questions, 150, 200), reader.getStringArrayExtra("CustomQuestion"));
            // The answers array is not swapped, so the same slice of the shipped answers is
            // expected.
            assertArrayEquals(Arrays.copyOfRange(one_main.answers, 150, 200), reader.getStringArrayExtra("NewAnswer"));
        } finally {
            one_main.allQuestions = shipped;
        }
    }

    @Test
    public void aSetWithNoItemsIsNotOpened() {
        one_main book = Robolectric.buildActivity(one_main.class).setup().get();
        // With the shipped data, set 1 has no items. Clicking it starts nothing, so the next
        // started intent is null.
        row(book.findViewById(R.id.rv), 1).performClick();
        assertNull(shadowOf(book).getNextStartedActivity());
    }
}
