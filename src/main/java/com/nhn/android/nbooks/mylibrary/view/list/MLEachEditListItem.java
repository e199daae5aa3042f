/*
 * Shows one library item as an edit-mode row with a checkbox that tracks the item's selection. The
 * checkbox area is made visible and the box itself is not clickable, so only a tap on the row
 * changes it. Binding copies the item's flag into the box. A click flips the box, stores the
 * result on the item, tells the optional listener, then runs the parent's click handling.
 */
package com.nhn.android.nbooks.mylibrary.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.data.LibraryItem;
import com.nhn.android.nbooks.listener.IMyLibraryCheckedChangeListener;

public class MLEachEditListItem extends MLEachListItem {
    private CheckBox checkBox;
    private IMyLibraryCheckedChangeListener changeListener;

    public MLEachEditListItem(Context context) {
        super(context);
        init();
    }

    public MLEachEditListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setCheckedChangeListener(IMyLibraryCheckedChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    private void init() {
        LinearLayout checkBoxLayout = (LinearLayout) findViewById(R.id.list_item_checkbox_layout);
        checkBoxLayout.setVisibility(VISIBLE);
        checkBox = (CheckBox) findViewById(R.id.list_item_checkbox);
        // With the box not clickable, taps reach the row, so the box and the item's flag change
        // together in onClick.
        checkBox.setClickable(false);

        setOnClickListener(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_mylibrary;
    }

    @Override
    public void setDownloadListContent(LibraryItem item, int pos, boolean isLogin) {
        if (item == null) {
            return;
        }

        super.setDownloadListContent(item, pos, isLogin);

        // Reused rows get the box state of the newly bound item, not the previous one.
        checkBox.setChecked(item.isSelectedChecked());
    }

    @Override
    public void onClick(View v) {
        // The new value comes from the box: an unchecked box yields true, which is written to both
        // box and item.
        boolean checked = !checkBox.isChecked();
        checkBox.setChecked(checked);
        ((LibraryItem)item).setSelectedChecked(checked);

        // The listener is optional; when none is set, the toggle still happens silently.
        if (changeListener != null) {
            changeListener.onLibCheckedChanged();
        }
        
        super.onClick(v);
    }
}
