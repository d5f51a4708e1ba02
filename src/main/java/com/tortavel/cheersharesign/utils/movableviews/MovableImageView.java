/*
 * An image view that draws a blue rectangular outline over its image. When it is built from a
 * drawable resource, it also draws that bitmap as a small button in the top-left corner. The
 * constructors chain down to the three-argument one, which sets up the border paint. The resource
 * constructor then loads the bitmap and fixes its source and target rectangles, and onDraw paints
 * the border and the button on top of the normal image.
 */
package com.tortavel.cheersharesign.utils.movableviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

@SuppressWarnings("ALL")
public class MovableImageView extends AppCompatImageView
{

    // 边框宽度
    private static final float STROKE_WIDTH = 8f;
    // 边框画笔
    private Paint mBorderPaint;
    // 内边距
    public static final int PADDING = 0;

    /**
     * These stay null unless the drawable-resource constructor is used, and onDraw checks for
     * that.
     */
    private Bitmap btnBitmap;
    private Rect btnDstRect;
    private Rect btnSrcRect;

    /**
     * The whole bitmap is scaled into a fixed 40x40 pixel box at (10,10), whatever the decoded
     * size.
     */
    public MovableImageView(Context context, int drawableResId) {
        this(context);
        btnBitmap = BitmapFactory.decodeResource(getResources(), drawableResId);
        btnSrcRect = new Rect(0, 0, btnBitmap.getWidth(), btnBitmap.getHeight());
        btnDstRect = new Rect(10, 10, 50, 50);
    }

    public MovableImageView(Context context) {
        this(context, null);
    }

    /**
     * Padding is set only on this path and on the constructors that chain through it. Calling the
     * three-argument constructor directly skips it.
     */
    public MovableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // 设置一定的内边距，留给周围线条的显示空间
        setPadding(PADDING, PADDING, PADDING, PADDING);
    }

    public MovableImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initBorderPaint();
    }

    /**
     * 初始化画笔
     */
    private void initBorderPaint() {
        mBorderPaint = new Paint();
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLUE);
        mBorderPaint.setStrokeWidth(STROKE_WIDTH);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // The image is drawn first, so the border and button are painted over it. The stroke is
        // centred on the rectangle's edges, so with PADDING 0 only half of the 8-pixel stroke lies
        // inside the view bounds.
        super.onDraw(canvas);
        // 绘制矩形边框
        canvas.drawRect(0 + PADDING, 0 + PADDING, getWidth() + PADDING, getHeight() + PADDING, mBorderPaint);
        if (btnBitmap != null) {
            canvas.drawBitmap(btnBitmap, btnSrcRect, btnDstRect, null);
        }
    }
}
