package com.tortavel.cheersharesign.doc_model;

import java.io.Serializable;

/**
 * Photo placed on one page. Position is kept as page fractions and starts at 0,0 until setPosition is called.
 */
public class DocPhoto implements Serializable {
    public String imagePath;    //图片路径
    private int page = 0;   //页
    private float positionX = 0;  //位置X
    private float positionY = 0;    //位置Y

    public DocPhoto(String imagePath, int page) {
        this.imagePath = imagePath;
        this.page = page;
    }

    public int getPage() {return page;}

    public float getPositionX() {return positionX;}
    public float getPositionY() {return positionY;}
    public void setPosition(float x, float y) {this.positionX = x; this.positionY = y;}
}
