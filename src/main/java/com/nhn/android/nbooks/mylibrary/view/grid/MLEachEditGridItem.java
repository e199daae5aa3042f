/*
 * Edit-mode grid cell for one library item. It adds a checkbox and a dimming overlay to the
 * parent's cell. Tapping anywhere on the cell toggles the item's selected flag. The selection is
 * stored on the LibraryItem itself, so binding it again through setDownloadListContent restores
 * the checkbox and overlay from that flag. A listener, if one is set, is told after each toggle.
 */
package com.nhn.android.nbooks.mylibrary.view.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.data.LibraryItem;
import com.nhn.android.nbooks.listener.IMyLibraryCheckedChangeListener;

/** 
 * 내 서재 Grid Edit 뷰 행 Class.
 */
public class MLEachEditGridItem extends MLEachGridItem {

    private static final String TAG = "MLEachEditGridItem";

    private IMyLibraryCheckedChangeListener changeListener;

    private CheckBox checkBox;

    private ImageView checkBoxBg;

    private Context context;

    public MLEachEditGridItem(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MLEachEditGridItem(Context context, AttributeSet attrs) {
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
        // The checkbox itself ignores taps, so every touch reaches this cell's onClick, which does
        // the toggling.
        checkBox.setClickable(false);

        setOnClickListener(this);

        checkBoxBg = (ImageView) findViewById(R.id.grid_item_check_box_bg);
        checkBoxBg.setBackgroundColor(context.getResources().getColor(R.color.black_opa40));
        checkBoxBg.setVisibility(View.VISIBLE);
    }

    protected int getLayoutResourceId() {
        return R.layout.grid_item_mylibrary;
    }

    @Override
    public void setDownloadListContent(LibraryItem item, int position, boolean isLogin) {

        // A null item skips binding entirely and leaves the cell as it was.
        if (item != null) {
            super.setDownloadListContent(item, position, isLogin);
            checkBox.setChecked(item.isSelectedChecked());
            // The overlay is darker (opa60) for a selected item and lighter (opa40) otherwise, the
            // same pair onClick uses.
            checkBoxBg.setBackgroundColor(context.getResources().getColor(
                    item.isSelectedChecked() ? R.color.black_opa60 : R.color.black_opa40));
        }
    }

    @Override
    public void onClick(View v) {
        // The new state is the inverse of what the checkbox shows. The item's flag then follows
        // the checkbox.
        boolean checkBoxstatus = checkBox.isChecked() ? false : true;

        checkBox.setChecked(checkBoxstatus);

        // Relies on the cell having been bound with a LibraryItem earlier.
        LibraryItem libItem = (LibraryItem) item;
        libItem.setSelectedChecked(checkBoxstatus);

        // The item's flag is already updated here, so the listener sees the new selection.
        if (changeListener != null) {
            changeListener.onLibCheckedChanged();
        }

        if (checkBoxstatus) {
            checkBoxBg.setBackgroundColor(context.getResources().getColor(R.color.black_opa60));
        } else {
            // 배경색 처리
            checkBoxBg.setBackgroundColor(context.getResources().getColor(R.color.black_opa40));
        }

        // The parent's click handling runs last, after the selection and overlay are updated.
        super.onClick(v);
    }

}
