/*
 * Edit-mode grid cell for a group of library items. It adds a checkbox and a dimming overlay to
 * the group cell. A tap on the cell toggles the group's selected flag. The selection is kept on
 * the LibraryGroupItem, so binding the group again restores the checkbox and overlay. A listener,
 * if one is set, is notified after each toggle.
 */
package com.nhn.android.nbooks.mylibrary.view.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.data.LibraryGroupItem;
import com.nhn.android.nbooks.listener.IMyLibraryCheckedChangeListener;

/** 
 * 내 서재 Grid Edit 그룹 행 Class.
 */
public class MLGroupEditGridItem extends MLGroupGridItem {

    private IMyLibraryCheckedChangeListener changeListener;

    private CheckBox checkBox;

    private ImageView checkBoxBg;

    private Context context;

    public MLGroupEditGridItem(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MLGroupEditGridItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public void setCheckedChangeListener(IMyLibraryCheckedChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    private void init() {
        checkBox = (CheckBox) findViewById(R.id.grid_item_check_box);
        checkBox.setVisibility(View.VISIBLE);
        // The checkbox is not clickable, so taps go to the cell's onClick instead.
        checkBox.setClickable(false);

        setOnClickListener(this);

        checkBoxBg = (ImageView) findViewById(R.id.grid_item_check_box_bg);
        checkBoxBg.setBackgroundColor(context.getResources().getColor(R.color.black_opa40));
        checkBoxBg.setVisibility(View.VISIBLE);
    }

    protected int getLayoutResourceId() {
        return R.layout.grid_item_mylibrary;
    }

    /**
     * Replaces the parent's group bind. A null group is skipped entirely, without even the parent
     * bind.
     */
    public void setDownloadListContent(LibraryGroupItem item, int position, boolean isLogin) {
        if (item != null) {
            super.setDownloadListContent(item, position, isLogin);
            checkBox.setChecked(item.isSelectedChecked());
            checkBoxBg.setBackgroundColor(context.getResources().getColor(
                    item.isSelectedChecked() ? R.color.black_opa60 : R.color.black_opa40));
        }
    }

    @Override
    public void onClick(View v) {
        // Inverts the state the checkbox currently shows. The group's flag then copies it.
        boolean checkBoxstatus = checkBox.isChecked() ? false : true;

        checkBox.setChecked(checkBoxstatus);

        // Assumes a LibraryGroupItem was bound earlier.
        LibraryGroupItem libItem = (LibraryGroupItem) item;
        libItem.setSelectedChecked(checkBoxstatus);

        // Called after the flag is stored, so the listener counts the updated selection.
        if (changeListener != null) {
            changeListener.onLibCheckedChanged();
        }

        if (checkBoxstatus) {
            checkBoxBg.setBackgroundColor(context.getResources().getColor(R.color.black_opa60));
        } else {
            // 배경색 처리
            checkBoxBg.setBackgroundColor(context.getResources().getColor(R.color.black_opa40));
        }

        // The parent's click handling runs only after the selection and overlay are updated.
        super.onClick(v);
    }

}
