/*
 * Shows the favorites screen using the main_favorite layout. On creation it clears the shared work
 * and author lists and records who launched it from the "run_by" extra. The finish control and
 * back presses both run through onBackPressed, which checks that launcher before releasing
 * resources and finishing.
 */
package com.nhn.android.nbooks.favorite.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.UriSchemeActivity;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.favorite.FavoriteAuthorItemList;
import com.nhn.android.nbooks.favorite.FavoriteType;
import com.nhn.android.nbooks.favorite.FavoriteWorkItemList;

public class FavoriteActivity extends FavoriteBaseActivity {

    protected static final String TAG = "FavoriteActivity";

    /**
     * Stays UNKNOWN until onCreate reads the extra; only onBackPressed uses it.
     */
    private RunBy runBy = RunBy.UNKNOWN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 진입시 항상 작품/작가 목록을 초기화한다.
        FavoriteWorkItemList.getInstance().clearList();
        FavoriteAuthorItemList.getInstance().clearList();

        runBy = RunBy.getEnum(getIntent().getStringExtra("run_by"));
    }

    @Override
    public void onBackPressed() {
        // Only a UriSchemeActivity launch restarts that activity with a fixed URI before closing;
        // any other launcher just finishes.
        if (runBy == RunBy.URI_SCHEME_ACTIVITY) {
            Intent intent = new Intent(this, UriSchemeActivity.class);
            intent.setData(Uri.parse("naverbooks://onlineStore?version=4"));
            startActivity(intent);
        }
        releaseFavoriteResources();
        finish();
    }

    @Override
    protected void controlTitleBtn() {
        // Edit stays enabled only while the current tab's list holds items; e.g. the author tab
        // with a count of 0 disables it even if the content list is full.
        if (mCurrentTab == FavoriteType.CONTENTS.getTabIndex() && favoriteWorkItemList.getTotalCount() > 0) {
            setEditBtnEnabled(true);
        } else if (mCurrentTab == FavoriteType.AUTHOR.getTabIndex() && favoriteAuthorItemList.getTotalCount() > 0) {
            setEditBtnEnabled(true);
        } else if (mCurrentTab == FavoriteType.HASHTAG.getTabIndex() && favoriteHashTagItemList.getTotalCount() > 0){
            setEditBtnEnabled(true);
        } else {
            setEditBtnEnabled(false);
        }

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.main_favorite;
    }

    @Override
    public void executeFinish(View view) {

        // Shares the back-press path, so the launcher check and resource release run here too.
        onBackPressed();
    }
}
