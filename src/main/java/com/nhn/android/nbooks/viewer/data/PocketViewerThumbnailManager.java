/*
 * Holds the thumbnail requester and the page mover as static references shared across the viewer.
 * Both stay null until init runs, and each later init call replaces them.
 */
package com.nhn.android.nbooks.viewer.data;

import com.nhn.android.nbooks.viewer.activities.PageMovable;
import com.nhn.android.nbooks.viewer.activities.ThumbnailRequestable;

public class PocketViewerThumbnailManager {
	
    private static ThumbnailRequestable thumbnailRequester;
    private static PageMovable pageMover;
    
    public static void init(ThumbnailRequestable thumbnailable, PageMovable pageMovable) {
        thumbnailRequester = thumbnailable;
        pageMover = pageMovable;
    }
    
    public static ThumbnailRequestable thumbaniler() {
        return thumbnailRequester;
    }
    
    public static PageMovable mover() {
        return pageMover;
    }
	    
}
