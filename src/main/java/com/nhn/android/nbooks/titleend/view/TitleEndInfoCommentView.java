/*
 * Comment tab for a title. The first update that finds a synopsis item binds the layout's
 * CommentListContainerView to the item's service type, content id, volume 0 and volume names. That
 * update and each later one then ask the container to request its comment list. The listener
 * setters and recycleView do nothing here.
 */
package com.nhn.android.nbooks.titleend.view;

import android.content.Context;
import android.util.AttributeSet;

import com.naver.android.books.v2.comment.view.CommentListContainerView;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.ITitleEndBtnClickListener;
import com.nhn.android.nbooks.titleend.TitleEndSynopsisItem;
import com.nhn.android.nbooks.utils.DebugLogger;

public class TitleEndInfoCommentView extends TitleEndInfoBaseView{
	private final static String TAG = "TitleEndInfoComment";
	
	private NaverBooksServiceType serviceType;
	private RunBy runBy;
	private int contentId;
	private int volume;
	private CommentListContainerView commentListContainerView;
	
	
	public TitleEndInfoCommentView(Context context) {
		super(context);
	}

	public TitleEndInfoCommentView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setContentListListener(IContentListListener l) {
	}

	@Override
	public void setOnBtnClickListener(ITitleEndBtnClickListener l) {
	}

	@Override
	public void update() {
		DebugLogger.d(TAG, "update is called..");
		// Setup is lazy and is retried on each update until an item is available, because the
		// container field stays null until then.
		if(commentListContainerView == null){
			initialize();
		}
		// 작품 정보가 없으면 initialize 후에도 null일 수 있다.
		if(commentListContainerView != null){
			commentListContainerView.requestCommentList();
		}
	}
	
	private void initialize(){
		TitleEndSynopsisItem tesItem = getTitleEndSynopsisItem();
		
		if(tesItem != null) {
			// Enum valueOf throws if the string names no NaverBooksServiceType constant, so the
			// item's serviceType must match a constant name exactly.
			serviceType = NaverBooksServiceType.valueOf(	tesItem.serviceType);
			runBy = RunBy.TITLE_END_ACTIVITY;
			contentId	= tesItem.contentId;
			// Volume is fixed at 0 here, so the container is set up with the title-level comment
			// list rather than a single volume.
			volume = 0;
			
			commentListContainerView =	(CommentListContainerView)findViewById(R.id.comment_list_container_view);
			commentListContainerView.initialize(serviceType, contentId, volume,	tesItem.volumeNames, runBy);
			DebugLogger.d(TAG, "serviceType = " + serviceType+	", contentId = " + contentId + ", volume = " + volume);
		}
	}
	

	@Override
	public void recycleView() {
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.title_end_info_comment_page;
	}
}
