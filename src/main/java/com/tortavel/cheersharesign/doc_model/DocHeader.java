/*
 * Serializable holder for a header image's file path, plus a fixed header width constant of 595
 * for PDF use.
 */
package com.tortavel.cheersharesign.doc_model;

import java.io.Serializable;

public class DocHeader implements Serializable {
    public static final int HEADER_WIDTH_IN_PDF = 595;

    private String imagePath;   //图片路径
    public DocHeader(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
