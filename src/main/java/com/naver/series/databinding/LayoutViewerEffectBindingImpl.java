/*
 * Forwards selection changes of the viewer effect radio group to a ViewerEffectSettingsPresenter.
 * Setting the presenter ORs 0x1 into mDirtyFlags and requests a rebind. executeBindings takes and
 * clears the flags and, when any bit is set, points one cached RadioGroup listener at the
 * presenter and installs it, or installs null when there is no presenter. Nothing observable is
 * registered, so only the setter or invalidateAll starts a pass.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;

import com.naver.series.R;
import com.naver.series.viewer.novel.presenter.ViewerEffectSettingsPresenter;

public class LayoutViewerEffectBindingImpl extends LayoutViewerEffectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The label and the three radio buttons have no binding expressions and are found by id at
        // slots 2 to 5; the root and the group at slots 0 and 1 are found through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.effect_textview, 2);
        sViewsWithIds.put(R.id.viewer_effect_none, 3);
        sViewsWithIds.put(R.id.viewer_effect_slide, 4);
        sViewsWithIds.put(R.id.viewer_effect_3d, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private OnCheckedChangeListenerImpl mEffectPresenterOnEffectChangedAndroidIdAttrChanged;
    // 0x1 effectPresenter, 0x2 everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutViewerEffectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, radio group, label and three buttons, in the order the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutViewerEffectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (RadioGroup) bindings[1]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the two tagged views are reset; the id-mapped views keep their tags.
        this.mboundView0.setTag(null);
        this.viewerEffect.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone satisfies the 0x3 mask, so the first pass installs the listener.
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
        // Accepts only id 172, the id setEffectPresenter notifies; any other id reports false.
        if (172 == variableId) {
            setEffectPresenter((ViewerEffectSettingsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEffectPresenter(@Nullable ViewerEffectSettingsPresenter EffectPresenter) {
        this.mEffectPresenter = EffectPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(172);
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
        ViewerEffectSettingsPresenter effectPresenter = mEffectPresenter;
        RadioGroup.OnCheckedChangeListener effectPresenterOnEffectChangedAndroidIdAttrChanged = null;

        // A null presenter leaves the listener null, and installing null removes the previous one.
        if ((dirtyFlags & 0x3L) != 0) {

                // read effectPresenter.onEffectChanged
                effectPresenterOnEffectChangedAndroidIdAttrChanged = (((effectPresenter) != (null)) ? (((mEffectPresenterOnEffectChangedAndroidIdAttrChanged == null) ? (mEffectPresenterOnEffectChangedAndroidIdAttrChanged = new OnCheckedChangeListenerImpl()) : mEffectPresenterOnEffectChangedAndroidIdAttrChanged)).setValue(effectPresenter) : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The null inverse listener means the checked id is reported only to the presenter and
            // never written back into a bound variable.
            RadioGroupBindingAdapter.setListeners(this.viewerEffect, effectPresenterOnEffectChangedAndroidIdAttrChanged, (InverseBindingListener)null);
        }
    }
    // callback impls
    public static class OnCheckedChangeListenerImpl implements RadioGroup.OnCheckedChangeListener{
        private ViewerEffectSettingsPresenter value;
        public OnCheckedChangeListenerImpl setValue(ViewerEffectSettingsPresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(RadioGroup arg0, int arg1) {
            // arg1 is the id of the newly checked radio button, or -1 when the group's selection
            // is cleared, passed on unchanged.
            this.value.onEffectChanged(arg0, arg1); 
        }
    }
}
