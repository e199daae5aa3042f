/*
 * Scales a decoded image down to fit a requested width and height, writes it as PNG, and checks
 * whether a target file already holds an image of exactly that size. writeOutput decodes the whole
 * input, takes a scale from computeScale, applies it through a Matrix, and compresses into a
 * buffered wrapper of the caller's stream, which it flushes but does not close.
 */
package com.naver.epub.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.naver.epub.io.BufferedStreamBuilder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageResizer implements MediaProcessor {

    private InputStream input;

    public ImageResizer(InputStream source) {
        this.input = source;
    }

    private Bitmap scaleBitmap(Bitmap srcBMP, int bmpWidth, int bmpHeight, float scale) {
        Matrix mtx = new Matrix();
        mtx.postScale(scale, scale);
        Bitmap resizedImage = Bitmap.createBitmap(srcBMP, 0, 0, bmpWidth, bmpHeight, mtx, true);
        return resizedImage;
    }

    @Override
    public boolean isAlreadyCreated(String targetFile, int width, int height) {
        File image = new File(targetFile);
        if(image.exists()) {
            Bitmap newImage = BitmapFactory.decodeFile(targetFile);
            // A file that exists but can't be decoded counts as not created, so it gets rewritten.
            if(newImage == null) {
                return false;
            }
            int imageWidth = newImage.getWidth();
            int imageHeight = newImage.getHeight();
            if((imageWidth == width) && (imageHeight == height)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void writeOutput(OutputStream stream, int width, int height) throws IOException {
        Bitmap image = BitmapFactory.decodeStream(input);

        float scale = computeScale(image.getWidth(), width, image.getHeight(), height);

        Bitmap resizedImage = scaleBitmap(image, image.getWidth(), image.getHeight(), scale);

        BufferedOutputStream buffered = BufferedStreamBuilder.wrapOutput(stream);
        // Quality 0 has no effect for PNG, which is lossless; a subclass returning a lossy format
        // from getCompressFormat would get the lowest quality.
        resizedImage.compress(getCompressFormat(), 0, buffered);

        buffered.flush();
    }

    protected float computeScale(int bitmapWidth, int wantedWidth, int bitmapHeight, int wantedHeight) {
        float scale = 1.0F;
        // The width ratio wins when the width is too large; the height is checked only if the
        // width fits, and an image within both limits keeps scale 1, so images are never enlarged.
        // For 800x600 into 80x114 the scale is 0.1, giving 80x60; for 60x300 it is 114/300 = 0.38,
        // giving about 23x114.
        if(bitmapWidth > wantedWidth) {
            scale = (float) wantedWidth / (float) bitmapWidth;
        } else if(bitmapHeight > wantedHeight) {
            scale = (float) wantedHeight / (float) bitmapHeight;
        }
        return scale;
    }

    protected Bitmap.CompressFormat getCompressFormat() {
        return Bitmap.CompressFormat.PNG;
    }
}
