package old.com.nhn.android.nbooks.viewer.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Vector;

import old.com.nhn.android.nbooks.listener.ICheckedChangeListener;
import old.com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;
import old.com.nhn.android.nbooks.viewer.view.ScrapListChapterItemView;
import old.com.nhn.android.nbooks.viewer.view.ScrapListItemEditView;
import old.com.nhn.android.nbooks.viewer.view.ScrapListItemView;

/**
 * 스크랩 리스트의 어댑터<br>
 * ScrapListAdapter.<br>
 */
public class ScrapListAdapter extends BaseAdapter {
	private Context context;

	/**
	 * Holds one entry per run of consecutive scraps sharing a tocIdx, in list order. Each entry
	 * becomes one header row.
	 */
	private Vector sectionInfos;
	private ArrayList scraps = null;
	private PocketViewerEpubBaseActivity activity;

	// 수정모드
	private boolean editMode = false;

	private ICheckedChangeListener checkedChangeListener;

	/**
	 * 생성자
	 * 
	 * @param context
	 *            : 컨텍스트
	 */
	public ScrapListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 선택 된 position 의 아래 item 중 section header 의 개수를 리턴 section header 는 시각적으로 다르게 구분되기
	 * 때문에 이에대한 처리가 필요하다.
	 * 
	 * @param position
	 *            : 아래 item 중 section header 개수를 알고자 하는 view 의 position
	 * @return 아래 item 중 section header 의 총 개수
	 */
	private int getHeaderCount(int position) {
		DebugLogger.info("scraplist", "getHeaderCntInPosition(" + position + ")");

		int headerCount = 0;
		int count = 0;
		for (int i = 0; i < sectionInfos.size(); ++i) {
			count += ((ScrapItemInfo) sectionInfos.elementAt(i)).count;
			if (count == 0) {
				continue;
			}
			headerCount++;
			if (position < (count + headerCount)) {
				break;
			}
		}

		DebugLogger.info("scraplist", "headerCount = " + headerCount);

		return headerCount;
	}

	private View createView(int viewType) {
		View returnView = null;

		switch (viewType) {
		// Type 1 is a scrap row and type 0 a header row, matching getItemViewType. The type 1
		// class is fixed by editMode at creation.
		case 1:
			if (editMode) { // 스크랩 목록의 편집모드 리스트 아이템
				ScrapListItemEditView scrapListEditItemView = new ScrapListItemEditView(context);
				scrapListEditItemView.setCheckedChangedListener(checkedChangeListener);
				returnView = scrapListEditItemView;
			} else {
				ScrapListItemView scrapListItemView = new ScrapListItemView(context);
				returnView = scrapListItemView;
			}
			break;

		case 0:
			ScrapListChapterItemView chapterView = new ScrapListChapterItemView(context);
			returnView = chapterView;
			break;

		}
		return returnView;
	}

	/**
	 * Empties the lists in place; scraps is the caller's list, so it is emptied too.
	 */
	public void clear() {
		if (sectionInfos != null) {
			sectionInfos.clear();
		}
		if (scraps != null) {
			scraps.clear();
		}
	}

	public ArrayList getScraps() {
		return scraps;
	}

	/**
	 * List의 position 위치에 해당하는 PocketViewerScrap 객체 반환
	 * 
	 * @return PocketViewerScrap
	 */
	@Override
	public PocketViewerScrap getItem(int position) {
		if (scraps == null || scraps.size() == 0) {
			return null;
		}

		// Subtracts the headers up to position. Example: with counts 2 and 3, position 4 gives
		// scrap index 4 - 2 = 2.
		int scrapItemIndex = position - getHeaderCount(position);
		PocketViewerScrap item = (PocketViewerScrap) scraps.get(scrapItemIndex);
		return item;
	}

	/**
	 * getCount 계산
	 * 
	 * @return 결과 count
	 */
	@Override
	public int getCount() {
		// Reports zero until setScraps has been given a non-empty list.
		if (scraps == null || sectionInfos == null) {
			return 0;
		}

		int count = scraps.size();
		if (count == 0) {
			return count;
		}

		// Adds one header row per section.
		count += sectionInfos.size();

		return count;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Assumes sectionInfos is non-null, which holds whenever getCount is above zero. Example:
		// with counts 2 and 3, positions 0 and 3 are headers.
		int type = 1;
		int chap = 0;
		int headerCount = 0;
		for (int i = 0; i < sectionInfos.size(); ++i) {
			chap += ((ScrapItemInfo) sectionInfos.elementAt(i)).count;
			if (chap == 0) {
				continue;
			}
			headerCount++;
			// 다음 section header 의 position
			int nextHeader = headerCount + chap;
			if (position == 0 || nextHeader == position) {
				type = 0;
				break;
			}
			if (position < nextHeader) {
				type = 1;
				break;
			}
		}

		return type;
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

		int type = getItemViewType(position);

		// A reused scrap row created under a different editMode is replaced, so the casts below match.
		if (returnView == null || (type == 1 && (returnView instanceof ScrapListItemEditView) != editMode)) {
			returnView = createView(type);
		}

		switch (type) {
		case 1:
			int scrapItemIndex = position - getHeaderCount(position);
			PocketViewerScrap scrap = (PocketViewerScrap) scraps.get(scrapItemIndex);

			if (scrap == null) {
				break;
			}

			if (editMode == true) {
				((ScrapListItemEditView) returnView).setCheckedChangedListener(checkedChangeListener);
				((ScrapListItemEditView) returnView).setScrap((PocketViewerScrap) scraps.get(scrapItemIndex));
			} else {
				((ScrapListItemView) returnView).setScrap((PocketViewerScrap) scraps.get(scrapItemIndex));
			}
			break;

		case 0:
			int n = getHeaderCount(position);

			// n is 1-based, so the section entry is at n - 1.
			ScrapItemInfo info = (ScrapItemInfo) sectionInfos.get(n - 1);
			((ScrapListChapterItemView) returnView).setHeaderText(info.title, position);
			break;

		}

		return returnView;
	}

	@Override
	public int getViewTypeCount() {
		// Two types: 0 for headers and 1 for scraps.
		return 2;
	}

	/**
	 * count starts at 1 because an entry is created for the first scrap of its run.
	 */
	private static class ScrapItemInfo {
		// position 에 들어갈 section header 에 대한 정보
		protected String title;
		// 해당 section 에 속한 item의 개수

		protected int count = 0;

		/**
		 * 생성자
		 * 
		 * @param t
		 *            : header title
		 */
		public ScrapItemInfo(String t) {
			this.title = t;
			this.count++;
		}
	}

	/**
	 * 스크랩 데이터 설정
	 * 
	 * @param scraps
	 *            : 스크랩 정보
	 */
	public void setScraps(ArrayList scraps) {
		// A null list is ignored and the previous data stays.
		if (scraps == null) {
			return;
		}

		// An empty list drops the sections, which makes getCount return 0, but the previous scraps
		// reference is kept.
		if (scraps.isEmpty() == true) {
			sectionInfos = null;
			return;
		}

		sectionInfos = new Vector();
		this.scraps = scraps;

		// This sentinel makes the first scrap always open a section, as long as no tocIdx equals
		// -9999.
		int id = -9999;
		ScrapItemInfo info = null;

		for (PocketViewerScrap scrap : (ArrayList<PocketViewerScrap>) this.scraps) {
			// Only adjacent scraps are grouped, so a tocIdx that appears again later opens a
			// second section.
			if (id == scrap.tocIdx) { // 개수 증가
				if (info != null) {
					info.count++;
				}
			} else {
				if (info != null) {
					sectionInfos.add(info);
				}

				String title = scrap.pageLabel;

				// The fallback title needs setActivity to have been called before setScraps.
				if (TextUtils.isEmpty(title)) {
					if (activity != null) {
						title = activity.getPageFileName(scrap.tocIdx);
					}
				}

				info = new ScrapItemInfo(title);
				id = scrap.tocIdx;
			}
		}

		// Adds the last run, which the loop never flushes.
		if (info != null) {
			sectionInfos.add(info);
		}

	}

	public void setCheckedChangeListener(ICheckedChangeListener listener) {
		checkedChangeListener = listener;
	}

	/**
	 * 편집모드 설정
	 * 
	 * @param editMode
	 *            : 편집모드 여부
	 */
	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	public void setActivity(PocketViewerEpubBaseActivity activity) {
		this.activity = activity;
	}

}
