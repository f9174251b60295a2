/*
 * Shows question and answer pairs from two parallel arrays as RecyclerView rows, and lets each row
 * be bookmarked. Bookmarks are kept in the OneLiner_Bookmarks preferences as a string set under
 * "bookmarks", with one key per pair. Binding reads that set to choose each row's icon. A tap on
 * the icon reads the set again, adds or removes the key, swaps the icon and shows a toast. The row
 * count is the length of the shorter array.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dratador.a50000gkquestionshindi.R;

import java.util.LinkedHashSet;
import java.util.Set;

public class BookmarkAdapter extends RecyclerView.Adapter {
    private final String[] questions;
    private final String[] answers;
    private final SharedPreferences prefs;
    private final Context context;

    /**
     * Caches the three views of row_layout and sets both text sizes from ThemeSettings once, when
     * the holder is built, so a later font change only reaches holders created after it.
     */
    public static class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public final TextView questionView;
        public final TextView answerView;
        public final ImageView bookmarkIcon;

        public BookmarkViewHolder(@NonNull View itemView) {
            super(itemView);
            questionView = itemView.findViewById(R.id.qTv);
            answerView = itemView.findViewById(R.id.aTv);
            bookmarkIcon = itemView.findViewById(R.id.bookmark);
            // Throws at creation if the inflated layout lacks qTv, aTv or bookmark, so binding can
            // use the three fields without null checks.
            if (questionView == null || answerView == null || bookmarkIcon == null) {
                throw new NullPointerException("View elements not found");
            }
            float fontSize = ThemeSettings.getFontSize(itemView.getContext());
            questionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            answerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }
    }

    public BookmarkAdapter(String[] questions, String[] answers, Context context) {
        // Null arrays become empty ones, so getItemCount returns 0 and no later code has to handle
        // null arrays.
        this.questions = questions != null ? questions : new String[0];
        this.answers = answers != null ? answers : new String[0];
        this.prefs = context.getSharedPreferences("OneLiner_Bookmarks", Context.MODE_PRIVATE);
        this.context = context;
    }

    private boolean isBookmarked(String question, String answer) {
        // The set is only read here, so it is not copied before contains is called.
        Set<String> bookmarks = prefs.getStringSet("bookmarks", new LinkedHashSet<>());
        // For example, the pair "Q1" and "A1" gives the key "Q1::A1". addBookmark and
        // removeBookmark build the same format, so all three must change together.
        String bookmarkKey = question + "::" + answer;
        return bookmarks.contains(bookmarkKey);
    }

    private void toggleBookmark(String question, String answer, BookmarkViewHolder holder, View view) {
        // The state is read fresh from preferences at tap time, not taken from the icon, so the
        // stored set decides whether this tap adds or removes.
        if (isBookmarked(question, answer)) {
            removeBookmark(question, answer);
            holder.bookmarkIcon.setImageResource(R.drawable.ic_bookmark);
            Toast.makeText(context, "Bookmark removed!", Toast.LENGTH_SHORT).show();
        } else {
            addBookmark(question, answer);
            holder.bookmarkIcon.setImageResource(R.drawable.ic_bookmark_add);
            Toast.makeText(context, "Bookmark saved!", Toast.LENGTH_SHORT).show();
        }
    }

    private void removeBookmark(String question, String answer) {
        // The set returned by getStringSet must not be modified in place, so it is copied, and the
        // edited copy is written back with apply.
        Set<String> bookmarks = new LinkedHashSet<>(prefs.getStringSet("bookmarks", new LinkedHashSet<>()));
        String bookmarkKey = question + "::" + answer;
        bookmarks.remove(bookmarkKey);
        prefs.edit().putStringSet("bookmarks", bookmarks).apply();
    }

    private void addBookmark(String question, String answer) {
        Set<String> bookmarks = new LinkedHashSet<>(prefs.getStringSet("bookmarks", new LinkedHashSet<>()));
        String bookmarkKey = question + "::" + answer;
        bookmarks.add(bookmarkKey);
        prefs.edit().putStringSet("bookmarks", bookmarks).apply();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((BookmarkViewHolder) viewHolder, position);
    }

    public void bindItem(BookmarkViewHolder viewHolder, int position) {
        // Checks the position against both arrays, matching getItemCount, so an index past the
        // shorter array never throws.
        if (position < questions.length && position < answers.length) {
            viewHolder.questionView.setText(questions[position]);
            viewHolder.answerView.setText(answers[position]);
            String question = questions[position];
            String answer = answers[position];
            boolean bookmarked = isBookmarked(question, answer);
            // A bookmarked pair shows ic_bookmark_add and any other pair shows ic_bookmark.
            // toggleBookmark uses the same mapping.
            viewHolder.bookmarkIcon.setImageResource(bookmarked ? R.drawable.ic_bookmark_add : R.drawable.ic_bookmark);
            // The listener is replaced on every bind, so a recycled holder toggles the pair of the
            // row it now shows rather than an earlier one.
            viewHolder.bookmarkIcon.setOnClickListener(view ->
                    toggleBookmark(question, answer, viewHolder, view));
        }
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_layout, parent, false);
        return new BookmarkViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // For example, 10 questions and 8 answers give 8 rows, and the last two questions are
        // never shown.
        return Math.min(questions.length, answers.length);
    }
}
