/*
 * Concrete font-family binding that connects the radio group to the presenter's fontFamilyChanged
 * method. Setting the presenter raises dirty bit 0x1 and requests a rebind, while the
 * constructor's invalidateAll raises 0x2. executeBindings runs its work when either bit is set. It
 * wraps the presenter in one reused listener object and installs it on the group, or installs null
 * when there is no presenter. The listener calls whichever presenter it was last given, so
 * replacing the presenter needs only a rebind, not a new listener.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class LayoutViewerFontBindingImpl extends LayoutViewerFontBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 2 through 7 of the bindings array; slots 0 and 1, the root and
        // the radio group, are found through their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.font_family_textview, 2);
        sViewsWithIds.put(R.id.font_family_container, 3);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.font_bon_gothic, 4);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.font_nanum_gothic, 5);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.font_nanum_myeongjo, 6);
        sViewsWithIds.put(com.nhn.android.nbooks.R.id.font_maru_buri, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnCheckedChangeListenerImpl mboundView1mFontFamilyPresenterFontFamilyChangedAndroidWidgetRadioGroupOnCheckedChangeListener;

    public LayoutViewerFontBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutViewerFontBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags used by mapBindings to find the bound views are cleared once the views are stored.
        this.mboundView0.setTag(null);
        this.viewerFontFamily.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the full-refresh bit remains; in the
                // constructor this replaces the all-ones initial value.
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
        boolean variableSet = true;
        // 215: fontFamilyPresenter
        if (215 == variableId) {
            setFontFamilyPresenter((com.naver.series.viewer.novel.presenter.FontFamilySettingPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFontFamilyPresenter(@Nullable com.naver.series.viewer.novel.presenter.FontFamilySettingPresenter FontFamilyPresenter) {
        this.mFontFamilyPresenter = FontFamilyPresenter;
        // Bit 0x1 makes the next executeBindings pass reinstall the listener with this presenter.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding's presenter property, then
        // requestRebind schedules the view update.
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.viewer.novel.presenter.FontFamilySettingPresenter fontFamilyPresenter = mFontFamilyPresenter;
        android.widget.RadioGroup.OnCheckedChangeListener fontFamilyPresenterFontFamilyChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        OnCheckedChangeListenerImpl fontFamilyPresenterFontFamilyChangedAndroidWidgetRadioGroupOnCheckedChangeListener$androidWidgetRadioGroupOnCheckedChangeListener = null;

        // Mask 0x3 covers both the presenter bit and the full-refresh bit. For example, after
        // construction the flags are 0x2, so the listener is set up on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // The listener object is created on first use and then reused; setValue swaps in
                // the current presenter and returns the same object.
                if (fontFamilyPresenter != null) {
                    // read fontFamilyPresenter::fontFamilyChanged
                    fontFamilyPresenterFontFamilyChangedAndroidWidgetRadioGroupOnCheckedChangeListener$androidWidgetRadioGroupOnCheckedChangeListener = (((mboundView1mFontFamilyPresenterFontFamilyChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mboundView1mFontFamilyPresenterFontFamilyChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mboundView1mFontFamilyPresenterFontFamilyChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(fontFamilyPresenter));
                }
                // When the presenter is null the local stays null, so the group's listener is
                // removed below.
                fontFamilyPresenterFontFamilyChangedAndroidWidgetRadioGroupOnCheckedChangeListener = fontFamilyPresenterFontFamilyChangedAndroidWidgetRadioGroupOnCheckedChangeListener$androidWidgetRadioGroupOnCheckedChangeListener;

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null InverseBindingListener the adapter sets the given listener on the group
            // directly, without a two-way binding wrapper.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.viewerFontFamily, fontFamilyPresenterFontFamilyChangedAndroidWidgetRadioGroupOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.naver.series.viewer.novel.presenter.FontFamilySettingPresenter value;
        /**
         * Returns null for a null presenter, so a caller never installs a listener that has
         * nothing to call.
         */
        public OnCheckedChangeListenerImpl setValue(com.naver.series.viewer.novel.presenter.FontFamilySettingPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
            // value is non-null here because this listener is only installed on the group after
            // setValue received a presenter.
            this.value.fontFamilyChanged(group, checkedId); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fontFamilyPresenter
        flag 1 (0x2L): null
    flag mapping end*/
}
