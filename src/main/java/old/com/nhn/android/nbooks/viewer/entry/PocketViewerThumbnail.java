/*
 * Holds the fixed dimensions of one thumbnail, plus a bitmap and a request listener that can both
 * change. The nested builder collects width, height, a size point and a listener. build() hands
 * the builder to the private constructor, which copies each value through the builder's static
 * accessors. The builder never sets the bitmap, so it stays null until setBitmap is called.
 */
package old.com.nhn.android.nbooks.viewer.entry;

import android.graphics.Bitmap;
import android.graphics.Point;

import old.com.nhn.android.nbooks.viewer.data.PocketViewerThumbnailList;

public class PocketViewerThumbnail {

    /**
     * Fixed at build time. size is not checked against width and height, and it is null if setSize
     * was never called.
     */
    public final Point size;
    public final int width;
    public final int height;

    /**
     * Unlike the dimensions, the listener can be replaced after construction through setListener.
     */
    private PocketViewerThumbnailList.IThumbnailRequestListener listener = null;
    private Bitmap bitmap = null;
    
    private PocketViewerThumbnail(Builder builder) {
        width = Builder.getWidth(builder);
        height = Builder.getHeight(builder);
        size = Builder.getSize(builder);
        listener = Builder.getListener(builder);
    }

    /**
     * Each setter returns the builder so calls can be chained, and unset values stay 0 or null.
     * Each build() call makes a new thumbnail from the current values, so one builder can produce
     * several.
     */
    public static class Builder {

        private int width = 0;
        private int height = 0;
        private Point size = null;
        private PocketViewerThumbnailList.IThumbnailRequestListener listener = null;

        static int getWidth(Builder builder) {
            return builder.width;
        }

        static int getHeight(Builder builder) {
            return builder.height;
        }

        static Point getSize(Builder builder) {
            return builder.size;
        }
        
        static PocketViewerThumbnailList.IThumbnailRequestListener getListener(Builder builder) {
            return builder.listener;
        }

        public PocketViewerThumbnail build() {
            return new PocketViewerThumbnail(Builder.this);
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setSize(Point size) {
            this.size = size;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }
        
        public Builder setListener(PocketViewerThumbnailList.IThumbnailRequestListener listener) {
            this.listener = listener;
            return this;
        }
    }

    // public Getter
    public Bitmap getBitmap() {
        return bitmap;
    }
    
    public PocketViewerThumbnailList.IThumbnailRequestListener getListener() {
        return listener;
    }
    
    // public Setter
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
    
    public void setListener(PocketViewerThumbnailList.IThumbnailRequestListener listener) {
        this.listener = listener;
    }
}
