/*
 * Forwards every ImageLoadTask call to the wrapped task. Subclasses override only the step they
 * change, for example adding a reduced bitmap after the wrapped load, and inherit plain delegation
 * for the rest.
 */
package com.naver.comicviewer.imageloader;

import java.io.IOException;

public class ImageLoadTaskDecorator implements ImageLoadTask {

    private ImageLoadTask wrappedTask;

    public ImageLoadTaskDecorator(ImageLoadTask wrappedTask) {
        this.wrappedTask = wrappedTask;
    }

    @Override
    public LoadImageResult loadImage() throws InterruptedException, IOException, OutOfMemoryError {
        return wrappedTask.loadImage();
    }

    @Override
    public int pageNo() {
        return wrappedTask.pageNo();
    }

    @Override
    public void sendImage(LoadImageResult loadImageResult) {
        wrappedTask.sendImage(loadImageResult);
    }
}
