/*
 * Drives a like button and a friends-who-liked panel from the server's like-API results.
 * requestLikeIt builds the request URL and hands this object to RequestHelper as the listener.
 * Results then come back through onLikeItCompleted, which dispatches on the request's API type.
 * The controller keeps a local like count and liked flag. It fetches the count once from the
 * likeItContent response and then adjusts it by one after each successful add or unlike, without
 * fetching it again. The friend-list result fills the friendList container with photo tiles and
 * switches between the loading, friend-list and no-friend layouts.
 */
package com.nhn.android.nbooks.likeit.controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.naver.android.books.v2.customviews.CustomNetworkImageView;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.LikeItContentAddData;
import com.nhn.android.nbooks.entry.LikeItContentData;
import com.nhn.android.nbooks.entry.LikeItContentFriendItem;
import com.nhn.android.nbooks.entry.LikeItContentFriendListData;
import com.nhn.android.nbooks.entry.UnLikeItContentData;
import com.nhn.android.nbooks.listener.ILikeItListener;
import com.nhn.android.nbooks.model.LikeItWorker;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.request.LikeItRequest;
import com.nhn.android.nbooks.utils.BitmapCache;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.view.CenteredIconButton;

import java.text.NumberFormat;
import java.util.ArrayList;

public class LikeItController implements ILikeItListener, LikeItControllable{

	@SuppressWarnings("unused")
	private static final String TAG = "LikeItController";
	/**
	 * Counts above this are not formatted but replaced by fixed capped text, so 100000 and 2000000
	 * render the same.
	 */
	private static final int LIKEIT_MAX_COUNT = 99999;

	private LinearLayout friendListLayout;
	private LinearLayout lineConfigLayout;
	private LinearLayout loadingLayout;
	private LinearLayout noFriendLayout;
	private LinearLayout friendList;
	private TextView lineFriendInfoTextView;

	/**
	 * Stays false until a successful likeItContent response sets it, and is only read through
	 * isLinkedWithLine.
	 */
	private boolean isLinkedWithLine;

	private Context context;
	private CenteredIconButton likeItBtn;
	private ToggleButton likeItToggleBtn;

	private Button previewBtn;

	/**
	 * Mirrors the heart drawable on likeItBtn; every branch that swaps the drawable also sets this
	 * flag.
	 */
	private boolean likeItContent = false;
	/**
	 * Seeded from the likeItContent response and then changed by one per successful add or unlike,
	 * so it can drift from the server if other users like the content in the meantime.
	 */
	private int liktItCnt = 0;
	/**
	 * Becomes true only when a likeItContent response passes both status checks, and nothing
	 * resets it afterwards.
	 */
	private boolean successOfCallOfLikeItContentAPI = false;

	private RequestQueue mQueue;
	private ImageLoader mImageLoader;

	public LikeItController(Context context,
			LinearLayout friendListLayout, LinearLayout lineConfigLayout,
			LinearLayout loadingLayout, LinearLayout noFriendLayout, LinearLayout friendList,
			CenteredIconButton likeItBtn, ToggleButton likeItToggleBtn,
			TextView lineFriendInfoTextView, 
			Button previewBtn) {
		super();
		this.context = context;
		this.friendListLayout = friendListLayout;
		this.lineConfigLayout = lineConfigLayout;
		this.loadingLayout = loadingLayout;
		this.noFriendLayout = noFriendLayout;
		this.friendList = friendList;
		this.likeItBtn = likeItBtn;
		this.likeItToggleBtn = likeItToggleBtn;
		this.lineFriendInfoTextView = lineFriendInfoTextView;

		this.previewBtn = previewBtn;

		// All controllers share the app's one Volley queue. Friend photos load through an
		// ImageLoader backed by BitmapCache.
		mQueue = VolleySingleton.getInstance().getRequestQueue();
		mImageLoader = new ImageLoader(mQueue, new BitmapCache());
	}

	public boolean isSuccessOfCallOfLikeItContentAPI() {
		return successOfCallOfLikeItContentAPI;
	}

	public boolean isLikeItContent() {
		return likeItContent;
	}

	public void setLikeItContent(boolean isLikeItContent) {
		this.likeItContent = isLikeItContent;
	}

	@Override
	public void onLikeItFailed(LikeItWorker worker) {
		// A failure only hides the loading layout; count, liked flag and button are left
		// untouched.
		setLoadingLayoutVisibility(View.GONE);
	}

	@Override
	public void onLikeItCompleted(LikeItWorker worker, LikeItRequest request) {
		// 1. LikeIt Main 관련 API (좋아요 설정/해제 요청)
		// 좋아요 설정 된 경우 : 버튼 활성화, 좋아요 개수 숫자 업데이트
		// 좋아요 해제 된 경우 : 버튼 비활성화, 좋아요 개수 숫자 업데이트
		if (request.getLikeitApiType() == ServerAPIConstants.APItype.likeItContent) {
			// The cast relies on the result object matching the API type the request was sent
			// with.
			LikeItContentData likeItContentData = (LikeItContentData) request
					.getResult();

			// Both the string code "0" and status code 0 are required; otherwise nothing changes
			// and the success flag stays false.
			if (likeItContentData.getCode().equals("0")
					&& likeItContentData.getResultStatusCode() == 0) 
			{
				this.isLinkedWithLine = likeItContentData.isLinkedWithLine();
				this.liktItCnt = likeItContentData.getLikeItCount();
			
				String likeItCount = getLikeItCountText(this.liktItCnt);

				// The null check guards equalsIgnoreCase; any value other than "Y" or "y",
				// including null, is treated as not liked.
				if (likeItContentData.getLikeItContentsYn() != null
						&& likeItContentData.getLikeItContentsYn()
								.equalsIgnoreCase("Y")) { 
					// 좋아요 설정 된 경우				
					
					likeItBtn.setText(likeItCount);
					likeItBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.likeit_btn_heart_on, 0, 0, 0);
					
					this.likeItContent = true;
					
				} else { 
					// 좋아요 해제 된 경우
					likeItBtn.setText(likeItCount);
					likeItBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.likeit_btn_heart_off, 0, 0, 0);
					
					this.likeItContent = false;
				}
				successOfCallOfLikeItContentAPI = true;
			}
			
		// 2. LikeIt 좋아요 컨텐츠 하기 화면 API
		} else if (request.getLikeitApiType() == ServerAPIConstants.APItype.likeItContentAdd) {
			LikeItContentAddData likeItContentAddData = (LikeItContentAddData) request
					.getResult();

			if (likeItContentAddData.getResultStatusCode() == 0) {
				// Counts locally instead of trusting a server total: a count of 5 becomes 6 and
				// the button shows the formatted 6.
				liktItCnt++;

				String likeItCount = getLikeItCountText(liktItCnt);

				likeItBtn.setText(likeItCount);
				likeItBtn.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.likeit_btn_heart_on, 0, 0, 0);
				
				this.likeItContent = true;
				Toast.makeText(context, "\uc88b\uc544\uc694\u2665 \ud588\uc2b5\ub2c8\ub2e4.",
						Toast.LENGTH_SHORT).show();
				
			} else if(likeItContentAddData.getResultStatusCode() == 2002) {
				Toast.makeText(context, "\uc774\ubbf8 \uc88b\uc544\uc694 \ud588\uc2b5\ub2c8\ub2e4.",
						Toast.LENGTH_SHORT).show();
			}

		// 3. LikeIt 친구 리스트 API
		} else if (request.getLikeitApiType() == ServerAPIConstants.APItype.likeItContentFriendList) {
			// The loading layout is hidden before the status is checked, so it disappears whatever
			// the result code.
			setLoadingLayoutVisibility(View.GONE);
			
			LikeItContentFriendListData likeItContentFriendListData = (LikeItContentFriendListData) request.getResult();

			if (likeItContentFriendListData.getResultStatusCode() == 0) {
				ArrayList<LikeItContentFriendItem> likeItContentFreindList = likeItContentFriendListData
						.getLikeItContentFriendList();
				
				// Clears earlier tiles so a repeated friend-list response replaces the photos
				// instead of appending to them.
				friendList.removeAllViews();
				
				for (int i = 0; i < likeItContentFreindList.size(); i++) {
					insertFriendPhoto(likeItContentFreindList.get(i).pictureUrl,
							likeItContentFreindList.get(i).mid);
				}
				
				// Pads short lists to seven tiles with blank placeholders: 3 friends get 4
				// placeholders, 7 friends get none. An empty list, or one of 8 or more, gets no
				// padding.
				if (likeItContentFreindList.size() > 0	&& likeItContentFreindList.size() < 8) {

					int cnt = 7 - likeItContentFreindList.size();
					
					for (int i = 0; i < cnt; i++) {
						insertFriendPhoto("","");
					}
					
				}
				// Shown even for an empty list, in which case the info text below is set to an
				// empty string.
				setFriendListLayoutVisibility(View.VISIBLE);
				
				String msg = "";
				if (likeItContentFreindList.size() > 0) {
					
					String displayName = "", likeItUserStatus = "";
					int totalCount = 0;
					// Only the first friend's name appears in the message; totalCount comes from
					// the response, not from the list size.
					displayName = likeItContentFreindList.get(0).displayName;
					totalCount = likeItContentFriendListData.getTotalCount();
					likeItUserStatus = likeItContentFriendListData.getLikeItUserStatus();
					
					// Picks one of three message patterns: the first friend alone, the first
					// friend plus totalCount others, or, for any other status value, totalCount
					// alone.
					if (likeItUserStatus.equals("LIKEITALONE")) {
						msg = displayName + "\ub2d8\uc774 \uc88b\uc544\ud569\ub2c8\ub2e4.";
						
					} else if (likeItUserStatus.equals("LIKEITWITHFRIENDS")) {
						msg = displayName + "\ub2d8\uc678 \ub77c\uc778\uce5c\uad6c " + totalCount
								+ "\uba85\uc774 \uc88b\uc544\ud569\ub2c8\ub2e4.";
					
					} else {
						msg = "\ub77c\uc778\uce5c\uad6c " + totalCount + "\uba85\uc774 \uc88b\uc544\ud569\ub2c8\ub2e4.";
					}
				}

				lineFriendInfoTextView.setText(msg);
			
			} else if (likeItContentFriendListData.getResultStatusCode() == 1003) {
				setNoFriendLayoutVisibility(View.VISIBLE);
			}

			// 좋아요 해제하기
			// resultCode=2003:액션삭제 성공
		} else if (request.getLikeitApiType() == ServerAPIConstants.APItype.unLikeItContent) {
			UnLikeItContentData unLikeItContentData = (UnLikeItContentData) request.getResult();
			// Here 2003, not 0, signals a successful removal; the local count drops by one, so 1
			// becomes 0 and the button shows the zero-count text.
			if (unLikeItContentData.getResultStatusCode() == 2003) {
				liktItCnt--;

				String likeItCount = getLikeItCountText(liktItCnt);

				likeItBtn.setText(likeItCount);
				likeItBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.likeit_btn_heart_off, 0, 0, 0);
				
				this.likeItContent = false;
				
				Toast.makeText(context, "\uc88b\uc544\uc694\ub97c \ucde8\uc18c\ud588\uc2b5\ub2c8\ub2e4.",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Zero gives only the label prefix, values above LIKEIT_MAX_COUNT give the capped text, and
	 * anything else is grouped by the default locale's NumberFormat, e.g. 12345 becomes 12,345 in
	 * an English locale.
	 */
	private String getLikeItCountText(int liktItCnt) {
		String likeItCount = "";
		if (liktItCnt == 0) {
			likeItCount = "\uc88b\uc544\uc694 ";
		} else if (liktItCnt > LIKEIT_MAX_COUNT) {
			likeItCount = "\uc88b\uc544\uc694 99,999+";
		} else {
			likeItCount = "\uc88b\uc544\uc694 " + NumberFormat.getInstance().format(liktItCnt);
		}
		return likeItCount;
	}

	/**
	 * Inflates one tile without attaching it, then appends it to friendList. The layout must have
	 * the network image as child 0 and a second ImageView as child 1. The friend's id is stored as
	 * the image's content description, and the click handler reads it back from there.
	 */
	private void insertFriendPhoto(String imgUrl, final String lineMid) {
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		final FrameLayout friendPhotoFrameLayout = (FrameLayout) mInflater.inflate(R.layout.likeit_friend_photo,friendList,false);
		
		friendPhotoFrameLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				FrameLayout mLayout = (FrameLayout)v;
				ImageView mImageView = (ImageView)mLayout.getChildAt(0);
				
				// Placeholder tiles never receive a content description, so clicks on them do
				// nothing.
				if(!TextUtils.isEmpty((String)mImageView.getContentDescription())){
					NClicks.getInstance().enqueue("LIK.friends", 0, 0);
					
					// The cast requires the controller's context to be a BaseActivity; any other
					// context throws ClassCastException here.
					BaseActivity mActivity = (BaseActivity) context;
					mActivity.lineFriendPhotoClick((String)mImageView.getContentDescription());
				}
				
			}
		});

		// An empty URL marks a placeholder: it gets the dummy background and its second child is
		// hidden instead of loading an image.
		if (!TextUtils.isEmpty(imgUrl)) {
			CustomNetworkImageView friendPhoto = (CustomNetworkImageView) friendPhotoFrameLayout.getChildAt(0);
			friendPhoto.setImageUrl(imgUrl, mImageLoader);
			friendPhoto.setContentDescription(lineMid);
			
		} else {
			((CustomNetworkImageView) friendPhotoFrameLayout.getChildAt(0))
			.setBackgroundResource(R.drawable.likeit_photo_dum);
			((ImageView) friendPhotoFrameLayout.getChildAt(1)).setVisibility(View.GONE);
		}

		friendList.addView(friendPhotoFrameLayout);
	}

	public boolean isLinkedWithLine() {
		return this.isLinkedWithLine;
	}

	/**
	 * The background is swapped only when the layout is being shown while a non-null previewBtn is
	 * visible; hiding the layout never restores the earlier background.
	 */
	public void setFriendListLayoutVisibility(int visibility) {
		this.friendListLayout.setVisibility(visibility);

		if (previewBtn != null && visibility == View.VISIBLE
				&& this.previewBtn.getVisibility() == View.VISIBLE) {
			this.friendListLayout.setBackgroundResource(R.drawable.likeit_box01);

		}
	}

	public void setLineConfigLayoutVisibility(int visibility) {
		this.lineConfigLayout.setVisibility(visibility);

		if (previewBtn != null && visibility == View.VISIBLE
				&& this.previewBtn.getVisibility() == View.VISIBLE) {
			this.lineConfigLayout
					.setBackgroundResource(R.drawable.likeit_box01);

		}
	}

	/**
	 * Same rule as the other visibility setters, but the loading and no-friend layouts use
	 * likeit_box03 instead of likeit_box01.
	 */
	public void setLoadingLayoutVisibility(int visibility) {
		this.loadingLayout.setVisibility(visibility);

		if (previewBtn != null && visibility == View.VISIBLE
				&& this.previewBtn.getVisibility() == View.VISIBLE) {
			this.loadingLayout.setBackgroundResource(R.drawable.likeit_box03);

		}
	}

	public void setNoFriendLayoutVisibility(int visibility) {
		this.noFriendLayout.setVisibility(visibility);

		if (previewBtn != null && visibility == View.VISIBLE
				&& this.previewBtn.getVisibility() == View.VISIBLE) {
			this.noFriendLayout.setBackgroundResource(R.drawable.likeit_box03);
		}
	}

	/**
	 * Does nothing at all when NetworkStater reports no connection, so no callback follows and the
	 * caller gets no signal.
	 */
	public void requestLikeIt(ServerAPIConstants.APItype likeitApiType, int contentsId) {
		if (NetworkStater.getInstance().isMobileConnected2()) {
			StringBuilder sb = new StringBuilder();
			// The URL is the type's base URL plus query parameters; for an add on content 123 it
			// ends in ?serviceId=NBOOKS&contentsId=123&timeLineShare=N.
			sb.append(ServerAPIConstants.getLikeItUrl(likeitApiType));

			// 공통 param. serviceId
			sb.append("?serviceId=NBOOKS");

			sb.append("&contentsId=" + contentsId);

			if (likeitApiType == ServerAPIConstants.APItype.likeItContentAdd) {
				sb.append("&timeLineShare=N");
			}

			// Passing this as the listener routes the result back into onLikeItCompleted or
			// onLikeItFailed.
			RequestHelper.requestLikeItInfo(sb.toString(), likeitApiType, this);
		}
	}

	public ToggleButton getLikeItToggleBtn() {
		return likeItToggleBtn;
	}

}
