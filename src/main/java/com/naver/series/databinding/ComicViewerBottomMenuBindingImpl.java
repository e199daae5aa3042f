/*
 * Binds the comic viewer's bottom menu to a settings view model and uses a bit mask of dirty flags
 * so that only changed inputs are applied again. The constructor locates the views once, and
 * invalidateAll schedules the first pass. Setting the view model marks bit 0x8 and requests a
 * rebind. executeBindings reads the model's comment count and end-view LiveData, watches them as
 * local fields 0 and 1, and writes the formatted count into the comment text and the negated
 * end-view flag into the continue toggle's enabled state. Later LiveData emissions come back
 * through onFieldChange, which sets bit 0x1 or 0x2 so that the next pass refreshes only the
 * matching view.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class ComicViewerBottomMenuBindingImpl extends ComicViewerBottomMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 to 2 are not listed
        // here: they are located by their binding tags, which the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewer_seekbar_percent, 3);
        sViewsWithIds.put(R.id.viewer_seekbar, 4);
        sViewsWithIds.put(R.id.toggle_view_type, 5);
        sViewsWithIds.put(R.id.viewer_prev, 6);
        sViewsWithIds.put(R.id.viewer_next, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ComicViewerBottomMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 must cover the highest slot index used, 7 (viewer_next).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ComicViewerBottomMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, matching the two LiveData registrations
        // under ids 0 and 1 in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.ToggleButton) bindings[1]
            , (android.widget.ToggleButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that were used to find these views, leaving the tags free for
        // other use.
        this.continueViewing.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewerComment.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Forces a first full pass, so the views show model values even before anything changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings (0x1b, 0x19, 0x1a)
                // contains 0x10, so this one bit runs both branches: for example, 0x10 & 0x19 =
                // 0x10, which is non-zero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This layout has no child bindings, so only its own flags count as pending.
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
        // Variable ids: 221 routes to the view model and 184 to the seekbar presenter. Any other
        // id returns false, telling the caller the variable does not belong to this binding.
        if (221 == variableId) {
            setViewModel((com.naver.series.viewer.comic.ComicViewerSettingsViewModel) variable);
        }
        else if (184 == variableId) {
            setSeekbarPresenter((com.naver.series.viewer.comic.presenter.ComicPositionSeekbarPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.series.viewer.comic.ComicViewerSettingsViewModel ViewModel) {
        // The field is written before the flag is set, so a pass triggered by the flag reads the
        // new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies inside both 0x19 and 0x1a, so a new model refreshes the comment text and
            // the enabled state (0x8 & 0x1a = 0x8).
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that property 221 changed.
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    @Override
    public void setSeekbarPresenter(@Nullable com.naver.series.viewer.comic.presenter.ComicPositionSeekbarPresenter SeekbarPresenter) {
        // Only stores the presenter. No dirty bit is set and no rebind is requested.
        this.mSeekbarPresenter = SeekbarPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 is the comment count and
        // 1 is the end-view flag. Unknown ids return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeEndView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentCount(androidx.lifecycle.LiveData<java.lang.Integer> CommentCount, int fieldId) {
        // A LiveData emission arrives with fieldId 0. Returning true tells the caller to request a
        // rebind, and flag 0x1 limits that rebind to the comment text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEndView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EndView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. A change that arrives during the pass then
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCommentCount = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEndView = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCommentCountGetOrElse0 = 0;
        boolean androidXDatabindingViewDataBindingNotViewModelEndViewGet = false;
        com.naver.series.viewer.comic.ComicViewerSettingsViewModel viewModel = this.viewModel;
        java.lang.String viewerCommentAndroidXDatabindingViewDataBindingGetValueViewModelCommentCountResourcesGetStringRComicNumberFormatAndroidXDatabindingViewDataBindingSafeUnboxViewModelCommentCountGetOrElse0 = null;

        // 0x1b is the union of the two inner masks: 0x1, 0x2, 0x8 and 0x10.
        if ((dirtyFlags & 0x1bL) != 0) {

            // 0x19 = comment count (0x1) + view model (0x8) + all (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                // With no model the LiveData stays null, and registering null below stops
                // observing any earlier one.
                if (viewModel != null) {
                    // read viewModel.commentCount
                    viewModelCommentCount = viewModel.getCommentCount();
                }
                // Watches this LiveData as local field 0, replacing an earlier registration if the
                // model changed.
                updateLiveDataRegistration(0, viewModelCommentCount);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.commentCount.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelCommentCountGetOrElse0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCommentCount != null ? viewModelCommentCount.getValue() : null);

                // safeUnbox turns a missing model or unset value into 0, so a null count formats
                // as comment_number_format with 0.
                viewerCommentAndroidXDatabindingViewDataBindingGetValueViewModelCommentCountResourcesGetStringRComicNumberFormatAndroidXDatabindingViewDataBindingSafeUnboxViewModelCommentCountGetOrElse0 = this.viewerComment.getResources().getString(R.string.comment_number_format, androidxDatabindingViewDataBindingSafeUnboxViewModelCommentCountGetOrElse0);
            }

            // 0x1a = end view (0x2) + view model (0x8) + all (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.endView
                    viewModelEndView = viewModel.isEndView();
                }
                // Watches the end-view LiveData as local field 1, which onFieldChange maps back to
                // flag 0x2.
                updateLiveDataRegistration(1, viewModelEndView);

                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.endView.getValue())
                androidXDatabindingViewDataBindingNotViewModelEndViewGet = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelEndView != null ? viewModelEndView.getValue() : null);
            }
        }
            // The toggle is enabled when the flag is false or missing (safeUnbox gives false,
            // negated to true) and disabled when the flag is true.
            if ((dirtyFlags & 0x1aL) != 0) {
                this.continueViewing.setEnabled(androidXDatabindingViewDataBindingNotViewModelEndViewGet);
            }
        // Set only when a count-related bit was dirty; otherwise the text from an earlier pass is
        // left as it is.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewerComment, viewerCommentAndroidXDatabindingViewDataBindingGetValueViewModelCommentCountResourcesGetStringRComicNumberFormatAndroidXDatabindingViewDataBindingSafeUnboxViewModelCommentCountGetOrElse0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.commentCount
        flag 1 (0x2L): viewModel.endView
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): all
    flag mapping end*/
}
