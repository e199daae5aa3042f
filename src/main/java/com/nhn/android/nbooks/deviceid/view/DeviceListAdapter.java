/*
 * Supplies device rows to an Android list, one row per Device in the backing list, as radio-button
 * rows or as checkbox rows, chosen once at construction by isMultipleChoiceMode. getView builds a
 * row only when no view is offered for reuse and gives it the current listener. It then fills the
 * row from getItem. getPosition maps a device id back to its row index.
 */
package com.nhn.android.nbooks.deviceid.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhn.android.nbooks.entry.Device;

import java.util.ArrayList;

public class DeviceListAdapter extends BaseAdapter {
    private ArrayList<Device> list;
    private Context context;
    private boolean isMultipleChoiceMode;
    /**
     * Handed to a row only when getView creates that row, so setting it later reaches only rows
     * created afterwards.
     */
    private DeviceListItemView.RadioButtonListener listener;
    
    public DeviceListAdapter(Context context, ArrayList<Device> list) {
        this(context, list, false);
    }
    
    public DeviceListAdapter(Context context, ArrayList<Device> list, boolean isMultipleChoiceMode) {
        this.context = context;
        this.list = list;
        this.isMultipleChoiceMode = isMultipleChoiceMode;
    }
    
    public void setRadioButtonListener(DeviceListItemView.RadioButtonListener listener) {
        this.listener = listener;
    }
    
    @Override
    public int getCount() {
        return (null == list) ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return (null == list) ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;

        // A reused convertView keeps the listener it was given when it was created and is only
        // refilled below.
        if (null == convertView) {
            if (isMultipleChoiceMode) {
                view = new MultiCheckDeviceListItemView(context);
                ((MultiCheckDeviceListItemView)view).setRadioButtonListener(listener);
            } else {
                view = new DeviceListItemView(context);
                ((DeviceListItemView)view).setRadioButtonListener(listener);
            }
        } else {
            view = convertView;
        }
        
        // The instanceof checks skip filling any reused view whose type does not match the
        // adapter's mode.
        if (isMultipleChoiceMode) {
            if (view instanceof MultiCheckDeviceListItemView) {
                MultiCheckDeviceListItemView itemView = (MultiCheckDeviceListItemView)view; 
                itemView.fillContent((Device)getItem(position));
            }
        } else {
            if (view instanceof DeviceListItemView) {
                DeviceListItemView itemView = (DeviceListItemView)view; 
                itemView.fillContent((Device)getItem(position));
            }
        }

        return view;
    }
    
    public void setList(ArrayList<Device> list) {
        this.list = list;
    }

    /**
     * Returns the index of the first device whose deviceId equals key, or -1 when the list is null
     * or nothing matches; with duplicate ids the lowest index wins.
     */
    public int getPosition(String key) {
        int position = -1;

        if (null != list) {
            for (int i = 0; i < list.size(); i++) {
                Device item = list.get(i);
                if (item.deviceId.equals(key)) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }
}
