/*
 * Holds a process-wide, most-recently-used list of page thumbnails, newest at index 0 and capped
 * at maxSize entries, which updateCapacity sets to 100 on tablets and 50 otherwise. Every access
 * after the list exists locks on the list object. touchThumbnail moves an entry to the front so
 * that eviction in addThumbnail reaches it last, and releaseAll recycles all bitmaps, drops the
 * list and recomputes the cap.
 */
package old.com.nhn.android.nbooks.viewer.data;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.ArrayList;

import old.com.nhn.android.nbooks.utils.DeviceInfoHelper;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerThumbnail;

public class PocketViewerThumbnailCache {

	private static int maxSize;
	private static ArrayList thumbnails;

	public static void addThumbnail(PocketViewerThumbnail thumbnail) {
		if(thumbnails==null) {
			thumbnails = new ArrayList();
		}

		synchronized (thumbnails) {
			if(thumbnails.contains(thumbnail)) {
				return;
			}

			// At the cap, the entry at index maxSize-1 (the back of a full list) is evicted and
			// its bitmap recycled so its memory is freed at once.
			if(thumbnails.size()>=maxSize) {
				PocketViewerThumbnail oldestThumbnail = (PocketViewerThumbnail) thumbnails.get(maxSize-1);
				if(oldestThumbnail.getBitmap()!=null) {
					oldestThumbnail.getBitmap().recycle();
					oldestThumbnail.setBitmap(null);
				}
				thumbnails.remove(oldestThumbnail);
			}

			thumbnails.add(0, thumbnail);
		}

	}

	public static void releaseAll(Activity activity) {

		if(thumbnails==null) {
			return;
		}

		synchronized (thumbnails) {
			for(Object o:thumbnails) {
				PocketViewerThumbnail thumbnail = (PocketViewerThumbnail) o;
				if(thumbnail.getBitmap()!=null) {
					Bitmap bitmap = thumbnail.getBitmap();
					if(!bitmap.isRecycled()) {
						bitmap.recycle();
					}
				}
			}

			thumbnails.clear();
			thumbnails = null;

			updateCapacity(activity);
		}
	}

	public static PocketViewerThumbnail findThumbnail(int value, int type) {
		if(thumbnails==null) return null;

		PocketViewerThumbnail result = null;
		synchronized (thumbnails) {
			// Rechecked under the lock because releaseAll may have nulled the field after the
			// check above.
			if(thumbnails==null || thumbnails.size()==0) {
				return null;
			}

			for(Object o:thumbnails) {
				PocketViewerThumbnail thumbnail = (PocketViewerThumbnail) o;
				// type 0 matches on height and 1 on width; any other type matches nothing. The
				// first hit is the most recently used one.
				if((type==0 && thumbnail.height==value)
						|| (type==1 && thumbnail.width==value)) {
					result = thumbnail;
					break;
				}
			}

		}
		return result;
	}

	public static void updateCapacity(Activity activity) {
		if(activity==null) {
			maxSize = 50;
		} else {

			if(DeviceInfoHelper.isTablet(activity)) {
				maxSize = 100;
			} else {
				maxSize = 50;
			}
		}
	}

	public static void touchThumbnail(PocketViewerThumbnail thumbnail) {
		if(thumbnails==null) return;
		synchronized (thumbnails) {
			if(thumbnails.contains(thumbnail)) {
				thumbnails.remove(thumbnail);
				thumbnails.add(0, thumbnail);
			}
		}

	}

}
