/*
 * Drives the one-liner topic screens: home row 2 leads to the card screen, the constitution card
 * to its topic list, and the first topic to its landing rows. A row is bookmarked there, and the
 * test checks that it appears in `o_b_Activity` reached from the topic list's menu, then that back
 * climbs the chain. A second test opens `UNO_main` and `days_main` directly and checks the row
 * count and first row of the landing each chosen row opens.
 */
package com.dratador.a50000gkquestionshindi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OneLinersTest {

    private static <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * Unlike `MathsTest.clickRow`, this takes the list itself and scrolls to the row first, so
     * rows beyond the first screen can be clicked.
     */
    private static void clickRow(RecyclerView list, int row) {
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    private static String text(RecyclerView list, int row, int id) {
        // `getChildAt` uses on-screen child order, which matches adapter positions only for an
        // unscrolled list.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void homeOpensATopicWhoseBookmarkedOneLinerShowsInTheBookmarks() {
        // Starting from an empty set means the bookmark list later shows exactly the one row added
        // here.
        RuntimeEnvironment.getApplication().getSharedPreferences("OneLiner_Bookmarks", Context.MODE_PRIVATE).edit().clear().commit();
        home homeScreen = Robolectric.buildActivity(home.class).setup().get();
        ListView sections = homeScreen.findViewById(R.id.section_list);
        shadowOf(sections).populateItems();
        shadowOf(sections).performItemClick(2);

        oneliner_main cards = open(homeScreen, oneliner_main.class);
        cards.findViewById(R.id.constitutionLayout).performClick();
        constitution_main topics = open(cards, constitution_main.class);
        clickRow(topics.findViewById(R.id.item_list), 0);

        constitution_landing landing = open(topics, constitution_landing.class);
        RecyclerView rows = landing.findViewById(R.id.Detailed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Q_2. अनुच्छेद 14 ?", text(rows, 1, R.id.qTv));
        assertEquals("Ans.  विधि के समक्ष समता", text(rows, 1, R.id.aTv));
        rows.getChildAt(1).findViewById(R.id.bookmark).performClick();

        // the list's menu leads to the bookmarks, which hold the row
        MenuItem bookmarks = new PopupMenu(topics, new View(topics)).getMenu().add(0, R.id.menu_bookmarks, 0, "");
        topics.onOptionsItemSelected(bookmarks);
        o_b_Activity saved = open(topics, o_b_Activity.class);
        RecyclerView savedRows = saved.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        // The single saved row is the one bookmarked on the landing screen.
        assertEquals(1, savedRows.getChildCount());
        assertEquals("Q_2. अनुच्छेद 14 ?", text(savedRows, 0, R.id.qTv));

        // back returns up the chain
        topics.onBackPressed();
        open(topics, oneliner_main.class);
        cards.onBackPressed();
        open(cards, home.class);
    }

    @Test
    public void unoAndDaysListsOpenTheirLandingOnTheChosenSection() {
        UNO_main uno = Robolectric.buildActivity(UNO_main.class).setup().get();
        // Row 1 of the UNO list opens a section with 12 items.
        clickRow(uno.findViewById(R.id.recycler_view), 1);
        UNO_landing unoSection = open(uno, UNO_landing.class);
        RecyclerView unoRows = unoSection.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, unoRows.getAdapter().getItemCount());
        assertEquals("Q_1.  स्थापना ?", text(unoRows, 0, R.id.qTv));

        days_main days = Robolectric.buildActivity(days_main.class).setup().get();
        // Row 11 is the twelfth row. It opens a landing with 15 items whose first answer is
        // checked below.
        clickRow(days.findViewById(R.id.recycler_ListView), 11);
        days_landing december = open(days, days_landing.class);
        RecyclerView dayRows = december.findViewById(R.id.Detailed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(15, dayRows.getAdapter().getItemCount());
        assertEquals("Ans.  विश्व एड्स दिवस", text(dayRows, 0, R.id.aTv));
    }
}
