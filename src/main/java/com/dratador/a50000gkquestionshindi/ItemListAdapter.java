/*
 * Shows a list of rows, each pairing a title with an icon, and remembers for each row how often it
 * was opened and whether its check box is ticked. Both values live in the given SharedPreferences
 * under keys built from the row position: "click_count_" plus the position for the count, and
 * "item_" plus the position for the tick. The count is raised on each tap, and then the row is
 * rebound so its colour, subtitle and check box reflect the new number. Taps are passed on to an
 * optional ItemClickListener before the count is stored.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.ThemeSettings;

public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {

    /**
     * Parallel arrays read by the same adapter position. The constructor never leaves them null.
     */
    private final String[] titles;
    private final int[] images;
    /**
     * Keys are built only from the position. If the arrays are reordered, stored counts and ticks
     * will show on different rows.
     */
    private final SharedPreferences prefs;
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Positions outside either array are ignored. Example: with click_count_3 = 2, row 3 gets the
     * opened background and the subtitle "Opened 2 times", and its check box is shown. The box is
     * ticked unless item_3 holds false.
     */
    public void bindItem(ItemViewHolder holder, int position) {
        if (position < 0 || position >= titles.length || position >= images.length) return;

        holder.titleView.setText(titles[position]);
        holder.iconView.setImageResource(images[position]);

        int clickCount = prefs.getInt("click_count_" + position, 0);
        boolean hasBeenClicked = clickCount > 0;

        Context context = holder.itemView.getContext();
        int clickedColor = ContextCompat.getColor(context, R.color.list_row_opened_background);
        int defaultColor = ContextCompat.getColor(context, R.color.list_row_background);

        // The listener is detached while binding sets the box. Otherwise a recycled holder's
        // programmatic setChecked would run handleCheckChanged and write the wrong "item_" value
        // for this position.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(hasBeenClicked);
        holder.checkBox.setVisibility(hasBeenClicked ? View.VISIBLE : View.GONE);

        if (hasBeenClicked) {
            holder.itemView.setBackgroundColor(clickedColor);
            holder.subtitleView.setText("Opened " + clickCount + " times");
            holder.subtitleView.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setBackgroundColor(defaultColor);
            holder.subtitleView.setVisibility(View.GONE);
        }

        // The check mark finally shown comes from "item_" plus the position. Without a stored
        // value it keeps the one set from the click count above.
        boolean isChecked = prefs.getBoolean("item_" + position, hasBeenClicked);
        holder.checkBox.setChecked(isChecked);
        // The listener is reattached only after the final state is set. This replaces the listener
        // that the constructor installed.
        holder.checkBox.setOnCheckedChangeListener(holder::handleCheckChanged);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_row, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * The class is inner, not static, so its handlers can reach prefs, itemClickListener and
     * notifyItemChanged of the enclosing adapter.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView subtitleView;
        ImageView iconView;
        CheckBox checkBox;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title);
            subtitleView = itemView.findViewById(R.id.subtitle);
            iconView = itemView.findViewById(R.id.icon);
            checkBox = itemView.findViewById(R.id.checkbox);

            // The font size is read once per holder, when it is created, and applied in sp to the
            // title only.
            float fontSize = ThemeSettings.getFontSize(itemView.getContext());

            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

            if (titleView == null || subtitleView == null || checkBox == null) {
                throw new NullPointerException("View elements not found");
            }

            // Each holder attaches its handlers once. The row position is looked up at event time
            // through getAdapterPosition, so recycled holders act on their current row.
            itemView.setOnClickListener(this::handleClick);

            checkBox.setOnCheckedChangeListener(this::handleCheckChanged);
        }

        /**
         * The listener is called before the count is written. apply() saves asynchronously, and
         * notifyItemChanged rebinds the row. Example: the first tap on row 0 stores click_count_0
         * = 1, and the rebind shows "Opened 1 times" with the check box visible.
         */
        private void handleClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;

            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }

            int clickCount = prefs.getInt("click_count_" + position, 0);
            clickCount++;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("click_count_" + position, clickCount);
            editor.apply();
            notifyItemChanged(position);
        }

        /**
         * Stores the user's tick. An untick saved as false keeps the box unchecked on rebinds, but
         * the box stays visible because visibility follows the click count.
         */
        private void handleCheckChanged(CompoundButton buttonView, boolean isChecked) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;

            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("item_" + position, isChecked);
            editor.apply();
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Null arrays become empty, which gives a count of zero rows.
     */
    public ItemListAdapter(String[] titles, int[] images, SharedPreferences prefs) {
        this.titles = titles != null ? titles : new String[]{};
        this.images = images != null ? images : new int[]{};
        this.prefs = prefs;
    }

    @Override
    public int getItemCount() {
        // Only positions valid in both arrays are listed. Here the 32 icons and 31 dates give 31
        // rows.
        return Math.min(titles.length, images.length);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        bindItem(holder, position);
    }
}
