/*
 * Edit-mode list row for an e-book favorite, with a checkbox for marking the item to delete.
 * fillContent lets the parent fill the row, shows the badge text only when present, and sets the
 * checkbox from the item's delete flag. A checkbox change writes the flag back into the Content
 * item, recolors the row background and notifies the registered listener with the item id. The
 * title's maximum width is the screen width minus the thumbnail, margin, checkbox and any visible
 * badges.
 */
package com.nhn.android.nbooks.favorite.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CompoundButton;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.CatalogMagazineEbookContentView;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.IContent;
import com.nhn.android.nbooks.listener.ICheckedChangeListener;

/**
 * <pre>
 * 즐겨찾기 화면의 전자책 아이템 뷰
 * 편집 상태를 나타낸다.
 * </pre>
 *
 */
public class FavoriteWorkEbookItemEditView extends CatalogMagazineEbookContentView implements CompoundButton.OnCheckedChangeListener, Checkable {
	
	/**
	 * Notified with the item id, a fixed 0, and the new checked state.
	 */
	private ICheckedChangeListener changeListener;
	private CheckBox checkBox;
	
	public FavoriteWorkEbookItemEditView(Context context) {
		super(context);
		// findViewById can only find the checkbox once the parent has inflated
		// list_item_content_catalog_edit.
		init();
	}
	
	public FavoriteWorkEbookItemEditView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public void setCheckedChangeListener(ICheckedChangeListener listener) {
		this.changeListener = listener;
	}
	
	private void init() {
		checkBox = (CheckBox) findViewById(R.id.checkbox);
		checkBox.setOnCheckedChangeListener(this);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.list_item_content_catalog_edit;
	}
	
	@Override
	public void fillContent(IContent contentItem, int volumeCount) {
		super.fillContent(contentItem, volumeCount);
		// An empty or null badge hides the label with GONE, so it takes no space.
		if(!TextUtils.isEmpty(contentItem.getBadgeType())) {
            updateText.setVisibility(View.VISIBLE);
            updateText.setText(contentItem.getBadgeType());
        } else {
        	updateText.setVisibility(View.GONE);
        }
		// 삭제 선택 상태에 따른 체크박스 체크
		setChecked(contentItem.isDeleteChecked());
	}
	
	/* (non-Javadoc)
     * @see com.nhn.android.nbooks.activities.custom.CatalogMagazineEbookContentView#setContentTitle(java.lang.String, java.lang.String)
     */
	@Override
	protected void setContentTitle(String title, String volume) {
		// Derives the title width. For example, a 1080px screen minus dimensions resolving to 200,
		// 30, 80 and 120 leaves 650, and a visible adult badge takes its width off as well.
		int sreenSize = getResources().getDisplayMetrics().widthPixels;
		int thumbnailWidth = (int)getResources().getDimension(R.dimen._91px);
		int textMarginLeft = (int)getResources().getDimension(R.dimen._15px);
		int checkboxWidth = (int)getResources().getDimension(R.dimen._42px);
		int newTextViewWidth = sreenSize - thumbnailWidth - textMarginLeft - checkboxWidth;
		// The rank area is subtracted only when it exists and is shown.
		if (top100NumberLayout != null && top100NumberLayout.getVisibility() == View.VISIBLE) {
			newTextViewWidth -= (int)getResources().getDimension(R.dimen._36px);
		}
		newTextViewWidth -= (int)getResources().getDimension(R.dimen._64px);
		int imageWidth = 0;

		if (restrict19Image.getVisibility() == View.VISIBLE) {
			imageWidth += (int)getResources().getDimension(R.dimen._34px);
		}
		
        newTextViewWidth -= imageWidth;
        // The cap is set before the text so a long title wraps or cuts within the space left.
        mainTitle.setMaxWidth(newTextViewWidth);
        
        StringBuilder titleBuilder = new StringBuilder();
        titleBuilder.append(title);
        // A null or empty volume adds nothing; otherwise it follows after one space, trimmed.
        if (!TextUtils.isEmpty(volume)) {
        	titleBuilder.append(" ");
        	titleBuilder.append(volume.trim());
        }
        mainTitle.setText(titleBuilder.toString());
    }

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
		// Only Content instances store the delete flag; any other IContent changes neither color
		// nor listener.
		if(mContent != null && mContent instanceof Content) {
			((Content) mContent).setDeleteChecked(checked);
			changeBgColor(checked);
			if(changeListener != null) {
				changeListener.onCheckedChanged(mContent.getId(), 0, checked);
			}
		}
	}

	/* (non-Javadoc)
	 * @see android.widget.Checkable#isChecked()
	 */
	@Override
	public boolean isChecked() {
		return checkBox.isChecked();
	}

	/* (non-Javadoc)
	 * @see android.widget.Checkable#setChecked(boolean)
	 */
	@Override
	public void setChecked(boolean checked) {
		// CompoundButton calls onCheckedChanged only when the state actually changes, so the
		// background is also set here for rows whose state stays the same.
		checkBox.setChecked(checked);
		changeBgColor(checked);
	}

	/* (non-Javadoc)
	 * @see android.widget.Checkable#toggle()
	 */
	@Override
	public void toggle() {
		// Toggling through the checkbox routes through onCheckedChanged, which updates the item,
		// color and listener.
		checkBox.toggle();
	}
	
	/**
	 * Recolors the row's ContentViewLayout to show the selected state.
	 */
	private void changeBgColor(boolean checked) {
		if(checked) {
			findViewById(R.id.ContentViewLayout).setBackgroundResource(R.color.v2_main_navi_pressed);
		} else {
			findViewById(R.id.ContentViewLayout).setBackgroundResource(R.color.white);
		}
	}
}
