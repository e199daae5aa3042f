/*
 * Edit-mode list row for a web comic or web novel favorite, with a checkbox for marking it for
 * deletion. fillContent lets the parent fill the row, shows the badge text only when it is
 * non-empty, and sets the checkbox from the item's delete flag. A checkbox change stores the flag
 * on mContent, recolors the row and notifies the listener with the item id. The title's maximum
 * width is the screen width minus the fixed parts and every visible badge.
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
import com.nhn.android.nbooks.activities.custom.ComicNovelContentView;
import com.nhn.android.nbooks.entry.IContent;
import com.nhn.android.nbooks.listener.ICheckedChangeListener;

/**
 * <pre>
 * 즐겨찾기 화면의 웹툰,웹소설 아이템 뷰
 * 편집 상태를 나타낸다.
 * </pre>
 *
 */
public class FavoriteWorkItemEditView extends ComicNovelContentView implements CompoundButton.OnCheckedChangeListener, Checkable {

	/**
	 * Receives the item id, a fixed 0, and the new checked state.
	 */
	private ICheckedChangeListener changeListener;
	private CheckBox checkBox;

	public FavoriteWorkItemEditView(Context context) {
		super(context);
		// The checkbox lookup needs list_item_content_comic_edit to be inflated by the parent
		// constructor first.
		init();
	}

	public FavoriteWorkItemEditView(Context context, AttributeSet attrs) {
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
		return R.layout.list_item_content_comic_edit;
	}

	@Override
	public void fillContent(IContent contentItem, int volumeCount) {
		super.fillContent(contentItem, volumeCount);
		// A missing badge hides the label entirely instead of leaving an empty gap.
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
     * @see com.nhn.android.nbooks.activities.custom.ComicNovelContentView#setContentTilte(java.lang.String)
     */
	@Override
	protected void setContentTilte(String title) {
		// Derives the title width. For example, a 1080px screen minus 200, 30, 80 and 120 leaves
		// 650, and each visible adult or free-ticket badge takes its own width off that.
		int sreenSize = getResources().getDisplayMetrics().widthPixels;
		int thumbnailWidth = (int)getResources().getDimension(R.dimen._91px);
		int textMarginLeft = (int)getResources().getDimension(R.dimen._15px);
		int checkboxWidth = (int)getResources().getDimension(R.dimen._42px);
		int newTextViewWidth = sreenSize - thumbnailWidth - textMarginLeft - checkboxWidth;
		if (top100NumberLayout != null && top100NumberLayout.getVisibility() == View.VISIBLE) {
			newTextViewWidth -= (int)getResources().getDimension(R.dimen._36px);
		}
		newTextViewWidth -= (int)getResources().getDimension(R.dimen._64px);
		int imageWidth = 0;

		if (restrict19Image.getVisibility() == View.VISIBLE) {
			imageWidth += (int)getResources().getDimension(R.dimen._34px);
		}
		
		// The free-ticket badge is wider than the adult badge, so it takes a larger dimension.
		if (freeTicketImage.getVisibility() == View.VISIBLE) {
			imageWidth += (int)getResources().getDimension(R.dimen._115px);
		}

        newTextViewWidth -= imageWidth;
        // The cap is applied before the text so long titles stay clear of the badges.
        contentTitle.setMaxWidth(newTextViewWidth);

        contentTitle.setText(title);
    }

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
		// Unlike the e-book row, any non-null item stores the flag here, with no type check.
		if(mContent != null) {
			mContent.setDeleteChecked(checked);
			changeBgColor(checked);
			if(changeListener != null) {
				changeListener.onCheckedChanged(mContent.id, 0, checked);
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
		// The checkbox fires onCheckedChanged only on a real change, so the color is set here as
		// well for unchanged rows.
		checkBox.setChecked(checked);
		changeBgColor(checked);
	}

	/* (non-Javadoc)
	 * @see android.widget.Checkable#toggle()
	 */
	@Override
	public void toggle() {
		// Goes through the checkbox so the item, color and listener follow the new state.
		checkBox.toggle();
	}

	private void changeBgColor(boolean checked) {
		if(checked) {
			// Checked rows get a different highlight color from the e-book edit row.
			findViewById(R.id.ContentViewLayout).setBackgroundResource(R.color.v2_title_end_checked_bg);
		} else {
			findViewById(R.id.ContentViewLayout).setBackgroundResource(R.color.white);
		}
	}
}
