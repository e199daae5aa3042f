/*
 * Connects a BrightnessSeekbarPresenter to the brightness panel by forwarding the auto checkbox's
 * checked changes and the seek bar's progress and stop-tracking events to it. Setting the
 * presenter ORs bit 0x1 into mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the flags and, if any bit is set, retargets three cached adapter objects and installs
 * them on the two views. Nothing observable is registered, so onFieldChange never triggers work
 * and only the setter or invalidateAll starts a pass.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import com.naver.series.R;
import com.naver.series.viewer.novel.presenter.BrightnessSeekbarPresenter;

public class LayoutViewerBrightnessBindingImpl extends LayoutViewerBrightnessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The text view has no binding expression, so it is found by its id and placed at slot 3;
        // slots 0 to 2 are located through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_brightness, 3);
    }
    /**
     * Root ConstraintLayout at slot 0, kept here because the base class declares no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private OnProgressChangedImpl mBrightnessSeekbarPresenterBrightnessChangedAndroidOnProgressChangedAttrChanged;
    @Nullable
    private OnStopTrackingTouchImpl mBrightnessSeekbarPresenterStopTrackingTouchAndroidOnStopTrackingTouchAttrChanged;
    @Nullable
    private OnCheckedChangeListenerImpl mBrightnessSeekbarPresenterAutoModeCheckedAndroidCheckedChangedAttrChanged;
    // 0x1 brightnessSeekbarPresenter, 0x2 everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutViewerBrightnessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, checkbox, seek bar and the id-mapped text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutViewerBrightnessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable slot exists, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (CheckBox) bindings[1]
            , (SeekBar) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only tagged views are reset; textBrightness was found by id and keeps its tag.
        this.mboundView0.setTag(null);
        this.viewerBrightnessAuto.setTag(null);
        this.viewerBrightnessSeekbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone passes the 0x3 test in executeBindings, so the first pass installs the
            // listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 155, the id the setter notifies, is accepted; any other id reports false.
        boolean variableSet = true;
        if (155 == variableId) {
            setBrightnessSeekbarPresenter((BrightnessSeekbarPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBrightnessSeekbarPresenter(@Nullable BrightnessSeekbarPresenter BrightnessSeekbarPresenter) {
        this.mBrightnessSeekbarPresenter = BrightnessSeekbarPresenter;
        synchronized(this) {
            // 0x1 is the only data bit, and either 0x1 or 0x2 leads to the same full refresh of
            // all three listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets a presenter set during this pass
        // schedule its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrightnessSeekbarPresenter brightnessSeekbarPresenter = mBrightnessSeekbarPresenter;
        SeekBarBindingAdapter.OnProgressChanged brightnessSeekbarPresenterBrightnessChangedAndroidOnProgressChangedAttrChanged = null;
        CompoundButton.OnCheckedChangeListener brightnessSeekbarPresenterAutoModeCheckedAndroidCheckedChangedAttrChanged = null;
        SeekBarBindingAdapter.OnStopTrackingTouch brightnessSeekbarPresenterStopTrackingTouchAndroidOnStopTrackingTouchAttrChanged = null;

        // With a null presenter all three adapters stay null. With one, each cached adapter is
        // created once and then only pointed at the presenter.
        if ((dirtyFlags & 0x3L) != 0) {

                // read brightnessSeekbarPresenter.onProgressChanged
                brightnessSeekbarPresenterBrightnessChangedAndroidOnProgressChangedAttrChanged = (((brightnessSeekbarPresenter) != (null)) ? (((mBrightnessSeekbarPresenterBrightnessChangedAndroidOnProgressChangedAttrChanged == null) ? (mBrightnessSeekbarPresenterBrightnessChangedAndroidOnProgressChangedAttrChanged = new OnProgressChangedImpl()) : mBrightnessSeekbarPresenterBrightnessChangedAndroidOnProgressChangedAttrChanged)).setValue(brightnessSeekbarPresenter) : null);
                // read brightnessSeekbarPresenter.onStopTrackingTouch
                brightnessSeekbarPresenterStopTrackingTouchAndroidOnStopTrackingTouchAttrChanged = (((brightnessSeekbarPresenter) != (null)) ? (((mBrightnessSeekbarPresenterStopTrackingTouchAndroidOnStopTrackingTouchAttrChanged == null) ? (mBrightnessSeekbarPresenterStopTrackingTouchAndroidOnStopTrackingTouchAttrChanged = new OnStopTrackingTouchImpl()) : mBrightnessSeekbarPresenterStopTrackingTouchAndroidOnStopTrackingTouchAttrChanged)).setValue(brightnessSeekbarPresenter) : null);
                // read brightnessSeekbarPresenter.onCheckedChanged
                brightnessSeekbarPresenterAutoModeCheckedAndroidCheckedChangedAttrChanged = (((brightnessSeekbarPresenter) != (null)) ? (((mBrightnessSeekbarPresenterAutoModeCheckedAndroidCheckedChangedAttrChanged == null) ? (mBrightnessSeekbarPresenterAutoModeCheckedAndroidCheckedChangedAttrChanged = new OnCheckedChangeListenerImpl()) : mBrightnessSeekbarPresenterAutoModeCheckedAndroidCheckedChangedAttrChanged)).setValue(brightnessSeekbarPresenter) : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Null listeners detach the previous ones, and the null inverse listeners mean the
            // checked state is not written back to any variable.
            CompoundButtonBindingAdapter.setListeners(this.viewerBrightnessAuto, brightnessSeekbarPresenterAutoModeCheckedAndroidCheckedChangedAttrChanged, (InverseBindingListener)null);
            // No start-tracking callback is bound, so the presenter hears only progress changes
            // and the end of a drag.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.viewerBrightnessSeekbar, (SeekBarBindingAdapter.OnStartTrackingTouch)null, brightnessSeekbarPresenterStopTrackingTouchAndroidOnStopTrackingTouchAttrChanged, brightnessSeekbarPresenterBrightnessChangedAndroidOnProgressChangedAttrChanged, (InverseBindingListener)null);
        }
    }
    // callback impls
    public static class OnStopTrackingTouchImpl implements SeekBarBindingAdapter.OnStopTrackingTouch{
        /**
         * Each adapter holds the current presenter and forwards its single callback to the
         * presenter method of the same name; setValue returns null for a null presenter.
         */
        private BrightnessSeekbarPresenter value;
        public OnStopTrackingTouchImpl setValue(BrightnessSeekbarPresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onStopTrackingTouch(SeekBar arg0) {
            this.value.onStopTrackingTouch(arg0); 
        }
    }
    public static class OnCheckedChangeListenerImpl implements CompoundButton.OnCheckedChangeListener{
        private BrightnessSeekbarPresenter value;
        public OnCheckedChangeListenerImpl setValue(BrightnessSeekbarPresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            this.value.onCheckedChanged(arg0, arg1); 
        }
    }
    public static class OnProgressChangedImpl implements SeekBarBindingAdapter.OnProgressChanged{
        private BrightnessSeekbarPresenter value;
        public OnProgressChangedImpl setValue(BrightnessSeekbarPresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
            // arg2 is the seek bar's fromUser flag, passed through unchanged together with the new
            // progress value.
            this.value.onProgressChanged(arg0, arg1, arg2); 
        }
    }
}
