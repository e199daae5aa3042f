/*
 * Describes one page thumbnail: its list position, page number and a Point, all fixed at build()
 * time. It also holds two mutable slots, the bitmap and a request listener. The bitmap is null
 * until setThumbnailImage is called. The listener comes from the builder but can be swapped later
 * through its own setter.
 */
package com.nhn.android.nbooks.viewer.entry;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailList;

public class PocketViewerThumbnail {

    /**
     * Starts as null; callers must check for null before drawing, because nothing in this class
     * loads the image.
     */
    private Bitmap thumbnailImage = null;

    public final int position;
    public final int pageNum;
    /**
     * The Point reference given to the builder is stored directly, so changing that Point object
     * later also changes this thumbnail's point.
     */
    public final Point point;

    private PocketViewerThumbnailList.IThumbnailRequestListener listener;

    private PocketViewerThumbnail(Builder builder) {
        this.position = builder.position;
        this.pageNum = builder.pageNum;
        this.point = builder.point;
        this.listener = builder.listener;
    }

    public static class Builder {
        private int position;
        private int pageNum;
        private Point point;
        private PocketViewerThumbnailList.IThumbnailRequestListener listener;

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setPageNum(int pageNum) {
            this.pageNum = pageNum;
            return this;
        }

        public Builder setPoint(Point point) {
            this.point = point;
            return this;
        }

        public Builder setThumbnailRequestListener(PocketViewerThumbnailList.IThumbnailRequestListener listener) {
            this.listener = listener;
            return this;
        }

        public PocketViewerThumbnail build() {
            return new PocketViewerThumbnail(this);
        }
    }

    public void setThumbnailImage(Bitmap thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public Bitmap getThumbnailImage() {
        return thumbnailImage;
    }

    /**
     * Replaces the listener set by the builder; getThumbnailRequestListener returns whichever was
     * set last.
     */
    public void setThumbnailRequestListener(PocketViewerThumbnailList.IThumbnailRequestListener listener) {
        this.listener = listener;
    }

    public PocketViewerThumbnailList.IThumbnailRequestListener getThumbnailRequestListener() {
        return listener;
    }
}
