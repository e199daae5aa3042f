/*
 * Plain model of one image: its pixel size, an id and an index, with sorting done by index alone.
 */
package com.naver.comicviewer.imageloader.imagesizeloader.model;

public class ImageInfo implements Comparable<ImageInfo> {
    public int width;
    public int height;
    public String id;
    public int index;

    @Override
    public int compareTo(ImageInfo o) {
        return index > o.index ? 1 : index < o.index ? -1 : 0;
    }
}
