/*
 * Concrete font-size binding that shows the current level and the maximum as text and drives the
 * decrease and increase buttons from a FontSizeViewModel. Three LiveData values of the view model
 * sit in local slots 0 to 2, and a change to any of them sets its dirty bit through onFieldChange.
 * Replacing the view model sets 0x8, and invalidateAll sets 0x10. executeBindings reads the flags
 * once, re-observes and reads only the LiveData whose own bit or a parent bit is set, and updates
 * only the matching views. Button clicks come back through _internalCallbackOnClick, keyed by the
 * source id given to each click listener.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LayoutViewerFontSizeBindingImpl extends LayoutViewerFontSizeBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids take slots 5 to 8; slots 0 to 4 (root layout, both buttons, both counter
        // texts) are located through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview_viewer_fontsize_header, 5);
        sViewsWithIds.put(R.id.section_fontsize, 6);
        sViewsWithIds.put(R.id.divider_fontsize, 7);
        sViewsWithIds.put(R.id.section_fontsize_text, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView sizeLevelText;
    @NonNull
    private final android.widget.TextView sizeMaxText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public LayoutViewerFontSizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 9 covers every slot index from 0 to 8 used by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutViewerFontSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves observer slots 0, 1 and 2 for fontSizeLevel, enableIncrease and
        // enableDecrease.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.btnFontsizeDecrease.setTag(null);
        this.btnFontsizeIncrease.setTag(null);
        // The two counter texts are kept privately, as the base class declares no public handle
        // for them.
        this.sizeLevelText = (android.widget.TextView) bindings[3];
        this.sizeLevelText.setTag(null);
        this.sizeMaxText = (android.widget.TextView) bindings[4];
        this.sizeMaxText.setTag(null);
        this.viewerSizeLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.naver.series.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so the first pass after
                // construction fills every view and attaches the click listeners.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // 214: fontSizeViewModel
        if (214 == variableId) {
            setFontSizeViewModel((com.naver.series.viewer.novel.presenter.FontSizeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFontSizeViewModel(@Nullable com.naver.series.viewer.novel.presenter.FontSizeViewModel FontSizeViewModel) {
        this.mFontSizeViewModel = FontSizeViewModel;
        synchronized(this) {
            // 0x8 belongs to every mask except the click-listener one, so a new view model
            // refreshes all three LiveData observations, the maximum text and both button states.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // base class to schedule a rebind for the bit just set.
        switch (localFieldId) {
            case 0 :
                return onChangeFontSizeViewModelFontSizeLevel((com.naver.series.common.livedata.InitialValueLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeFontSizeViewModelEnableIncrease((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFontSizeViewModelEnableDecrease((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property changed
    private boolean onChangeFontSizeViewModelFontSizeLevel(com.naver.series.common.livedata.InitialValueLiveData<java.lang.Integer> FontSizeViewModelFontSizeLevel, int fieldId) {
        // LiveData changes are reported with field id 0, so this branch sets bit 0x1 and asks for
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFontSizeViewModelEnableIncrease(androidx.lifecycle.LiveData<java.lang.Boolean> FontSizeViewModelEnableIncrease, int fieldId) {
        // Same pattern for the increase state, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFontSizeViewModelEnableDecrease(androidx.lifecycle.LiveData<java.lang.Boolean> FontSizeViewModelEnableDecrease, int fieldId) {
        // Same pattern for the decrease state, setting bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fontSizeViewModelMaxLevelString = null;
        int fontSizeViewModelMaxLevel = 0;
        java.lang.Integer fontSizeViewModelFontSizeLevelGetValue = null;
        java.lang.String fontSizeViewModelFontSizeLevelInt0 = null;
        com.naver.series.common.livedata.InitialValueLiveData<java.lang.Integer> fontSizeViewModelFontSizeLevel = null;
        com.naver.series.viewer.novel.presenter.FontSizeViewModel fontSizeViewModel = mFontSizeViewModel;
        java.lang.Boolean fontSizeViewModelEnableIncreaseGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> fontSizeViewModelEnableIncrease = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> fontSizeViewModelEnableDecrease = null;
        java.lang.Boolean fontSizeViewModelEnableDecreaseGetValue = null;

        // 0x1f covers every flag bit, so the reads below are skipped when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the level change, a new view model, or a full refresh.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (fontSizeViewModel != null) {
                        // read fontSizeViewModel::fontSizeLevel
                        fontSizeViewModelFontSizeLevel = fontSizeViewModel.getFontSizeLevel();
                    }
                    // Passing null drops the old observation in slot 0, and a non-null LiveData
                    // starts being observed; updates reach onFieldChange only while a lifecycle
                    // owner is set on the binding.
                    updateLiveDataRegistration(0, fontSizeViewModelFontSizeLevel);


                    if (fontSizeViewModelFontSizeLevel != null) {
                        // read fontSizeViewModel.fontSizeLevel.getValue()
                        fontSizeViewModelFontSizeLevelGetValue = fontSizeViewModelFontSizeLevel.getValue();
                    }

                // The level is shown plus one, so a stored level of 2 displays as "3". With no
                // LiveData the text is "1", and a null value also gives "1" because safeUnbox
                // turns null into 0.
                boolean fontSizeViewModelFontSizeLevelIsNull = fontSizeViewModelFontSizeLevel == null;
                if (fontSizeViewModelFontSizeLevelIsNull) {


                    fontSizeViewModelFontSizeLevelInt0 = java.lang.String.format("%d", 1);
                }
                else {


                    fontSizeViewModelFontSizeLevelInt0 = java.lang.String.format("%d", androidx.databinding.ViewDataBinding.safeUnbox(fontSizeViewModelFontSizeLevelGetValue)+1);
                }
            }
            // 0x1a is an enableIncrease change, a new view model, or a full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (fontSizeViewModel != null) {
                        // read fontSizeViewModel::enableIncrease
                        fontSizeViewModelEnableIncrease = fontSizeViewModel.getEnableIncrease();
                    }
                    updateLiveDataRegistration(1, fontSizeViewModelEnableIncrease);


                    if (fontSizeViewModelEnableIncrease != null) {
                        // read fontSizeViewModel.enableIncrease.getValue()
                        fontSizeViewModelEnableIncreaseGetValue = fontSizeViewModelEnableIncrease.getValue();
                    }
            }
            // 0x1c is an enableDecrease change, a new view model, or a full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (fontSizeViewModel != null) {
                        // read fontSizeViewModel::enableDecrease
                        fontSizeViewModelEnableDecrease = fontSizeViewModel.getEnableDecrease();
                    }
                    updateLiveDataRegistration(2, fontSizeViewModelEnableDecrease);


                    if (fontSizeViewModelEnableDecrease != null) {
                        // read fontSizeViewModel.enableDecrease.getValue()
                        fontSizeViewModelEnableDecreaseGetValue = fontSizeViewModelEnableDecrease.getValue();
                    }
            }
            // The maximum comes from a plain getter, not LiveData, so it is reread only for a new
            // view model or a full refresh.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (fontSizeViewModel != null) {
                        // read fontSizeViewModel.fontSizeLevelMax
                        fontSizeViewModelMaxLevel = fontSizeViewModel.getFontSizeLevelMax();
                    }


                // Also shown plus one: a maximum of 9 reads " / 10", and with no view model the
                // default 0 reads " / 1".
                fontSizeViewModelMaxLevelString = java.lang.String.format(" / %d", fontSizeViewModelMaxLevel+1);
            }
        }
        // Only the full-refresh bit attaches the click listeners, since the callback objects are
        // fixed at construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnFontsizeDecrease.setOnClickListener(mCallback5);
            this.btnFontsizeIncrease.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // safeUnbox maps a null Boolean to false, so the button stays disabled until
            // enableDecrease holds true.
            this.btnFontsizeDecrease.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(fontSizeViewModelEnableDecreaseGetValue));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Same rule for increase: a null or false value leaves the button disabled.
            this.btnFontsizeIncrease.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(fontSizeViewModelEnableIncreaseGetValue));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeLevelText, fontSizeViewModelFontSizeLevelInt0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeMaxText, fontSizeViewModelMaxLevelString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Source ids match those given in the constructor: 1 for the decrease button, 2 for the
        // increase button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.naver.series.viewer.novel.presenter.FontSizeViewModel fontSizeViewModel = mFontSizeViewModel;
                boolean fontSizeViewModelJavaLangObjectNull = false;



                fontSizeViewModelJavaLangObjectNull = (fontSizeViewModel) != (null);
                // With no view model bound, a click does nothing.
                if (fontSizeViewModelJavaLangObjectNull) {




                    fontSizeViewModel.fontSizeDecrease();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.naver.series.viewer.novel.presenter.FontSizeViewModel fontSizeViewModel = mFontSizeViewModel;
                boolean fontSizeViewModelJavaLangObjectNull = false;



                fontSizeViewModelJavaLangObjectNull = (fontSizeViewModel) != (null);
                if (fontSizeViewModelJavaLangObjectNull) {




                    fontSizeViewModel.fontSizeIncrease();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fontSizeViewModel.fontSizeLevel
        flag 1 (0x2L): fontSizeViewModel.enableIncrease
        flag 2 (0x4L): fontSizeViewModel.enableDecrease
        flag 3 (0x8L): fontSizeViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
