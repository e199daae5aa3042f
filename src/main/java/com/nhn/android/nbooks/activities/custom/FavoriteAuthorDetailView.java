/*
 * List row for a favorite author: fillContent writes the author name, the title with its volume
 * text, either a PC-only notice or the formatted update date, and an optional badge. It then
 * builds a FavoriteItemAlarmManager for the alarm button. The ItemUpdatable passed to that manager
 * is the one stored by setAlarmButtonVisible, so that call needs to come before fillContent for
 * the manager to receive it. Layout and child lookup rest on the base view, with
 * getLayoutResourceId choosing the row layout.
 */
package com.nhn.android.nbooks.activities.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.controller.FavoriteItemAlarmManager;
import com.nhn.android.nbooks.entry.AuthorDetail;
import com.nhn.android.nbooks.favorite.FavoriteType;
import com.nhn.android.nbooks.favorite.adapters.ItemUpdatable;
import old.com.nhn.android.nbooks.utils.StringUtils;
import old.com.nhn.android.nbooks.utils.TimeUtility;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

public class FavoriteAuthorDetailView extends NaverBooksBaseView implements AlarmButtonVisibilityControllable {

	private final static String TAG = FavoriteAuthorDetailView.class.getSimpleName();
	
	/**
	 * Entry last passed to fillContent; it is protected so subclasses can read it.
	 */
	protected AuthorDetail content;
	protected TextView authorName;
	private TextView contentTitle;
	private TextView updateText;
	private TextView updateDateText;
	private ImageView dividerImage;
	private Button alarmBtn;
    /**
     * Kept from the last setAlarmButtonVisible(true) call; hiding the button leaves the previous
     * value in place.
     */
    private ItemUpdatable itemUpdatable;
	
	public FavoriteAuthorDetailView(Context context) {
		super(context);
		init();
	}
	
	public FavoriteAuthorDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

    protected int getLayoutResourceId() {
        return R.layout.list_item_favorite_author;
    }

	/**
	 * Runs right after the base constructor and relies on the row layout already being attached,
	 * so that findViewById can find each child.
	 */
	private void init() {
		authorName = (TextView) findViewById(R.id.AuthorName);
		contentTitle = (TextView) findViewById(R.id.ContentTitle);
		updateText = (TextView) findViewById(R.id.LastUpdate);

		contentTitle.setText("");
		updateDateText = (TextView) findViewById(R.id.UpdateDateText);
		dividerImage = (ImageView) findViewById(R.id.divider_line);
		alarmBtn = (Button) findViewById(R.id.alarm_button);
	}

	public void fillContent(final AuthorDetail content, int position) {
		this.content = content;
		setContentTilte(content.title , content.volume ,  content.volumeName, content.serialYn);
		authorName.setText(content.authorName);
		// Content without mobile service shows a fixed notice, in its own color, instead of an
		// update date.
		if(content.mobileServiceYn == false){
			updateDateText.setText(R.string.pc_only_content);
            updateDateText.setTextColor(getResources().getColor(R.color._98_114_168));
        }else{
        	setUpdateDate(content.updateDate);
        }
		
		if(!TextUtils.isEmpty(content.badgeType)){
			updateText.setVisibility(View.VISIBLE);
			updateText.setText(content.badgeType);
		}else{
			updateText.setVisibility(View.GONE);
		}

        // A new manager is made on every fill, bound to this row's button, entry and position and
        // keyed by the author id.
        FavoriteItemAlarmManager alarmManager = new FavoriteItemAlarmManager(getActivity(), alarmBtn, content, FavoriteType.AUTHOR, content.authorId);
        alarmManager.initialize(itemUpdatable, position);
	}

    public void setDividerBackgroundColor(int dividerBgColor) {
        if (dividerImage != null) {
            dividerImage.setBackgroundColor(dividerBgColor);
        }
    }

    public void setDividerBackgroundDrawable(Drawable dividerBgDrawable) {
        if (dividerImage != null) {
            dividerImage.setBackgroundDrawable(dividerBgDrawable);
        }
    }

    protected void setContentTilte(String title, int volume, String volumeName, boolean serialYn) {
    	// A null or empty title returns early and leaves the title view as it was, which is blank
    	// after init.
    	if(title == null || "".equals(title)){
    		return;
    	}
    	
    	if(volume > 0){
    		String volumeNameText = StringUtils.getVolumeText(volume, volumeName, serialYn);
    		contentTitle.setText(title +volumeNameText);
    	}else{
    		contentTitle.setText(title);
    	}
	}
	private void setUpdateDate(String updateDate) {
		updateDateText.setText(TimeUtility.getYearMonthDayFormat(updateDate));
	  	updateDateText.setTextColor(getResources().getColor(R.color._128_128_128));
	}

    @Override
    public void setAlarmButtonVisible(boolean visible, ItemUpdatable itemUpdatable) {
        if(visible){
            alarmBtn.setVisibility(View.VISIBLE);
            this.itemUpdatable = itemUpdatable;
        }else
        {
            alarmBtn.setVisibility(View.GONE);
        }
    }
}
