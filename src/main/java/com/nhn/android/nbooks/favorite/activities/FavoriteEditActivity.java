/*
 * Favorites edit screen on the main_favorite_edit layout. It supplies the delete-confirmation
 * dialog, whose confirm action deletes the selected entries from whichever tab is current.
 */
package com.nhn.android.nbooks.favorite.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.favorite.FavoriteType;

public class FavoriteEditActivity extends FavoriteEditBaseActivity {

    protected static final String TAG = "FavoriteEditActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.main_favorite_edit;
    }

    @Override
    protected Dialog getDeleteAllDialog() {
        // mCurrentTab is read at click time, not when the dialog is built, so the deletion targets
        // the tab shown then; an index matching none of the three types deletes nothing.
        return DialogHelper.createDialogByCode(306, this, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                if (mCurrentTab == FavoriteType.CONTENTS.getTabIndex()) {
                    favoriteWorkListEditView.deleteSelectedList();
                } else if (mCurrentTab == FavoriteType.AUTHOR.getTabIndex()) {
                    favoriteAuthorListEditView.deleteSelectedList();
                } else if (mCurrentTab == FavoriteType.HASHTAG.getTabIndex()) {
                    favoriteHashTagListEditView.deleteSelectedList();
                }
            }
        }, null, null);
    }

    @Override
    public void executeFinish(View view) {
        // Closes directly, with no launcher check or resource release, unlike the favorites
        // screen.
        finish();
    }
}
