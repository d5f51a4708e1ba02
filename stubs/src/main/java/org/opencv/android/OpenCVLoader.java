/*
 * Stand-in for OpenCV's Android classes (org.opencv.android is not in the desktop OpenCV jar):
 * loads the native library of org.openpnp:opencv through nu.pattern.OpenCV.loadLocally().
 */
package org.opencv.android;

import android.content.Context;
import android.util.Log;

public class OpenCVLoader {

    private static final String TAG = "OpenCVLoader";

    public static boolean initDebug() {
        try {
            nu.pattern.OpenCV.loadLocally();
            return true;
        } catch (Throwable e) {
            Log.e(TAG, "OpenCV native library could not be loaded", e);
            return false;
        }
    }

    /**
     * There is no OpenCV Manager: the library is loaded here and the result reported to Callback
     * at once. Version is not used.
     */
    public static boolean initAsync(String Version, Context AppContext, LoaderCallbackInterface Callback) {
        boolean loaded = initDebug();
        Callback.onManagerConnected(loaded ? LoaderCallbackInterface.SUCCESS : LoaderCallbackInterface.INIT_FAILED);
        return loaded;
    }
}
