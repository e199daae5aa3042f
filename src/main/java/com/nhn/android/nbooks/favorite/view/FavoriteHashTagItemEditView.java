/*
 * A hashtag row for edit mode whose checkbox mirrors the bound HashTagDetail's delete flag.
 * fillContent binds the item and sets the checkbox from isDeleteChecked. Changes to the checkbox,
 * whether from setChecked, toggle or a tap, arrive in onCheckedChanged. That method writes the
 * flag back, recolors the row and tells the optional listener the item's seq. The Checkable
 * methods all delegate to the checkbox.
 */
package com.nhn.android.nbooks.favorite.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CompoundButton;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.FavoriteHashTagDetailView;
import com.nhn.android.nbooks.entry.HashTagDetail;
import com.nhn.android.nbooks.listener.ICheckedChangeListener;

public class FavoriteHashTagItemEditView extends FavoriteHashTagDetailView implements
		CompoundButton.OnCheckedChangeListener, Checkable {

	private ICheckedChangeListener changeListener;
	private CheckBox checkBox;

	public FavoriteHashTagItemEditView(Context context) {
		super(context);
		init();
	}

	public FavoriteHashTagItemEditView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void setCheckedChangeListener(ICheckedChangeListener changeListener) {
		this.changeListener = changeListener;
	}

	/**
	 * Called from both constructors; the checkbox comes from the layout the superclass inflated,
	 * and this row registers as its only change listener.
	 */
	private void init() {
		checkBox = (CheckBox) findViewById(R.id.checkbox);
		checkBox.setOnCheckedChangeListener(this);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.list_item_favorite_hashtag_edit;
	}

	@Override
	public void fillContent(HashTagDetail content, int position) {
		super.fillContent(content, position);
		setChecked(content.isDeleteChecked());
	}

	/**
	 * Ignored until the row has been filled; the listener always receives 0 as the volume.
	 */
	@Override
	public void onCheckedChanged(CompoundButton compoundBtn, boolean checked) {
		if (content != null) {
			content.setDeleteChecked(checked);
			changeBgColor(checked);
			if (changeListener != null) {
				changeListener.onCheckedChanged(content.seq, 0, checked);
			}
		}
	}

	@Override
	public boolean isChecked() {
		return checkBox.isChecked();
	}

	/**
	 * Recolors here too, because no change callback fires when the box already had this state.
	 */
	@Override
	public void setChecked(boolean checked) {
		checkBox.setChecked(checked);
		changeBgColor(checked);
	}

	@Override
	public void toggle() {
		checkBox.toggle();
	}

	private void changeBgColor(boolean checked) {
		if (checked) {
			findViewById(R.id.ContentViewLayout).setBackgroundResource(R.color.v2_title_end_checked_bg);
		} else {
			findViewById(R.id.ContentViewLayout).setBackgroundResource(R.color.white);
		}
	}

}
