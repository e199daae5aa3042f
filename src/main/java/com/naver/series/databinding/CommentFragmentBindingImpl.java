/*
 * Binds a CommentViewModel to the comment list screen. Four LiveData values from the view model
 * (filter, empty flag, comment count and network state) are observed in local slots 0 to 3, and a
 * change in slot n sets dirty bit 1, 2, 4 or 8; setViewModel sets 16 and invalidateAll sets 32.
 * executeBindings clears the bits and, for each group whose mask matches, re-registers the
 * LiveData, reads its current value and updates the tabs, empty message, counter and network error
 * layout. Five click listeners carry ids 1 to 5 into _internalCallbackOnClick, which calls refresh
 * or updateFilter on the view model.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.series.R;
import com.naver.series.comment.CommentViewModel;
import com.naver.series.comment.model.CommentFilter;
import com.naver.series.common.databinding.TextBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.generated.callback.OnClickListener;
import com.naver.series.repository.remote.model.NetworkState;
import com.naver.series.repository.remote.model.Status;

public class CommentFragmentBindingImpl extends CommentFragmentBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The click listeners are built in the constructor with fixed ids: all tab 4, best tab 3,
     * button refresh 5, image refresh 1 and image tracking 2.
     */
    @Nullable
    private final View.OnClickListener allTabClickListener;
    /**
     * Holds the empty-state message view from binding slot 6. Its text follows the filter.
     */
    @NonNull
    private final TextView noCommentTextView;
    @Nullable
    private final View.OnClickListener bestTabClickListener;
    @Nullable
    private final View.OnClickListener buttonRefreshClickListener;
    @Nullable
    private final View.OnClickListener imageRefreshClickListener;
    @Nullable
    private final View.OnClickListener imageRefreshTrackingListener;

    @Nullable
    private static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 32.
     */
    private long dirtyFlags = -1;

    // Views without binding expressions, mapped to their binding indexes
    static {
        // These fill slots 10 to 14 of the fifteen given to mapBindings. Slot 0 is the root, and
        // slots 1 to 9 are the views with expressions.
        viewIdIndexes.put(R.id.container_header, 10);
        viewIdIndexes.put(R.id.layout_swipe_refresh, 11);
        viewIdIndexes.put(R.id.imageview_network, 12);
        viewIdIndexes.put(R.id.textview_netowrk_message1, 13);
        viewIdIndexes.put(R.id.textview_netowrk_message2, 14);
    }

    public CommentFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, includedLayouts, viewIdIndexes));
    }

    /**
     * Each of the four handlers accepts only fieldId 0, a change of the LiveData value, sets its
     * group's bit and returns true so ViewDataBinding schedules a rebind. Any other fieldId is
     * ignored.
     */
    private boolean onCommentsCountChanged(LiveData<Integer> radioLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onFilterChanged(LiveData<CommentFilter> radioLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onHasNoCommentChanged(LiveData<Boolean> radioLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onNetworkStateChanged(LiveData<NetworkState> radioLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean viewModelFalse = true;
        // Ids 1, 2 and 5 call refresh, 3 selects CommentFilter.BEST and 4 selects
        // CommentFilter.ALL. Each branch rereads viewModel and does nothing when it is null, and
        // any other id is ignored.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        if (sourceId == 5) {
                            CommentViewModel viewModel1 = viewModel;
                            if (viewModel1 == null) {
                                viewModelFalse = false;
                            }
                            if (viewModelFalse) {
                                viewModel1.refresh();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    CommentViewModel viewModel2 = viewModel;
                    if (viewModel2 == null) {
                        viewModelFalse = false;
                    }
                    if (viewModelFalse) {
                        viewModel2.updateFilter(CommentFilter.ALL);
                        return;
                    }
                    return;
                }
                CommentViewModel viewModel3 = viewModel;
                if (viewModel3 == null) {
                    viewModelFalse = false;
                }
                if (viewModelFalse) {
                    viewModel3.updateFilter(CommentFilter.BEST);
                    return;
                }
                return;
            }
            CommentViewModel viewModel4 = viewModel;
            if (viewModel4 == null) {
                viewModelFalse = false;
            }
            if (viewModelFalse) {
                viewModel4.refresh();
            }
        } else {
            CommentViewModel viewModel5 = viewModel;
            if (viewModel5 == null) {
                viewModelFalse = false;
            }
            if (viewModelFalse) {
                viewModel5.refresh();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CommentViewModel viewModel1 = viewModel;
        boolean networkFailed = false;
        boolean isAll;
        boolean isBest;
        boolean connected;
        String identifierString;
        String identifierString3;
        Boolean hasNoCommentValue;
        // 63 covers every bit. When none is set, the defaults below apply, but no view is touched,
        // because every update mask lies within 63.
        if ((flags & 63) != 0) {
            // 49 is bits 1, 16 and 32. A new view model or a full rebind re-registers slot 0
            // against the current filter LiveData, so slot 0 then follows that object rather than
            // the earlier one.
            if ((flags & 49) != 0) {
                LiveData<CommentFilter> radioCommentFragmentViewModelGetFilter = viewModel1 != null ? viewModel1.getFilter() : null;
                updateLiveDataRegistration(0, radioCommentFragmentViewModelGetFilter);
                CommentFilter radioFilter = radioCommentFragmentViewModelGetFilter != null ? radioCommentFragmentViewModelGetFilter.getValue() : null;
                // A null filter makes both flags false and uses the ordinary no-comment string.
                // BEST selects comment_list_best_no_comment.
                isAll = radioFilter == CommentFilter.ALL;
                isBest = radioFilter == CommentFilter.BEST;
                if ((flags & 49) != 0) {
                    flags |= isBest ? 128 : 64;
                }
                identifierString = this.noCommentTextView.getResources().getString(isBest ? R.string.comment_list_best_no_comment : R.string.comment_list_no_comment);
            } else {
                identifierString = null;
                isAll = false;
                isBest = false;
            }
            // 50 is bits 2, 16 and 32. The Boolean is passed on as is, even when it is null.
            if ((flags & 50) != 0) {
                LiveData<Boolean> radioCommentFragmentViewModelGetHasNoComment = viewModel1 != null ? viewModel1.getHasNoComment() : null;
                updateLiveDataRegistration(1, radioCommentFragmentViewModelGetHasNoComment);
                hasNoCommentValue = radioCommentFragmentViewModelGetHasNoComment != null ? radioCommentFragmentViewModelGetHasNoComment.getValue() : null;
            } else {
                hasNoCommentValue = null;
            }
            // 52 is bits 4, 16 and 32. A missing view model or a null value unboxes to 0, so the
            // counter shows the format applied to 0.
            if ((flags & 52) != 0) {
                LiveData<Integer> radioCommentFragmentViewModelGetCommentsCount = viewModel1 != null ? viewModel1.getCommentsCount() : null;
                updateLiveDataRegistration(2, radioCommentFragmentViewModelGetCommentsCount);
                int intValue = ViewDataBinding.safeUnbox(radioCommentFragmentViewModelGetCommentsCount != null ? radioCommentFragmentViewModelGetCommentsCount.getValue() : null);
                identifierString3 = this.textviewCommentsCount.getResources().getString(R.string.comment_list_comments_count_format, Integer.valueOf(intValue));
            } else {
                identifierString3 = null;
            }
            // 56 is bits 8, 16 and 32. Only Status.FAILED counts as failure: FAILED gives
            // networkFailed true and connected false, while any other status, or a null state,
            // gives false and true.
            if ((flags & 56) != 0) {
                LiveData<NetworkState> radioCommentFragmentViewModelGetNetworkState = viewModel1 != null ? viewModel1.getNetworkState() : null;
                updateLiveDataRegistration(3, radioCommentFragmentViewModelGetNetworkState);
                NetworkState radioNetworkState = radioCommentFragmentViewModelGetNetworkState != null ? radioCommentFragmentViewModelGetNetworkState.getValue() : null;
                Status radioNetworkStateGetStatus = radioNetworkState != null ? radioNetworkState.getStatus() : null;
                connected = radioNetworkStateGetStatus != Status.FAILED;
                if (radioNetworkStateGetStatus == Status.FAILED) {
                    networkFailed = true;
                }
            } else {
                connected = false;
            }
        } else {
            isAll = false;
            isBest = false;
            connected = false;
            identifierString = null;
            identifierString3 = null;
            hasNoCommentValue = null;
        }
        // Only invalidateAll sets bit 32, so listeners are attached after construction and after
        // later full invalidations. setViewModel alone does not reattach them.
        if ((flags & 32) != 0) {
            this.buttonRefresh.setOnClickListener(this.buttonRefreshClickListener);
            // imageviewRefresh gets listener 1 here and listener 2 through onClickWithNds, and
            // both ids lead to refresh.
            this.imageviewRefresh.setOnClickListener(this.imageRefreshClickListener);
            ViewBindingAdapterKt.onClickWithNds(this.imageviewRefresh, this.imageRefreshTrackingListener, "refresh");
            ViewBindingAdapterKt.onClickWithNds(this.textviewAllComments, this.allTabClickListener, "allTab");
            ViewBindingAdapterKt.onClickWithNds(this.textviewBest, this.bestTabClickListener, "bestTab");
        }
        if ((50 & flags) != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.layoutCommentEmpty, hasNoCommentValue);
        }
        if ((56 & flags) != 0) {
            // The two flags are complements in this group, so exactly one of the error layout and
            // the list is passed true.
            ViewBindingAdapterKt.showHideDeprecated(this.linearLayoutNetworkDisconnection, Boolean.valueOf(networkFailed));
            ViewBindingAdapterKt.showHideDeprecated(this.recyclerView, Boolean.valueOf(connected));
        }
        if ((flags & 49) != 0) {
            TextViewBindingAdapter.setText(this.noCommentTextView, identifierString);
            // Selection and bold style follow the same pair of flags. With filter BEST only the
            // best tab is selected and bold, and with a null filter neither tab is.
            ViewBindingAdapterKt.setViewSelected(this.textviewAllComments, isAll);
            TextBindingAdapterKt.isBoldStyle(this.textviewAllComments, isAll);
            ViewBindingAdapterKt.setViewSelected(this.textviewBest, isBest);
            TextBindingAdapterKt.isBoldStyle(this.textviewBest, isBest);
        }
        if ((flags & 52) != 0) {
            TextViewBindingAdapter.setText(this.textviewCommentsCount, identifierString3);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 32 is part of every update mask and the listener
            // setup.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 221 is the id that setViewModel reports. Any other id returns false, and a value that is
        // not a CommentViewModel fails at the cast.
        if (221 != variableId) {
            return false;
        }
        setViewModel((CommentViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable CommentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 makes the next executeBindings reread all four LiveData values from the new
            // view model. The click listeners are left as they are.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean dirtyFlagsDelegate = false;
        // The slots match the registration order in executeBindings: 0 is the filter, 1 the empty
        // flag, 2 the count and 3 the network state.
        if (localFieldId == 0) {
            dirtyFlagsDelegate = onFilterChanged((LiveData) object, fieldId);
        } else if (localFieldId == 1) {
            dirtyFlagsDelegate = onHasNoCommentChanged((LiveData) object, fieldId);
        } else if (localFieldId == 2) {
            dirtyFlagsDelegate = onCommentsCountChanged((LiveData) object, fieldId);
        } else if (localFieldId != 3) {
            return false;
        } else {
            dirtyFlagsDelegate = onNetworkStateChanged((LiveData) object, fieldId);
        }
        return dirtyFlagsDelegate;
    }

    private CommentFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches the four LiveData slots. The bindings array indexes decide
        // which view each base field receives.
        super(bindingComponent, root, 4, (Button) bindings[9], (ConstraintLayout) bindings[10], (ImageView) bindings[12], (ImageView) bindings[2], (ConstraintLayout) bindings[5], (SwipeRefreshLayout) bindings[11], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[8], (RecyclerView) bindings[7], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[13], (TextView) bindings[14]);
        this.buttonRefresh.setTag(null);
        this.imageviewRefresh.setTag(null);
        this.layoutCommentEmpty.setTag(null);
        this.linearLayoutCommentList.setTag(null);
        this.linearLayoutNetworkDisconnection.setTag(null);
        // The view in slot 6 is kept as a private field of this class.
        this.noCommentTextView = (TextView) bindings[6];
        this.noCommentTextView.setTag(null);
        this.recyclerView.setTag(null);
        this.textviewAllComments.setTag(null);
        this.textviewBest.setTag(null);
        this.textviewCommentsCount.setTag(null);
        setRootTag(root);
        // Each listener's id is the sourceId that _internalCallbackOnClick switches on.
        this.allTabClickListener = new OnClickListener(this, 4);
        this.bestTabClickListener = new OnClickListener(this, 3);
        this.buttonRefreshClickListener = new OnClickListener(this, 5);
        this.imageRefreshTrackingListener = new OnClickListener(this, 2);
        this.imageRefreshClickListener = new OnClickListener(this, 1);
        // Construction ends with a full invalidation so the first executeBindings sets every view
        // and listener.
        invalidateAll();
    }
}
