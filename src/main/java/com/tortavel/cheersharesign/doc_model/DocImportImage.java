/*
 * Serializable record of one imported image, holding only its file path in a public field.
 */
package com.tortavel.cheersharesign.doc_model;

import java.io.Serializable;

public class DocImportImage implements Serializable {
    public String imagePath;    //图片路径

    public DocImportImage(String imagePath) {
        this.imagePath = imagePath;
    }
}
