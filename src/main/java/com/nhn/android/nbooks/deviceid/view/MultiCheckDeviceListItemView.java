/*
 * Multi-selection variant of the device row that swaps the radio button for a checkbox from its
 * own layout and reports both checking and unchecking to the listener, together with the device
 * id.
 */
package com.nhn.android.nbooks.deviceid.view;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.nhn.android.nbooks.R;

public class MultiCheckDeviceListItemView extends DeviceListItemView implements Checkable, CompoundButton.OnCheckedChangeListener {

    /**
     * Has no initializer, so the value set by init, which the superclass constructor calls, is not
     * reset when this class's fields are initialised.
     */
    private CheckBox checkBox;
    
    public MultiCheckDeviceListItemView(Context context) {
        super(context);
    }
    
    @Override
    protected void init() {
        contentTitle = (TextView) findViewById(R.id.contentTitle);
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        checkBox.setOnCheckedChangeListener(this);
    }
    
    @Override
    protected int getLayoutResourceId() {
        return R.layout.multi_check_dialog_device_item_view;
    }

    @Override
    public boolean isChecked() {
        return checkBox.isChecked();
    }
    
    @Override
    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    @Override
    public void toggle() {
        checkBox.toggle();
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (null != device) {
            device.setChecked(isChecked);
            if (null != listener) {
                listener.onCheckBoxClick(device.deviceId, isChecked);
            }
        }
    }
    
    public View getCheckBox() {
        return checkBox;
    }
}
