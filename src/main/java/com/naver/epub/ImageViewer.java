/*
 * Displays an image read from a stream, using a converter for device resolution.
 */
package com.naver.epub;

import java.io.InputStream;

public interface ImageViewer {
    void showImage(InputStream input, DeviceResolutionConvertable resolution);
}
