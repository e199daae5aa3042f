/*
 * Binds a brightness layout (root ConstraintLayout, CheckBox, SeekBar and TextView) to a
 * ComicBrightnessSeekbarPresenter and forwards the check box and seek bar events to that
 * presenter. Setting the presenter or calling invalidateAll sets bits in mDirtyFlags and requests
 * a rebind. executeBindings later copies and clears those bits under the instance lock, then wires
 * three small listener objects that each delegate to the presenter. The listener objects are
 * created once and reused, so a rebind with a new presenter only changes their target. A null
 * presenter detaches all three listeners from the views.
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

public class LayoutComicViewerBrightnessBindingImpl extends LayoutComicViewerBrightnessBinding  {

    /**
     * This layout has no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the one view found only by id (the brightness text) to slot 3; slots 0 to 2 hold
        // the root, the check box and the seek bar, which are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_brightness, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Delegating listeners, created lazily in executeBindings and kept across rebinds; each one
     * holds the current presenter.
     */
    private OnCheckedChangeListenerImpl checkedChangeListener;
    private OnProgressChangedImpl progressListener;
    private OnStopTrackingTouchImpl stopTrackingListener;

    /**
     * Bit 0 (0x1) marks a presenter change and bit 1 (0x2) a full rebind. Starting at -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;

    public LayoutComicViewerBrightnessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates four slots: root, check box, seek bar and text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutComicViewerBrightnessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange never
        // matches an id.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.SeekBar) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags used to locate these views during mapping.
        this.rootLayout.setTag(null);
        this.viewerBrightnessAuto.setTag(null);
        this.viewerBrightnessSeekbar.setTag(null);
        setRootTag(root);
        // Schedules the first bind; the flags become 0x2, which passes the 0x3 mask in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because the full-rebind bit already covers the
                // presenter bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; the flags are read under the
            // same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id other than 15 leaves the binding unchanged and returns false, so the caller
            // knows the variable was not taken.
            if (15 == variableId) {
            setBrightnessSeekbarPresenter((com.naver.series.viewer.comic.presenter.ComicBrightnessSeekbarPresenter) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBrightnessSeekbarPresenter(@Nullable com.naver.series.viewer.comic.presenter.ComicBrightnessSeekbarPresenter BrightnessSeekbarPresenter) {
        this.mBrightnessSeekbarPresenter = BrightnessSeekbarPresenter;
        synchronized(this) {
            // The bit is set before requestRebind so that the scheduled executeBindings sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step means a setter that runs during this pass
            // sets new bits for the next pass, and those bits are not lost.
            mDirtyFlags = 0;
        }
        com.naver.series.viewer.comic.presenter.ComicBrightnessSeekbarPresenter brightnessSeekbarPresenter = mBrightnessSeekbarPresenter;
        OnCheckedChangeListenerImpl brightnessSeekbarPresenterOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        OnProgressChangedImpl brightnessSeekbarPresenterOnProgressChangedAndroidWidgetSeekBarOnProgressChangeListener = null;
        OnStopTrackingTouchImpl brightnessSeekbarPresenterOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeListener = null;

        // Runs when the presenter changed or a full rebind is pending. Example: right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 0x2, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null presenter the three locals stay null, so the adapters below
                    // receive null listeners and the views lose their handlers.
                    if (brightnessSeekbarPresenter != null) {
                        // read brightnessSeekbarPresenter::onProgressChanged
                        brightnessSeekbarPresenterOnProgressChangedAndroidWidgetSeekBarOnProgressChangeListener = (((progressListener == null) ? (progressListener = new OnProgressChangedImpl()) : progressListener).setValue(brightnessSeekbarPresenter));
                        // read brightnessSeekbarPresenter::onStopTrackingTouch
                        brightnessSeekbarPresenterOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeListener = (((stopTrackingListener == null) ? (stopTrackingListener = new OnStopTrackingTouchImpl()) : stopTrackingListener).setValue(brightnessSeekbarPresenter));
                        // read brightnessSeekbarPresenter::onCheckedChanged
                        brightnessSeekbarPresenterOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((checkedChangeListener == null) ? (checkedChangeListener = new OnCheckedChangeListenerImpl()) : checkedChangeListener).setValue(brightnessSeekbarPresenter));
                    }
            if ((dirtyFlags & 0x3L) != 0) {

                        // The inverse listener is null, so a check change reaches only the
                        // presenter and is not written back to any bound property.
                        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.viewerBrightnessAuto, brightnessSeekbarPresenterOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
                        // Start-tracking is passed as null, so only stop-tracking and progress
                        // changes reach the presenter.
                        androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.viewerBrightnessSeekbar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)brightnessSeekbarPresenterOnStopTrackingTouchAndroidWidgetSeekBarOnSeekBarChangeListener, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)brightnessSeekbarPresenterOnProgressChangedAndroidWidgetSeekBarOnProgressChangeListener, (androidx.databinding.InverseBindingListener) null);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.naver.series.viewer.comic.presenter.ComicBrightnessSeekbarPresenter value;
        /**
         * Stores the value either way but returns null for a null presenter, so executeBindings
         * hands no listener to the view.
         */
        public OnCheckedChangeListenerImpl setValue(com.naver.series.viewer.comic.presenter.ComicBrightnessSeekbarPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Assumes setValue stored a non-null presenter; the listener is only attached to a
            // view in that case.
            this.value.onCheckedChanged(arg0, arg1);
        }
    }
    /**
     * Same reuse pattern as the check listener; it forwards progress changes together with the
     * fromUser flag.
     */
    public static class OnProgressChangedImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged{
        private com.naver.series.viewer.comic.presenter.ComicBrightnessSeekbarPresenter value;
        public OnProgressChangedImpl setValue(com.naver.series.viewer.comic.presenter.ComicBrightnessSeekbarPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2) {
            this.value.onProgressChanged(arg0, arg1, arg2);
        }
    }
    /**
     * Same reuse pattern; it forwards only the end of a drag to the presenter.
     */
    public static class OnStopTrackingTouchImpl implements androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch{
        private com.naver.series.viewer.comic.presenter.ComicBrightnessSeekbarPresenter value;
        public OnStopTrackingTouchImpl setValue(com.naver.series.viewer.comic.presenter.ComicBrightnessSeekbarPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onStopTrackingTouch(android.widget.SeekBar arg0) {
            this.value.onStopTrackingTouch(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): brightnessSeekbarPresenter
        flag 1 (0x2L): null
    flag mapping end*/
}
