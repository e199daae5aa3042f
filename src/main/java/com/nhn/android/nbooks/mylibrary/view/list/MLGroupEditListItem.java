/*
 * Shows a library group as an edit-mode row whose checkbox follows the group's selection flag. A
 * tap on the row toggles the checkbox, because the box itself is made non-clickable. Binding
 * copies the flag into the box. Each click inverts the box, saves the value on the group item,
 * notifies any listener, then calls the parent's click handling.
 */
package com.nhn.android.nbooks.mylibrary.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.data.LibraryGroupItem;
import com.nhn.android.nbooks.listener.IMyLibraryCheckedChangeListener;

public class MLGroupEditListItem extends MLGroupListItem {
    private CheckBox checkBox;
    private IMyLibraryCheckedChangeListener changeListener;

    public MLGroupEditListItem(Context context) {
        super(context);
        init();
    }

    public MLGroupEditListItem(Context context, AttributeSet attrs) {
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
        // Disabling clicks on the box leaves the row as the only place where the state can change.
        checkBox.setClickable(false);

        setOnClickListener(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_mylibrary;
    }

    @Override
    public void setDownloadListContent(LibraryGroupItem item, int pos, boolean isLogin) {
        if (item == null) {
            return;
        }

        super.setDownloadListContent(item, pos, isLogin);

        // Re-syncs the box on every bind, since a recycled row may still hold the previous group's
        // state.
        checkBox.setChecked(item.isSelectedChecked());
    }

    @Override
    public void onClick(View v) {
        // The toggled value is taken from the box: a checked box yields false, and false is saved
        // on the group.
        boolean checked = !checkBox.isChecked();
        checkBox.setChecked(checked);
        ((LibraryGroupItem)item).setSelectedChecked(checked);

        // No listener means the selection still changes, but nothing is notified.
        if (changeListener != null) {
            changeListener.onLibCheckedChanged();
        }

        super.onClick(v);
    }
}
