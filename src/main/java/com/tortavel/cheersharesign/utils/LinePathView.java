/*
 * Collects a handwritten signature. Each touch sequence builds a Path, which onDraw paints live
 * over the cached bitmap. ACTION_UP rasterises that path into the bitmap and empties it, so the
 * bitmap holds every finished stroke. onSizeChanged has to run before onDraw, clear or getBitMap,
 * because it is what creates the bitmap and its canvas.
 */
package com.tortavel.cheersharesign.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Handwriting pad. Strokes are drawn with a Path onto a transparent bitmap of the view's size.
 * Touches are handled in onTouchEvent, since Keyboard.SetupAutoHideKeyboard replaces the touch
 * listeners of the views.
 */
public class LinePathView extends View {
    /**
     * One paint serves both the live path in onDraw and the rasterising on ACTION_UP, so a width
     * set mid-stroke applies to that stroke when it is stored.
     */
    private Paint mPaint;
    private Path mPath;
    /**
     * Holds every finished stroke; it is replaced on each size change.
     */
    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(10);
        mPath = new Path();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 透明背景
        cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // A new bitmap and canvas are made on every size change, so strokes drawn before a resize
        // are not carried over.
        cacheCanvas = new Canvas(cacheBitmap);
        cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(cacheBitmap, 0, 0, null);
        // The stroke still under the finger, drawn on top until ACTION_UP stores it in the bitmap.
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                mPath.lineTo(event.getX(), event.getY());
                // The finished stroke goes into the bitmap
                cacheCanvas.drawPath(mPath, mPaint);
                // Emptied so the stored stroke is not drawn twice and the next ACTION_DOWN starts
                // a new contour.
                mPath.reset();
                break;
        }
        invalidate();
        // Returning true for ACTION_DOWN is what keeps the MOVE and UP events of the same gesture
        // coming to this view.
        return true;
    }

    public void setPaintWidth(int width) {
        // Strokes already stored keep their width; after setPaintWidth(4), only strokes drawn from
        // then on are 4 pixels wide.
        mPaint.setStrokeWidth(width);
    }

    /**
     * 清除签名
     */
    public void clear() {
        mPath.reset();
        cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        invalidate();
    }

    /**
     * The strokes on a transparent background, of the view's size.
     */
    public Bitmap getBitMap() {
        // Returns the live bitmap itself, so later strokes and clear() change what a caller holds.
        return cacheBitmap;
    }
}
