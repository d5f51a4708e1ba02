/*
 * Stand-in for OpenCV's Android classes (org.opencv.android is not in the desktop OpenCV jar):
 * the callback base whose own handling logs a failed load.
 */
package org.opencv.android;

import android.content.Context;
import android.util.Log;

public abstract class BaseLoaderCallback implements LoaderCallbackInterface {

    private static final String TAG = "OpenCVLoader/BaseLoaderCallback";

    /**
     * AppContext is not used.
     */
    public BaseLoaderCallback(Context AppContext) {
    }

    public void onManagerConnected(int status) {
        if (status != LoaderCallbackInterface.SUCCESS) {
            Log.e(TAG, "OpenCV loading failed!");
        }
    }
}
