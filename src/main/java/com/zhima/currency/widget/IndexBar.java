/*
 * Draws the letters in equal cells down the view and turns touches into a letter. A press or drag
 * maps its y position to a cell, highlights that cell and calls the listener only when the cell
 * differs from the last one, so sliding within one letter reports it once. Lifting or cancelling
 * clears the highlight, so the next press reports again even on the same letter.
 */
package com.zhima.currency.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A-Z strip beside the currency picker: touching or sliding over a letter reports it
 * once to the listener.
 */
public class IndexBar extends View {
    /**
     * Since Java 8, splitting on the empty pattern gives one string per letter with no leading
     * empty entry, so the array has 26 cells.
     */
    public static final String[] LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".split("");

    public interface OnIndexChangedListener {
        void onIndexChanged(String letter);
    }

    public OnIndexChangedListener listener;
    /**
     * -1 while no finger is down; otherwise the cell last reported.
     */
    public int touchedIndex = -1;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnIndexChangedListener(OnIndexChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        float maxSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        // Glyphs take 80% of a cell but never exceed 12sp, so a tall bar keeps small letters.
        this.paint.setTextSize(Math.min(cell * 0.8f, maxSize));
        for (int i = 0; i < LETTERS.length; i++) {
            this.paint.setColor(i == this.touchedIndex ? Color.parseColor("#1E88E5") : Color.DKGRAY);
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + (cell + this.paint.getTextSize()) / 2f - this.paint.descent() / 2f, this.paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Example: height 520 and y 130 give 130 / 520 * 26 = 6.5, truncated to 6, which is G;
            // the clamp keeps drags above or below the view on A or Z.
            int index = (int) (event.getY() / getHeight() * LETTERS.length);
            index = Math.max(0, Math.min(LETTERS.length - 1, index));
            if (index != this.touchedIndex) {
                this.touchedIndex = index;
                invalidate();
                if (this.listener != null) this.listener.onIndexChanged(LETTERS[index]);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.touchedIndex = -1;
            invalidate();
        }
        // True keeps the rest of the gesture, its moves and its lift, coming to this view.
        return true;
    }
}
