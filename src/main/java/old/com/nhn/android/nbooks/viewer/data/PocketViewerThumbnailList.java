/*
 * Bridges thumbnail requests from viewer screens to the shared thumbnail cache. requestThumbnail
 * returns a cached thumbnail that already has a bitmap; otherwise it inserts or reuses a
 * bitmap-less placeholder and returns null. The bitmap arrives later through onThumbnailRequest or
 * onThumbnailDecoded, which fill the placeholder, move it to the front of the cache and call its
 * listener. The constructor registers the instance with the viewer activity to receive those
 * callbacks.
 */
package old.com.nhn.android.nbooks.viewer.data;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;

import old.com.nhn.android.nbooks.utils.ImageUtil;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerOnlyActivity;
import old.com.nhn.android.nbooks.viewer.activities.ThumbnailRequestable;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerThumbnail;

public class PocketViewerThumbnailList implements PocketViewerOnlyActivity.IViewerThumbnailRequestListener {

	public PocketViewerThumbnailList() {
		PocketViewerOnlyActivity.setThumbnailRequestListener(this);
	}

	@Override
	public void onThumbnailRequest(int pageIndex, String serverLocalUrl) {
		if(!TextUtils.isEmpty(serverLocalUrl)) {
			// Lookup is by page index only; a page whose placeholder has been evicted is ignored.
			PocketViewerThumbnail thumbnail = PocketViewerThumbnailCache.findThumbnail(pageIndex, 0);
			if(thumbnail!=null) {
				Point size = thumbnail.size;
				Bitmap bitmap = ImageUtil.decodeScaledFile(serverLocalUrl, size.x, size.y);
				thumbnail.setBitmap(bitmap);

				PocketViewerThumbnailCache.touchThumbnail(thumbnail);
				if(thumbnail.getListener()!=null) {
					thumbnail.getListener().onThumbnailLoaded(thumbnail);
				}
			}
		}
	}

	/**
	 * Same flow as onThumbnailRequest, but takes a bitmap the viewer has already decoded.
	 */
	@Override
	public void onThumbnailDecoded(int pageIndex, Bitmap bitmap) {
		PocketViewerThumbnail thumbnail = PocketViewerThumbnailCache.findThumbnail(pageIndex, 0);
		if(thumbnail!=null) {
			thumbnail.setBitmap(bitmap);

			PocketViewerThumbnailCache.touchThumbnail(thumbnail);
			if(thumbnail.getListener()!=null) {
				thumbnail.getListener().onThumbnailLoaded(thumbnail);
			}
		}
	}

	public PocketViewerThumbnail requestThumbnail(ThumbnailRequestable thumbnailRequester, int contentId, int pageIndex, Point size, IThumbnailRequestListener listener) {

		PocketViewerThumbnail result = null;

		PocketViewerThumbnail thumbnail = PocketViewerThumbnailCache.findThumbnail(pageIndex, 0);

		if(thumbnail==null) {
			PocketViewerThumbnail.Builder builder = new PocketViewerThumbnail.Builder();
			// The builder's width slot holds the content id and its height slot holds the page
			// index, which is what findThumbnail type 0 matches.
			builder.setWidth(contentId);
			builder.setSize(size);
			builder.setHeight(pageIndex);
			builder.setListener(listener);
			PocketViewerThumbnail thumbnailNew = builder.build();

			PocketViewerThumbnailCache.addThumbnail(thumbnailNew);
			if(thumbnailRequester!=null) {
				thumbnailRequester.requestThumbnail(pageIndex, size);
			}

		} else {
			// A placeholder without a bitmap is still pending, so only the listener is swapped and
			// no second render is requested.
			if(thumbnail.getBitmap()==null) {
				thumbnail.setListener(listener);
			} else {
				PocketViewerThumbnailCache.touchThumbnail(thumbnail);
				result = thumbnail;
			}
		}
		return result;

	}

	public interface IThumbnailRequestListener {
		public void onThumbnailLoaded(PocketViewerThumbnail thumbnail);
	}
}
