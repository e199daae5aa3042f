/*
 * Implements the blocked-comment row binding. It observes the CommentItem in local field slot 0
 * and tracks four dirty bits in mDirtyFlags: item, click handler, view model and initial pass.
 * Each setter, and each whole-item change notice, ORs in its bit and requests a rebind.
 * executeBindings takes the flags under the lock and then, when the item or initial bit is set,
 * formats the user id line, sets the date and sends the icon's visibility flag. It attaches the
 * click listener only on the initial pass. Icon clicks return through _internalCallbackOnClick,
 * which passes the view, item and view model to the MoreActionClickHandler if one is set.
 */
package com.naver.series.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public class CommentBlockedItemBindingImpl extends CommentBlockedItemBinding implements com.naver.series.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the block message is found by id; the three views with bound expressions are found
        // by their layout tags instead, which the constructor then clears.
        sViewsWithIds.put(R.id.textview_comment_block, 4);
    }
    /**
     * All bits start set, so the binding counts as pending until invalidateAll narrows them to the
     * initial bit.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CommentBlockedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, user id, date, more-action icon and block message.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommentBlockedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field reserves observer slot 0 for the item.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.imageviewMoreAction.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewDateTime.setTag(null);
        this.textviewUserId.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.series.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the initial bit; it attaches the listener and, being part of mask 0x9,
                // also makes the first pass compute the item-driven views.
                mDirtyFlags = 0x8L;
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
        // Ids 122, 144 and 221 go to item, handler and view model; any other id returns false.
        if (122 == variableId) {
            setItem((com.naver.series.comment.model.CommentItem) variable);
        }
        else if (144 == variableId) {
            setMoreActionClickHandler((com.naver.series.comment.MoreActionClickHandler) variable);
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
        // Moves the observer from any previous item to this one, so notices from a replaced item
        // no longer trigger rebinds.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the variable changed, separately from the rebind
        // request.
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setMoreActionClickHandler(@Nullable com.naver.series.comment.MoreActionClickHandler MoreActionClickHandler) {
        this.moreActionClickHandler = MoreActionClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.series.comment.AbstractCommentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is not tested in executeBindings, so a new view model only changes what the
            // next click passes along.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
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
        // Only a notice with field id 0, meaning the whole object changed, marks the item dirty;
        // single-property notices return false and cause no rebind.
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
        // Copying and clearing under the lock lets changes made during the pass set new bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.series.comment.model.CommentItem item = this.item;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemMaskedUserId = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemMine = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemUserName = null;

        // Mask 0x9 is the item bit (0x1) plus the initial bit (0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item the names stay null and mine stays false, so after negation the
                // icon receives true and the format gets two null arguments.
                if (item != null) {
                    // read item.maskedUserId
                    androidxDatabindingViewDataBindingSafeUnboxItemMaskedUserId = item.getMaskedUserId();
                    // read item.mine
                    androidxDatabindingViewDataBindingSafeUnboxItemMine = item.getMine();
                    // read item.userName
                    androidxDatabindingViewDataBindingSafeUnboxItemUserName = item.getUserName();
                }


                // read !item.mine
                androidxDatabindingViewDataBindingSafeUnboxItemMine = !androidxDatabindingViewDataBindingSafeUnboxItemMine;
                // read @string/comment_list_userid_format
                androidxDatabindingViewDataBindingSafeUnboxItemUserName = textviewUserId.getResources().getString(R.string.comment_list_userid_format, androidxDatabindingViewDataBindingSafeUnboxItemUserName, androidxDatabindingViewDataBindingSafeUnboxItemMaskedUserId);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached once; the listener reads the handler at click time, so changing the handler
            // later needs no rebind.
            this.imageviewMoreAction.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.naver.series.common.databinding.ViewBindingAdapterKt.showHideDeprecated(this.imageviewMoreAction, androidxDatabindingViewDataBindingSafeUnboxItemMine);
            // The date adapter receives the whole item, including null, and decides what to
            // display.
            com.naver.series.comment.CommentBindingAdapterKt.setTextWithFormattedDate(this.textviewDateTime, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewUserId, androidxDatabindingViewDataBindingSafeUnboxItemUserName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.naver.series.comment.AbstractCommentViewModel viewModel = this.viewModel;
        // moreActionClickHandler != null
        boolean moreActionClickHandlerJavaLangObjectNull = false;
        // moreActionClickHandler
        com.naver.series.comment.MoreActionClickHandler moreActionClickHandler = this.moreActionClickHandler;
        // item
        com.naver.series.comment.model.CommentItem item = this.item;



        // Without a handler the click is dropped.
        moreActionClickHandlerJavaLangObjectNull = (moreActionClickHandler) != (null);
        if (moreActionClickHandlerJavaLangObjectNull) {


            // The item and view model are read when the click happens and either may be null.
            moreActionClickHandler.onClickMoreAction(callbackArg_0, item, viewModel);
        }
    }
    // dirty flag values
    /* flag mapping
        bit 0 = flag (item)
        bit 1 = flag (moreActionClickHandler)
        bit 2 = flag (viewModel)
        bit 3 = flag (null)
    flag mapping end*/
}
