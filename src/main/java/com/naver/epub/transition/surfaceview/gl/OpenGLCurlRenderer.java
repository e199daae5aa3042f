/*
 * Sets up fixed-function lighting once, then on every size change rebuilds the projection, texture
 * and 10 by 10 mesh before telling the view. Each frame is handed to the view, which updates the
 * progress values and calls back into drawScene. updateTextures fills the two faces, and a null
 * bitmap leaves that face as it was.
 */
package com.naver.epub.transition.surfaceview.gl;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import com.naver.epub.transition.surfaceview.GLCurlSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer of GLCurlSurfaceView. Each frame goes back to the view, which moves the flip progress
 * and calls drawScene. The start progress (0 flat, 1 turned over) places the curl across the page;
 * the end progress (0..1, 0.5 level) tilts it.
 */
public class OpenGLCurlRenderer implements GLSurfaceView.Renderer {

    private static final int MESH_COLUMNS = 10;
    private static final int MESH_ROWS = 10;
    private static final float CURL_RADIUS = 100.f;
    /**
     * Largest tilt of the curl, in radians, at end progress 0 or 1.
     */
    private static final float MAX_CURL_ANGLE = (float) (Math.PI / 6);

    private final PageGrid pageGrid = new PageGridCurl();
    private GLCurlSurfaceView surfaceView;
    private float startProgress;
    private float endProgress = 0.5f;
    /**
     * Stays 0 until onSurfaceChanged, so any drawScene before that puts the curl at position 0.
     */
    private int width;

    public void setSurfaceView(GLCurlSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void setStartProgress(float startProgress) {
        this.startProgress = startProgress;
    }

    public void setEndProgress(float endProgress) {
        this.endProgress = endProgress;
    }

    public void updateTextures(GL10 gl, Bitmap front, Bitmap back) {
        if (front != null) {
            pageGrid.updateTexture(gl, PageGrid.TextureFace.FRONT, 0, 0, front);
        }
        if (back != null) {
            pageGrid.updateTexture(gl, PageGrid.TextureFace.BACK, 0, 0, back);
        }
    }

    public void drawScene(GL10 gl) {
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        // The curl starts at the right edge and moves left: with width 800, progress 0 gives 800,
        // 0.25 gives 600 and 1 gives 0.
        pageGrid.setCurlPosition(width * (1.f - startProgress));
        // End progress 0 gives minus MAX_CURL_ANGLE (minus 30 degrees), 0.5 gives 0, and 1 gives
        // plus 30 degrees.
        pageGrid.setCurlAngle((endProgress - 0.5f) * 2.f * MAX_CURL_ANGLE);
        pageGrid.draw(gl);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Opaque white fills whatever the page mesh does not cover.
        gl.glClearColor(1.f, 1.f, 1.f, 1.f);
        gl.glShadeModel(GL10.GL_SMOOTH);
        gl.glEnable(GL10.GL_LIGHTING);
        gl.glEnable(GL10.GL_LIGHT0);
        gl.glEnable(GL10.GL_COLOR_MATERIAL);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.width = width;
        gl.glViewport(0, 0, width, height);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        // One unit per pixel with the origin at the bottom left; z values between minus and plus
        // twice the width are not clipped.
        gl.glOrthof(0, width, 0, height, -2.f * width, 2.f * width);
        // Texture and mesh are rebuilt for the new size before the view is told of it, so they are
        // ready when the view reacts to the change.
        pageGrid.createTexture(gl, width, height);
        pageGrid.buildMesh(gl, width, height, MESH_COLUMNS, MESH_ROWS, 0, 0, CURL_RADIUS);
        surfaceView.onSizeChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        surfaceView.onDrawFrame(gl);
    }
}
