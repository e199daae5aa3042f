/*
 * MediaProcessor that copies the source stream to the output byte for byte, ignoring the requested
 * width and height.
 */
package com.naver.epub.media;

import com.naver.epub.io.FileIOUtility;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageCopierInEPubFile implements MediaProcessor {

    private InputStream source;

    public ImageCopierInEPubFile(InputStream source) {
        this.source = source;
    }

    @Override
    public boolean isAlreadyCreated(String targetFile, int width, int height) {
        // Any existing file counts as done, whatever its content or size.
        File image = new File(targetFile);
        return image.exists();
    }

    @Override
    public void writeOutput(OutputStream stream, int width, int height) throws IOException {
        try {
            FileIOUtility.copy(source, stream);
        } catch (IOException e) {
            // An IOException from the copy is replaced by a new IOException without a message.
            throw new IOException();
        }
    }
}
