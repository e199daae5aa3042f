package com.naver.epub.transition.surfaceview.gl;

import android.graphics.Bitmap;

import javax.microedition.khronos.opengles.GL10;

/**
 * A page mesh that can be curled: its textures, its geometry and the curl to draw it with.
 */
public interface PageGrid {

    enum TextureFace {
        FRONT, BACK
    }

    void createTexture(GL10 gl10, int width, int height);

    void setCurlPosition(float curlPosition);

    void setCurlAngle(float curlAngle);

    void updateTexture(GL10 gl10, TextureFace face, int x, int y, Bitmap bitmap);

    void buildMesh(GL10 gl10, int width, int height, int columns, int rows, int originX, int originY, float curlRadius);

    void draw(GL10 gl10);

    int getHeight();

    int getWidth();
}
