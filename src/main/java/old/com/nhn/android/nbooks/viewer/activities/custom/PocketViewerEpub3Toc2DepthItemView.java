/*
 * Shows one second-level table-of-contents row. bindItem copies a ToCItem's title into the title
 * text, lets its page number choose between a page label and a loading spinner, and asks the
 * viewer activity whether the row is current to pick a highlighted or plain background. The child
 * views are looked up once after construction, and bindItem can then run any number of times on
 * the same view.
 */
package old.com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.naver.epub3.toc.ToCItem;
import com.naver.series.R;

import old.com.nhn.android.nbooks.NaverBooksBaseView;
import old.com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;

/**
 * 
 * 목차 리스트 뷰에서 사용되는 아이템 클래스.
 * 
 */
public class PocketViewerEpub3Toc2DepthItemView extends NaverBooksBaseView {

	private TextView pageNumView;
	private ProgressBar loadingView;
	private RelativeLayout itemLayout;
	private TextView mainTitleView;

	public PocketViewerEpub3Toc2DepthItemView(Context context) {
		super(context);
		bindViews();
	}

	public PocketViewerEpub3Toc2DepthItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		bindViews();
	}

	/**
	 * Runs from both constructors after the superclass constructor returns, and each setter below
	 * uses these references.
	 */
	private void bindViews() {

		itemLayout = (RelativeLayout)findViewById(R.id.viewerEpubListItemLayout);
		mainTitleView = (TextView)findViewById(R.id.viewerEpubListItem2depthMainTitle);
		pageNumView = (TextView)findViewById(R.id.viewerEpubListItem2depthPageNum);
		loadingView = (ProgressBar)findViewById(R.id.tocLoading);


	}

	public void bindItem(ToCItem tocItem, PocketViewerEpubBaseActivity viewer) {
		// A null item returns early without clearing anything, so the row keeps whatever was bound
		// last.
		if(tocItem == null)
			return;

		//depth view
		setDepth2MainTitle(tocItem.title);
		// Both calls test the same page number. A value above zero shows the number and hides the
		// spinner, so 12 shows "12"; 0 or a negative value shows only the spinner.
		setDepth2LoadingView(tocItem.getPageNo(), loadingView);
		setDepth2PageNum(tocItem.getPageNo(), pageNumView);


		//current page view
		boolean isTrue = viewer != null && viewer.isCurrentPage(tocItem.level, false);
		setCurrentPageHighlight(isTrue, itemLayout);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.viewer_epub_table_of_content_list_item_2depth;
	}

	private void setDepth2MainTitle(String mainTitle) {
		mainTitleView.setText(mainTitle);
	}

	private void setDepth2LoadingView(int num, ProgressBar loadingView) {
		if(num > 0){
			loadingView.setVisibility(View.GONE);
		}else{
			loadingView.setVisibility(View.VISIBLE);
		}

	}

	private void setDepth2PageNum(int num, TextView pageNumView) {
		if(num > 0){
			pageNumView.setVisibility(View.VISIBLE);
			pageNumView.setText(String.valueOf(num));
		}else{
			pageNumView.setVisibility(View.GONE);
		}

	}

	private void setCurrentPageHighlight(boolean isTrue, RelativeLayout DepthItemLayout) {
		if(isTrue){
			DepthItemLayout.setBackgroundResource(com.naver.epub.R.drawable.list_item_focused_bg);
		}else{
			DepthItemLayout.setBackgroundResource(com.naver.epub.R.drawable.list_item_white_bg);
		}
	}
}
