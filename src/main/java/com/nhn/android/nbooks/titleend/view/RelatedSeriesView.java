/*
 * Builds a foldable list of related-series titles for a detail content. fillContent clears the
 * container and either hides the given parent view or shows it and adds one new row per related
 * content, marking the current content and the final row. Tapping the header toggles the container
 * between shown and hidden and flips the selected state of the header and the folding button. Each
 * tap also queues a click-log code chosen from the service type stored by the last fillContent
 * call.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.DetailContent;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

import java.util.List;

public class RelatedSeriesView extends NaverBooksBaseView {
	
	private View headerView;
	private View foldingBtn;
	
	private LinearLayout listContainerView;
	
	/**
	 * Starts false, while the container's first visibility comes from the layout; each header tap
	 * flips it after restyling.
	 */
	private boolean isHeaderOpen;
	
	private String serviceType;

	public RelatedSeriesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RelatedSeriesView(Context context) {
		super(context);
		init();
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.v2_te_related_series_view;
	}
	
	private void init() {
		isHeaderOpen = false;
		
		headerView = findViewById(R.id.related_series_header);
		foldingBtn = findViewById(R.id.folding_btn);		

		listContainerView = (LinearLayout) findViewById(R.id.list_container);

		headerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Passing the open state as isForFoldingStyle makes an open list close and a
				// closed one open.
				changeHeaderStyle(isHeaderOpen);
			}
		});
	}
	
	public void fillContent(DetailContent cnt, View parentView) {
		// Until this runs, serviceType is null and header taps send no click code.
		serviceType = cnt.content.serviceType;
		// Rows from an earlier fill are removed so repeated calls do not stack lists.
		listContainerView.removeAllViews();
		if (hasRelatedSeriesContents(cnt)) {
			parentView.setVisibility(View.VISIBLE);
			List<Content> relatedSeriesContentList = cnt.relatedSeriesContentList;
			int index = 0;
			for (Content content : relatedSeriesContentList) {
				RelatedSeriesItemView item = new RelatedSeriesItemView(getContext());
				// Example: with three contents, only index 2 gets the last-row background and no
				// divider.
				item.fillContent(content, isCurrentContent(cnt, content), index == relatedSeriesContentList.size() - 1);
				index++;
				listContainerView.addView(item);
			}
		} else {
			parentView.setVisibility(View.GONE);	
		}
	}
	
	private boolean isCurrentContent(DetailContent cnt, Content content) {
		return cnt.content.id == content.id;
	}

	/*
	 * ownContent와 같으면서 다른 relatedSeries가 없다면 불필요
	 */
	private boolean hasRelatedSeriesContents(DetailContent cnt) {
		boolean hasRelatedSeriesContents = false;
		// A null or empty list hides the section; a single entry counts only if its id differs
		// from the detail content, so a one-item list holding the current title hides it.
		if (cnt.relatedSeriesContentList != null) {
			if (cnt.relatedSeriesContentList.size() > 1) {
				hasRelatedSeriesContents = true;
			} else if (cnt.relatedSeriesContentList.size() == 1) {
				Content first = cnt.relatedSeriesContentList.get(0);
				hasRelatedSeriesContents = first.id != cnt.content.id;				
			}
		}

		return hasRelatedSeriesContents;
	}

	private void changeHeaderStyle(boolean isForFoldingStyle) {
		if(isForFoldingStyle) {
			//close 클릭로드
			
			if(NaverBooksServiceType.COMIC.toString().equals(serviceType)) { //comic 클릭로드
				NClicks.getInstance().enqueue("cmd.sclose", 0, 0);
			} else if(NaverBooksServiceType.NOVEL.toString().equals(serviceType)) { //novel 클릭로드
				NClicks.getInstance().enqueue("nvd.sclose", 0, 0);
			}
			
			headerView.setSelected(false);
			foldingBtn.setSelected(false);
			listContainerView.setVisibility(View.GONE);
		} else {
			//open 클릭로드
			
			if(NaverBooksServiceType.COMIC.toString().equals(serviceType)) { //comic 클릭로드
				NClicks.getInstance().enqueue("cmd.sopen", 0, 0);
			} else if(NaverBooksServiceType.NOVEL.toString().equals(serviceType)) { //novel 클릭로드
				NClicks.getInstance().enqueue("nvd.sopen", 0, 0);
			}
			
			headerView.setSelected(true);
			foldingBtn.setSelected(true);
			listContainerView.setVisibility(View.VISIBLE);
		}
		// Flipped last, so the flag matches the style just applied.
		isHeaderOpen = !isHeaderOpen;
	}
}
