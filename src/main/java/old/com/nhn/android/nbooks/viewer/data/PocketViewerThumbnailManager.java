package old.com.nhn.android.nbooks.viewer.data;

import old.com.nhn.android.nbooks.viewer.activities.PageMovable;
import old.com.nhn.android.nbooks.viewer.activities.ThumbnailRequestable;

/**
 * No setters exist in this class. Both getters return the static fields, which are null by
 * default.
 */
public class PocketViewerThumbnailManager {

	private static PageMovable pageMover;
	private static ThumbnailRequestable thumbnailRequester;

	public static PageMovable getPageMover() {
		return pageMover;
	}

	public static ThumbnailRequestable getThumbnailRequester() {
		return thumbnailRequester;
	}
}
