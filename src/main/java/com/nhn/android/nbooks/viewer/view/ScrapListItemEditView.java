/*
 * Scrap row in edit mode: it shows the checkbox area and hides the share icon. fillContent copies
 * the item's delete flag into the checkbox. A checkbox change writes the flag back to the item and
 * forwards it to the listener, which ScrapEditListView uses to recount its delete button.
 */
package com.nhn.android.nbooks.viewer.view;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.listener.ICheckedChangeListener;
import com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

public class ScrapListItemEditView extends ScrapListItemView implements CompoundButton.OnCheckedChangeListener {

    private ICheckedChangeListener changeListener;
    
    private CheckBox checkBox;
    
    public ScrapListItemEditView(Context context) {
        super(context);
        
        init();
    }
    
    public void setCheckedChangedListener(ICheckedChangeListener changeListener) {
        this.changeListener = changeListener;
    }
    
    private void init() {
        LinearLayout checkBoxLayout = (LinearLayout) findViewById(R.id.scrap_checkbox_layout);
        checkBoxLayout.setVisibility(View.VISIBLE);
        
        checkBox = (CheckBox) findViewById(R.id.scrap_check);
        checkBox.setOnCheckedChangeListener(this);
    }
    
    @Override
    public void fillContent(PocketViewerScrap item) {
        super.fillContent(item);

        // The share icon is hidden even when the item is null.
        snsShareIcon.setVisibility(View.GONE);
        if (item == null) {
            return;
        }
        // setChecked fires onCheckedChanged when the value changes, so the listener must be set
        // before fillContent is called.
        checkBox.setChecked(item.isDeleteChecked());
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Relies on the item stored by the superclass and a listener set earlier; both must be
        // non-null.
        item.setDeleteChecked(isChecked);
        changeListener.onCheckedChanged(item.contentId, item.volume, isChecked);
    }
}
