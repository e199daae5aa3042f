/*
 * One page's unit of work: load the image, then deliver the result.
 */
package com.naver.comicviewer.imageloader;

import java.io.IOException;

public interface ImageLoadTask {
    int pageNo();

    LoadImageResult loadImage() throws InterruptedException, IOException, OutOfMemoryError;

    void sendImage(LoadImageResult loadImageResult);
}
