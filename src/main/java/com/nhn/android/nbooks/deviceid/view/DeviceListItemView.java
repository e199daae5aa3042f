/*
 * Renders one device as a list row with a radio button. fillContent keeps the Device and writes
 * its name, registering store app and registration date into one text view. Checking the radio
 * button copies the state into that Device and reports its id to the listener. The Checkable
 * methods forward to the radio button, so a list in choice mode can drive the row.
 */
package com.nhn.android.nbooks.deviceid.view;

import android.content.Context;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.entry.Device;
import old.com.nhn.android.nbooks.utils.TimeUtility;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

public class DeviceListItemView extends NaverBooksBaseView implements Checkable, CompoundButton.OnCheckedChangeListener {

    /**
     * Rows of this class call only onRadioButtonClick; the multi-check subclass calls
     * onCheckBoxClick.
     */
    public interface RadioButtonListener {
        void onRadioButtonClick(String deviceId);
        void onCheckBoxClick(String deviceId, boolean ischeck);
    }
    
    protected TextView contentTitle;
    protected Context context;
    private RadioButton radioBtn;
    protected Device device;
    protected RadioButtonListener listener;
    
    public DeviceListItemView(Context context) {
        super(context);
        this.context = context;
        // init runs inside this constructor, so a subclass override runs before the subclass's own
        // constructor body.
        init();
    }

    protected void init() {
        contentTitle = (TextView) findViewById(R.id.contentTitle);
        radioBtn = (RadioButton) findViewById(R.id.radioButton);
        radioBtn.setOnCheckedChangeListener(this);
    }
    
    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_device_item_view;
    }
    
    public void fillContent(Device item) {
        // A null item leaves the previous text and device in place, so a reused row keeps showing
        // the older device.
        if (null != item) {
            this.device = item;

            // Builds two lines: the name and store app name joined by " | ", then the formatted
            // date followed by the registration label.
            StringBuffer text = new StringBuffer(item.deviceName);
            text.append(" | ").append(item.getRegistrationStoreAppName(context));
            text.append("\n").append(TimeUtility.getYearMonthDayFormat(item.registrationDate))
                    .append(getResources().getString(R.string.registration));
            this.contentTitle.setText(text.toString());
        }
    }
    
    @Override
    public boolean isChecked() {
        return radioBtn.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        radioBtn.setChecked(checked);
    }

    @Override
    public void toggle() {
        radioBtn.toggle();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Until fillContent has run, device is null and changes are ignored; unchecking updates
        // the Device but does not notify the listener.
        if (null != device) {
            device.setChecked(isChecked);
            if (null != listener) {
                if (isChecked) {
                    listener.onRadioButtonClick(device.deviceId);
                }
            }
        }
    }
    
    public void setRadioButtonListener(RadioButtonListener listener) {
        this.listener = listener;
    }
}
