/*
 * Fills a registered-device row from a DeviceResponse.Item and two Boolean flags. It builds a
 * device line from the user agent and model, a formatted registration date, and a description from
 * a string resource. It also shows a status view only when the device is not registered, and a
 * marker view for the current device. Each setter records its own dirty bit and requests a rebind.
 * executeBindings clears the bits and recomputes only the texts or visibilities whose bits are
 * set, and bit 8 forces all of them on the first pass.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.data.model.network.device.DeviceResponse;
import com.naver.series.extension.kotlin.StringExtensionKtKt;
import com.naver.series.my.setting.device.DeviceManagementConstantKt;

public class ItemRegisterDeviceBindingImpl extends ItemRegisterDeviceBinding {

    /**
     * With no included layouts and no views mapped by ID, every bound view is reached through its
     * tag.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemRegisterDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five tagged children at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemRegisterDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means nothing here is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ComposeView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        // All bits start set; invalidateAll below narrows them to bit 8.
        this.mDirtyFlags = -1;
        this.deviceInfoText.setTag((Object) null);
        this.statusView.setTag((Object) null);
        this.registrationDateText.setTag((Object) null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = rootLayout;
        rootLayout.setTag((Object) null);
        // Slot 5 has no public field; it is kept here so its visibility can follow the
        // current-device flag.
        View currentDeviceView = (View) bindings[5];
        this.mboundView5 = currentDeviceView;
        currentDeviceView.setTag((Object) null);
        this.descriptionText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of masks 9, 10 and 12, so a full invalidation rebinds every view.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Three variables are accepted; an unknown id changes nothing and returns false.
        if (com.naver.series.BR.registered == variableId) {
            setRegistered((Boolean) variable);
        }
        else if (com.naver.series.BR.currentDevice == variableId) {
            setCurrentDevice((Boolean) variable);
        }
        else if (com.naver.series.BR.item == variableId) {
            setItem((DeviceResponse.Item) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setRegistered(@Nullable Boolean isRegistered2) {
        // Bit 2 feeds mask 10, which drives only the status view.
        this.isRegistered = isRegistered2;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setCurrentDevice(@Nullable Boolean isCurrentDevice2) {
        // Bit 4 feeds mask 12, which drives only the current-device view.
        this.isCurrentDevice = isCurrentDevice2;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable DeviceResponse.Item item2) {
        // Bit 1 feeds mask 9, which rebuilds all three texts.
        this.item = item2;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String descriptionTextAndroidStringDeviceManagementDescriptionMBoundView2;
        String itemGetDeviceModelMBoundView2;
        long deviceRegistrationDate;
        String deviceInfo;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The fields are read once into locals, so one pass binds a consistent set of values.
        DeviceResponse.Item item2 = this.item;
        Boolean registered = this.isRegistered;
        Boolean currentDevice = this.isCurrentDevice;
        String registrationDate = null;
        String userAgent = null;
        // The texts are rebuilt only when the item changed (bit 1) or on a full invalidation (bit
        // 8).
        if ((dirtyFlags & 9) != 0) {
            String registrationStore = null;
            if (item2 != null) {
                itemGetDeviceModelMBoundView2 = item2.getDeviceModel();
                registrationStore = item2.getRegistrationStore();
                deviceRegistrationDate = item2.getDeviceRegistrationDate();
                userAgent = item2.getUserAgent();
            } else {
                // Without an item the date falls back to 0 and the text sources stay null.
                // getDeviceTypeName still receives the null item.
                deviceRegistrationDate = 0;
                itemGetDeviceModelMBoundView2 = null;
            }
            // The description resource gets two format arguments: a device type name derived from
            // the item, and the item's registration store.
            Object[] formatArgs = {DeviceManagementConstantKt.getDeviceTypeName(item2), registrationStore};
            // The date is formatted from the raw value, which is 0 when there is no item.
            registrationDate = StringExtensionKtKt.formatDay(deviceRegistrationDate, null);
            // Java string concatenation writes a null user agent or null model as the word null,
            // so with no item the device line reads "null null".
            String userAgentPrefix = userAgent + " ";
            descriptionTextAndroidStringDeviceManagementDescriptionMBoundView2 = this.descriptionText.getResources().getString(R.string.device_management_description, formatArgs);
            deviceInfo = userAgentPrefix + itemGetDeviceModelMBoundView2;
        } else {
            descriptionTextAndroidStringDeviceManagementDescriptionMBoundView2 = null;
            deviceInfo = null;
        }
        // The status view is visible only when the device is not registered. A null flag unboxes
        // to false, so a null registered value also shows the status view.
        boolean statusVisible = (10 & dirtyFlags) != 0 ? !ViewDataBinding.safeUnbox(registered) : false;
        boolean currentDeviceVisible = false;
        if ((12 & dirtyFlags) != 0) {
            // A null flag unboxes to false, which hides the current-device marker.
            currentDeviceVisible = ViewDataBinding.safeUnbox(currentDevice);
        }
        // All three texts are updated together because they all derive from the same item bit.
        if ((9 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.deviceInfoText, deviceInfo);
            TextViewBindingAdapter.setText(this.registrationDateText, registrationDate);
            TextViewBindingAdapter.setText(this.descriptionText, descriptionTextAndroidStringDeviceManagementDescriptionMBoundView2);
        }
        if ((dirtyFlags & 10) != 0) {
            ViewBindingAdapterKt.setVisible(this.statusView, statusVisible);
        }
        if ((dirtyFlags & 12) != 0) {
            ViewBindingAdapterKt.setVisible(this.mboundView5, currentDeviceVisible);
        }
    }
}
