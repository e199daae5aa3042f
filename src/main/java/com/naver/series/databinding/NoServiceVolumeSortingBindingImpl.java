/*
 * Implements the no_service_volume_sorting binding. It turns availableVolumeCount into the text of
 * the row's TextView and routes the radio group's checked changes to the presenter. Three dirty
 * bits record which inputs changed: presenter, count and a full rebind. executeBindings masks
 * these bits so that each view is touched only when its inputs changed. A single listener object
 * is reused across rebinds and repointed to the current presenter.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.end.presenter.NoServiceVolumeSoringViewPresenter;

public class NoServiceVolumeSortingBindingImpl extends NoServiceVolumeSortingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the two radio buttons are listed; the root, the TextView and the RadioGroup at
        // slots 0 to 2 are placed without this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_sort_new, 3);
        sViewsWithIds.put(R.id.btn_sort_first, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Text view that shows the formatted available volume count.
     */
    @NonNull
    private final TextView mboundView1;
    // listeners
    private OnCheckedChangeListenerImpl mPresenterListener;

    public NoServiceVolumeSortingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 text, 2 group, 3 newest-sort button, 4 first-sort button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NoServiceVolumeSortingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[3]
            , (RadioGroup) bindings[2]
            );
        // Clears the view tags on the three views not listed in sViewsWithIds.
        this.buttonSortOrder.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks used by executeBindings (0x5 and 0x6), so it forces both
                // the listener and the text to be reapplied.
                mDirtyFlags = 0x4L;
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
        // 158 and 12 are the ids the two setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (158 == variableId) {
            setPresenter((NoServiceVolumeSoringViewPresenter) variable);
        }
        else if (12 == variableId) {
            // The cast throws ClassCastException if the object is not an Integer.
            setAvailableVolumeCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvailableVolumeCount(@Nullable Integer AvailableVolumeCount) {
        this.availableVolumeCount = AvailableVolumeCount;
        synchronized(this) {
            // ORs in 0x2 so bits already pending for the presenter or a full rebind are kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable NoServiceVolumeSoringViewPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks only the presenter, so the text is not reformatted for this change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(158);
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
            // Takes and clears the flags under the lock; setters called during the rebind then
            // schedule another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoServiceVolumeSoringViewPresenter presenter = this.presenter;
        Integer availableVolumeCount = this.availableVolumeCount;
        // 0x5 is presenter or full rebind. Example: after only setAvailableVolumeCount the flags
        // are 0x2, and 0x2 & 0x5 is 0, so the group's listener is left as is.
        long presenterDirtyFlags = dirtyFlags & 0x5L;
        OnCheckedChangeListenerImpl presenterListener;
        // A dirty but null presenter yields a null listener, which clears the group's listener
        // below.
        if (presenterDirtyFlags != 0 && presenter != null) {
            if (mPresenterListener == null) {
                mPresenterListener = new OnCheckedChangeListenerImpl();
            }
            // setValue returns the same object when presenter is non-null, so the group keeps one
            // listener instance across rebinds.
            presenterListener = mPresenterListener.setValue(presenter);
        } else {
            presenterListener = null;
        }
        // 0x6 is count or full rebind. Example: after only setPresenter the flags are 0x1, and 0x1
        // & 0x6 is 0, so no string is formatted.
        long countDirtyFlags = dirtyFlags & 0x6L;
        String mboundView1androidStringServiceVolumeCount = countDirtyFlags != 0
                ? mboundView1.getResources().getString(R.string.service_volume_count, availableVolumeCount)
                : null;
        if (presenterDirtyFlags != 0) {
            // With a null change listener the adapter sets presenterListener on the group
            // directly.
            RadioGroupBindingAdapter.setListeners(this.buttonSortOrder, presenterListener, null);
        }
        if (countDirtyFlags != 0) {
            // Applied only when the count is dirty, so the text is not reset on presenter-only
            // changes.
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1androidStringServiceVolumeCount);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements RadioGroup.OnCheckedChangeListener{
        private NoServiceVolumeSoringViewPresenter value;
        /**
         * Returns this when value is non-null and null otherwise, which lets the caller use the
         * result directly as the listener to install.
         */
        public OnCheckedChangeListenerImpl setValue(NoServiceVolumeSoringViewPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Forwards the group and the checked button id unchanged to the presenter.
            this.value.onSortChanged(group, checkedId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): availableVolumeCount
        flag 2 (0x4L): null
    flag mapping end*/
}
