/*
 * Lighter version of the like controller that drives a single Button. It builds the same request
 * URLs and handles the same like, add and unlike results. The liked state is shown through the
 * button's selected flag instead of swapping drawables. Toasts use string resources. There is no
 * friend-list handling, and failures are ignored.
 */
package com.nhn.android.nbooks.likeit.controller;

import android.content.Context;
import android.widget.Button;
import android.widget.Toast;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.LikeItContentAddData;
import com.nhn.android.nbooks.entry.LikeItContentData;
import com.nhn.android.nbooks.entry.UnLikeItContentData;
import com.nhn.android.nbooks.listener.ILikeItListener;
import com.nhn.android.nbooks.model.LikeItWorker;
import com.nhn.android.nbooks.request.LikeItRequest;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.NetworkStater;

import java.text.NumberFormat;

public class LikeItSimpleController implements LikeItControllable, ILikeItListener{

	private static final String TAG = "LikeItSimpleController";
	private static final int LIKEIT_MAX_COUNT = 99999;

	private Context context;
	private Button likeItBtn;

	/**
	 * Has no explicit initializer, so it starts at 0 until a successful likeItContent response;
	 * add and unlike results then move it by one.
	 */
	private int likeItCount;
	private boolean successOfCallOfLikeItContentAPI = false;
	private boolean isLikeItContent = false;
	
	public LikeItSimpleController(Context context, Button likeItBtn) {
		super();
		this.context = context;
		this.likeItBtn = likeItBtn;
	}

	@Override
	public void onLikeItCompleted(LikeItWorker worker, LikeItRequest request) {
		// 1. LikeIt Main 관련 API (좋아요 설정/해제 요청)
		// 좋아요 설정 된 경우 : 버튼 활성화, 좋아요 개수 숫자 업데이트
		// 좋아요 해제 된 경우 : 버튼 비활성화, 좋아요 개수 숫자 업데이트
		if (request.getLikeitApiType() == ServerAPIConstants.APItype.likeItContent) {
			LikeItContentData likeItContentData = (LikeItContentData) request
					.getResult();

			if (likeItContentData.getCode().equals("0")
					&& likeItContentData.getResultStatusCode() == 0) {
			
				likeItCount = likeItContentData.getLikeItCount();

				String likeItCountTxt = getLikeItCountText(likeItCount);

				if (likeItContentData.getLikeItContentsYn() != null
						&& likeItContentData.getLikeItContentsYn()
								.equalsIgnoreCase("Y")) { 
					
					// 좋아요 설정 된 경우
					
					likeItBtn.setText(likeItCountTxt);
					// The selected state, not a drawable swap, is what marks the button as liked
					// here.
					likeItBtn.setSelected(true);
					
					isLikeItContent = true;
				} else { 
					// 좋아요 해제 된 경우
					
					likeItBtn.setText(likeItCountTxt);
					likeItBtn.setSelected(false);
					
					isLikeItContent = false;
				}
				// Set only when both the code and status checks pass; nothing resets it.
				successOfCallOfLikeItContentAPI = true;
			}
			
		// 2. LikeIt 좋아요 컨텐츠 하기 화면 API
		} else if (request.getLikeitApiType() == ServerAPIConstants.APItype.likeItContentAdd) {
			LikeItContentAddData likeItContentAddData = (LikeItContentAddData) request
					.getResult();
			DebugLogger.d(TAG, "likeItContentData.getCode()=" + likeItContentAddData.getCode());
			DebugLogger.d(TAG, "likeItContentData.getResultStatusCode()=" + likeItContentAddData.getResultStatusCode());

			if (likeItContentAddData.getResultStatusCode() == 0) {
				// The local count goes up by one, e.g. 0 becomes 1 and the text changes from empty
				// to 1.
				likeItCount++;

				String likeItCountTxt = getLikeItCountText(likeItCount);

				likeItBtn.setText(likeItCountTxt);
				likeItBtn.setSelected(true);
				
				isLikeItContent = true;
				
				Toast.makeText(context, context.getResources().getString(R.string.likeit_toast_do),
						Toast.LENGTH_SHORT).show();
				
			} else if (likeItContentAddData.getResultStatusCode() == 2002) {
				Toast.makeText(context, context.getResources().getString(R.string.likeit_toast_done),
						Toast.LENGTH_SHORT).show();
			}

		// 3. LikeIt 좋아요 컨텐츠 해제하기 화면 API
			// resultCode=2003:액션삭제 성공
		} else if (request.getLikeitApiType() == ServerAPIConstants.APItype.unLikeItContent) {
			
			UnLikeItContentData unLikeItContentData = (UnLikeItContentData) request
					.getResult();
			// 2003 is the success status for removal; the count drops by one, so 1 becomes 0 and
			// the button text becomes empty.
			if (unLikeItContentData.getResultStatusCode() == 2003) {
				likeItCount--;

				String likeItCountTxt = getLikeItCountText(likeItCount);

				likeItBtn.setText(likeItCountTxt);
				likeItBtn.setSelected(false);
				
				isLikeItContent = false;
				
				Toast.makeText(context, context.getResources().getString(R.string.likeit_toast_cancel),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Unlike the full controller, this version has no label prefix: 0 gives an empty string,
	 * values above 99999 give 99,999+, and other values are grouped by the default locale.
	 */
	private String getLikeItCountText(int liktItCnt) {
		String likeItCount = "";
		if (liktItCnt == 0) {
			likeItCount = "";
		} else if (liktItCnt > LIKEIT_MAX_COUNT) {
			likeItCount = "99,999+";
		} else {
			likeItCount = NumberFormat.getInstance().format(liktItCnt);
		}
		return likeItCount;
	}

	@Override
	public void onLikeItFailed(LikeItWorker worker) {

	}

	public boolean isSuccessOfCallOfLikeItContentAPI() {
		return successOfCallOfLikeItContentAPI;
	}

	public boolean isLikeItContent() {
		return isLikeItContent;
	}

	public void setLikeItContent(boolean isLikeItContent) {
		this.isLikeItContent = isLikeItContent;
	}

	
	/**
	 * Builds the same URL as LikeItController.requestLikeIt and silently skips the request when
	 * offline.
	 */
	public void requestLikeIt(ServerAPIConstants.APItype likeitApiType, int contentsId) {
		if (NetworkStater.getInstance().isMobileConnected2()) {
			StringBuilder sb = new StringBuilder();
			sb.append(ServerAPIConstants.getLikeItUrl(likeitApiType));

			// 공통 param. serviceId
			sb.append("?serviceId=NBOOKS");

			sb.append("&contentsId=" + contentsId);

			if (likeitApiType == ServerAPIConstants.APItype.likeItContentAdd) {
				sb.append("&timeLineShare=N");
			}

			RequestHelper.requestLikeItInfo(sb.toString(), likeitApiType, this);
		}
	}
	

}
