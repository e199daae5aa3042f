/*
 * Handles only the title_end_like_it click against any LikeItControllable. It follows the same
 * like-button rules as LikeItEventListener: a logged-in user toggles the like state for contentId,
 * and anyone else is sent to login. Other view ids match no case and do nothing.
 */
package com.nhn.android.nbooks.likeit.listener;

import android.app.Activity;
import android.view.View;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.likeit.controller.LikeItControllable;
import old.com.nhn.android.nbooks.nclicks.NClicks;

public class LikeItSimpleOnClickListener implements View.OnClickListener {

	private int contentId;
	private LikeItControllable likeItController;
	private Activity activity;

	public LikeItSimpleOnClickListener(int contentId,
			LikeItControllable likeItController, Activity activity) {
		this.contentId = contentId;
		this.likeItController = likeItController;
		this.activity = activity;
	}

	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.title_end_like_it:
			
			if (LogInHelper.getInstance().isLoggedIn() ) {
				// No request goes out until the controller reports its like-it content call
				// succeeded. The stored like state then decides between unlike and add.
				if ( likeItController.isSuccessOfCallOfLikeItContentAPI() ) {
					if ( likeItController.isLikeItContent() ) {
						likeItController.requestLikeIt(ServerAPIConstants.APItype.unLikeItContent, this.contentId);
					} else {
						NClicks.getInstance().enqueue("LIK.like", 0, 0);
						likeItController.requestLikeIt(ServerAPIConstants.APItype.likeItContentAdd, this.contentId);
					}
				}
			} else {	//if NOT a member.
				LogInHelper.getInstance().startLoginActivityForResult(activity);
			}
			break;
		}
	}
}
