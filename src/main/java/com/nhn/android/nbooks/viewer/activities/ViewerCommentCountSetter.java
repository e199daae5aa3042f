/*
 * Fetches and caches the comment count shown in a viewer's comment label. The first call after a
 * successful open requests the count from the comment server and caches the text. That request is
 * per volume for COMIC and NOVEL and per title for other types. Later calls reuse the cached text
 * until initCount clears it. updateCount sets a known count directly, and getCount returns the raw
 * number behind the text, whose display is capped at 999+.
 */
package com.nhn.android.nbooks.viewer.activities;

import android.widget.TextView;

import com.naver.android.books.v2.comment.Ticket;
import com.naver.android.books.v2.comment.listener.ICommentListener;
import com.naver.android.books.v2.comment.request.CommentRequestHelper;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.entry.CommentCountData;
import com.nhn.android.nbooks.model.CommentWorker;
import com.nhn.android.nbooks.request.CommentRequest;

public class ViewerCommentCountSetter {

	public static final String MAX_COUNT_EXPRESSION = "999+";
	public static final String SUCCESS_CODE = "0";
	
	/**
	 * Null means not fetched yet. It also stays null after a failed request, so the next call asks
	 * again.
	 */
	private String countString = null;
	
	// 서버 데이터 원본 값.
	private int realCount = 0;
	
	public void setCommentCount(final TextView commentTextView, NaverBooksServiceType serviceType, int contendId, int volume,
			boolean isOpenSuccess) {
		
		// Nothing is shown or requested until the content has opened.
		if (!isOpenSuccess) {
			return;
		}
		
		if (commentTextView != null) {
			if (countString == null) {
				ICommentListener commentCountListener = new ICommentListener() {
	
					@Override
					public void onCommentCompleted(CommentWorker worker, CommentRequest request) {
						CommentCountData commentCountData = (CommentCountData)request.getResult();
						// Starts from "0", so a response with a non-success code shows 0; the text
						// is cached either way.
						countString = SUCCESS_CODE;
						if (SUCCESS_CODE.equals(commentCountData.code)) {
							resetCountText(commentCountData.count);
						}
						commentTextView.setText(countString);
					}
	
					@Override
					public void onCommentFailed(CommentWorker worker) {
						
					}
				};
				
				if (serviceType == NaverBooksServiceType.COMIC || serviceType == NaverBooksServiceType.NOVEL) {
					CommentRequestHelper.requestVolumeCommentCount(serviceType, Ticket.getTicket(serviceType), contendId, volume, commentCountListener);
				} else {
					CommentRequestHelper.requestTitleEndCommentCount(serviceType, Ticket.getTicket(serviceType), contendId, commentCountListener);
				}
			} else {
				commentTextView.setText(countString);
			}
		}
	}

	/**
	 * Counts of 1000 or more show as 999+: 1234 becomes 999+ while realCount keeps 1234, and 999
	 * shows as 999.
	 */
	private void resetCountText(int count) {
		realCount = count;
		if (count >= 1000) {
			countString = MAX_COUNT_EXPRESSION;
		} else {
			countString = String.valueOf(count); 
		}
	}
	
	public void updateCount(TextView mReviewText, int count) {
		resetCountText(count);
		if(mReviewText != null) {
			mReviewText.setText(countString);
		}
	}
	
	public void initCount(TextView mReviewText) {
		// Clearing the cache makes the next setCommentCount fetch again, and the label shows 0 in
		// the meantime.
		countString = null;
		if(mReviewText != null) {
			mReviewText.setText(SUCCESS_CODE);
		}
	}
	
	public int getCount(){
		return realCount;
	}
}
