/*
 * Shows a list of strings in a RecyclerView with an optional multi-select mode, and deletes the
 * selected entries from a SharedPreferences store. Each row's checked state lives in a boolean
 * array indexed by adapter position. The holder's click, long-click and checkbox handlers write to
 * that array, and bind reads it back when rows are redrawn. Deletion walks the list from the end
 * and maps each selected string back to the preference key that holds it. It removes that key and
 * its option keys, then leaves selection mode.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.SharedPreferences;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.settings.ThemeSettings;

public class SelectableListAdapter extends RecyclerView.Adapter<SelectableListAdapter.ItemViewHolder> {
    private final List<String> items;
    /**
     * Sized once from the constructor array and never resized, so index i follows adapter position
     * i.
     */
    private final boolean[] selected;
    private boolean selectionMode = false;
    private OnItemClickListener itemClickListener;
    private OnSelectionListener selectionListener;
    private final SharedPreferences prefs;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnSelectionListener {
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        CheckBox checkBox;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            checkBox = itemView.findViewById(R.id.checkBox);

            // The font size is read once when the holder is created and applied in sp units.
            float fontSize = ThemeSettings.getFontSize(itemView.getContext());
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

            itemView.setOnClickListener(this::handleClick);
            itemView.setOnLongClickListener(this::handleLongClick);
            checkBox.setOnCheckedChangeListener(this::handleCheckChange);
        }

        private void handleClick(View v) {
            int pos = getAdapterPosition();
            // A holder can be clicked while it has no bound position during a layout change, so
            // the tap is dropped.
            if (pos == RecyclerView.NO_POSITION) return;

            if (selectionMode) {
                // setChecked fires handleCheckChange, which writes the same value into the array
                // again.
                selected[pos] = !selected[pos];
                checkBox.setChecked(selected[pos]);
            } else if (itemClickListener != null) {
                itemClickListener.onItemClick(pos);
            }
        }

        private boolean handleLongClick(View v) {
            // Returning false lets the long click fall through, so selection mode can start only
            // after a selection listener is set.
            if (selectionListener == null || getAdapterPosition() == RecyclerView.NO_POSITION) return false;
            selectionMode = true;
            Arrays.fill(selected, false);
            notifyDataSetChanged();
            return true;
        }

        private void handleCheckChange(CompoundButton buttonView, boolean isChecked) {
            // Outside selection mode, check changes are ignored, including those caused by bind
            // calling setChecked.
            if (!selectionMode) return;
            int pos = getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) selected[pos] = isChecked;
        }

        public void bind(int position) {
            titleView.setText(items.get(position));
            checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
            // This runs after the visibility is set, and the box is fed from the array, so the
            // resulting check callback stores the value already there.
            checkBox.setChecked(selected[position]);
        }
    }

    public SelectableListAdapter(String[] items, SharedPreferences prefs) {
        // The items are copied into an ArrayList because Arrays.asList is fixed-size and
        // deleteSelected must remove from it.
        this.items = new ArrayList<>(Arrays.asList(items));
        this.selected = new boolean[items.length];
        this.prefs = prefs;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void selectAll() {
        Arrays.fill(selected, true);
        notifyDataSetChanged();
    }

    /**
     * For an empty list, the loop never runs, so this and isNoneSelected both return true.
     */
    public boolean isAllSelected() {
        for (boolean b : selected) {
            if (!b) return false;
        }
        return true;
    }

    public boolean isNoneSelected() {
        for (boolean b : selected) {
            if (b) return false;
        }
        return true;
    }

    public void exitSelectionMode() {
        selectionMode = false;
        Arrays.fill(selected, false);
        notifyDataSetChanged();
    }

    public void clearSelection() {
        Arrays.fill(selected, false);
        notifyDataSetChanged();
    }

    public void deleteSelected() {
        SharedPreferences.Editor editor = prefs.edit();

        // The loop runs from the end so that removing index i does not shift the earlier indexes
        // still to be visited. For example, with rows 1 and 3 of 5 selected, row 3 is removed
        // first and row 1 still points at the same item.
        for (int i = Math.min(selected.length, items.size()) - 1; i >= 0; i--) {
            if (selected[i]) {
                String optionText = items.get(i);
                String keyToRemove = findKeyByValue(optionText);  // Reverse lookup
                // An item whose text matches no stored value stays in the list, even though its
                // mark is cleared below.
                if (keyToRemove != null) {
                    editor.remove(keyToRemove);

                    // Also remove the option keys
                    removeOptionKeys(editor, keyToRemove);
                    editor.apply();

                    items.remove(i); // Remove from list
                }
            }
        }

        Arrays.fill(selected, false);
        selectionMode = false;
        notifyDataSetChanged();
    }

    private String findKeyByValue(String value) {
        // This is a linear scan over every stored entry, and it returns the first key whose value
        // equals the text. If two keys hold the same text, which key is returned depends on the
        // map's iteration order.
        Map<String, ?> allPrefs = prefs.getAll();
        for (Map.Entry<String, ?> entry : allPrefs.entrySet()) {
            if (entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    private void removeOptionKeys(SharedPreferences.Editor editor, String baseKey) {
        // For a base key "Q5", this checks "Q5_OptionA" through "Q5_OptionF" and removes those
        // that exist.
        String[] suffixes = {"_OptionA", "_OptionB", "_OptionC", "_OptionD", "_OptionE", "_OptionF"};
        for (String suffix : suffixes) {
            String fullKey = baseKey + suffix;
            if (prefs.contains(fullKey)) {
                editor.remove(fullKey);
                Log.d("RemoveOptions", "Removed: " + fullKey);
            } else {
                Log.d("RemoveOptions", "Key not found: " + fullKey);
            }
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_question, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * Binds like onBindViewHolder, but can be called directly with a holder and position.
     */
    public void bindItem(ItemViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setSelectionListener(OnSelectionListener listener) {
        this.selectionListener = listener;
    }

    public void setSelectionMode(boolean enabled) {
        // This only sets the flag; no redraw is requested, so checkboxes keep their visibility
        // until the rows are bound again.
        this.selectionMode = enabled;
    }
}
