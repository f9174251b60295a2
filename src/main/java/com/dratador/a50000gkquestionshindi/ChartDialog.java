/*
 * Builds a dialog with a pie chart of stored quiz tallies: correct, incorrect and skipped counts
 * read from the quiz SharedPreferences file under keys taken from string resources. If any count
 * is negative, all three are treated as zero; when all are zero, no data is given to the chart, so
 * it draws its no-data message. Slice colors come from color resources, with platform colors as a
 * fallback. The window background is made transparent so only the inflated layout is visible.
 */
package com.dratador.a50000gkquestionshindi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

public class ChartDialog extends DialogFragment {
    @SuppressLint("SetTextI18n")
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflate the chart layout
        View view = requireActivity().getLayoutInflater().inflate(R.layout.chart_layout, null);

        // Get reference to ChartView
        ChartView chartView = view.findViewById(R.id.chartView);

        // Without a chart in the layout, an empty AlertDialog is returned and no preferences are
        // read.
        if (chartView == null) {
            // Create even a basic dialog if chartView is missing
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(requireActivity());
            return alertBuilder.create();
        }

        // Get data from SharedPreferences
        SharedPreferences prefs = requireActivity().getSharedPreferences(
                getString(R.string.sharedPreferenceQuiz),
                Context.MODE_PRIVATE
        );

        // A missing key reads as 0.
        int correct = prefs.getInt(getString(R.string.correct_answers), 0);
        int incorrect = prefs.getInt(getString(R.string.incorrect_answers), 0);
        int skipped = prefs.getInt(getString(R.string.skipped_questions), 0);

        // Reset all counts if any of them is negative
        if (correct < 0 || incorrect < 0 || skipped < 0) {
            correct = 0;
            incorrect = 0;
            skipped = 0;
        }

        // Only set data if we have valid values
        if (correct != 0 || incorrect != 0 || skipped != 0) {
            // The three arrays must stay in the same order and length, because ChartView ignores
            // arrays of unequal length. Zero entries are dropped by the chart; for example, 3, 0
            // and 2 give two slices, Correct and Skipped.
            float[] values = new float[]{correct, incorrect, skipped};
            String[] labels = new String[]{"Correct", "Incorrect", "Skipped"};

            // Safe color assignment
            int[] colors = new int[3];
            // ContextCompat.getColor throws NotFoundException for a missing color resource.
            try {
                colors[0] = ContextCompat.getColor(requireContext(), R.color.green);
                colors[1] = ContextCompat.getColor(requireContext(), R.color.red);
                colors[2] = ContextCompat.getColor(requireContext(), R.color.yellow);
            } catch (Resources.NotFoundException e) {
                // Fallback colors if resources are not found
                colors[0] = Color.GREEN;
                colors[1] = Color.RED;
                colors[2] = Color.YELLOW;
            }

            chartView.setDataPoints(values, labels, colors);

            // Initialize the custom font
            Typeface textFont = ResourcesCompat.getFont(requireContext(), R.font.playfairdisplay_medium);
            chartView.setCustomFont(textFont);
        }

        // Build and return the dialog
        Dialog dialog = new AlertDialog.Builder(requireActivity())
                .setView(view)
                .create();

        // getWindow can return null, so the background is set only when a window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }
}
