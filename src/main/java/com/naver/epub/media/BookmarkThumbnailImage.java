/*
 * Builds a small PNG thumbnail for a bookmark: the image file at imagePath is decoded and scaled
 * by ImageResizer to fit 80 by 114, and the encoded bytes are returned.
 */
package com.naver.epub.media;

import com.naver.epub.io.FileIOUtility;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;

public class BookmarkThumbnailImage {

    private String imagePath;

    public BookmarkThumbnailImage(String imagePath) {
        this.imagePath = imagePath;
    }

    public byte[] createThumbnailBytes() {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(imagePath);
            ImageResizer imageResizer = new ImageResizer(inputStream);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // 80 by 114 is the box to fit; computeScale never enlarges, so a smaller image keeps
            // its size.
            imageResizer.writeOutput(outputStream, 80, 114);
            return outputStream.toByteArray();

        } catch(Exception e) {
            // Any failure, from a missing file to an image that can't be decoded, yields an empty
            // array instead of an exception.
            return new byte[0];
        } finally {
            FileIOUtility.closeQuietly(inputStream);
        }

    }
}
