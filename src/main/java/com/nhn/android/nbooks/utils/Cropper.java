/*
 * Decodes image bytes into a Bitmap by passing them and the requested size to
 * ImageUtil.decodeBytes.
 */
package com.nhn.android.nbooks.utils;

import android.graphics.Bitmap;

public class Cropper {

    public static Bitmap createBitmap(byte[] data, int width, int height) {
        return ImageUtil.decodeBytes(data, width, height);
    }
}
