/*
 * Lets a loader ask whether a page's image is no longer needed.
 */
package com.naver.comicviewer.imageloader;

public interface ImageUselessCheckable {
    boolean isUselessImage(int pageNo);
}
