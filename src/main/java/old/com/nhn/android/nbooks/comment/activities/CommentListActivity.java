/*
 * Shows the comment list for one piece of content. onCreate reads the service type, title, content
 * id, volume and launch source, hands them to the CommentListContainerView and asks it for a
 * NORMAL list update. onSaveInstanceState writes the same bundle keys back, so a recreated
 * activity shows the same content. On back, the container's total comment count goes back to the
 * caller as the activity result.
 */
package old.com.nhn.android.nbooks.comment.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.naver.series.R;

import old.com.nhn.android.nbooks.BaseActivity;
import old.com.nhn.android.nbooks.activities.OnActivityCloseButtonClickListener;
import old.com.nhn.android.nbooks.comment.view.CommentListContainerView;
import old.com.nhn.android.nbooks.comment.view.UpdateType;
import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.constants.RunBy;
import old.com.nhn.android.nbooks.utils.DebugLogger;

public class CommentListActivity extends BaseActivity implements OnActivityCloseButtonClickListener {

	private NaverBooksServiceType serviceType;

	private String title;
	private int contentId;
	private int volume;

	private CommentListContainerView containerView;

	private RunBy runBy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.comment_list_activity);

		loadArguments(savedInstanceState);

		TextView textViewTitle = (TextView)findViewById(R.id.review_title);
		textViewTitle.setText(title);

		containerView = (CommentListContainerView)findViewById(R.id.comment_list_container_view);
		containerView.initialize(serviceType, contentId, volume, null, runBy);
		containerView.requestCommentList(UpdateType.NORMAL);
	}

	/**
	 * Saved state wins over the intent extras, so after recreation the values written by
	 * onSaveInstanceState are used. If neither bundle exists, every field keeps its default (null
	 * service type, zero ids), and onCreate still initializes the container with them.
	 */
	protected void loadArguments(Bundle savedInstanceState) {
		Bundle bundle = null;

		if (savedInstanceState != null) {
			bundle = savedInstanceState;
		} else {
			bundle = getIntent().getExtras();
		}

		if (bundle == null) {
			return;
		}

		String serviceType = bundle.getString("service_type");

		// A missing or unknown service type name makes valueOf throw; finish is requested and the
		// remaining fields are left unread.
		try {
			this.serviceType = NaverBooksServiceType.valueOf(serviceType);
		} catch (Exception e) {
			finish();
			return;
		}

		runBy = RunBy.getEnum(bundle.getString("run_by"));

		title = bundle.getString("title");
		contentId = bundle.getInt("content_Id");
		volume = bundle.getInt("volume");

		DebugLogger.debug("CommentListActivity", "serviceType = " + this.serviceType + ", contentTitle = " + this.title + ", contentId = "
			+ this.contentId + ", volume = " + this.volume);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putString("service_type", serviceType.toString());
		// The launch source comes from the current intent extra, not from the parsed runBy field.
		outState.putString("run_by", getIntent().getStringExtra("run_by"));
		outState.putString("title", title);
		outState.putInt("content_Id", contentId);
		outState.putInt("volume", volume);

		super.onSaveInstanceState(outState);
	}

	@Override
	public void executeFinish(View view) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("reviewCount", containerView.getTotalCommentCount());
		// Result code 1032 with the reviewCount extra is set before super.onBackPressed finishes
		// the activity, so the caller receives the current total.
		setResult(1032, intent);
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();

		containerView.hideSoftKeypad();
	}
}
