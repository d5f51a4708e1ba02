/*
 * Describes one signature image drawn on a PDF: path, page and display width come from the
 * constructor, the page can be changed later, and the position stays at 0,0 until setPosition sets
 * x and y together.
 */
package com.tortavel.cheersharesign.doc_model;

import java.io.Serializable;

public class DocSignatureImage implements Serializable {
    private String imagePath;   //图片路径
    private int page = 0;   //页
    private float positionX = 0;  //位置X
    private float positionY = 0;    //位置Y
    private float widthInPDF = 0;   //签名在PDF上的显示尺寸

    public DocSignatureImage(String imagePath, int page, float widthInPDF) {
        this.imagePath = imagePath;
        this.page = page;
        this.widthInPDF = widthInPDF;
    }

    public int getPage() {return page;}
    public void setPage(int newPage) {this.page = newPage;}

    public float getPositionX() {return positionX;}
    public float getPositionY() {return positionY;}
    public float getWidthInPDF() {return widthInPDF;}
    public String getImagePath() {return imagePath;}
    public void setPosition(float x, float y) {this.positionX = x; this.positionY = y;}
}
