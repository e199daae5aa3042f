/*
 * Shows the comment list for one content volume. onCreate reads the service type, run-by value,
 * title, content id and volume, sets the screen title, and has CommentListContainerView initialize
 * and request the list. The same keys are written back in onSaveInstanceState so that a recreated
 * activity reloads from its saved bundle. Leaving through back or the close button returns the
 * container's total comment count to the caller.
 */
package com.naver.android.books.v2.comment.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.naver.android.books.v2.comment.view.CommentListContainerView;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import com.nhn.android.nbooks.activities.OnActivityCloseButtonClickListener;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.utils.DebugLogger;

public class CommentListActivity extends BaseActivity implements OnActivityCloseButtonClickListener {

    private static final String TAG = "CommentListActivity";

    private NaverBooksServiceType serviceType;
    private RunBy runBy;
    private String contentTitle;
    private int contentId;
    private int volume;

    private CommentListContainerView commentListContainerView;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        // Fills the fields that are read below, so it must come before setText and initialize.
        loadExtraDatas(savedInstanceState);
        ((TextView) findViewById(R.id.review_title)).setText(contentTitle);
        commentListContainerView = (CommentListContainerView) findViewById(R.id.comment_list_container_view);
        commentListContainerView.initialize(serviceType, contentId, volume, null, runBy);
        commentListContainerView.requestCommentList();
    }

    protected void loadExtraDatas(Bundle savedInstanceState) {
        Bundle extras;
        // A saved bundle takes priority over the launching intent, so a recreated activity
        // restores what onSaveInstanceState wrote under the same keys.
        if (savedInstanceState != null) {
            extras = savedInstanceState;
        } else {
            extras = getIntent().getExtras();
        }

        // With no bundle at all, every field keeps its default: null references and zero ids.
        if (extras != null) {
            String serviceTypeStr = extras.getString("service_type");
            // valueOf throws for a missing (null) or unknown name; the activity is then finished
            // and no other field is read.
            try {
                serviceType = NaverBooksServiceType.valueOf(serviceTypeStr);
            } catch (Exception e) {
                finish();
                return;
            }
            runBy = RunBy.getEnum(extras.getString("run_by"));
            contentTitle = extras.getString("title");
            contentId = extras.getInt("content_Id");
            volume = extras.getInt("volume");

            DebugLogger.d(TAG, "serviceType = " + serviceType + ", contentTitle = " + contentTitle + ", contentId = " + contentId + ", volume = " + volume);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("service_type", serviceType.toString());
        // run_by is copied from the launching intent rather than from the runBy field, so the
        // saved value is the string originally passed in.
        outState.putString("run_by", getIntent().getStringExtra("run_by"));
        outState.putString("title", contentTitle);
        outState.putInt("content_Id", contentId);
        outState.putInt("volume", volume);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void executeFinish(View view) {
        // Routes the close button through onBackPressed so it returns the same result.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives result code 1032 with the count under reviewCount.
        Intent intent = new Intent();
        intent.putExtra("reviewCount", commentListContainerView.getTotalCommentCount());
        setResult(1032, intent);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        commentListContainerView.hideSoftKeypad();
    }
}
