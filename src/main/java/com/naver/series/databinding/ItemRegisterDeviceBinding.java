/*
 * Declares the data-binding contract for one registered-device row. It holds four views from the
 * layout and three variables: the device item and two Boolean flags, which the implementation
 * turns into text and visibility. Callers get an instance through inflate and then push values
 * through the three abstract setters.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.data.model.network.device.DeviceResponse;

public abstract class ItemRegisterDeviceBinding extends ViewDataBinding {

    @NonNull
    public final TextView deviceInfoText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView registrationDateText;
    @NonNull
    public final ComposeView statusView;
    /**
     * These three fields are written only by the setters; the implementation reads a null flag as
     * false when binding.
     */
    protected Boolean isCurrentDevice;
    protected Boolean isRegistered;
    protected DeviceResponse.Item item;

    /**
     * The parameter order (statusView second) differs from the field order; the implementation
     * passes its binding slots 1, 4, 3 and 2 in this order.
     */
    protected ItemRegisterDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView deviceInfoText2, ComposeView statusView2, TextView registrationDateText2, TextView descriptionText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceInfoText = deviceInfoText2;
        this.statusView = statusView2;
        this.registrationDateText = registrationDateText2;
        this.descriptionText = descriptionText2;
    }

    @NonNull
    public static ItemRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRegisterDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout producing an ItemRegisterDeviceBinding.
        return (ItemRegisterDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_register_device, root, attachToRoot, component);
    }

    public abstract void setCurrentDevice(@Nullable Boolean bool);

    public abstract void setItem(@Nullable DeviceResponse.Item item2);

    public abstract void setRegistered(@Nullable Boolean bool);
}
