/*
 * Shows each string of an array as a row from item_select_row, with its checkbox hidden, and
 * reports taps by adapter position to an optional listener. The saved font size is read when a
 * ViewHolder is created, so a changed setting reaches only newly created rows, not recycled ones.
 * A null array is treated as empty.
 */
package com.dratador.a50000gkquestionshindi;

import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.ThemeSettings;

public class C_Adapter extends RecyclerView.Adapter<C_Adapter.ViewHolder> {
    private final String[] items;
    /**
     * May be null, in which case taps do nothing; it is read at click time, so it can be set or
     * replaced after rows exist.
     */
    private OnItemClickListener itemClickListener;

    // Interface for click listener
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // Defensive coding against potential index issues
            if (position < items.length) {
                // Show the question text
                holder.title.setText( items[position]);

                // Hide the checkbox
                holder.selectionBox.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Binding errors are ignored
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_row, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Not static so the click handler can reach the adapter's itemClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        CheckBox selectionBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            selectionBox = itemView.findViewById(R.id.selectionBox);

            // Apply saved font size
            applyTextSize(ThemeSettings.getFontSize(itemView.getContext()));

            // The ViewHolder handles its own click listening instead of the adapter
            itemView.setOnClickListener(v -> onItemClicked(v));
        }

        private void applyTextSize(float sp) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }

        // Method for handling item clicks
        private void onItemClicked(View v) {
            // Uses the holder's current adapter position rather than the one from binding;
            // NO_POSITION is returned while the item is removed or not yet laid out, and such taps
            // are dropped.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        }
    }

    // Constructor with null check
    public C_Adapter(String[] items) {
        // Replacing null with an empty array keeps items.length valid, so getItemCount returns 0.
        this.items = items != null ? items : new String[0];
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    // Method to set the click listener
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
