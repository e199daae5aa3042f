/*
 * Holds viewport settings for a page: size, scale limits, whether the user may zoom, and the raw
 * content string. Only width, height and content can be read back; the scale values and the zoom
 * flag are write-only here.
 */
package com.naver.epub3.parser;

public class ViewPort {

    private int width;
    private int height;

    private float maxScale;
    private float minScale;
    private float scale;

    private boolean userScalable;
    private String content;

    public ViewPort() {
        // Zooming is allowed unless setUserScalable(false) is called.
        userScalable = true;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUserScalable(boolean userScalable) {
        this.userScalable = userScalable;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
