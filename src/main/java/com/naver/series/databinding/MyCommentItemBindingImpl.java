/*
 * Binds one comment item to a row: author line, date, contents with an optional best badge, title
 * and volume info, reply count, and the sympathy and antipathy counts with their selected state.
 * Setters and item property changes each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings later snapshots those bits, reads only the item getters whose masks are hit, and
 * pushes the results into the views. The five click callbacks share one dispatcher,
 * _internalCallbackOnClick, which picks the action by source id and reads the current handler,
 * view model and item at click time. Every read and write of mDirtyFlags happens inside
 * synchronized(this).
 */
package com.naver.series.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.series.R;

public class MyCommentItemBindingImpl extends MyCommentItemBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null because this layout has no included layouts and no views looked up by id, so
     * every bound view comes from the ten binding slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback wraps this binding with a source id from 1 to 5, and a click calls
     * _internalCallbackOnClick with that id. They are created once in the constructor and attached
     * to the views only on the 0x100 pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public MyCommentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are used. Index 0 is the root ConstraintLayout, and indexes 1 to 9 are the
        // views handed to the superclass in its parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MyCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Only the item is registered, at local field
        // 0 in setItem.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared once the views are mapped into fields, and setRootTag then tags the
        // root with this binding.
        this.imageviewDelete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewAntipathyCount.setTag(null);
        this.textviewCommentContents.setTag(null);
        this.textviewContentInfo.setTag(null);
        this.textviewDateTime.setTag(null);
        this.textviewOriginal.setTag(null);
        this.textviewReplyCount.setTag(null);
        this.textviewSympathyCount.setTag(null);
        this.textviewUserId.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.naver.series.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.naver.series.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.naver.series.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.naver.series.generated.callback.OnClickListener(this, 3);
        // invalidateAll sets 0x100, which every mask in executeBindings includes, so the first
        // pass fills all views and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This replaces the flags rather than ORing them, because 0x100 alone already selects
        // every block in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any dirty bit is set, including 0x2 and 0x4, which
            // executeBindings never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, so the caller can tell the variable was not taken. A value
        // of the wrong type for a known id fails its cast with ClassCastException.
        boolean variableSet = true;
        if (122 == variableId) {
            setItem((com.naver.series.comment.model.CommentItem) variable);
        }
        else if (55 == variableId) {
            setDeleteClickHandler((com.naver.series.comment.DeleteClickHandler) variable);
        }
        else if (221 == variableId) {
            setViewModel((com.naver.series.comment.MyCommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.naver.series.comment.model.CommentItem Item) {
        // This registers the item as observable at local field 0, so its later property changes
        // arrive in onFieldChange. Passing null drops the registration, and all item-driven views
        // fall back to their defaults.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 is part of every item mask (0x101, 0x111, 0x121, 0x141, 0x181, 0x109), so a new
            // item refreshes every item-driven view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setDeleteClickHandler(@Nullable com.naver.series.comment.DeleteClickHandler DeleteClickHandler) {
        // No view depends on the handler itself. It is read only when the delete callback fires,
        // so 0x2 just marks the binding pending.
        this.mDeleteClickHandler = DeleteClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.series.comment.MyCommentViewModel ViewModel) {
        // Like the handler, the view model is read only at click time, so 0x4 selects no block in
        // executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item, is observed. Any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.naver.series.comment.model.CommentItem) object, fieldId);
        }
        return false;
    }
    // Marks the dirty flag that belongs to the changed property of the item
    private boolean onChangeItem(com.naver.series.comment.model.CommentItem Item, int fieldId) {
        // Each property id maps to one bit that hits a narrow mask. For example, id 198 sets 0x10,
        // which only 0x111 contains, so the next pass rewrites just the sympathy count text. Id 0
        // sets 0x1 and refreshes everything item-driven.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 226) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 198) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 197) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unrecognised property ids return false and set no bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one synchronized step means a change arriving during
        // this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.comment.model.CommentItem item = mItem;
        // These defaults are what the views get when the item is null: counts 0, flags false,
        // strings null. In that case the reply count, original link and content info end up
        // hidden.
        boolean itemAntipathy = false;
        boolean isVisibleOriginal = false;
        int itemSympathyCount = 0;
        java.lang.String textviewUserIdAndroidStringCommentListUseridFormatItemUserNameItemMaskedUserId = null;
        java.lang.String textviewReplyCountAndroidStringCommentListReplyCountFormatItemReplyCount = null;
        java.lang.String itemTitle = null;
        int textviewReplyCountItemReplyCount = 0;
        android.graphics.drawable.Drawable itemBestTextviewCommentContentsContext = null;
        java.lang.String itemContentsJavaLangStringItemContents = null;
        java.lang.String itemSympathyCountJavaLangString = null;
        java.lang.String itemVolumeName = null;
        boolean isVisibleReplyCount = false;
        boolean itemSympathy = false;
        int itemAntipathyCount = 0;
        java.lang.String itemAntipathyCountJavaLangString = null;
        java.lang.String itemUserName = null;
        boolean itemBest = false;
        java.lang.String itemMaskedUserId = null;
        java.lang.String itemContents = null;
        com.naver.series.comment.model.CommentItemType itemType = null;
        boolean isVisibleContentInfo = false;

        // 0x1f9 is the union of all item bits plus 0x100, so a pass triggered only by 0x2 or 0x4
        // skips every item read.
        if ((dirtyFlags & 0x1f9L) != 0) {

                // Name, masked id, best, reply count, contents and type have no bit of their own.
                // They are refreshed only by a new item, a property id 0 change, or a full
                // invalidate.
                if ((dirtyFlags & 0x101L) != 0) {
                        // With a null item the format strings still run, with a null name and
                        // masked id and a reply count of 0. replaceSpecialCharacters then receives
                        // null contents.
                        if (item != null) {
                            // read item.userName
                            itemUserName = item.getUserName();
                            // read item.best
                            itemBest = item.getBest();
                            // read item.maskedUserId
                            itemMaskedUserId = item.getMaskedUserId();
                            // read item.replyCount
                            textviewReplyCountItemReplyCount = item.getReplyCount();
                            // read item.contents
                            itemContents = item.getContents();
                            // read item.type
                            itemType = item.getType();
                        }
                        if ((dirtyFlags & 0x101L) != 0) {
                            // These bits are set on the local copy only and leave mDirtyFlags
                            // untouched.
                            if (itemBest) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }


                        // read item.best ? @drawable/badge_x_14_best : null
                        itemBestTextviewCommentContentsContext = itemBest ? androidx.appcompat.content.res.AppCompatResources.getDrawable(textviewCommentContents.getContext(), com.naver.series.R.drawable.badge_x_14_best) : null;
                        // read @string/comment_list_userid_format
                        textviewUserIdAndroidStringCommentListUseridFormatItemUserNameItemMaskedUserId = textviewUserId.getResources().getString(R.string.comment_list_userid_format, itemUserName, itemMaskedUserId);
                        // read @string/comment_list_reply_count_format
                        textviewReplyCountAndroidStringCommentListReplyCountFormatItemReplyCount = textviewReplyCount.getResources().getString(R.string.comment_list_reply_count_format, textviewReplyCountItemReplyCount);
                        // read (item.replyCount > 0) ? true : false
                        isVisibleReplyCount = (textviewReplyCountItemReplyCount)>(0);
                        // read CommentConstant.replaceSpecialCharacters(item.contents)
                        itemContentsJavaLangStringItemContents = com.naver.series.comment.CommentConstantKt.replaceSpecialCharacters(itemContents);
                        // read (item.type == CommentItemType.REPLY) ? true : false
                        isVisibleOriginal = (itemType) == (com.naver.series.comment.model.CommentItemType.REPLY);
                }
                // Under 0x111 the sympathy count is turned into text with String.valueOf, so 12
                // becomes "12".
                if ((dirtyFlags & 0x111L) != 0) {

                        if (item != null) {
                            // read item.sympathyCount
                            itemSympathyCount = item.getSympathyCount();
                        }


                        // read String.valueOf(item.sympathyCount)
                        itemSympathyCountJavaLangString = java.lang.String.valueOf(itemSympathyCount);
                }
                // Under 0x141 the antipathy count gets the same String.valueOf conversion.
                if ((dirtyFlags & 0x141L) != 0) {

                        if (item != null) {
                            // read item.antipathyCount
                            itemAntipathyCount = item.getAntipathyCount();
                        }


                        // read String.valueOf(item.antipathyCount)
                        itemAntipathyCountJavaLangString = java.lang.String.valueOf(itemAntipathyCount);
                }
                // 0x181 carries only the antipathy selected state.
                if ((dirtyFlags & 0x181L) != 0) {


                        if (item != null) {
                            // read item.antipathy
                            itemAntipathy = item.getAntipathy();
                        }
                }
                // 0x109 carries the title and volume name, and a null title later hides the
                // content info view.
                if ((dirtyFlags & 0x109L) != 0) {


                        if (item != null) {
                            // read item.title
                            itemTitle = item.getTitle();
                            // read item.volumeName
                            itemVolumeName = item.getVolumeName();
                        }
                        // The content info visibility is derived under 0x109. Setting 0x8
                        // alone rewrites both the title text and its visibility.
                        if ((dirtyFlags & 0x109L) != 0) {
                            // read (item.title != null) ? true : false
                            isVisibleContentInfo = (itemTitle) != (null);
                        }
                }
                // 0x121 carries only the sympathy selected state.
                if ((dirtyFlags & 0x121L) != 0) {

                        if (item != null) {
                            // read item.sympathy
                            itemSympathy = item.getSympathy();
                        }
                }
        }
        // Listeners are attached only on a full invalidate. The callbacks are final and resolve
        // their targets at click time, so a new item or view model needs no reattaching.
        if ((dirtyFlags & 0x100L) != 0) {

            this.imageviewDelete.setOnClickListener(mCallback1);
            this.textviewAntipathyCount.setOnClickListener(mCallback5);
            // The original and reply views go through onClickWithNds with a label string, while
            // the other three use setOnClickListener directly.
            com.naver.series.common.databinding.ViewBindingAdapterKt.onClickWithNds(this.textviewOriginal, mCallback3, "original");
            com.naver.series.common.databinding.ViewBindingAdapterKt.onClickWithNds(this.textviewReplyCount, mCallback2, "reply");
            this.textviewSympathyCount.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewAntipathyCount, itemAntipathyCountJavaLangString);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            com.naver.series.common.databinding.ViewBindingAdapterKt.setViewSelected(this.textviewAntipathyCount, itemAntipathy);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // The badge drawable is null when the item is not best, so only the processed contents
            // are shown.
            com.naver.series.common.databinding.BadgeBindingAdapterKt.setBadgeText(this.textviewCommentContents, itemBestTextviewCommentContentsContext, null, itemContentsJavaLangStringItemContents, null, null);
            // This receives the whole item, null included, and formats the date itself.
            com.naver.series.comment.CommentBindingAdapterKt.setTextWithFormattedDate(this.textviewDateTime, item);
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.textviewOriginal, isVisibleOriginal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewReplyCount, textviewReplyCountAndroidStringCommentListReplyCountFormatItemReplyCount);
            // For example, a replyCount of 3 sets the formatted text and shows the view. A count
            // of 0 still sets the text but hides it.
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.textviewReplyCount, isVisibleReplyCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewUserId, textviewUserIdAndroidStringCommentListUseridFormatItemUserNameItemMaskedUserId);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // The title and volume name are joined with ", ". The view is then hidden whenever the
            // title is null, whatever the volume name holds.
            com.naver.series.common.databinding.TextBindingAdapterKt.setSplitText(this.textviewContentInfo, itemTitle, itemVolumeName, null, ", ");
            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.textviewContentInfo, isVisibleContentInfo);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewSympathyCount, itemSympathyCountJavaLangString);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            com.naver.series.common.databinding.ViewBindingAdapterKt.setViewSelected(this.textviewSympathyCount, itemSympathy);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // com.naver.series.comment.DeleteClickHandler = deleteClickHandler
                com.naver.series.comment.DeleteClickHandler deleteClickHandler = mDeleteClickHandler;
                // com.naver.series.comment.model.CommentItem = item
                com.naver.series.comment.model.CommentItem item = mItem;
                // deleteClickHandler != null
                boolean deleteClickHandlerJavaLangObjectNull = false;



                deleteClickHandlerJavaLangObjectNull = (deleteClickHandler) != (null);
                if (deleteClickHandlerJavaLangObjectNull) {


                    // From this row the third argument is always false.
                    deleteClickHandler.onClickDelete(callbackArg_0, item, false);
                }
                break;
            }
            case 2: {
                // com.naver.series.comment.MyCommentViewModel = viewModel
                com.naver.series.comment.MyCommentViewModel viewModel = mViewModel;
                // com.naver.series.comment.model.CommentItem = item
                com.naver.series.comment.model.CommentItem item = mItem;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The reply count view and the original view both lead to onClickReply with
                    // the current item.
                    viewModel.onClickReply(item);
                }
                break;
            }
            case 3: {
                // com.naver.series.comment.MyCommentViewModel = viewModel
                com.naver.series.comment.MyCommentViewModel viewModel = mViewModel;
                // com.naver.series.comment.model.CommentItem = item
                com.naver.series.comment.model.CommentItem item = mItem;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickReply(item);
                }
                break;
            }
            case 4: {
                // com.naver.series.comment.MyCommentViewModel = viewModel
                com.naver.series.comment.MyCommentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Votes pass only the status, with no item from this binding.
                    viewModel.onClickVote(com.naver.series.comment.model.VoteStatus.SYMPATHY);
                }
                break;
            }
            case 5: {
                // com.naver.series.comment.MyCommentViewModel = viewModel
                com.naver.series.comment.MyCommentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickVote(com.naver.series.comment.model.VoteStatus.ANTIPATHY);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): deleteClickHandler
        flag 2 (0x4L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
