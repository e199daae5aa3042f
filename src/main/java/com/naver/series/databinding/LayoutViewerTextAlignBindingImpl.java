/*
 * Keeps the two alignment radio buttons and two Boolean LiveData of the settings view model in
 * step in both directions. Requested changes are recorded as bits in mDirtyFlags. onFieldChange
 * sets a bit when a watched LiveData emits, setViewModel and invalidateAll set their own bits, and
 * each one asks for a rebind. executeBindings later takes and clears the flags under the lock,
 * reads only the values whose bits are set, re-registers the LiveData observers and pushes checked
 * states to the buttons. In the other direction, the two InverseBindingListener fields copy each
 * button's checked state back into its LiveData.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.naver.series.R;
import com.naver.series.viewer.novel.NovelViewerSettingsViewModel;

public class LayoutViewerTextAlignBindingImpl extends LayoutViewerTextAlignBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Only the radio group is found by id, at slot
     * 3; slots 0 to 2 (the root and the two buttons) are found by mapBindings through their
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewer_text_align, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener viewerTextAlignDefaultandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the default button's checked state changes, through the listener installed in
        // executeBindings. If the view model or its LiveData is null, the write is skipped.
        @Override
        public void onChange() {
            // Inverse of viewModel.getTextAlignJustify()
            //         is viewModel.getTextAlignJustify().setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = viewerTextAlignDefault.isChecked();
            // viewModel
            NovelViewerSettingsViewModel viewModel = mViewModel;
            // viewModel.getTextAlignJustify()
            MutableLiveData<Boolean> viewModelTextAlignJustify = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getTextAlignJustify() != null
            boolean viewModelJavaLangObjectNull_1 = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelTextAlignJustify = viewModel.getTextAlignJustify();

                viewModelJavaLangObjectNull_1 = (viewModelTextAlignJustify) != (null);
                if (viewModelJavaLangObjectNull_1) {
                    // When the binding observes this LiveData (a lifecycle owner is set), the
                    // write comes back through onFieldChange as bit 0x1. The button is then
                    // re-pushed the same value, and setChecked ignores it.
                    viewModelTextAlignJustify.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener viewerTextAlignLeftandroidCheckedAttrChanged = new InverseBindingListener() {
        // Mirrors the default button's listener for the left button, writing into
        // getTextAlignLeft, which is a MediatorLiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.getTextAlignLeft()
            //         is viewModel.getTextAlignLeft().setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = viewerTextAlignLeft.isChecked();
            // viewModel.getTextAlignLeft()
            androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelTextAlignLeft = null;
            // viewModel
            com.naver.series.viewer.novel.NovelViewerSettingsViewModel viewModel = mViewModel;
            // viewModel.getTextAlignLeft() != null
            boolean viewModelTextAlignLeftJavaLangObjectNull_1 = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTextAlignLeft = viewModel.getTextAlignLeft();

                viewModelTextAlignLeftJavaLangObjectNull_1 = (viewModelTextAlignLeft) != (null);
                if (viewModelTextAlignLeftJavaLangObjectNull_1) {
                    // The value lands in the LiveData registered in slot 1, so an observed change
                    // comes back as bit 0x2 and refreshes only the left button.
                    viewModelTextAlignLeft.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 means the justify LiveData emitted, 0x2 the left LiveData emitted, 0x4 the view
     * model was replaced, and 0x8 a full invalidation. The field starts at -1 (all bits set); the
     * constructor's invalidateAll narrows it to 0x8, which still selects every branch of
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    public LayoutViewerTextAlignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutViewerTextAlignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 for getTextAlignJustify and slot 1 for getTextAlignLeft.
        // bindings[2] is the default button and bindings[1] is the left button.
        super(bindingComponent, root, 2
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            );
        // Clears the tags mapBindings used to find these views, now that the views are captured in
        // fields.
        this.viewerTextAlignDefault.setTag(null);
        this.viewerTextAlignLeft.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, which is how the library finds an existing
        // binding for that view.
        setRootTag(root);
        // Schedules the first executeBindings, which installs the listeners and pushes the initial
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: finer pending bits can be dropped because 0x8 alone
                // already selects every update branch.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit that is still set counts as pending, including one set by onFieldChange
            // before its rebind ran.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 86 is the only id accepted here. Any other id returns false so the caller can see the
        // variable was not taken. A value of the wrong type throws ClassCastException at the cast.
        if (86 == variableId) {
            setViewModel((com.naver.series.viewer.novel.NovelViewerSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.series.viewer.novel.NovelViewerSettingsViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind reads the new model. Example:
        // a model with justify true and left false gives dirtyFlags 0x4. Both the 0xd and 0xe
        // branches run, checking the default button and unchecking the left one. A null model
        // unchecks both, because missing values fall back to false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property-change callbacks registered on this binding under the same id that
        // setVariable accepts.
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Returning true tells the
        // library to schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextAlignJustify(((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object), fieldId);
            case 1 :
                return onChangeViewModelTextAlignLeft(((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextAlignJustify(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTextAlignJustify, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports; any other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTextAlignLeft(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelTextAlignLeft, int fieldId) {
        // Same rule as the justify handler, but for slot 1 and bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and triggers its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.naver.series.viewer.novel.NovelViewerSettingsViewModel viewModel = mViewModel;
        // viewModel.getTextAlignJustify()
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTextAlignJustify = null;
        // viewModel.getTextAlignJustify().getValue(), false when null
        boolean viewModelTextAlignJustifyGetValue = false;
        // viewModel.getTextAlignLeft()
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelTextAlignLeft = null;
        // viewModel.getTextAlignLeft().getValue(), false when null
        boolean viewModelTextAlignLeftGetValue = false;
        // viewModel.getTextAlignJustify().getValue()
        java.lang.Boolean viewModelTextAlignJustifyGetValueJavaLangObjectNull = null;
        // viewModel.getTextAlignLeft().getValue()
        java.lang.Boolean viewModelTextAlignLeftGetValueJavaLangObjectNull = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_1 = false;



        // read viewModel != null
        viewModelJavaLangObjectNull_1 = (viewModel) != (null);
        // 0xf covers all four bits, so this test passes whenever any update was requested.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8: the justify value or the model changed, or a full refresh was
            // requested. Example: if only the left LiveData emitted, dirtyFlags is 0x2 and 0x2 &
            // 0xd is 0, so the default button is not touched.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModelJavaLangObjectNull_1) {
                    // read viewModel.getTextAlignJustify()
                    viewModelTextAlignJustify = viewModel.getTextAlignJustify();
                }

                // Re-registering slot 0 with the current LiveData moves the observer when the
                // model or its LiveData changed. Passing null for a null model drops the old
                // observer.
                updateLiveDataRegistration(0, viewModelTextAlignJustify);


                // read viewModel.getTextAlignJustify().getValue()
                viewModelTextAlignJustifyGetValueJavaLangObjectNull = (viewModelTextAlignJustify != null) ? viewModelTextAlignJustify.getValue() : null;

                // A null LiveData or a null value leaves the checked state at its false default.
                if (viewModelTextAlignJustifyGetValueJavaLangObjectNull != null) {
                    viewModelTextAlignJustifyGetValue = viewModelTextAlignJustifyGetValueJavaLangObjectNull;
                }
            }
            // 0xe is 0x2|0x4|0x8, the left-alignment counterpart of the 0xd test.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModelJavaLangObjectNull_1) {
                    // read viewModel.getTextAlignLeft()
                    viewModelTextAlignLeft = viewModel.getTextAlignLeft();
                }

                updateLiveDataRegistration(1, viewModelTextAlignLeft);


                // read viewModel.getTextAlignLeft().getValue()
                viewModelTextAlignLeftGetValueJavaLangObjectNull = (viewModelTextAlignLeft != null) ? viewModelTextAlignLeft.getValue() : null;

                if (viewModelTextAlignLeftGetValueJavaLangObjectNull != null) {
                    viewModelTextAlignLeftGetValue = viewModelTextAlignLeftGetValueJavaLangObjectNull;
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs, which keeps the inverse listener from writing the same value back again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.viewerTextAlignDefault, viewModelTextAlignJustifyGetValue);
        }
        // Listeners are installed only on full invalidation, because the InverseBindingListener
        // fields never change. The null plain listener means only the inverse listener reacts to
        // checks.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.viewerTextAlignDefault, (CompoundButton.OnCheckedChangeListener) null, viewerTextAlignDefaultandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.viewerTextAlignLeft, (CompoundButton.OnCheckedChangeListener) null, viewerTextAlignLeftandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs for the same cases as the 0xe read above, so the value pushed here is never
            // stale.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.viewerTextAlignLeft, viewModelTextAlignLeftGetValue);
        }
    }
}
