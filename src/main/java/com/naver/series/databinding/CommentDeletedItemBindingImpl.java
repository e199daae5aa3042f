/*
 * Implements the deleted-comment row binding. The item is observed in local field slot 0. Item,
 * showingReply and the reply handler each own a dirty bit, bit 4 marks the initial pass, and
 * executeBindings sets bits 5 to 8 to record which way the two reply-count tests went. From the
 * reply count it picks the reply count view's text: the write-reply string at zero, the count
 * format otherwise. The visibility flag it sends is true only when the count is above zero and
 * showingReply is not true. The listener is attached once, and clicks reach the ReplyClickHandler
 * with the current item.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class CommentDeletedItemBindingImpl extends CommentDeletedItemBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the deleted-message view is found by id; the reply count view, slot 1, is found by
        // its layout tag.
        sViewsWithIds.put(R.id.comment_deleted_textview, 2);
    }
    /**
     * Every bit starts set, so the binding reports pending work until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public CommentDeletedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, reply count view and deleted-message view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommentDeletedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewReplyCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is bit 4; masks 0x11 and 0x13 both include it, so the first pass computes
                // both text and visibility.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 122, 195, 174 and 221 are routed to their setters; any other id returns false.
        if (122 == variableId) {
            setItem((com.naver.series.comment.model.CommentItem) variable);
        }
        else if (195 == variableId) {
            setShowingReply((java.lang.Boolean) variable);
        }
        else if (174 == variableId) {
            setReplyClickHandler((com.naver.series.comment.ReplyClickHandler) variable);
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
        // Moves the observer from any earlier item to this one, so a replaced item's notices stop
        // causing rebinds.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setShowingReply(@Nullable java.lang.Boolean ShowingReply) {
        this.showingReply = ShowingReply;
        synchronized(this) {
            // Bit 1 is in mask 0x13 but not 0x11, so a showingReply change recomputes only
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }
    @Override
    public void setReplyClickHandler(@Nullable com.naver.series.comment.ReplyClickHandler ReplyClickHandler) {
        this.replyClickHandler = ReplyClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.series.comment.AbstractCommentViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.naver.series.comment.model.CommentItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.naver.series.comment.model.CommentItem Item, int fieldId) {
        // Only whole-object notices (field id 0) mark the item dirty; single-property notices are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps changes made during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.comment.model.CommentItem item = this.item;
        java.lang.Boolean showingReply = this.showingReply;
        boolean itemReplyCountGreaterThan0 = false;
        boolean itemReplyCountInt0 = false;
        boolean notShowingReply = false;
        boolean itemReplyCountGreaterThan0NotShowingReply = false;
        java.lang.String textviewReplyCountAndroidStringCommentListReplyCountFormatItemReplyCount = null;
        java.lang.String replyCountText = null;
        int itemReplyCount = 0;

        // Mask 0x13 covers item, showingReply and the initial bit.
        if ((dirtyFlags & 0x13L) != 0) {



                // A null item leaves the count at 0, which picks the write-reply text and a false
                // visibility flag.
                if (item != null) {
                    // read item.replyCount
                    itemReplyCount = item.getReplyCount();
                }


                // read item.replyCount > 0
                itemReplyCountGreaterThan0 = (itemReplyCount) > (0);
            if((dirtyFlags & 0x13L) != 0) {
                if(itemReplyCountGreaterThan0) {
                        // Bit 8 or 7 records the branch so showingReply is unboxed only when
                        // needed: count 3 sets bit 8, count 0 sets bit 7.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Mask 0x11 excludes the showingReply bit, so a showingReply-only pass skips the text
            // work, and the text is not rewritten either, because it uses the same mask.
            if((dirtyFlags & 0x11L) != 0) {

                    // read item.replyCount == 0
                    itemReplyCountInt0 = (itemReplyCount) == (0);
                if((dirtyFlags & 0x11L) != 0) {
                    if(itemReplyCountInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            // Bit 5 asks for the formatted count string; bit 6 uses the fixed
                            // string and skips formatting.
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {

                // read @string/comment_list_reply_count_format
                textviewReplyCountAndroidStringCommentListReplyCountFormatItemReplyCount = textviewReplyCount.getResources().getString(R.string.comment_list_reply_count_format, itemReplyCount);
        }
        if ((dirtyFlags & 0x100L) != 0) {

                // read !ViewDataBinding.safeUnbox(showingReply)
                notShowingReply = !ViewDataBinding.safeUnbox(showingReply);
        }
        if ((dirtyFlags & 0x11L) != 0) {

                // read (item.replyCount == 0) ? @string/comment_list_write_reply : @string/comment_list_reply_count_format
                replyCountText = (itemReplyCountInt0) ? (textviewReplyCount.getResources().getString(R.string.comment_list_write_reply)) : (textviewReplyCountAndroidStringCommentListReplyCountFormatItemReplyCount);
        }
        if ((dirtyFlags & 0x13L) != 0) {

                // read (item.replyCount > 0) ? !ViewDataBinding.safeUnbox(showingReply) : false
                itemReplyCountGreaterThan0NotShowingReply = (itemReplyCountGreaterThan0) ? (notShowingReply) : (false);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on the initial pass; the handler is read at click time.
            this.textviewReplyCount.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The text is rewritten only when the item or initial bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewReplyCount, replyCountText);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.textviewReplyCount, itemReplyCountGreaterThan0NotShowingReply);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // replyClickHandler
        com.naver.series.comment.ReplyClickHandler replyClickHandler = this.replyClickHandler;
        // replyClickHandler != null
        boolean replyClickHandlerJavaLangObjectNull = false;
        // item
        com.naver.series.comment.model.CommentItem item = this.item;



        replyClickHandlerJavaLangObjectNull = (replyClickHandler) != (null);
        if (replyClickHandlerJavaLangObjectNull) {



            // No handler means the click does nothing; the item is read at click time and may be
            // null.
            replyClickHandler.onClickReply(item);
        }
    }
    // dirty flag values
    /* flag mapping
        bit 0 = flag (item)
        bit 1 = flag (showingReply)
        bit 2 = flag (replyClickHandler)
        bit 4 = flag (null)
        bit 5 = flag (item.replyCount == 0) false
        bit 6 = flag (item.replyCount == 0) true
        bit 7 = flag (item.replyCount > 0) false
        bit 8 = flag (item.replyCount > 0) true
    flag mapping end*/
}
