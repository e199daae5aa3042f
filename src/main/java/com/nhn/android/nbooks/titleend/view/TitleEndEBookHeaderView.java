/*
 * Header for an e-book's detail page. It finds an inner list-header view in its own layout and
 * delegates purchase mode, buttons, star score, download progress and the title item to it.
 * fillContent fills that inner view, always passing false as the premium flag, and shows the event
 * row only when a contents collection exists. Notice text and visibility are set directly on this
 * view's own children.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.PurchaseMode;
import com.nhn.android.nbooks.entry.DetailContent;
import com.nhn.android.nbooks.titleend.TitleEndItem;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

/**
 * 전자책 작품의 정보 뷰
 */
public class TitleEndEBookHeaderView extends NaverBooksBaseView {	
	@Override
	protected int getLayoutResourceId() {
		return R.layout.v2_title_end_main_ebook_info;
	}

	public TitleEndEBookHeaderView(Context context) {
		super(context);
		init();
	}

	public TitleEndEBookHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private TitleEndBookInfoEBookListHeaderView bookInfoEBookView;
	private View mNotiEventLayout;
	private TextView mNotiContent;
	private LinearLayout eventLayout;
	private TextView eventInfo;
	private TextView eventIcon;

	/**
	 * The inner view is looked up from the inflated layout rather than created in code, so the
	 * delegating methods do not depend on fillContent having run.
	 */
	private void init() {
		bookInfoEBookView = (TitleEndBookInfoEBookListHeaderView) findViewById(R.id.title_end_book_info_ebook);
		mNotiEventLayout = findViewById(R.id.noti_event_layout);
		mNotiContent = (TextView) findViewById(R.id.noti_event_text);
		eventLayout = (LinearLayout)findViewById(R.id.eventInfoLayout);
		eventInfo = (TextView)findViewById(R.id.event_info);
		eventIcon = (TextView)findViewById(R.id.event_icon);
	}

	public void fillContent(DetailContent content, PurchaseMode purchaseMode, OnLoadBookCoverImage onLoadBook) {
		bookInfoEBookView.fillContent(content, purchaseMode, false, onLoadBook);
		
		// A null collection hides the row. An empty title still shows the row but keeps whatever
		// text eventInfo already had.
		if(null == content.contentsCollection) {
			eventLayout.setVisibility(View.GONE);
		} else { 
			if(!TextUtils.isEmpty(content.contentsCollection.collectionTitle)) {
				eventInfo.setText(content.contentsCollection.collectionTitle);
			}
			eventLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * isPremimum is unused; only the mode reaches the inner view.
	 */
	public void setPurchaseMode(PurchaseMode purchaseMode, boolean isPremimum) {
		bookInfoEBookView.setPurchaseMode(purchaseMode);
	}
	
	/**
	 * 어떤 버튼을 노출시킬지 결정
	 * 
	 * @param visibleMode
	 */
	public void setVisibleButton(int visibleMode) {
		bookInfoEBookView.setVisibleButton(visibleMode);
	}

	/**
	 * 어떤 버튼의 활성 or 비활성 을 결정.
	 * @param buttonMode
	 * @param isEnabled
	 */
	public void setEnabledButton(int buttonMode, boolean isEnabled) {
		bookInfoEBookView.setEnabledButton(buttonMode, isEnabled);
	}	
	/**
	 * 별점 데이터를 설정하고 별점 버튼을 비활성화한다.
	 * @param scorePercentStr
	 * @param serviceType
	 */
	public void setStarScore(String scorePercentStr, String serviceType) {
		bookInfoEBookView.setStarScore(scorePercentStr);
		bookInfoEBookView.setEnabledStarRatingButton(false, serviceType);
	}
	
	public void setTitleEndItem(TitleEndItem titleEndItem) {
		bookInfoEBookView.setTitleEndItem(titleEndItem);
	}
	
	public void setDownloadProgress(int progress) {
		// Progress is passed straight to the inner view without any range check here.
		bookInfoEBookView.setProgress(progress);
	}

	public void setNoticeContent(String noticeContent) {
		mNotiContent.setText(noticeContent);
	}
	
	public void setNoticeVisibility(int visible) {
		// Changes only the notice layout itself and does not touch any parent container.
		mNotiEventLayout.setVisibility(visible);
	}
}
