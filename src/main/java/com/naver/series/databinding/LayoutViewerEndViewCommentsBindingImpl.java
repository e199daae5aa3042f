/*
 * Binds the viewer end-view comment section. Four settable values drive the text and visibility of
 * four views: a comment result, and flags for showing the best comment, the empty message and the
 * blocked-user notice. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose masks
 * overlap them. The best comment inside the result is also observed, so its own change
 * notifications set bit 0x1 through onFieldChange and trigger the same pass.
 */
package com.naver.series.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.series.R;
import com.naver.series.comment.CommentConstantKt;
import com.naver.series.comment.model.CommentItem;
import com.naver.series.common.databinding.BadgeBindingAdapterKt;
import com.naver.series.common.databinding.ViewBindingAdapterKt;
import com.naver.series.viewer.ui.common.endview.EndViewViewModel;

public class LayoutViewerEndViewCommentsBindingImpl extends LayoutViewerEndViewCommentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps four view ids to binding slots 5 to 8 so mapBindings can place those views in the
        // array; slot 0 is the root layout and slots 1 to 4 are the bound views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview_viewer_end_comment, 5);
        sViewsWithIds.put(R.id.textview_viewer_end_comment_more, 6);
        sViewsWithIds.put(R.id.textview_viewer_end_comment_write, 7);
        sViewsWithIds.put(R.id.section_comment_content, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutViewerEndViewCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the slot count, one more than the highest index 8 read in the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutViewerEndViewCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; executeBindings registers the best comment
        // as field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.textviewCommentBlock.setTag(null);
        this.textviewCommentContent.setTag(null);
        this.textviewCommentEmpty.setTag(null);
        this.textviewViewerEndCommentCount.setTag(null);
        // Links this binding to the root view, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone matches every mask tested in
                // executeBindings, so the next pass refreshes all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter call, field change or invalidation is still waiting for
            // executeBindings to clear the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a value by its variable id to the matching typed setter; the ids are the same
        // ones each setter passes to notifyPropertyChanged. An unknown id returns false and
        // changes nothing, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (115 == variableId) {
            setIsShowUserCommentBlocked((Boolean) variable);
        }
        else if (114 == variableId) {
            setIsShowEmptyComment((Boolean) variable);
        }
        else if (31 == variableId) {
            setCommentItem((EndViewViewModel.CommentResult) variable);
        }
        else if (113 == variableId) {
            setIsShowBestComment((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowUserCommentBlocked(@Nullable Boolean IsShowUserCommentBlocked) {
        // Every setter keeps this order: store the value, mark its bit under the lock, notify
        // property listeners, then request the rebind that reads the stored value.
        this.mIsShowUserCommentBlocked = IsShowUserCommentBlocked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setIsShowEmptyComment(@Nullable Boolean IsShowEmptyComment) {
        this.mIsShowEmptyComment = IsShowEmptyComment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setCommentItem(@Nullable EndViewViewModel.CommentResult CommentItem) {
        this.mCommentItem = CommentItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setIsShowBestComment(@Nullable Boolean IsShowBestComment) {
        this.mIsShowBestComment = IsShowBestComment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the best comment registered in executeBindings; changes reported for
        // any other local field are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentItem((CommentItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommentItem(CommentItem CommentItem, int fieldId) {
        // Only a field id of 0 marks bit 0x1 and returns true so a rebind follows; a change to one
        // specific property returns false and does not rebind.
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
        // Copies and clears the flags under the lock, so bits a setter sets while this pass runs
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShowUserCommentBlocked = mIsShowUserCommentBlocked;
        java.lang.Boolean isShowEmptyComment = mIsShowEmptyComment;
        EndViewViewModel.CommentResult commentItem = mCommentItem;
        java.lang.Boolean isShowBestComment = mIsShowBestComment;
        boolean bestCommentNotBlocked = false;
        String commentCountText;
        String emptyCommentText;
        String commentItemBestCommentContents;
        Drawable bestBadge;

        // 0x39 covers the best comment, the comment result, the best-comment flag and
        // invalidate-all; the texts, badge and content visibility below are computed only when one
        // of these changed.
        if ((dirtyFlags & 0x39L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                int commentItemCount;
                if (commentItem != null) {
                    commentItemCount = commentItem.getCount();
                } else {
                    commentItemCount = 0;
                }
                // A missing result counts as 0 comments. For a count of 3 the empty-view text is
                // the replies-only string; for 0 it is the first-comment prompt. In both cases the
                // count line is formatted with the number itself.
                boolean commentItemCount0 = commentItemCount > 0;
                commentCountText = textviewViewerEndCommentCount.getResources()
                        .getString(R.string.comment_number_format, commentItemCount);
                dirtyFlags |= commentItemCount0 ? 0x200L : 0x100L;
                emptyCommentText = textviewCommentEmpty.getResources()
                        .getString(commentItemCount0 ? R.string.viewer_end_view_replys_only
                        : R.string.viewer_end_view_first_comment_message);
            } else {
                commentCountText = null;
                emptyCommentText = null;
            }
            CommentItem commentItemBestComment;
            if (commentItem != null) {
                commentItemBestComment = commentItem.getBestComment();
            } else {
                commentItemBestComment = null;
            }
            // Re-registers local field 0 on each pass through this block, so a new best comment
            // starts being observed and a null one ends the previous registration.
            updateRegistration(0, commentItemBestComment);
            if ((dirtyFlags & 0x29L) != 0) {
                boolean best;
                String contents;
                if (commentItemBestComment != null) {
                    best = commentItemBestComment.getBest();
                    contents = commentItemBestComment.getContents();
                } else {
                    best = false;
                    contents = null;
                }
                dirtyFlags |= best ? 0x80L : 0x40L;
                // Only a comment whose best flag is true gets the badge drawable; otherwise the
                // badge stays null.
                bestBadge = best
                        ? AppCompatResources.getDrawable(textviewCommentContent.getContext(),
                        R.drawable.badge_x_14_best) : null;
                commentItemBestCommentContents = CommentConstantKt.replaceSpecialCharacters(contents);
            } else {
                commentItemBestCommentContents = null;
                bestBadge = null;
            }
            if (commentItemBestComment != null) {
                bestCommentNotBlocked = commentItemBestComment.getUserBlocked();
            }
            // After the negation the value is true when there is no best comment or its author is
            // not blocked; it is passed with isShowBestComment to showHideAndCondition2.
            bestCommentNotBlocked = !bestCommentNotBlocked;
        } else {
            // When none of the 0x39 bits are set, the blocks that read these nulls (masks 0x28,
            // 0x29 and 0x39) are all skipped, because each of those masks lies within 0x39.
            commentCountText = null;
            emptyCommentText = null;
            bestBadge = null;
            commentItemBestCommentContents = null;
        }
        // The blocked notice and the empty message each depend only on their own flag plus
        // invalidate-all, so setting one flag leaves the other views untouched.
        if ((dirtyFlags & 0x22L) != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.textviewCommentBlock, isShowUserCommentBlocked);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            com.naver.series.common.ui.badge.BadgeUiDecoratorKt.setBadgeDrawables(this.textviewCommentContent, commentItemBestCommentContents, this.textviewCommentContent.getResources().getDimension(R.dimen.comment_best_badge_height), null, bestBadge, null);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // Example: setting only isShowBestComment (bit 0x10) reaches this call, but the 0x28
            // and 0x29 blocks are skipped, so the texts and badge are not rewritten.
            ViewBindingAdapterKt.showHideAndCondition2(this.textviewCommentContent, isShowBestComment,
                    bestCommentNotBlocked);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.textviewCommentEmpty, emptyCommentText);
            TextViewBindingAdapter.setText(this.textviewViewerEndCommentCount, commentCountText);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ViewBindingAdapterKt.showHideDeprecated(this.textviewCommentEmpty, isShowEmptyComment);
        }
    }
    // dirty flags: 0x1 commentItem.bestComment, 0x2 isShowUserCommentBlocked, 0x4 isShowEmptyComment,
    // 0x8 commentItem, 0x10 isShowBestComment, 0x20 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
