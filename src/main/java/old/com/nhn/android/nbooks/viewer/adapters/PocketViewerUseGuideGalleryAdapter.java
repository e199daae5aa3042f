/*
 * Supplies guide images to a gallery-style list: setImageResIds stores a list of drawable resource
 * ids and caches its size as the count, and getView inflates or reuses a gallery item layout, then
 * binds the image and two page-indicator dots for that position. Each newly inflated view is also
 * tracked through a weak reference so recycleViews can release them all when the screen is done.
 */
package old.com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.naver.series.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import old.com.nhn.android.nbooks.utils.RecycleUtils;

/**
 * 뷰어 사용법 가이드 이미지 리스트의 어댑터<br>
 * PocketViewerUseGuideGalleryAdapter.<br>
 */
public class PocketViewerUseGuideGalleryAdapter extends BaseAdapter {

	/**
	 * Holds Integer drawable resource ids, one per gallery page.
	 */
	private ArrayList imageResIds = null;
	/**
	 * Weak references let the views be collected while still reachable for recycleViews.
	 */
	private List viewRefs = new ArrayList();
	/**
	 * Set only in setImageResIds, from the list size at that time.
	 */
	private int count = 0;
	private Context context;

	public PocketViewerUseGuideGalleryAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 뷰 처리하기
	 * 
	 * @param position
	 *            : view 위치 offset
	 * @param view
	 *            : view
	 */
	private void bindView(int position, View view) {
		if (imageResIds == null || imageResIds.size() == 0) {
			return;
		}

		int resId = getImageResId(position);

		// A -1 from getImageResId means the position is past the list, so the view is left as it
		// was.
		if (resId < 0) {
			return;
		}
		int index = position;
		// With a single image the index becomes -1, which tells bindGalleryItem to hide both dots.
		if (imageResIds.size() <= 1) {
			index = -1;
		}

		bindGalleryItem(view, resId, index);
	}

	/**
	 * 아이템의 리소스 이미지 아이디 얻기
	 * 
	 * @param position
	 *            : view 위치 offset
	 * @return 이미지 리소스 아이디, 없다면 -1 반환
	 */
	private int getImageResId(int position) {
		if (imageResIds == null || imageResIds.size() == 0 || imageResIds.size() <= position) {
			return -1;
		}

		// Each element is unboxed from Integer to int.
		return (Integer) imageResIds.get(position);
	}

	/**
	 * GalleryItem View 생성
	 */
	private View createView() {
		// A null parent means the inflated layout is not attached to any container.
		return View.inflate(context, R.layout.viewer_gallery_item, null);
	}

	/**
	 * 사용 종료된 view 리사이클
	 */
	public void recycleViews() {
		// A reference whose view was already collected gives null, which is passed to RecycleUtils
		// as is.
		for (Iterator iterator = viewRefs.iterator(); iterator.hasNext();) {
			WeakReference viewRef = (WeakReference) iterator.next();
			View view = (View) viewRef.get();
			RecycleUtils.recycleView(view);
		}
		viewRefs.clear();
		// With viewRefs null, getView can no longer register a new view, so call this only once
		// the gallery is finished.
		viewRefs = null;
	}

	/**
	 * 이미지 리소스 아이디 배열 설정
	 * 
	 * @param imageResIds
	 *            : 이미지 리소스 아이디 배열
	 */
	public void setImageResIds(ArrayList imageResIds) {
		this.imageResIds = imageResIds;
		if (imageResIds != null) {
			this.count = imageResIds.size();
		} else {
			this.count = 0;
		}
	}

	/**
	 * GalleryItem에 필요한 값들 설정
	 * 
	 * @param view
	 *            : 설정할 view
	 * @param resId
	 *            : 이미지 아이디
	 * @param position
	 *            : view 위치 offset (페이지 표시 점을 숨기려면 음수)
	 */
	public void bindGalleryItem(View view, int resId, int position) {
		// The image is null-checked here, while both dots are expected to exist in the layout.
		ImageView image = (ImageView) view.findViewById(com.appsflyer.R.id.image);
		ImageView dot1 = (ImageView) view.findViewById(R.id.use_guide_page1_dot);
		ImageView dot2 = (ImageView) view.findViewById(R.id.use_guide_page2_dot);

		if (image != null) {
			image.setImageDrawable(context.getResources().getDrawable(resId));
		}

		// A negative position hides the dots, as bindView does for a single-image gallery.
		if (position < 0) {
			dot1.setVisibility(View.GONE);
			dot2.setVisibility(View.GONE);
		} else {
			// Only positions 0 and 1 swap the on/off dot images; any other non-negative position
			// keeps the current dot images but still shows them.
			if (position == 0) {
				dot1.setImageDrawable(context.getResources().getDrawable(com.naver.epub.R.drawable.viewer_use_dot_on));
				dot2.setImageDrawable(context.getResources().getDrawable(com.naver.epub.R.drawable.viewer_use_dot_off));
			} else if (position == 1) {
				dot1.setImageDrawable(context.getResources().getDrawable(com.naver.epub.R.drawable.viewer_use_dot_off));
				dot2.setImageDrawable(context.getResources().getDrawable(com.naver.epub.R.drawable.viewer_use_dot_on));
			}
			dot1.setVisibility(View.VISIBLE);
			dot2.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Items are not exposed; callers see only views, and getItemId always returns 0.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View returnView = convertView;

		// A reused convertView skips inflation and tracking, so each layout is added to viewRefs
		// once.
		if (returnView == null) {
			returnView = createView();
			if (returnView == null) {
				return null;
			}
			viewRefs.add(new WeakReference(returnView));
		}

		bindView(position, returnView);
		return returnView;
	}

}
