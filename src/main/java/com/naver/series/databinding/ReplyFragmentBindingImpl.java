/*
 * Binds a CommentReplyViewModel to the reply list screen: it watches two LiveData values from the
 * model and updates the disconnection panel and the reply-count text from them. Dirty bits are 0x1
 * network state changed, 0x2 reply count changed, 0x4 view model replaced and 0x8 full
 * invalidation. The masks 0xd and 0xe mean a new view model or a full pass refreshes both outputs,
 * while a LiveData change refreshes only its own. Changes arrive through onFieldChange, which sets
 * the bits, and executeBindings takes and clears them under the lock. Both refresh controls call
 * refresh on the model through _internalCallbackOnClick.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.naver.series.R;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.repository.remote.model.NetworkState;

public class ReplyFragmentBindingImpl extends ReplyFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The id-only views take slots 5 to 10; slots 0 to 4 hold the root and the tagged views.
        sViewsWithIds.put(R.id.constraint_layout, 5);
        sViewsWithIds.put(R.id.layout_swipe_refresh, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.imageview_network, 8);
        sViewsWithIds.put(R.id.textview_netowrk_message1, 9);
        sViewsWithIds.put(R.id.textview_netowrk_message2, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ReplyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)        {
            // Eleven slots cover the root, the four tagged views and the six id-only views.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
        }
        private ReplyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Two observed fields: slot 0 is the network-state LiveData and slot 1 is the
            // reply-count LiveData, matching the ids used in updateLiveDataRegistration and
            // onFieldChange.
            super(bindingComponent, root, 2
                , (android.widget.Button) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                );
            // The tags let mapBindings find these views; they are cleared once the views are held
            // in fields.
            this.buttonRefresh.setTag(null);
            this.imageviewRefresh.setTag(null);
            this.linearLayoutNetworkDisconnection.setTag(null);
            this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.textviewCommentsCount.setTag(null);
            // Storing this binding on the root lets a later bind on the same view return this
            // instance.
            setRootTag(root);
            // listeners
            mCallback2 = new OnClickListener(this, 2);
            // The number passed to each listener becomes the sourceId in _internalCallbackOnClick:
            // 2 is attached to the refresh button and 1 to the refresh icon.
            mCallback1 = new OnClickListener(this, 1);
            // This must follow creating both listeners, because the first pass attaches them under
            // bit 0x8.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Bit 0x8 is in masks 0xd and 0xe as well as checked alone, so this one bit
                    // makes the next pass update every view and attach the listeners.
                    mDirtyFlags = 0x8L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                    // Any set bit counts as pending, including the all-ones start value.
                    if (mDirtyFlags != 0) {
                        return true;
                    }
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
                // The id matches the one setViewModel passes to notifyPropertyChanged; any other
                // id leaves the binding untouched and returns false.
                if (221 == variableId) {
                    setViewModel((com.naver.series.comment.CommentReplyViewModel) variable);
                }
                else {
                    variableSet = false;
                }
                    return variableSet;
        }

        @Override
        public void setViewModel(@Nullable com.naver.series.comment.CommentReplyViewModel ViewModel) {
            this.mViewModel = ViewModel;
            synchronized(this) {
                // Bit 0x4 is in both masks, so a new model makes the next pass read both of its
                // LiveData values and move both observations to them.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(221);
            super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // localFieldId is the slot number given to updateLiveDataRegistration; returning true
            // tells the framework a rebind is needed.
            switch (localFieldId) {
                case 0 :
                    return onChangeViewModelNetworkState((LiveData<NetworkState>) object, fieldId);
                case 1 :
                    return onChangeViewModelReplyCount((LiveData<Integer>) object, fieldId);
            }
            return false;
        }
        // only a change of the observed value itself marks the bindings dirty
        private boolean onChangeViewModelNetworkState(LiveData<NetworkState> ViewModelNetworkState, int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
        /**
         * Same rule as for network state, but this sets bit 0x2, which only takes part in mask 0xe
         * and so only refreshes the count text.
         */
        private boolean onChangeViewModelReplyCount(LiveData<Integer> ViewModelReplyCount, int fieldId) {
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
            long dirtyFlags = 0;
            synchronized(this) {
                // Reading and clearing under the same lock lets a change that arrives during this
                // pass set a fresh bit and schedule another pass.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            com.naver.series.comment.CommentReplyViewModel viewModel = mViewModel;
            java.lang.String stringFormatAndroidResStringComment_list_reply_count_formatComInvoke = null;
            androidx.lifecycle.LiveData<com.naver.series.repository.remote.model.NetworkState> viewModelNetworkState = null;
            androidx.lifecycle.LiveData<java.lang.Integer> viewModelReplyCount = null;
            java.lang.Integer viewModelReplyCountGetValue = null;
            int viewModelReplyCountGetValueJavaLangObject = 0;
            com.naver.series.repository.remote.model.NetworkState viewModelNetworkStateGetValue1 = null;
            com.naver.series.repository.remote.model.Status viewModelNetworkStateGetValueGetStatus1 = null;
            boolean viewModelNetworkStateGetValueEnumViewModelNetworkStateStatusFAILED = false;

            // Mask 0xd combines network-state change, new view model and full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {




                        if (viewModel != null) {
                            // read viewModel.networkState
                            viewModelNetworkState = viewModel.getNetworkState();
                        }
                        // This points slot 0 at the current LiveData, so later changes to its
                        // value come back through onFieldChange with localFieldId 0; with a null
                        // model the LiveData reference stays null.
                        updateLiveDataRegistration(0, viewModelNetworkState);
                    if (viewModelNetworkState != null) {
                        // read viewModel.networkState.getValue()
                        viewModelNetworkStateGetValue1 = viewModelNetworkState.getValue();
                    }
                    if (viewModelNetworkStateGetValue1 != null) {
                        // read viewModel.networkState.getValue().getStatus()
                        viewModelNetworkStateGetValueGetStatus1 = viewModelNetworkStateGetValue1.getStatus();
                    }


                    // read viewModel.networkState.getValue().getStatus() == Status.FAILED
                    viewModelNetworkStateGetValueEnumViewModelNetworkStateStatusFAILED = viewModelNetworkStateGetValueGetStatus1 == (com.naver.series.repository.remote.model.Status.FAILED);
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.replyCount
                        viewModelReplyCount = viewModel.getReplyCount();
                    }
                    // Slot 1 is pointed at the current reply-count LiveData the same way, so its
                    // changes set bit 0x2.
                    updateLiveDataRegistration(1, viewModelReplyCount);
                if (viewModelReplyCount != null) {
                    // read viewModel.replyCount.getValue()
                    viewModelReplyCountGetValue = viewModelReplyCount.getValue();
                }


                // read safeUnbox(viewModel.replyCount.getValue())
                viewModelReplyCountGetValueJavaLangObject = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReplyCountGetValue);
                // read @string/comment_list_reply_count_format filled with the reply count
                stringFormatAndroidResStringComment_list_reply_count_formatComInvoke = textviewCommentsCount.getResources().getString(R.string.comment_list_reply_count_format, java.lang.Integer.valueOf(viewModelReplyCountGetValueJavaLangObject));
            }
            if ((dirtyFlags & 0xdL) != 0) {

                com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.linearLayoutNetworkDisconnection, viewModelNetworkStateGetValueEnumViewModelNetworkStateStatusFAILED);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewCommentsCount, stringFormatAndroidResStringComment_list_reply_count_formatComInvoke);
            }
            if ((dirtyFlags & 0x8L) != 0) {

                // Setters and LiveData changes never set 0x8, so both listeners are attached only
                // after construction or invalidateAll.
                this.buttonRefresh.setOnClickListener(mCallback2);
                this.imageviewRefresh.setOnClickListener(mCallback1);
            }
        }
        @Override
        public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // Both sources end in the same call: the model is read at click time and refresh runs
            // only if it is not null, so a click before a model is set does nothing.
            switch(sourceId) {
                case 2: {
                    com.naver.series.comment.CommentReplyViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {




                        viewModel.refresh();
                    }
                    break;
                }
                case 1: {
                    com.naver.series.comment.CommentReplyViewModel viewModel = mViewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull;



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
}
