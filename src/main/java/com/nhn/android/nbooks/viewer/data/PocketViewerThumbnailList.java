package com.nhn.android.nbooks.viewer.data;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;

import com.nhn.android.nbooks.utils.ImageUtil;
import com.nhn.android.nbooks.viewer.activities.PocketViewerOnlyActivity;
import com.nhn.android.nbooks.viewer.activities.ThumbnailRequestable;
import com.nhn.android.nbooks.viewer.entry.PocketViewerThumbnail;

/**
 * <pre>
 * 포켓 매뉴얼 썸네일 데이터
 * </pre>
 */
public class PocketViewerThumbnailList implements PocketViewerOnlyActivity.IViewerThumbnailRequestListener{
	
	/**
	 * Registers with the activity's static listener set on every construction; nothing here
	 * removes it.
	 */
	public PocketViewerThumbnailList() {
		super();
		PocketViewerOnlyActivity.addThumbnailRequestListener(this);
	}
	
	/**
	 * 모델에 Thumbnail 이미지를 요청하는 메소드
	 * @param thumbnailRequestable 썸네일 이미지를 요청할 뷰어
	 * @param position 화면상의 썸네일 위치정보
	 * @param page 페이지 번호
	 * @param point 썸네일 크기
	 * @param listener 이미지 디코딩 완료 리스너
	 * @return 캐시된 썸네일. 디코딩을 기다려야 하면 null
	 * @see IThumbnailRequestListener
	 */
	public PocketViewerThumbnail requestThumbnail(ThumbnailRequestable thumbnailRequestable, int position, int page, Point point, IThumbnailRequestListener listener) {
		// cache memory search thumbnail
		PocketViewerThumbnail thumbnail = PocketViewerThumbnailCache.searchThumbnail(page, PocketViewerThumbnailCache.SEARCH_PAGE);
		// Cache miss: add an imageless holder first, so the decode callback can find it by page
		// number, then ask the viewer for the image. The caller gets null and waits.
		if (thumbnail == null) {
			// create new holder.
			PocketViewerThumbnail.Builder builder = new PocketViewerThumbnail.Builder();
			builder.setPosition(position);
			builder.setPoint(point);
			builder.setPageNum(page);
			builder.setThumbnailRequestListener(listener);
			PocketViewerThumbnailCache.addPocketViewerThumbnail(builder.build());
			
			// reader request full thumbnail image.
			if (thumbnailRequestable != null) {
				thumbnailRequestable.requestThumbnailImage(page, point);
			}
		} else {
			// A holder with no image is still decoding. Only the latest caller's listener is kept,
			// so an earlier requester for the same page is not notified.
			if (thumbnail.getThumbnailImage() == null) {
				// image is reserved decode
				thumbnail.setThumbnailRequestListener(listener);
				thumbnail = null;
			} else {
				// holder is up.
				PocketViewerThumbnailCache.updatePocketViewerThumbnail(thumbnail);
			}
		}

		// if thumbnail is null, decode to wait
		return thumbnail;
	}
	
	/**
	 * 썸네일 이미지 디코딩이 완료되었을 경우<br/>
	 * thumbnail image data를 생성한후 리스너를 이용하여 전달한다.
	 * @param pageNum 페이지 번호
	 * @param bitmapPath 썸네일 이미지 데이터 경로
	 */
	@Override
	public void onThumbnailDecoded(int pageNum, String bitmapPath) {
		// An empty path is ignored. If the holder was evicted before decoding finished, the result
		// is dropped.
		if (TextUtils.isEmpty(bitmapPath) == false) {
			PocketViewerThumbnail thumbnail = PocketViewerThumbnailCache.searchThumbnail(pageNum, PocketViewerThumbnailCache.SEARCH_PAGE);
			if (thumbnail != null) {
				// Decodes to the size recorded in the holder's point at request time.
				final Bitmap bmp = ImageUtil.decode(bitmapPath, thumbnail.point.x, thumbnail.point.y);
				thumbnail.setThumbnailImage(bmp);
				PocketViewerThumbnailCache.updatePocketViewerThumbnail(thumbnail);
				if (thumbnail.getThumbnailRequestListener() != null) {
					thumbnail.getThumbnailRequestListener().onThumbnailDecoded(thumbnail);
				}
			}
		}
	}
	
	/**
	 * 썸네일 이미지 디코딩이 완료되었을 경우<br/>
	 * thumbnail image data를 생성한후 리스너를 이용하여 전달한다.
	 * @param pageNum 페이지 번호
	 * @param bitmap 디코딩된 Bitmap 객체
	 */
	@Override
	public void onThumbnailDecoded(int pageNum, Bitmap bitmap) {
		// Same flow as the path-based callback, but takes an already decoded bitmap.
		PocketViewerThumbnail thumbnail = PocketViewerThumbnailCache.searchThumbnail(pageNum, PocketViewerThumbnailCache.SEARCH_PAGE);
		if (thumbnail != null) {
			thumbnail.setThumbnailImage(bitmap);
			PocketViewerThumbnailCache.updatePocketViewerThumbnail(thumbnail);
			if (thumbnail.getThumbnailRequestListener() != null) {
				thumbnail.getThumbnailRequestListener().onThumbnailDecoded(thumbnail);
			}
		}
	}
	
	// ===== Inner/Anonymous Class ===== //
	
	public interface IThumbnailRequestListener {
		
		void onThumbnailDecoded(PocketViewerThumbnail holder);
		
	}

}
