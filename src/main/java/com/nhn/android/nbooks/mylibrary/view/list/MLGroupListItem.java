/*
 * Shows a group of library items as a single list row. The row has a title, a short count badge,
 * the full count in the period text, and an optional secondary label for experience-edition or
 * expired groups. Binding runs the parent first, then initialize hides the divider and label, then
 * sets the title and subtitle. setExperienceEditionText and setExpiredText are the only places
 * here that show the label again. The new and bookmark icon hooks do nothing, and updateStatus
 * skips any icon refresh.
 */
package com.nhn.android.nbooks.mylibrary.view.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.naver.android.books.v2.mylibrary.contentslock.MyLibraryContentsLockManager;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.data.LibraryGroupItem;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import com.nhn.android.nbooks.mylibrary.view.common.MyLibraryCommonItem;

public class MLGroupListItem extends MyLibraryCommonItem {
    private static final String TAG = "MLGroupListItem";

    private TextView subTitle2Divider;
    private TextView subTitle2Type;
    private TextView countText;

    public MLGroupListItem(Context context) {
        super(context);
        init();
    }

    public MLGroupListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        subTitle2Divider = (TextView) findViewById(R.id.list_item_sub_title2_Divider);
        subTitle2Type = (TextView) findViewById(R.id.list_item_sub_title2_grouptype);
        countText = (TextView) findViewById(R.id.list_item_thumbnail_count_text);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_mylibrary;
    }

    public void setDownloadListContent(LibraryGroupItem item, int pos, boolean isLogin) {
        if (item == null) {
            return;
        }

        super.setDownloadListContent(item, pos, isLogin);

        // initialize is called after the parent binding, so the divider and label start hidden for
        // each bound group.
        initialize();

        setMainTitle();
        setSubTitle();
    }

    @Override
    protected void initialize() {
        super.initialize();
        subTitle2Divider.setVisibility(View.GONE);
        subTitle2Type.setVisibility(View.GONE);
    }

    @Override
    protected void setMainTitle() {
        if (item != null) {
            String titleText;

            // Locked content shows the lock manager's title text in place of the real title.
            if (MyLibraryContentsLockManager.getInstance().isLockContent(item.getContentId())) {
                titleText = MyLibraryContentsLockManager.getInstance().getTitleText(item.getContentId());
            } else {
                titleText = item.getTitle().trim();
            }

            // For e-book groups, the first entry's volume name is appended. The group's list must
            // hold at least one entry, or get(0) throws.
            if (NaverBooksServiceType.EBOOK.toString().equals(item.getServiceType())) {
                LibraryGroupItem groupItem = (LibraryGroupItem) item;
                String titleVolume = ((MyLibraryData) groupItem.getLibraryData().getList().get(0)).getVolumeName();

                if (!TextUtils.isEmpty(titleVolume)) {
                    titleText += " " + titleVolume.trim();
                }
            }

            mainTitle.setText(titleText);
        }
    }

    @Override
    public void setCountText(boolean serialYn, int periodCnt) {
    	// An e-book group with a count of 0 or 1 gets no badge. Other service types show the badge
    	// even for a count of 1. A serial group with a count of 3 shows the short serial string
    	// filled with 3.
    	if (NaverBooksServiceType.EBOOK.toString().equals(item.getServiceType()) && periodCnt <= 1) {
    	    countText.setVisibility(View.GONE);
    	} else {
    	    countText.setVisibility(View.VISIBLE);
    		if (serialYn) {
    		    countText.setText(getResources().getString(R.string.mylib_exist_serial_count_short, periodCnt));
    		} else {
    	        countText.setText(getResources().getString(R.string.mylib_exist_volume_count_short, periodCnt));
    		}
    	}
    	
    	// The period text is always enabled and always gets the full-length count string, even
    	// when the badge is hidden.
    	showPeriodText = true;
        if (serialYn) {
            periodText.setText(getResources().getString(R.string.mylib_exist_serial_count, periodCnt));
		} else {
		    periodText.setText(getResources().getString(R.string.mylib_exist_volume_count, periodCnt));
		}
    }
    
    @Override
    public void setExperienceEditionText() {
        // The divider is shown with the label so the label is separated from the first subtitle.
        subTitle2Divider.setVisibility(View.VISIBLE);
        subTitle2Type.setVisibility(View.VISIBLE);
        subTitle2Type.setText(getResources().getString(R.string.download_item_text_all_experience_edition));
    }
    
    @Override
    public void setExpiredText() {
        subTitle2Divider.setVisibility(View.VISIBLE);
        subTitle2Type.setVisibility(View.VISIBLE);
        subTitle2Type.setText(getResources().getString(R.string.download_item_text_all_expired));
    }

	@Override
	protected void setNewIcon() {
	}

	@Override
	protected void setBookmarkIcon() {
	}

	@Override
	public void updateStatus() {
		updateButtonState();
		setSubTitle();
	}
}
