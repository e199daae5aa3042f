/*
 * Binds MyCommentViewModel to the my_comment_fragment views. Three LiveData values drive the
 * slot-1 container, the comments count text and the network-disconnection layout, and both refresh
 * views call the model's refresh. mapBindings fills a 13-slot array from the root: slots 0 to 5
 * are the views whose tags are reset below, and slots 6 to 12 come from the id table. Each change
 * sets a bit in mDirtyFlags, whether it comes from a LiveData callback through onFieldChange, from
 * setViewModel or from invalidateAll. executeBindings then snapshots the bits and updates only the
 * views whose masks intersect them.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.generated.callback.OnClickListener;

public class MyCommentFragmentBindingImpl extends MyCommentFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 12 are views with ids that no expression touches. The constructor casts each
        // index into the matching superclass parameter, so this table and that list must stay in
        // step.
        sViewsWithIds.put(R.id.constraint_layout, 6);
        sViewsWithIds.put(R.id.textview_filter, 7);
        sViewsWithIds.put(R.id.layout_swipe_refresh, 8);
        sViewsWithIds.put(R.id.recyclerview, 9);
        sViewsWithIds.put(R.id.imageview_error, 10);
        sViewsWithIds.put(R.id.textview_error_message1, 11);
        sViewsWithIds.put(R.id.textview_error_message2, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mRefreshButtonClickListener;
    @Nullable
    private final android.view.View.OnClickListener mRefreshImageClickListener;

    public MyCommentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one past the highest slot used, which is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MyCommentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observable slots 0 to 2 for the isEmpty, commentsCount and networkState
        // LiveData registered in executeBindings. linearLayoutCommentList takes slot 0, the root,
        // while mboundView0 takes slot 1.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        // Each view in slots 0 to 5 has its tag reset to null once captured, and setRootTag then
        // stores this binding on the root.
        this.buttonRefresh.setTag(null);
        this.imageviewRefresh.setTag(null);
        this.linearLayoutCommentList.setTag(null);
        this.linearLayoutNetworkDisconnection.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.textviewCommentsCount.setTag(null);
        setRootTag(root);
        // listeners
        mRefreshButtonClickListener = new com.naver.series.generated.callback.OnClickListener(this, 2);
        mRefreshImageClickListener = new com.naver.series.generated.callback.OnClickListener(this, 1);
        // invalidateAll sets only 0x10, but every update mask in executeBindings contains 0x10, so
        // the first pass fills all views and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 has no source of its own. It is the invalidate-all bit, and every mask
                // in executeBindings includes it.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for isEmpty, 1 for
        // commentsCount and 2 for networkState. Any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onEmptyChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) variable, fieldId);
            case 1 :
                return onCommentsCountChanged((androidx.lifecycle.LiveData<java.lang.Integer>) variable, fieldId);
            case 2 :
                return onNetworkStateChanged((androidx.lifecycle.LiveData<com.naver.series.repository.remote.model.NetworkState>) variable, fieldId);
        }
        return false;
    }
    /**
     * Any fieldId other than 0 returns false and leaves the flags untouched, so only a whole new
     * LiveData value triggers the isEmpty branch.
     */
    private boolean onEmptyChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        // field id 0 means the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as onEmptyChanged but sets 0x2, so only the count text is recomputed.
     */
    private boolean onCommentsCountChanged(androidx.lifecycle.LiveData<java.lang.Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which selects only the network-disconnection branch.
     */
    private boolean onNetworkStateChanged(androidx.lifecycle.LiveData<com.naver.series.repository.remote.model.NetworkState> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 221 is the variable id of viewModel
        if (221 == variableId) {
            setViewModel((com.naver.series.comment.MyCommentViewModel) variable);
        }
        else {
            // Unknown ids are reported back as unset and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.series.comment.MyCommentViewModel ViewModel) {
        // Bit 0x8 marks the model itself as changed. It is part of all three update masks, so a
        // new model makes executeBindings re-read all three LiveData and re-register their slots
        // against the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged tells observers of this binding's viewModel property about the
        // change, and requestRebind then schedules executeBindings.
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that lands while this pass runs
        // sets fresh bits, and the next pass picks it up instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsEmpty = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCommentsCount = null;
        java.lang.Integer viewModelCommentsCountGetValue = null;
        java.lang.String viewModelCommentsCountGetValueViewModelCommentsCountInt0 = null;
        int viewModelCommentsCountGetValueViewModelCommentsCountInt = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEmpty1 = null;
        com.naver.series.comment.MyCommentViewModel viewModel = mViewModel;
        boolean viewModelNetworkStateGetValueStatusFAILED = false;
        androidx.lifecycle.LiveData<com.naver.series.repository.remote.model.NetworkState> viewModelNetworkState1 = null;
        com.naver.series.repository.remote.model.NetworkState viewModelNetworkStateGetValue1 = null;
        com.naver.series.repository.remote.model.Status viewModelNetworkStateGetValueStatus = null;

        // 0x1f is the union of all five bits. Example: when only commentsCount emits, dirtyFlags
        // is 0x2. Then 0x2 & 0x19 and 0x2 & 0x1c are 0 while 0x2 & 0x1a is nonzero, so only the
        // count text is rebuilt and the listeners under 0x10 are left alone.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {

                        // With a null view model the LiveData stays null, and slot 0 is registered
                        // with null.
                        if (viewModel != null) {
                            // read viewModel.isEmpty
                            viewModelIsEmpty1 = viewModel.isEmpty();
                        }
                        updateLiveDataRegistration(0, viewModelIsEmpty1);


                        // A LiveData with no value yet yields null here, and that null goes
                        // unchanged to showHideDeprecated.
                        if (viewModelIsEmpty1 != null) {
                            // read viewModel.isEmpty.getValue()
                            viewModelIsEmpty = viewModelIsEmpty1.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getCommentsCount()
                            viewModelCommentsCount = viewModel.getCommentsCount();
                        }
                        // Slot 1 here must match case 1 in onFieldChange, because that is how
                        // later emissions set 0x2.
                        updateLiveDataRegistration(1, viewModelCommentsCount);


                        // If the LiveData or its value is null, the count stays null and safeUnbox
                        // turns it into 0. The comment_list_comments_count_format string therefore
                        // always receives an int.
                        if (viewModelCommentsCount != null) {
                            // read viewModel.getCommentsCount().getValue()
                            viewModelCommentsCountGetValue = viewModelCommentsCount.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getCommentsCount().getValue())
                        viewModelCommentsCountGetValueViewModelCommentsCountInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCommentsCountGetValue);


                        // read textviewCommentsCount.getResources().getString(R.string.comment_list_comments_count_format, androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getCommentsCount().getValue()))
                        viewModelCommentsCountGetValueViewModelCommentsCountInt0 = textviewCommentsCount.getResources().getString(R.string.comment_list_comments_count_format, viewModelCommentsCountGetValueViewModelCommentsCountInt);
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.networkState
                            viewModelNetworkState1 = viewModel.getNetworkState();
                        }
                        // Slot 2 links this LiveData to onNetworkStateChanged through case 2 of
                        // onFieldChange.
                        updateLiveDataRegistration(2, viewModelNetworkState1);


                        if (viewModelNetworkState1 != null) {
                            // read viewModel.networkState.getValue()
                            viewModelNetworkStateGetValue1 = viewModelNetworkState1.getValue();
                        }


                        // A missing model, LiveData, value or status leaves the status null, and
                        // null == FAILED is false. In any of those cases, false goes to
                        // showHideDeprecated for the disconnection layout.
                        if (viewModelNetworkStateGetValue1 != null) {
                            // read viewModel.networkState.getValue().getStatus()
                            viewModelNetworkStateGetValueStatus = viewModelNetworkStateGetValue1.getStatus();
                        }


                        // read viewModel.networkState.getValue().getStatus() == com.naver.series.repository.remote.model.Status.FAILED
                        viewModelNetworkStateGetValueStatusFAILED = (viewModelNetworkStateGetValueStatus) == (com.naver.series.repository.remote.model.Status.FAILED);
                }
        }
        // Each write uses the same mask as its read above, so a view is touched only when its
        // input, the model or the invalidate bit changed.
        if ((dirtyFlags & 0x19L) != 0) {

            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.mboundView0, viewModelIsEmpty);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewCommentsCount, viewModelCommentsCountGetValueViewModelCommentsCountInt0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.linearLayoutNetworkDisconnection, viewModelNetworkStateGetValueStatusFAILED);
        }
        // Listeners are set only under 0x10, so setViewModel does not re-attach them. They keep
        // working after a model change because the callback reads mViewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.buttonRefresh.setOnClickListener(mRefreshButtonClickListener);
            // The image's listener goes through onClickWithNds with the label "refresh" instead of
            // a plain setOnClickListener.
            com.naver.series.common.databinding.ViewBindingAdapterKt.onClickWithNds(this.imageviewRefresh, mRefreshImageClickListener, "refresh");
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read once into a local, so the null check and the call use the same
        // reference.
        com.naver.series.comment.MyCommentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            // Source 2 is the refresh button and source 1 the refresh image. Both call refresh,
            // and a click with no model set does nothing.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.refresh();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.refresh();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isEmpty
        flag 1 (0x2L): viewModel.commentsCount
        flag 2 (0x4L): viewModel.networkState
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
