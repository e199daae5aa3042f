/*
 * Grid cell for a single library item, filling the shared grid layout with a title, a sub-title
 * row and mark icons. Binding lets the base class take the item, then initialize hides every
 * optional view. After that, setMainTitle, setSubTitle and setMarkIcon turn on only what applies.
 * updateStatus repeats the sub-title and mark steps without hiding anything first. The new and
 * bookmark hooks only make icons visible, and the bookmark style comes from the LibraryViewOption
 * singleton.
 */
package com.nhn.android.nbooks.mylibrary.view.grid;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.naver.android.books.v2.mylibrary.contentslock.MyLibraryContentsLockManager;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.data.LibraryItem;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryViewOption;
import com.nhn.android.nbooks.mylibrary.view.common.CTextView;
import com.nhn.android.nbooks.mylibrary.view.common.MyLibraryCommonItem;

public class MLEachGridItem extends MyLibraryCommonItem {

    private static final String TAG = "MLEachGridItem";

    private LinearLayout subTextLayout;

    private ImageView newImage;

    private ImageView readIcon1;

    private ImageView readIcon2;

    private ImageView readIcon3;

    public MLEachGridItem(Context context) {
        super(context);
        init();
    }

    public MLEachGridItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Looks up the cell's views once. mainTitle is a field shared with the base class.
     */
    private void init() {
        mainTitle = (CTextView) findViewById(R.id.MainTitle);
        subTextLayout = (LinearLayout) findViewById(R.id.grid_item_cover_sub_down_layout);
        newImage = (ImageView) findViewById(R.id.grid_item_new);
        readIcon1 = (ImageView) findViewById(R.id.grid_item_read1);
        readIcon2 = (ImageView) findViewById(R.id.grid_item_read2);
        readIcon3 = (ImageView) findViewById(R.id.grid_item_read3);
    }

    protected int getLayoutResourceId() {
        return R.layout.grid_item_mylibrary;
    }

    /**
     * Resets every optional view to GONE. The icon hooks only ever set VISIBLE, so without this
     * step icons from an earlier bind would stay on.
     */
    @Override
    protected void initialize() {
        subTextLayout.setVisibility(View.GONE);
        ImageView subImage = (ImageView) findViewById(R.id.grid_item_sub_down_image);
        subImage.setVisibility(View.GONE);
        newImage.setVisibility(View.GONE);
        readIcon1.setVisibility(View.GONE);
        readIcon2.setVisibility(View.GONE);
        readIcon3.setVisibility(View.GONE);
    }

    public void setDownloadListContent(LibraryItem item, int position, boolean isLogin) {
        super.setDownloadListContent(item, position, isLogin);

        // The order matters: the base bind first, then the reset, then the setters that reveal
        // views.
        initialize();
        setMainTitle();
        setSubTitle();
        setMarkIcon();
    }

    /**
     * No reset happens here, so an icon that is already visible stays visible after a status
     * update.
     */
    @Override
    public void updateStatus() {
        updateButtonState();
        setSubTitle();

        setMarkIcon();
    }

    @Override
    protected void setNewIcon() {
        newImage.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setBookmarkIcon() {
        // Exactly one of the three read icons is shown, chosen by the user's bookmark type. Any
        // other type shows none.
        switch (LibraryViewOption.getInstance().getLibraryBookmarkType()) {
            case DEFAULT:
                readIcon1.setVisibility(View.VISIBLE);
                break;
            case LINE:
                readIcon2.setVisibility(View.VISIBLE);
                break;
            case CAT:
                readIcon3.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    protected void setMainTitle() {
        if (item != null) {
            CTextView cMainTitle = (CTextView) mainTitle;

            // For locked content, the lock manager supplies a replacement title instead of the
            // item's real title.
            if (MyLibraryContentsLockManager.getInstance().isLockContent(item.getContentId())) {
                cMainTitle.setText(MyLibraryContentsLockManager.getInstance().getTitleText(item.getContentId()));
            } else {
                cMainTitle.setText(item.getTitle().trim());
            }

            // The volume name is appended as extension text after a space. An empty name clears
            // the extension so an old volume does not remain.
            String titleVolume = ((LibraryItem) item).getVolumeName();
            if (!TextUtils.isEmpty(titleVolume)) {
                cMainTitle.setTextExt(" " + titleVolume.trim());
            } else {
                cMainTitle.setTextExt("");
            }

            // The title is limited to two lines.
            cMainTitle.setMaxLines(2);
        }
    }

    @Override
    protected void setSubTitle() {
        super.setSubTitle();
        // showPeriodText is decided by the base setSubTitle call just above, and it controls the
        // whole sub-text row.
        if (showPeriodText) {
            subTextLayout.setVisibility(View.VISIBLE);
        } else {
            subTextLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Single items show no count in the grid, so this is left empty.
     */
    @Override
    public void setCountText(boolean serialYn, int count) { // no action

    }
}
