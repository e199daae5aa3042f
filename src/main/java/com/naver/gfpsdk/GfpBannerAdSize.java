/*
 * Serializable banner size with a flexible flag; toString leaves the flag out, e.g. 320 and 50
 * give "320x50".
 */
package com.naver.gfpsdk;

import java.io.Serializable;

public class GfpBannerAdSize implements Serializable {

    private int width;
    private int height;
    private boolean flexible;

    public GfpBannerAdSize(int width, int height, boolean flexible) {
        this.width = width;
        this.height = height;
        this.flexible = flexible;
    }

    @Override
    public String toString() {
        return "" + width + "x" + height;
    }
}
