/*
 * Wrapper holding an array of ImageInfo entries, for example parsed from JSON.
 */
package com.naver.comicviewer.imageloader.imagesizeloader.model;

public class ImageInfoJsonObject {
    public ImageInfo[] imageInfo;
}
