/*
 * Stand-in for OpenCV's Android classes (org.opencv.android is not in the desktop OpenCV jar):
 * the status codes that OpenCVLoader reports to its callback.
 */
package org.opencv.android;

public interface LoaderCallbackInterface {

    int SUCCESS = 0;

    int INIT_FAILED = 0xff;

    void onManagerConnected(int status);
}
