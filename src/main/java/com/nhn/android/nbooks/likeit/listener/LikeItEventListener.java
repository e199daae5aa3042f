/*
 * Routes clicks on the like-it screen, by view id, to a LikeItController. The like button likes or
 * unlikes the content. The toggle button opens either the friend list or the Line setup panel. The
 * close and link buttons hide those panels and clear the toggle. Login is checked through
 * LogInHelper, and a logged-out user gets the login activity, started for result on the held
 * activity. The stored id is the value every requestLikeIt call receives.
 */
package com.nhn.android.nbooks.likeit.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.likeit.activities.LinkNaverLineIDActivity;
import com.nhn.android.nbooks.likeit.controller.LikeItController;
import old.com.nhn.android.nbooks.nclicks.NClicks;

public class LikeItEventListener implements View.OnClickListener {

	/**
	 * Passed as the second argument to every requestLikeIt call made by this listener.
	 */
	private int id;
	private LikeItController likeItController;
	private Activity activity;

	public LikeItEventListener(int id, LikeItController likeItController, Activity activity) {
		this.id = id;
		this.likeItController = likeItController;
		this.activity = activity;
 	}

	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.likeit_button:
			
			if (LogInHelper.getInstance().isLoggedIn() ) {
				// Nothing is sent unless the controller reports that its like-it content call
				// succeeded, so isLikeItContent is read only after that.
				if ( likeItController.isSuccessOfCallOfLikeItContentAPI() ) {
					// The current state picks the request: liked sends unLikeItContent, not liked
					// sends likeItContentAdd. Only the add path queues "LIK.like".
					if ( likeItController.isLikeItContent() ) {
						likeItController.requestLikeIt(ServerAPIConstants.APItype.unLikeItContent, this.id);
					} else {
						NClicks.getInstance().enqueue("LIK.like", 0, 0);
						likeItController.requestLikeIt(ServerAPIConstants.APItype.likeItContentAdd, this.id);
					}
				}
			} else {	//if NOT a member.
				LogInHelper.getInstance().startLoginActivityForResult(activity);
			}
	 		break;
	 		
		case R.id.likeit_toggle_button:
			// A checked toggle opens a panel. An unchecked one hides the friend list, Line config
			// and no-friend panels.
			if (likeItController.getLikeItToggleBtn().isChecked()) {
				if (LogInHelper.getInstance().isLoggedIn() ) {
					// If Line is linked, the other panels are hidden behind a loading view while
					// the friend list is requested. If not, the Line config panel is shown
					// instead.
					if (likeItController.isLinkedWithLine()) {
						likeItController.setLineConfigLayoutVisibility(View.GONE);
						likeItController.setFriendListLayoutVisibility(View.GONE);
						likeItController.setLoadingLayoutVisibility(View.VISIBLE);
						likeItController.requestLikeIt(ServerAPIConstants.APItype.likeItContentFriendList, this.id);	
					} else {
						likeItController.setFriendListLayoutVisibility(View.GONE);
						likeItController.setLineConfigLayoutVisibility(View.VISIBLE);
					}
				} else {
					// The toggle is reset before login starts, so it does not stay checked with no
					// panel open.
					likeItController.getLikeItToggleBtn().setChecked(false);
					LogInHelper.getInstance().startLoginActivityForResult(activity);
				}
			} else {
				likeItController.setFriendListLayoutVisibility(View.GONE);
				likeItController.setLineConfigLayoutVisibility(View.GONE);
				likeItController.setNoFriendLayoutVisibility(View.GONE);
			}
		
			break;
			
		case R.id.friendListLayoutCloseBtn:
			NClicks.getInstance().enqueue("LYE.close", 0, 0);
			// Hiding the panel and unchecking the toggle together keeps the two in step for the
			// next toggle click.
			likeItController.setFriendListLayoutVisibility(View.GONE);
			likeItController.getLikeItToggleBtn().setChecked(false);
			break;
			
		case R.id.lineConfigLayoutCloseBtn:
			likeItController.setLineConfigLayoutVisibility(View.GONE);
			likeItController.getLikeItToggleBtn().setChecked(false);
			break;
			
		case R.id.getLineFrinedListBtn:
			NClicks.getInstance().enqueue("LYC.line", 0, 0);
			likeItController.getLikeItToggleBtn().setChecked(false);
			likeItController.setLineConfigLayoutVisibility(View.GONE);
			
			// Launched with startActivity rather than for result, so no result returns to this
			// listener.
			Intent i = new Intent(activity, LinkNaverLineIDActivity.class);
			activity.startActivity(i);
			break;
			
		// Clicks from any other view are ignored.
		default:
			break;
		}
	}
}
