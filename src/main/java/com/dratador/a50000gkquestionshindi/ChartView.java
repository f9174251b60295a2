/*
 * Draws an animated pie chart that the user can spin by touch. setDataPoints checks three parallel
 * arrays, keeps only the positive values with their labels and colors, sums them and starts a 1.5
 * s animation that grows each slice from zero. onDraw sizes slices as animated value over total,
 * so the slices fill the full circle only when the animation ends. Horizontal drags turn the chart
 * through angle; on release, the horizontal fling speed drives a 1 s decaying spinOffset that is
 * added only when drawing. Pressing on a slice pushes every slice 20 px outward until release. A
 * background grid is always drawn, with a message when there is nothing to chart.
 */
package com.dratador.a50000gkquestionshindi;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

public class ChartView extends View {
    /**
     * Holds only positive values after setDataPoints; it is null until the first accepted call.
     */
    private float[] values;
    /**
     * Grows toward values during the animation and is resized to match values when an animation
     * starts.
     */
    private float[] animatedValues;
    private String[] labels;
    /**
     * Sum of the kept values. When it is 0, onDraw shows a message and touches are ignored.
     */
    private float total;
    private final Paint paint = new Paint();
    private int[] colors;
    /**
     * Drag rotation in degrees, kept within [0, 360) by normalizeAngle.
     */
    private float angle = 0;
    private boolean touching = false;
    private VelocityTracker velocityTracker;
    private float lastX;
    /**
     * Added to angle only in onDraw; sliceAt uses angle alone. It follows the fling animator down
     * to 0, so the fling's turn is not kept.
     */
    private float spinOffset;
    private Typeface customTypeface;

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animatedValues = new float[3]; // Simple default initialization
    }

    public void setDataPoints(float[] values, String[] labels, int[] colors) {
        // Validate all inputs
        if (values == null || labels == null || colors == null ||
                values.length != labels.length || values.length != colors.length) {
            // Rejected input leaves the previous data, and what is drawn, unchanged.
            return;
        }

        // Special case for empty arrays
        if (values.length == 0) {
            // Empty input stores empty arrays with a total of 0, so the all-zero message is drawn
            // and no animation starts.
            this.values = new float[0];
            this.labels = new String[0];
            this.colors = new int[0];
            this.total = 0;
            invalidate();
            return;
        }

        // Count the positive values
        int nonZeroCount = 0;
        for (float value : values) {
            if (value > 0) nonZeroCount++;
        }

        // Create new arrays with non-zero values only
        this.values = new float[nonZeroCount];
        this.labels = new String[nonZeroCount];
        this.colors = new int[nonZeroCount];

        int newIndex = 0;
        for (int i = 0; i < values.length; i++) {
            if (values[i] > 0) {
                this.values[newIndex] = values[i];
                this.labels[newIndex] = labels[i];
                this.colors[newIndex] = colors[i];
                newIndex++;
            }
        }

        // Calculate total
        total = 0;
        for (float value : this.values) {
            total += value;
        }

        // Start animation
        invalidate();
        startGrowAnimation();
    }

    private void startGrowAnimation() {
        // Safety check
        if (values == null || values.length == 0) return;

        // Ensure animation arrays match data length
        if (animatedValues == null || animatedValues.length != values.length) {
            animatedValues = new float[values.length];
        }

        ValueAnimator growAnimator = ValueAnimator.ofFloat(0f, 1f);
        growAnimator.setDuration(1500);
        growAnimator.addUpdateListener(this::onGrowUpdate);
        growAnimator.start();
    }

    private void onGrowUpdate(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        for (int i = 0; i < values.length; i++) {
            // For example, at progress 0.5 a value of 5 is drawn as 2.5.
            animatedValues[i] = values[i] * progress;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Validate data before drawing
        if (values == null || colors == null || labels == null || total <= 0) {
            // With no data or a non-positive total, only the grid and a message are drawn. Data that
            // was set but has no positive total selects the all-zero message.
            drawGrid(canvas);
            if (values != null) {
                drawAllZero(canvas);
            } else {
                drawNoData(canvas);
            }
            return;
        }

        drawGrid(canvas);

        // Canvas arcs start at 3 o'clock and sweep clockwise, so 0 here puts the first slice edge
        // at 3 o'clock.
        float startAngle = angle + spinOffset;

        // Draw pie slices
        for (int i = 0; i < values.length; i++) {
            paint.setColor(colors[i]);
            // For example, with a total of 7 a full value of 5 sweeps about 257 degrees; during
            // the animation the sweeps add up to less than 360, which leaves a gap.
            float sweepAngle = animatedValues[i] / total * 360;
            // 40 px inset between the view edge and the pie.
            drawSlice(canvas, 40, startAngle, sweepAngle, colors[i]);
            startAngle += sweepAngle;
        }

        // Draw values and labels inside the pie chart
        startAngle = angle + spinOffset;
        for (int i = 0; i < values.length; i++) {
            float sweepAngle = animatedValues[i] / total * 360;
            // Text is centered on the slice's middle angle, one quarter of the width and height
            // out from the center.
            float centerX = getWidth() / 2 + (getWidth() / 4) * (float) Math.cos(Math.toRadians(startAngle + sweepAngle / 2));
            float centerY = getHeight() / 2 + (getHeight() / 4) * (float) Math.sin(Math.toRadians(startAngle + sweepAngle / 2));

            paint.setColor(Color.WHITE);
            paint.setTextSize(30);

            // Custom font to display the values and labels
            if (customTypeface != null) {
                paint.setTypeface(customTypeface);
            } else {
                paint.setTypeface(Typeface.DEFAULT);
            }

            // Draw the value in the center of each pie slice
            String valueText = String.valueOf((int) animatedValues[i]);
            float textWidth = paint.measureText(valueText);
            canvas.drawText(valueText, centerX - textWidth / 2, centerY, paint);

            // Draw the label below the value
            String labelText = labels[i];
            float labelWidth = paint.measureText(labelText);
            // The label sits 40 px below the value's baseline.
            canvas.drawText(labelText, centerX - labelWidth / 2, centerY + 40, paint);

            startAngle += sweepAngle;
        }
    }

    private void drawGrid(Canvas canvas) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getContext().getTheme();
        // The grid and message color comes from the theme's accentTextColor attribute.
        theme.resolveAttribute(R.attr.accentTextColor, typedValue, true);
        paint.setColor(typedValue.data);
        paint.setStrokeWidth(2);

        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;

        // Short tick marks along the outer edge
        for (int i = 0; i < 12; i++) {
            float angle = i * 30;
            float x = centerX + (getWidth() / 2f) * (float) Math.cos(Math.toRadians(angle));
            float y = centerY + (getHeight() / 2f) * (float) Math.sin(Math.toRadians(angle));
            float innerX = centerX + (getWidth() / 2f - 20) * (float) Math.cos(Math.toRadians(angle));
            float innerY = centerY + (getHeight() / 2f - 20) * (float) Math.sin(Math.toRadians(angle));
            canvas.drawLine(x, y, innerX, innerY, paint);
        }

        // Three pairs of horizontal lines at height/6 steps above and below the center; the third
        // pair lies on the top and bottom edges.
        for (int i = 1; i <= 3; i++) {
            float radius = (getHeight() / 6f) * i;
            canvas.drawLine(0, centerY + radius, getWidth(), centerY + radius, paint);
            canvas.drawLine(0, centerY - radius, getWidth(), centerY - radius, paint);
        }
    }

    private void drawAllZero(Canvas canvas) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getContext().getTheme();
        theme.resolveAttribute(R.attr.accentTextColor, typedValue, true);
        paint.setColor(typedValue.data);
        paint.setTextSize(40);
        // Drawn when data was set but nothing positive remains.
        String message = "All data points are zero";
        float textWidth = paint.measureText(message);
        canvas.drawText(message, (getWidth() - textWidth) / 2, getHeight() / 2f, paint);
    }

    private void drawNoData(Canvas canvas) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getContext().getTheme();
        theme.resolveAttribute(R.attr.accentTextColor, typedValue, true);
        paint.setColor(typedValue.data);
        paint.setTextSize(40);
        // Drawn when setDataPoints has never accepted data, which is what ChartDialog leaves when
        // all counts are zero.
        String message = "No Data Available Yet";
        float textWidth = paint.measureText(message);
        canvas.drawText(message, (getWidth() - textWidth) / 2, getHeight() / 2f, paint);
    }

    private void drawSlice(Canvas canvas, float borderWidth, float startAngle, float sweepAngle, int color) {
        // While pressed, each wedge moves 20 px along its middle angle; for example, a slice
        // centered at 90 degrees moves 20 px down.
        float touchOffset = touching ? 20 : 0;
        float offsetX = (float) (touchOffset * Math.cos(Math.toRadians(startAngle + sweepAngle / 2)));
        float offsetY = (float) (touchOffset * Math.sin(Math.toRadians(startAngle + sweepAngle / 2)));

        // A light gray copy shifted 10 px right and down is drawn first, as a shadow under the
        // colored wedge.
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(borderWidth + offsetX + 10, borderWidth + offsetY + 10,
                getWidth() - borderWidth + offsetX + 10,
                getHeight() - borderWidth + offsetY + 10,
                startAngle, sweepAngle, true, paint);

        paint.setColor(color);
        canvas.drawArc(borderWidth + offsetX, borderWidth + offsetY,
                getWidth() - borderWidth + offsetX,
                getHeight() - borderWidth + offsetY,
                startAngle, sweepAngle, true, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Validate data before processing touch events
        if (values == null || colors == null || labels == null ||
                total <= 0 || values.length == 0 || colors.length == 0 || labels.length == 0) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (velocityTracker == null) {
                    // One tracker per gesture. It is recycled and nulled at ACTION_UP or
                    // ACTION_CANCEL, so it is never used after recycling.
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                velocityTracker.addMovement(event);
                lastX = event.getX();

                // The index only decides whether the pressed effect turns on; a press outside
                // every slice still starts a drag.
                int sliceIndex = sliceAt(event.getX(), event.getY());
                if (sliceIndex != -1) {
                    touching = true;
                    invalidate();
                }
                // Returning true here claims the gesture so the MOVE and UP events follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                    float currentX = event.getX();
                    float deltaX = currentX - lastX;
                    // Every 5 px of horizontal drag turns the chart 1 degree; for example, 100 px
                    // to the right adds 20 degrees.
                    angle += deltaX / 5;
                    normalizeAngle();
                    invalidate();
                    lastX = currentX;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    // 1000 sets the units to pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocityX = velocityTracker.getXVelocity();
                    // For example, 1000 px/s gives a spinOffset that starts at 20 degrees and
                    // falls to 0 over one second.
                    startFlingAnimation(velocityX);
                    if (touching) {
                        touching = false;
                        invalidate();
                    }
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (touching) {
                    touching = false;
                    invalidate();
                }
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                return true;
        }

        // Other actions, such as extra pointers, go to the default View handling.
        return super.onTouchEvent(event);
    }

    private int sliceAt(float x, float y) {
        // Validate before processing
        if (values == null || colors == null || labels == null ||
                total <= 0 || values.length == 0 || colors.length == 0 || labels.length == 0) {
            return -1;
        }

        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // With y pointing down, atan2 gives degrees clockwise from 3 o'clock, which matches the
        // Canvas arc angles; the result in (-180, 180] is shifted into [0, 360).
        float touchAngle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));

        if (touchAngle < 0) {
            touchAngle += 360;
        }

        float startAngle = angle;
        // Lets a slice that wraps past 360 be matched. For example, with angle 300 a touch at 10
        // degrees becomes 370, inside a slice spanning 300 to 420.
        if (touchAngle < startAngle) {
            touchAngle += 360;
        }
        for (int i = 0; i < values.length; i++) {
            // Uses the final values, not the animated ones, so hit testing matches the finished
            // layout.
            float sweepAngle = values[i] / total * 360;
            if (touchAngle >= startAngle && touchAngle <= startAngle + sweepAngle) {
                return i;
            }
            startAngle += sweepAngle;
        }

        return -1;
    }

    private void startFlingAnimation(float velocity) {
        ValueAnimator flingAnimator = ValueAnimator.ofFloat(velocity, 0);
        flingAnimator.setDuration(1000);
        flingAnimator.addUpdateListener(this::onSpinUpdate);
        flingAnimator.start();
    }

    private void onSpinUpdate(ValueAnimator animation) {
        // Set from the animator's current value, not added up, so the offset follows the decaying
        // speed divided by 50 and ends at 0.
        spinOffset = (float) animation.getAnimatedValue() / 50;
        normalizeAngle();
        invalidate();
    }

    private void normalizeAngle() {
        // Float % keeps the sign, so -30 stays -30 and is then moved to 330; 725 becomes 5.
        angle %= 360;
        if (angle < 0) {
            angle += 360;
        }
    }

    /**
     * Null is allowed; onDraw then uses the default typeface.
     */
    public void setCustomFont(Typeface typeface) {
        this.customTypeface = typeface;
        invalidate();
    }
}
