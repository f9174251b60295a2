/*
 * Shows one card per entry of three parallel arrays (title text, image resource and subtitle),
 * inflated from item_card, and passes the tapped position to a listener. The item count is the
 * length of the shortest array, so extra entries in longer arrays are never shown; for example, 5
 * texts, 5 images and 4 subtitles give 4 cards. A null array counts as empty, which makes the
 * count 0.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {

    /**
     * Inflation uses this context rather than the parent's, so its theme applies to the cards.
     */
    private final Context context;
    private final String[] texts;
    private final int[] images;
    private final String[] subtitles;

    /**
     * May be null; notifyItemClick checks before calling it.
     */
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public CardAdapter(Context context, String[] texts, int[] images, String[] subtitles, OnItemClickListener listener) {
        this.context = context;

        // Defensive null checks
        this.texts = texts != null ? texts : new String[0];
        this.images = images != null ? images : new int[0];
        this.subtitles = subtitles != null ? subtitles : new String[0];

        this.listener = listener;
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView title;
        private final TextView subtitle;

        public CardViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.cardImgIcon);
            title = view.findViewById(R.id.cardTitle);
            subtitle = view.findViewById(R.id.cardSubtitle);
        }
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_card, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        try {
            // Because getItemCount is the minimum length, any bound position lies within all three
            // arrays.
            if (position < texts.length) {
                holder.title.setText(texts[position]);
            }
            if (position < images.length) {
                holder.image.setImageResource(images[position]);
            }
            if (position < subtitles.length) {
                holder.subtitle.setText(subtitles[position]);
            }

            // The listener is set again on every bind, so a recycled card reports the position it
            // now shows.
            holder.itemView.setOnClickListener(v -> notifyItemClick(position, v));
        } catch (Exception e) {
            // Binding errors are ignored
        }
    }


    @Override
    public int getItemCount() {
        // Safe calculation of item count to prevent index errors
        return Math.min(Math.min(texts.length, images.length), subtitles.length);
    }

    private void notifyItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }
}
