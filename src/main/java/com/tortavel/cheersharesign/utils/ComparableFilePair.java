/*
 * Wraps a File with its last-modified time, read once when constructed, and orders such wrappers
 * for sorting file listings.
 */
package com.tortavel.cheersharesign.utils;

import java.io.File;

public class ComparableFilePair implements Comparable {
    public File f;
    public long t;

    public ComparableFilePair(File f) {
        this.f = f;
        // A snapshot, so later edits to the file leave the ordering unchanged.
        t = f.lastModified();
    }

    // directories before files, then newest first
    @Override
    public int compareTo(Object object) {
        ComparableFilePair other = (ComparableFilePair) object;
        if (other.f.isDirectory() && f.isFile()) {
            return 1;
        }
        if (other.f.isFile() && f.isDirectory()) {
            return -1;
        }
        // Larger time sorts first: times 200 against 100 give -1.
        if (other.t < t) {
            return -1;
        } else if (t == other.t) {
            return 0;
        } else {
            return 1;
        }
    }

}
