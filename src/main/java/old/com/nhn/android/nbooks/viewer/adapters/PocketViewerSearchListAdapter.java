package old.com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.RecycleUtils;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerSearch;
import old.com.nhn.android.nbooks.viewer.view.PocketViewerSearchListItemView;

/**
 * 검색 리스트의 어댑터 클래스
 * PocketViewerSearchListAdapter.<br>
 */
public class PocketViewerSearchListAdapter extends BaseAdapter {
	private ArrayList searches;
	/**
	 * Snapshot of the list size taken in setSearches; changes made to the list afterwards are not
	 * reflected until setSearches is called again.
	 */
	private int count;
	/**
	 * Weak references let recycleViews reach every view this adapter created without keeping those
	 * views alive.
	 */
	private List viewRefs = new ArrayList();
	private Context context;
	private PocketViewerEpubBaseActivity activity;
	private String keyword;

	public PocketViewerSearchListAdapter(Context context) {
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
		// With no data the view is returned without being bound.
		if (searches == null || searches.size() == 0) {
			return;
		}

		PocketViewerSearch search = getSearchAt(position);
		if (search == null) {
			DebugLogger.error("PocketViewerSearchListAdapter", "PocketViewerSearchItem is null... position: " + position);
			return;
		}

		if (view instanceof PocketViewerSearchListItemView) {
			((PocketViewerSearchListItemView) view).bind(this.activity, search, keyword);
		} else {
			DebugLogger.error("PocketViewerSearchListAdapter", "view is not instance of PocketViewerSearchListItemView.");
		}
	}

	/**
	 * 검색된 정보 얻기
	 * 
	 * @param position
	 *            : view 위치 offset
	 * @return PocketViewerSearch : 검색 정보 클래스
	 */
	private PocketViewerSearch getSearchAt(int position) {
		// An out-of-range position yields null instead of throwing; bindView logs and skips it.
		if (searches == null || searches.size() == 0 || searches.size() <= position) {
			return null;
		}

		return (PocketViewerSearch) searches.get(position);
	}

	/**
	 * View 생성
	 * 
	 * @return View
	 */
	private View createView() {
		PocketViewerSearchListItemView currentView = new PocketViewerSearchListItemView(context);
		return currentView;
	}

	/**
	 * 사용 종료된 view 리사이클
	 */
	public void recycleViews() {
		for (Iterator iterator = viewRefs.iterator(); iterator.hasNext();) {
			WeakReference viewRef = (WeakReference) iterator.next();
			// May be null for a view that has already been collected.
			View view = (View) viewRef.get();
			RecycleUtils.recycleView(view);
		}
		viewRefs.clear();
		// The list is dropped, so this is meant to be called once, at the end of use; getView must
		// not create new views afterwards.
		viewRefs = null;
	}

	public void setActivity(PocketViewerEpubBaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * 어댑터의 검색목록 데이터 설정
	 * 
	 * @param searches
	 *            : 검색목록 ArrayList
	 */
	public void setSearches(ArrayList searches) {
		this.searches = searches;
		if (searches != null) {
			this.count = searches.size();
		} else {
			this.count = 0;
		}
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	/**
	 * 전체 리스트의 아이템 개수 반환
	 * 
	 * @return 아이템 개수
	 */
	@Override
	public int getCount() {
		return count;
	}

	/**
	 * List의 position 위치에 해당하는 PocketViewerSearch 객체 반환
	 * 
	 * @return PocketViewerSearch
	 */
	@Override
	public Object getItem(int position) {
		return searches.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * getView() 호출될 시 뷰 처리하기<br>
	 * 
	 * @param position
	 *            : view 위치 offset
	 * @param convertView
	 *            : view
	 * @param parent
	 *            : parent view
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View returnView = convertView;
		if (returnView == null) {
			returnView = createView();
			if (returnView == null) {
				return null;
			}
			// Only newly created views are tracked; a reused convertView was already added when it
			// was created.
			viewRefs.add(new WeakReference(returnView));
		}
		bindView(position, returnView);
		return returnView;
	}
}
