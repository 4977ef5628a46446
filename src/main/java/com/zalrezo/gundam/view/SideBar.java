/*
 * Vertical index bar that draws the 27 entries of LETTERS in equal slices of its height. A touch's
 * y position is mapped to the slice under it and reported to the listener.
 */
package com.zalrezo.gundam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letters A to Z and #, top to bottom; touching one tells the listener.
 */
public class SideBar extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private OnTouchingLetterChangedListener mListener;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each letter gets height/27 pixels. The text size is 80% of the smaller of the slice and
        // the width, so the letters fit both ways.
        float height = (float) getHeight() / LETTERS.length;
        mPaint.setTextSize(Math.min(height, getWidth()) * 0.8f);
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline sits 20% of a slice above the slice's bottom. For example, a height of
            // 540 gives slices of 20, so A's baseline is at 16 and B's at 36.
            canvas.drawText(LETTERS[i], getWidth() / 2f, height * (i + 1) - height * 0.2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, a height of 540 and a y of 45 give 45/540*27 = 2.25, so the index is 2 and
        // the letter C. A y at or below the bottom gives 27 or more and is dropped.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (mListener != null && index >= 0 && index < LETTERS.length) {
            mListener.onTouchingLetterChanged(LETTERS[index]);
        }
        // Returns true for every event so the bar keeps getting the move events of the same
        // gesture.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
