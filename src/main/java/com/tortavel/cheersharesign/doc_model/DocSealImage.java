/*
 * Describes one seal stamped on the PDF, in one of two kinds chosen by the constructor: a normal
 * seal with a page and an x,y position, or an across-page seal with a vertical position, page
 * spacing, number of cuts and offset. Width in the PDF is fixed at 0.2 for both kinds.
 */
package com.tortavel.cheersharesign.doc_model;

import java.io.Serializable;

public class DocSealImage implements Serializable {

    public static final int TYPE_NORMAL_SEAL = 0;
    public static final int TYPE_ACROSSPAGE_SEAL = 1;

    private int type = TYPE_NORMAL_SEAL;//用印类型0为普通用印，1为骑缝章用印
    private String imagePath;   //图片路径
    private float widthInPDF = 0.2f;
    private float positionY = 0;
    private int page = 0;   //页
    private float positionX = 0;  //位置X
    private float pageSpace = 0;
    /**
     * One cut unless the across-page constructor or setCuts says otherwise.
     */
    private int cuts = 1;
    private float offset = 0;

    public DocSealImage(String imagePath, int page, float x, float y) {
        this.imagePath = imagePath;
        type = TYPE_NORMAL_SEAL;
        this.page = page;
        this.positionX = x;
        this.positionY = y;
    }

    public DocSealImage(String imagePath, float positionY, float pageSpace, int cuts, float offsetExceptWidth) {
        this.imagePath = imagePath;
        type = TYPE_ACROSSPAGE_SEAL;
        this.positionY = positionY;
        this.pageSpace = pageSpace;
        this.cuts = cuts;
        this.offset = offsetExceptWidth;
    }
    public int getType(){return type;}
    public int getPage() {return page;}
    public void setPage(int newPage) {this.page = newPage;}
    public float getWidthInPDF() {return widthInPDF;}
    public void setPosition(float x, float y) {this.positionX = x; this.positionY = y;}
    public float getPositionX() {return positionX;}
    public float getPositionY() {return positionY;}
    public String getImagePath() {return imagePath;}

    public float getPageSpace() {
        return pageSpace;
    }

    public void setPageSpace(float pageSpace) {
        this.pageSpace = pageSpace;
    }

    public int getCuts() {
        return cuts;
    }

    public void setCuts(int cuts) {
        this.cuts = cuts;
    }

    public float getOffset() {
        return offset;
    }

    public void setOffset(float offset) {
        // setOffset stores the given value minus widthInPDF, while the constructor stores
        // offsetExceptWidth as is; setOffset(0.5f) keeps about 0.3.
        this.offset = offset - widthInPDF;
    }
}
