/*
 * Shows a single library item as a list row. The row carries the title with the volume name
 * appended, a read-progress bar with a percentage, and a mark icon for new or bookmarked items.
 * initialize hides the bar, the percentage and the icon, and only setReadDot and the icon
 * overrides show them again. setReadDot runs just before the parent writes the remaining-period
 * text. updateStatus refreshes the buttons, subtitle and icon without touching the title.
 */
package com.nhn.android.nbooks.mylibrary.view.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.data.LibraryItem;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryViewOption;
import com.nhn.android.nbooks.mylibrary.view.common.MyLibraryCommonItem;
import com.nhn.android.nbooks.mylibrary.view.common.ReadPercentageProgressBarView;

public class MLEachListItem extends MyLibraryCommonItem {
    private static final String TAG = "MLEachListItem";

    private ReadPercentageProgressBarView readPercentageProgressBarView;
    private TextView readDotText;
    private ImageView markIcon;

    public MLEachListItem(Context context) {
        super(context);
        init();
    }

    public MLEachListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        readPercentageProgressBarView = (ReadPercentageProgressBarView) findViewById(R.id.list_item_read_percentage_progressbar_view);
        readDotText = (TextView) findViewById(R.id.list_item_readdot_text);
        markIcon = (ImageView) findViewById(R.id.list_item_icon);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_mylibrary;
    }

    @Override
    protected void initialize() {
        super.initialize();

        // Hiding these by default keeps a reused row from showing the progress or icon of an
        // earlier item.
        readPercentageProgressBarView.setVisibility(View.GONE);
        readDotText.setVisibility(View.GONE);
        markIcon.setVisibility(View.GONE);
    }

    public void setDownloadListContent(LibraryItem item, int pos, boolean isLogin) {
        // A null item leaves the row as it was, and even the parent binding is skipped.
        if (item == null) {
            return;
        }

        super.setDownloadListContent(item, pos, isLogin);

        // Title, subtitle and icon are set only after the parent binding has stored the item they
        // read.
        setMainTitle();
        setSubTitle();

        setMarkIcon();
    }

    @Override
    public void updateStatus() {
        updateButtonState();
        setSubTitle();

        setMarkIcon();
    }

    @Override
    protected void setMainTitle() {
        super.setMainTitle();

        if (item != null) {
            StringBuilder text = new StringBuilder();
            // Builds on the title the parent already set, so a title "Book" with volume " Vol 2 "
            // becomes "Book Vol 2".
            text.append(mainTitle.getText());

            if (item instanceof LibraryItem) {
                String titleVolume = ((LibraryItem) item).getVolumeName();
                // An empty or null volume name leaves the parent's title unchanged.
                if (!TextUtils.isEmpty(titleVolume)) {
                    text.append(" " + titleVolume.trim());
                }
            }

            mainTitle.setText(text);
        }
    }

    @Override
    protected void setMyLibraryRemainingPeriodText(MyLibraryData item) {
        // Progress is decided here because this hook runs during binding, ahead of the parent's
        // period text.
        setReadDot();

        super.setMyLibraryRemainingPeriodText(item);
    }

	private void setReadDot() {
        if (item == null)
            return;
        else {

            // 읽음/읽은 중 아닌것들은 안보이게하기 위해서 기본값으로 처리하고, case 구문아래 문에서 해당될때만 보이게한다.
            LibraryItem libItem = (LibraryItem) item;
            MyLibraryData libData = libItem.getLibraryData();
            // Without library data the progress views stay hidden.
            if (libData == null) {
                return;
            }
            
            // Only statuses 1 and 2 show progress; any other value leaves the bar and text hidden.
            switch (libData.getReadStatus()) {
            case 1:
            case 2:
                readPercentageProgressBarView.setVisibility(View.VISIBLE);
                readDotText.setVisibility(View.VISIBLE);
                // A read percent of 42 shows "42%" and sets the bar to 42.
                readDotText.setText(libData.getReadPercent() + "%");
                readPercentageProgressBarView.setPercentage(libData.getReadPercent());
                break;
            default:
                break;
            }
        }

    }

    @Override
    protected void setNewIcon() {
        markIcon.setImageResource(R.drawable.list_icon_new);
        markIcon.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setBookmarkIcon() {
        // The drawable follows the global bookmark-type option. An unmatched type keeps whatever
        // image was there, but the icon is still made visible.
        switch (LibraryViewOption.getInstance().getLibraryBookmarkType()) {
        case DEFAULT:
            markIcon.setImageResource(R.drawable.list_icon_read1);
            break;
        case LINE:
            markIcon.setImageResource(R.drawable.list_icon_read2);
            break;
        case CAT:
            markIcon.setImageResource(R.drawable.list_icon_read3);
            break;
        default:
            break;
        }
        markIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCountText(boolean serialYn, int periodCnt) {

    }
}
