/*
 * A checkable list row for one favorite author in edit mode. It keeps four things in step: the
 * row's CheckBox, the bound AuthorDetail's delete flag, the row background and an optional
 * ICheckedChangeListener. fillContent seeds the checkbox from the data, and every later checkbox
 * change flows back through onCheckedChanged.
 */
package com.nhn.android.nbooks.favorite.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CompoundButton;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.FavoriteAuthorDetailView;
import com.nhn.android.nbooks.entry.AuthorDetail;
import com.nhn.android.nbooks.listener.ICheckedChangeListener;

/**
 * カスタムチェックボックスlistitem。
 * 
 */
public class FavoriteAuthorItemEditView extends FavoriteAuthorDetailView implements CompoundButton.OnCheckedChangeListener, Checkable {
    private ICheckedChangeListener changeListener;
    private CheckBox checkBox;

    /**
     * コンストラクタ。
     * 
     * @param context コンテキスト
     */
    public FavoriteAuthorItemEditView(Context context) {
        super(context);
        init();
    }

    /**
     * コンストラクタ。
     * 
     * @param context コンテキスト
     */
    public FavoriteAuthorItemEditView(Context context, AttributeSet attrs) {
        super(context,attrs);
        init();
    }

    /**
     * CheckBoxのチェック変更を通知するリスナーを設定する。
     * 
     * @param changeListener changeListener
     */
    public void setCheckedChangeListener(ICheckedChangeListener changeListener) {
        this.changeListener = changeListener;
    }


    // Init view
    private void init() {
        // This runs right after the super constructor, so the row's view tree must already hold
        // R.id.checkbox; otherwise the lookup returns null and the next call throws.
        checkBox = (CheckBox) findViewById(R.id.checkbox);
        checkBox.setOnCheckedChangeListener(this);
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_favorite_author_edit;
    }

    @Override
    public void fillContent(AuthorDetail content, int position) {
        super.fillContent(content, position);
        // setChecked also calls changeBgColor directly. CheckBox only fires its listener on a real
        // state change, so without that call the background could stay stale when the state is
        // already the same.
        setChecked(content.isDeleteChecked());
    }


    /*
     * (非 Javadoc)
     * 
     * @see android.widget.CompoundButton.OnCheckedChangeListener# onCheckedChanged(android.widget.CompoundButton, boolean)
     */
    public void onCheckedChanged(CompoundButton compoundBtn, boolean checked) {
        // A change that arrives before any content is bound is neither stored nor reported.
        // Otherwise the flag is written back to the AuthorDetail, so a later fillContent restores
        // it, and the listener receives the authorId with a fixed volume of 0.
        if (content != null) {
            content.setDeleteChecked(checked);
            changeBgColor(checked);
            if (changeListener != null) {
                changeListener.onCheckedChanged(content.authorId,0, checked);
            }
        }
    }

    
    // Implements Checkable
    
    /*
     * (非 Javadoc)
     * 
     * @see android.widget.Checkable#isChecked()
     */
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    /*
     * (非 Javadoc)
     * 
     * @see android.widget.Checkable#setChecked(boolean)
     */
    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
        changeBgColor(checked);
    }

    /*
     * (非 Javadoc)
     * 
     * @see android.widget.Checkable#toggle()
     */
    public void toggle() {
        // Toggling goes through the checkbox, which fires onCheckedChanged above. The data flag,
        // background and listener are therefore updated exactly as for a direct tap on the box.
        checkBox.toggle();
    }

    /**
     * Paints the row's content layout with the checked color when selected and resets it to white
     * otherwise.
     */
    private void changeBgColor(boolean checked) {
        if (checked) {
            findViewById(R.id.ContentViewLayout).setBackgroundResource(R.color.v2_title_end_checked_bg);
        } else {
            findViewById(R.id.ContentViewLayout).setBackgroundResource(R.color.white);
        }
    }
   
}
