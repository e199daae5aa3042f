package old.com.nhn.android.nbooks.viewer.data;

import old.com.nhn.android.nbooks.viewer.activities.PageMovable;
import old.com.nhn.android.nbooks.viewer.activities.ThumbnailRequestable;

/**
 * Both getters return the static fields, which are null until init has been called.
 */
public class PocketViewerThumbnailManager {

	private static PageMovable pageMover;
	private static ThumbnailRequestable thumbnailRequester;

	/**
	 * init replaces both references.
	 */
	public static void init(ThumbnailRequestable thumbnailable, PageMovable pageMovable) {
		thumbnailRequester = thumbnailable;
		pageMover = pageMovable;
	}

	public static PageMovable getPageMover() {
		return pageMover;
	}

	public static ThumbnailRequestable getThumbnailRequester() {
		return thumbnailRequester;
	}
}
