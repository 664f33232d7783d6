package com.ramotion.fluidslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the slider library, which no registry here serves: a plain bar with a start and
 * an end text and a knob. A press reports the beginning of a drag, each move the position 0..1
 * taken from x, and the release the end of the drag.
 */
public class FluidSlider extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Function0<Unit> beginTrackingListener;
    private Function0<Unit> endTrackingListener;
    private Function1<? super Float, Unit> positionListener;
    private String startText = "";
    private String endText = "";
    private float position = 0.5f;

    public FluidSlider(Context context) {
        this(context, null);
    }

    public FluidSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.rgb(0x1E, 0x5A, 0xA8));
        knobPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public void setBeginTrackingListener(Function0<Unit> listener) {
        beginTrackingListener = listener;
    }

    public void setEndTrackingListener(Function0<Unit> listener) {
        endTrackingListener = listener;
    }

    public void setPositionListener(Function1<? super Float, Unit> listener) {
        positionListener = listener;
    }

    public void setStartText(String text) {
        startText = text;
        invalidate();
    }

    public void setEndText(String text) {
        endText = text;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (beginTrackingListener != null) beginTrackingListener.invoke();
                return true;
            case MotionEvent.ACTION_MOVE:
                position = getWidth() > 0 ? Math.max(0f, Math.min(1f, event.getX() / getWidth())) : 0f;
                if (positionListener != null) positionListener.invoke(position);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (endTrackingListener != null) endTrackingListener.invoke();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Draws only a flat bar, the two texts and a plain circle for the knob. The library's slider
     * instead animates a fluid bubble that rises above the knob while it is dragged.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float textY = (height - textPaint.ascent() - textPaint.descent()) / 2;
        canvas.drawRect(0, 0, getWidth(), height, barPaint);
        canvas.drawText(startText, height / 4, textY, textPaint);
        canvas.drawText(endText, getWidth() - height / 4 - textPaint.measureText(endText), textY, textPaint);
        canvas.drawCircle(position * getWidth(), height / 2, height / 3, knobPaint);
    }
}
