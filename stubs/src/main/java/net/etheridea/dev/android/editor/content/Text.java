/*
 * Stand-in for the net.etheridea.dev.android.editor library (not served): a paragraph of the
 * Editor. Serializable, as DocObject carries it in Bundles.
 */
package net.etheridea.dev.android.editor.content;

import java.io.Serializable;

public class Text implements Serializable {

    public String text;

    /** 0 left, 1 centre, 2 right. */
    public int align;

    public Text(String text, int align) {
        this.text = text;
        this.align = align;
    }
}
