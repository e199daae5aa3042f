/*
 * Implements the reply_item binding. The constructor maps nine layout slots into a bindings array,
 * creates four click callbacks and marks everything dirty. Setters and property-change
 * notifications from the CommentItem set bits in mDirtyFlags. executeBindings snapshots and clears
 * those bits under the lock, reads only the item values whose bits are set, and pushes them into
 * the views through binding adapters. Clicks reach _internalCallbackOnClick by source id and are
 * forwarded to the handler or view model stored at click time, so swapping a handler needs no
 * rebind.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.comment.CommentConstantKt;
import com.naver.series.generated.callback.OnClickListener;

public class ReplyItemBindingImpl extends ReplyItemBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only imageview_reply_shape is mapped by id, at slot 8; the other slots are found through
        // their binding tags, which is why the constructor clears those tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageview_reply_shape, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback24;
    @Nullable
    private final View.OnClickListener mCallback22;
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback21;
    // dirty flags, one bit per variable or observed property
    private long mDirtyFlags = -1L;

    public ReplyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of binding slots, indexes 0 to 8, which the private constructor reads
        // back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ReplyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single observable slot, id 0, which setItem uses for
        // the item. Slot mapping: [3] more-action icon, [8] reply shape, [7] antipathy count, [5]
        // contents, [2] date, [6] sympathy count, [1] user id, while [0] (root) and [4] are kept
        // privately below.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.imageviewMoreAction.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.textviewAntipathyCount.setTag(null);
        this.textviewCommentContents.setTag(null);
        this.textviewDateTime.setTag(null);
        this.textviewSympathyCount.setTag(null);
        this.textviewUserId.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new com.naver.series.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        mCallback23 = new com.naver.series.generated.callback.OnClickListener(this, 4);
        mCallback21 = new com.naver.series.generated.callback.OnClickListener(this, 2);
        // Must run after the callbacks exist, because the first executeBindings attaches them
        // under the 0x100 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x100 alone is enough because every mask in
                // executeBindings (0x1f1, 0x181, 0x101, 0x121, 0x111, 0x141) includes it, so every
                // view is refreshed.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x100 left by invalidateAll, means a binding pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match what each setter passes to notifyPropertyChanged: 122 item, 144
        // moreActionClickHandler, 56 deleteHandler, 221 viewModel. Any other id returns false so
        // the caller learns the variable is unknown.
        if (122 == variableId) {
            setItem((com.naver.series.comment.model.CommentItem) variable);
        }
        else if (144 == variableId) {
            setMoreActionClickHandler((com.naver.series.comment.MoreActionClickHandler) variable);
        }
        else if (56 == variableId) {
            setDeleteHandler((com.naver.series.comment.DeleteClickHandler) variable);
        }
        else if (221 == variableId) {
            setViewModel((com.naver.series.comment.AbstractCommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.naver.series.comment.model.CommentItem Item) {
        // Registers the item in local slot 0 so its property changes reach onFieldChange. A
        // different item replaces the listener on the old one, and null just unregisters.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            // 0x1 alone recomputes every item-derived view, since every item mask in
            // executeBindings includes 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setMoreActionClickHandler(@Nullable com.naver.series.comment.MoreActionClickHandler MoreActionClickHandler) {
        // executeBindings never tests bit 0x2; the click callback reads this field when a tap
        // happens.
        this.moreActionClickHandler = MoreActionClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setDeleteHandler(@Nullable com.naver.series.comment.DeleteClickHandler DeleteHandler) {
        // As with the more-action handler, this field is read only by click case 2, so bit 0x4
        // changes no view.
        this.deleteHandler = DeleteHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.naver.series.comment.AbstractCommentViewModel ViewModel) {
        // The view model is used only by click cases 1, 3 and 4, so bit 0x8 changes no view
        // either.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the item registered by setItem, is the only observed field; any other slot
        // returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.naver.series.comment.model.CommentItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.naver.series.comment.model.CommentItem Item, int fieldId) {
        // whole item
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // item.sympathyCount
        else if (fieldId == 198) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // item.sympathy
        else if (fieldId == 197) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // item.antipathyCount
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // item.antipathy
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Ids other than these five leave the flags untouched and schedule nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a setter running during this
            // pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetMaskedUserIdJavaLangObjectNullComItemMItemGetMaskedUserId = null;
        boolean itemGetMineNot = false;
        java.lang.String itemGetContentsJavaLangObjectNullComItemMItemGetContents = null;
        java.lang.String itemGetUserNameJavaLangObjectNullComItemMItemGetUserName = null;
        java.lang.String textviewUserIdText = null;
        java.lang.String itemGetAntipathyCountJavaLangObjectNullStringValueOfItemMItemGetAntipathyCount1StringValueOfComItemMItemGetAntipathyCountInt0 = null;
        android.graphics.drawable.Drawable itemGetBestJavaLangObjectNullComItemMItemGetBestBadgeXDrawableDrawableNull = null;
        boolean itemGetSympathy = false;
        boolean itemGetAntipathy = false;
        boolean itemGetBest = false;
        boolean itemGetMine = false;
        java.lang.String itemSympathyCountItemMItemGetSympathyCount = null;
        com.naver.series.comment.model.CommentItem item = this.item;
        int itemMItemGetSympathyCount = 0;
        int itemMItemGetAntipathyCount = 0;

        // 0x1f1 covers the item, its four property bits and the full-rebind bit; when only the
        // handler or view-model bits (0x2 to 0x8) are dirty, no item value is read.
        if ((dirtyFlags & 0x1f1L) != 0) {

            // Each read is guarded by its own bit plus 0x1 and 0x100. After an item.antipathy
            // change the flags are 0x80: 0x80 & 0x181 is nonzero, so antipathy is reread, while
            // 0x80 & 0x101 is zero, so name and contents are skipped.
            if ((dirtyFlags & 0x181L) != 0) {
                // A null item leaves the defaults in place: false booleans, null strings and
                // counts of 0.
                if (item != null) {
                    // read item.antipathy
                    itemGetAntipathy = item.getAntipathy();
                }
            }
            if ((dirtyFlags & 0x101L) != 0) {

                if (item != null) {
                    // read item.getMine()
                    itemGetMine = item.getMine();
                    // read item.userName
                    itemGetUserNameJavaLangObjectNullComItemMItemGetUserName = item.getUserName();
                    // read item.contents
                    itemGetContentsJavaLangObjectNullComItemMItemGetContents = item.getContents();
                    // read item.best
                    itemGetBest = item.getBest();
                    // read item.getMaskedUserId()
                    itemGetMaskedUserIdJavaLangObjectNullComItemMItemGetMaskedUserId = item.getMaskedUserId();
                }
                if((dirtyFlags & 0x101L) != 0) {
                    if(itemGetBest) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read !item.getMine()
                    itemGetMineNot = !itemGetMine;
                    // read replaceSpecialCharacters(item.contents)
                    itemGetContentsJavaLangObjectNullComItemMItemGetContents = CommentConstantKt.replaceSpecialCharacters(itemGetContentsJavaLangObjectNullComItemMItemGetContents);
                    // read item.best ? @drawable/badge_x_14_best : @null
                    itemGetBestJavaLangObjectNullComItemMItemGetBestBadgeXDrawableDrawableNull = ((itemGetBest) ? (AppCompatResources.getDrawable(this.textviewCommentContents.getContext(), R.drawable.badge_x_14_best)) : (null));
                    // read @string/comment_list_userid_format
                    textviewUserIdText = this.textviewUserId.getResources().getString(R.string.comment_list_userid_format, itemGetUserNameJavaLangObjectNullComItemMItemGetUserName, itemGetMaskedUserIdJavaLangObjectNullComItemMItemGetMaskedUserId);
            }

            if ((dirtyFlags & 0x121L) != 0) {
                if (item != null) {
                    // read item.sympathy
                    itemGetSympathy = item.getSympathy();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (item != null) {
                        // read item.sympathyCount
                        itemMItemGetSympathyCount = item.getSympathyCount();
                    }


                    // read String.valueOf(item.sympathyCount)
                    itemSympathyCountItemMItemGetSympathyCount = java.lang.String.valueOf(itemMItemGetSympathyCount);
            }

            if ((dirtyFlags & 0x141L) != 0) {

                    if (item != null) {
                        // read item.antipathyCount
                        itemMItemGetAntipathyCount = item.getAntipathyCount();
                    }


                    // read String.valueOf(item.antipathyCount)
                    itemGetAntipathyCountJavaLangObjectNullStringValueOfItemMItemGetAntipathyCount1StringValueOfComItemMItemGetAntipathyCountInt0 = java.lang.String.valueOf(itemMItemGetAntipathyCount);
            }
        }
        // Only the initial all-ones flags and invalidateAll set 0x100, so listeners are attached
        // at the first pass; they stay on the views and read the current fields when clicked.
        if ((dirtyFlags & 0x100L) != 0) {

            this.imageviewMoreAction.setOnClickListener(mCallback22);
            this.mboundView4.setOnClickListener(mCallback21);
            this.textviewAntipathyCount.setOnClickListener(mCallback23);
            this.textviewSympathyCount.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // The more-action icon and mboundView4 always receive opposite flags, both derived
            // from item.getMine().
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.imageviewMoreAction, itemGetMineNot);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.mboundView4, itemGetMine);
            com.naver.series.common.ui.badge.BadgeUiDecoratorKt.setBadgeDrawables(this.textviewCommentContents, itemGetContentsJavaLangObjectNullComItemMItemGetContents, null, null, itemGetBestJavaLangObjectNullComItemMItemGetBestBadgeXDrawableDrawableNull, null);
            // Receives the whole item, possibly null, rather than a precomputed string.
            com.naver.series.comment.CommentBindingAdapterKt.setTextWithFormattedDate(this.textviewDateTime, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewUserId, textviewUserIdText);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewAntipathyCount, itemGetAntipathyCountJavaLangObjectNullStringValueOfItemMItemGetAntipathyCount1StringValueOfComItemMItemGetAntipathyCountInt0);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The antipathy count view's selected state follows item.antipathy; sympathy is
            // handled the same way under 0x121 below.
            com.naver.series.common.databinding.ViewBindingAdapterKt.setViewSelected(this.textviewAntipathyCount, itemGetAntipathy);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewSympathyCount, itemSympathyCountItemMItemGetSympathyCount);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            com.naver.series.common.databinding.ViewBindingAdapterKt.setViewSelected(this.textviewSympathyCount, itemGetSympathy);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is one of the ids given to the OnClickListener instances in the constructor,
        // and callbackArg_0 is the clicked view.
        switch(sourceId) {
            case 1: {
                // item
                com.naver.series.comment.model.CommentItem item = null;
                // moreActionClickHandler
                com.naver.series.comment.MoreActionClickHandler moreActionClickHandler = null;
                // moreActionClickHandler != null
                boolean moreActionClickHandlerJavaLangObjectNull = false;
                // viewModel
                com.naver.series.comment.AbstractCommentViewModel viewModel = null;


                item = this.item;
                moreActionClickHandler = this.moreActionClickHandler;
                viewModel = this.viewModel;

                moreActionClickHandlerJavaLangObjectNull = (moreActionClickHandler) != (null);
                // A null handler makes the tap do nothing; item and viewModel may still be null
                // and are passed on unchanged.
                if (moreActionClickHandlerJavaLangObjectNull) {

                    moreActionClickHandler.onClickMoreAction(callbackArg_0, item, viewModel);
                }
                break;
            }
            case 2: {
                // item
                com.naver.series.comment.model.CommentItem item = null;
                // deleteHandler
                com.naver.series.comment.DeleteClickHandler deleteHandler = null;
                // deleteHandler != null
                boolean deleteHandlerJavaLangObjectNull = false;


                item = this.item;
                deleteHandler = this.deleteHandler;

                deleteHandlerJavaLangObjectNull = (deleteHandler) != (null);
                if (deleteHandlerJavaLangObjectNull) {

                    // The third argument is always true for this layout's delete view.
                    deleteHandler.onClickDelete(callbackArg_0, item, true);
                }
                break;
            }
            case 3: {
                // item
                com.naver.series.comment.model.CommentItem item = null;
                // viewModel
                com.naver.series.comment.AbstractCommentViewModel viewModel = null;
                // viewModel.getObjectId().getValue()
                java.lang.String viewModelGetObjectIdGetValue = null;
                // viewModel.getObjectId()
                androidx.lifecycle.LiveData<java.lang.String> viewModelGetObjectId = null;
                // viewModel.getServiceType()
                com.naver.series.domain.model.badge.ServiceType viewModelGetServiceType = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                item = this.item;
                viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A vote needs both a view model and its objectId LiveData, and the tap does
                // nothing if either is null. getValue() may still be null and goes to voteComment
                // as is, along with a possibly null item.
                if (viewModelJavaLangObjectNull) {

                    viewModelGetServiceType = viewModel.getServiceType();

                    // read viewModel.objectId
                    viewModelGetObjectId = viewModel.getObjectId();
                    if (viewModelGetObjectId != null) {
                        viewModelGetObjectIdGetValue = viewModelGetObjectId.getValue();
                        viewModel.voteComment(item, com.naver.series.comment.model.VoteStatus.SYMPATHY, viewModelGetServiceType, viewModelGetObjectIdGetValue);
                    }
                }
                break;
            }
            case 4: {
                // item
                com.naver.series.comment.model.CommentItem item = null;
                // viewModel
                com.naver.series.comment.AbstractCommentViewModel viewModel = null;
                // viewModel.getObjectId().getValue()
                java.lang.String viewModelGetObjectIdGetValue = null;
                // viewModel.getObjectId()
                androidx.lifecycle.LiveData<java.lang.String> viewModelGetObjectId = null;
                // viewModel.getServiceType()
                com.naver.series.domain.model.badge.ServiceType viewModelGetServiceType = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                item = this.item;
                viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelGetServiceType = viewModel.getServiceType();

                    // read viewModel.objectId
                    viewModelGetObjectId = viewModel.getObjectId();
                    if (viewModelGetObjectId != null) {
                        viewModelGetObjectIdGetValue = viewModelGetObjectId.getValue();
                        // Same as case 3, with ANTIPATHY instead of SYMPATHY. The count text and
                        // selected state refresh when the item reports ids 9 or 8 through
                        // onChangeItem, or when a new item is set.
                        viewModel.voteComment(item, com.naver.series.comment.model.VoteStatus.ANTIPATHY, viewModelGetServiceType, viewModelGetObjectIdGetValue);
                    }
                }
                break;
            }
        }
    }
}
