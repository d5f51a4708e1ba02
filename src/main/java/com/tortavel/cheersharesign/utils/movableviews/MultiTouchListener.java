package com.tortavel.cheersharesign.utils.movableviews;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the touched view, so that getX() and getY() hold where it was dropped. Scaling and
 * rotating are not done here; every editor turns them off.
 */
public class MultiTouchListener implements View.OnTouchListener {
    public boolean isRotateEnabled = true;
    public boolean isScaleEnabled = true;
    /**
     * When false the view moves only vertically.
     */
    public boolean isTranslateXEnabled = true;

    private float lastRawX;
    private float lastRawY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastRawX;
                float dy = event.getRawY() - lastRawY;
                if (isTranslateXEnabled) view.setX(view.getX() + dx);
                view.setY(view.getY() + dy);
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
        }
        return true;
    }
}
