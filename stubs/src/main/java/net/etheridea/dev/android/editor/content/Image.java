/*
 * Stand-in for the net.etheridea.dev.android.editor library (not served): an image of the Editor.
 * Serializable, as DocObject carries it in Bundles.
 */
package net.etheridea.dev.android.editor.content;

import java.io.Serializable;

public class Image implements Serializable {

    public String imagePath;

    /** Fraction of the text width. */
    public float imageWidth;

    public Image(String imagePath, float imageWidth) {
        this.imagePath = imagePath;
        this.imageWidth = imageWidth;
    }
}
