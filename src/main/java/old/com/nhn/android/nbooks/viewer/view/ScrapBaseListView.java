/*
 * Base list panel for saved scraps in the EPUB viewer. It inflates a layout supplied by the
 * subclass, wires a ListView to a ScrapListAdapter, and swaps in an empty-state layout when there
 * is nothing to show. Subclasses must call initViews after construction before list, load-more or
 * empty-state updates. Row taps are logged by service type and passed to onScrapClicked, and
 * scrolling keeps a go-to-top footer only while the list holds more items than are visible.
 */
package old.com.nhn.android.nbooks.viewer.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.naver.series.R;

import java.util.ArrayList;

import old.com.nhn.android.nbooks.constants.ConfigConstants;
import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.listener.ICheckedChangeListener;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import old.com.nhn.android.nbooks.viewer.adapters.ScrapListAdapter;
import old.com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

public abstract class ScrapBaseListView extends LinearLayout implements
		AdapterView.OnItemClickListener, ICheckedChangeListener,
		AbsListView.OnScrollListener, View.OnClickListener {

	protected ConfigConstants.ScrapType scrapType;

	protected PocketViewerEpubBaseActivity activity;

	protected Context context;
	protected ListView listView;
	protected ScrollView emptyLayout;
	protected TextView emptyText;
	protected ImageView emptyImage1;
	protected View emptyLine;
	protected ImageView emptyImage2;
	protected ScrapListAdapter adapter;
	protected View loadMoreView;

	public ScrapBaseListView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		String inflaterServiceValue = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(inflaterServiceValue);
		// getLayoutResourceId is called from this constructor, before subclass fields are
		// initialized, so it must not depend on subclass state.
		inflater.inflate(getLayoutResourceId(), this, true);
	}

	protected abstract int getLayoutResourceId();


	/**
	 * Whether the footer is present is judged by the footer count, so this treats loadMoreView as
	 * the list's only footer. Repeated calls add or remove it at most once.
	 */
	private void setLoadmoreVisibility(boolean visible) {
		if (visible) {
			if (this.listView.getFooterViewsCount() <= 0) {
				this.listView.addFooterView(loadMoreView);
			}
		} else {
			if (this.listView.getFooterViewsCount() > 0) {
				this.listView.removeFooterView(loadMoreView);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView parent, final View view, final int position, long id) {
		// Rows whose adapter view type is 0 are ignored, as are clicks that arrive before
		// initViews creates the adapter.
		if (this.adapter == null || view == null || adapter.getItemViewType(position) == 0) {
			return;
		}
		PocketViewerScrap item = adapter.getItem(position);
		if (item == null) {
			return;
		}
		// A statistics event is queued only when chapterName equals the NOVEL or EBOOK name. The
		// click is forwarded either way.
		if (TextUtils.equals(item.chapterName, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getInstance().enqueue("nvv*s.list", 0, 0);
		} else if (TextUtils.equals(item.chapterName, NaverBooksServiceType.EBOOK.toString())) {
			NClicks.getInstance().enqueue("bov*s.list", 0, 0);
		}
		onScrapClicked(view, item);
	}

	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		updateLoadMore();
	}

	public void updateLoadMore() {
		if (this.adapter == null) {
			return;
		}
		if (this.listView == null) {
			return;
		}
		int itemCount = this.adapter.getCount();
		int lastVisiblePosition = this.listView.getLastVisiblePosition();
		int firstVisiblePosition = this.listView.getFirstVisiblePosition();
		// When no rows are laid out the count is 0 and the footer is hidden. Example: 20 items
		// with rows 0 to 9 visible gives 10, so the footer is shown.
		int showCount = lastVisiblePosition - firstVisiblePosition + 1;

		if (itemCount > showCount) {
			if (showCount == 0) {
				setLoadmoreVisibility(false);
				return;
			}
			setLoadmoreVisibility(true);
		} else {
			setLoadmoreVisibility(false);
		}
	}

	protected abstract void onScrapClicked(View view, PocketViewerScrap scrap);

	/**
	 * Only the selection flags change. No notifyDataSetChanged is issued here.
	 */
	protected void setAllChecked(boolean checked) {
		ArrayList<PocketViewerScrap> contentList = adapter.getScraps();
		if (contentList == null || contentList.size() < 0) {
			return;
		}

		for (PocketViewerScrap scrap : contentList) {
			scrap.setSelected(checked);
		}
	}

	/**
	 * Has no effect before initViews creates the adapter, because the list is stored nowhere else.
	 */
	protected void setContentList(final ArrayList<PocketViewerScrap> scrapList) {
		if (scrapList == null) {
			return;
		}
		if (this.adapter != null) {
			this.adapter.setScraps(scrapList);
			this.adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Reaches the adapter only if it already exists. Calling this before initViews leaves the new
	 * adapter without the activity.
	 */
	public void setEpubViewer(PocketViewerEpubBaseActivity activity) {
		this.activity = activity;
		if (this.adapter != null) {
			this.adapter.setActivity(activity);
		}
	}

	public void setScrapList(final ArrayList<PocketViewerScrap> scrapList) {
		if (scrapList == null) {
			return;
		}
		setContentList(scrapList);
	}

	public ScrapListAdapter getAdapter() {
		return adapter;
	}

	protected IScrapListener scrapListener;

	public void setIScrapListener(final IScrapListener listener) {
		this.scrapListener = listener;
	}

	/**
	 * Must run after the constructor has inflated the layout, because every view is looked up by
	 * id inside it.
	 */
	protected void initViews() {
		this.listView = (ListView) this
				.findViewById(R.id.scrap_list_view);


		this.listView.setOnItemClickListener(this);
		this.listView.setOnScrollListener(this);

		this.loadMoreView = View.inflate(getContext(), R.layout.loadmore_go_top,
				null);
		this.loadMoreView.setOnClickListener(this);
		this.adapter = new ScrapListAdapter(getContext());
		this.adapter.setCheckedChangeListener(this);

		// The footer is added before setAdapter, the order older ListView versions require.
		// updateLoadMore removes it later when it is not needed.
		this.listView.addFooterView(loadMoreView);
		this.listView.setAdapter(this.adapter);

		emptyLayout = (ScrollView) this.findViewById(com.naver.series.R.id.scrap_empty_list_layout);
		emptyText = (TextView) this.findViewById(com.naver.series.R.id.scrap_empty_list_text);
		emptyImage1 = (ImageView) this.findViewById(com.naver.series.R.id.scrap_empty_list_image1);
		emptyLine = this.findViewById(com.naver.series.R.id.scrap_empty_list_line);
		emptyImage2 = (ImageView) this.findViewById(com.naver.series.R.id.scrap_empty_list_image2);
	}

	/**
	 * 스크랩 목록이 비어있을 경우 목록 대신 스크랩 부재에 대한 안내문구를 출력한다.
	 * 
	 * @param empty
	 *            스크랩 목록이 비었을 경우 True, 비어있지 않은 경우 False
	 * @param scrapCode
	 *            스크랩 코드
	 */
	public void updateEmptyView(boolean empty, int scrapCode) {
		listView.setVisibility(empty ? View.GONE : View.VISIBLE);
		emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
		if (empty) {
			// With no scrap type the combined message shows both images and the divider line. Each
			// specific type shows one image and hides the line and the second image.
			if (scrapType == null) {
				emptyText.setText(context.getResources().getString(com.naver.epub.R.string.scrap_empty_all));
				emptyImage1.setImageResource(com.naver.epub.R.drawable.viewer_scrap_img_01);
				emptyImage2.setImageResource(com.naver.epub.R.drawable.viewer_scrap_img_02);

				emptyLine.setVisibility(View.VISIBLE);
				emptyImage2.setVisibility(View.VISIBLE);
			} else {
				switch (scrapType) {
				case BOOKMARK:
					emptyText.setText(context.getResources().getString(
							com.naver.epub.R.string.scrap_empty_bookmark));
					emptyImage1
							.setImageResource(com.naver.epub.R.drawable.viewer_scrap_img_01);

					emptyLine.setVisibility(View.GONE);
					emptyImage2.setVisibility(View.GONE);

					break;
				case HIGHLIGHT:
					emptyText.setText(context.getResources().
							getString(com.naver.epub.R.string.scrap_empty_highlight));
					emptyImage1.setImageResource(com.naver.epub.R.drawable.viewer_scrap_img_02);

					emptyLine.setVisibility(View.GONE);
					emptyImage2.setVisibility(View.GONE);
					break;

				case MEMO:
					emptyText.setText(context.getResources().
							getString(com.naver.epub.R.string.scrap_empty_memo));
					emptyImage1.setImageResource(com.naver.epub.R.drawable.viewer_scrap_img_02);

					emptyLine.setVisibility(View.GONE);
					emptyImage2.setVisibility(View.GONE);
					break;

				default:
					// 그 외 타입은 처리하지 않는다.
					break;
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Jumps to the first row when the go-to-top control is clicked; any other view is ignored.
		if (v.getId() == R.id.go_top) {
			listView.setSelectionFromTop(0, 0);
		}
	}

	public void setScrapType(ConfigConstants.ScrapType scrapType) {
		this.scrapType = scrapType;
	}

	/**
	 * Set through setIScrapListener. This class only stores it in scrapListener for subclasses.
	 */
	public interface IScrapListener {
		public void onListChanged();

		public void onScrapEvent(final String scrapEvent);

		public void onItemRemoved(int size);
	}

}
