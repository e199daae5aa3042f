/*
 * Fills one top-level table-of-contents row from a ToCItem. The title is coloured by whether the
 * entry has a link, the row shows either the page number or a progress bar, and it is highlighted
 * when the viewer activity reports it as the current entry. The four child views are looked up
 * once at construction and reused by every fillContent call.
 */
package com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.naver.epub3.toc.ToCItem;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.view.NaverBooksBaseView;
import com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;

/**
 * 1depth Table of Content List item view
 */
public class PocketViewerEpub3Toc1DepthItemView extends NaverBooksBaseView {

	private TextView title, pageNum;

	private ProgressBar loading;

	private RelativeLayout layout;

	public PocketViewerEpub3Toc1DepthItemView(Context context) {
		super(context);
		initialize();
	}

	public PocketViewerEpub3Toc1DepthItemView(Context context, AttributeSet attr) {
		super(context, attr);
		initialize();
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.viewer_epub_table_of_content_list_item_1depth;
	}

	private void initialize() {
		layout = (RelativeLayout) findViewById(R.id.viewerEpubListItemLayout);
		title = (TextView) findViewById(R.id.viewerEpubListItem1depthMainTitle);
		pageNum = (TextView) findViewById(R.id.viewerEpubListItem1depthPageNum);
		loading = (ProgressBar) findViewById(R.id.tocLoading);
	}

	/**
	 * A null item leaves the row as it was. Every other call sets each visibility, colour and
	 * background, so nothing from an earlier item is left behind.
	 */
	public void fillContent(ToCItem item, PocketViewerEpubBaseActivity epv) {
		if (item != null) {
			// An entry with no href is drawn greyed, with neither a page number nor a progress
			// bar.
			if (TextUtils.isEmpty(item.href)) {
				title.setTextColor(getResources().getColor(R.color._157_161_167));
				pageNum.setVisibility(View.GONE);
				loading.setVisibility(View.GONE);
			} else {
				title.setTextColor(getResources().getColor(R.color._45_49_55));
				// A page number of zero or less shows the progress bar in place of the number.
				if(item.getPageNo() > 0){
					loading.setVisibility(View.GONE);
					pageNum.setVisibility(View.VISIBLE);
					pageNum.setText(String.valueOf(item.getPageNo()));
				}else{
					loading.setVisibility(View.VISIBLE);
					pageNum.setVisibility(View.GONE);
				}
			}
			title.setText(item.title);
			if (null != epv && epv.isCurrentTocPage(item.order, false)) {
				layout.setBackgroundResource(R.drawable.list_item_focused_bg);
			} else {
				layout.setBackgroundResource(R.drawable.list_item_white_bg);
			}
		}

	}

}
