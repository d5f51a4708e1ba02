/*
 * Stand-in for the com.github.barteksc.pdfviewer library (the 2.x line is not served): the
 * process-wide pinch zoom limits, which the app sets.
 */
package com.github.barteksc.pdfviewer.util;

public class Constants {

    public static class Pinch {
        public static float MAXIMUM_ZOOM = 10;

        public static float MINIMUM_ZOOM = 1;
    }
}
