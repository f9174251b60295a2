/*
 * Binds a list of two-element string arrays to rows inflated from row_layout, showing element 0
 * and element 1 in the two text views. Only the row's icon gets a click handler here, and the
 * callback receives both strings and the row's position at tap time.
 */
package com.dratador.a50000gkquestionshindi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lists one-liner bookmarks, each a String[2] {question, answer}; the row's icon hands the row to
 * the listener.
 */
public class ItemListAdapter2 extends RecyclerView.Adapter<ItemListAdapter2.ViewHolder> {
    /**
     * Held as given, not copied; each entry needs at least two elements, or binding fails with an
     * index error.
     */
    private final List<String[]> items;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(String question, String answer, int position);
    }

    public ItemListAdapter2(List<String[]> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView questionView;
        final TextView answerView;
        final ImageView icon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            questionView = itemView.findViewById(R.id.qTv);
            answerView = itemView.findViewById(R.id.aTv);
            icon = itemView.findViewById(R.id.bookmark);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String[] item = items.get(position);
        holder.questionView.setText(item[0]);
        holder.answerView.setText(item[1]);
        // The strings come from the array captured at bind time, while the position is read when
        // the icon is tapped, so it follows later moves and is RecyclerView.NO_POSITION (-1) if
        // the row has been removed since.
        holder.icon.setOnClickListener(v ->
                listener.onItemClick(item[0], item[1], holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
