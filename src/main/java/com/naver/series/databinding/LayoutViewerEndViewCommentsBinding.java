/*
 * Declares the binding for the viewer's end-page comment section. It holds final references to
 * eight views and four bindable inputs: three Boolean display flags and an
 * EndViewViewModel.CommentResult. A concrete subclass applies these inputs to the views. Callers
 * get an instance from inflate or bind, then set the inputs through the abstract setters. Each
 * getter returns the value set last, or null before any set.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.viewer.ui.common.endview.EndViewViewModel;

public abstract class LayoutViewerEndViewCommentsBinding extends ViewDataBinding {

    /**
     * Each view reference is non-null and final, assigned once in the constructor. Note that
     * textviewViewerEndCommentMore is an ImageView despite its name.
     */
    @NonNull
    public final ConstraintLayout sectionCommentContent;
    @NonNull
    public final TextView textviewCommentBlock;
    @NonNull
    public final TextView textviewCommentContent;
    @NonNull
    public final TextView textviewCommentEmpty;
    @NonNull
    public final TextView textviewViewerEndComment;
    @NonNull
    public final TextView textviewViewerEndCommentCount;
    @NonNull
    public final ImageView textviewViewerEndCommentMore;
    @NonNull
    public final TextView textviewViewerEndCommentWrite;

    /**
     * Backing values for the layout expressions. Only the setters flag a value for rebinding, so
     * writing these fields directly would not update any view.
     */
    @Bindable
    protected Boolean mIsShowEmptyComment;
    @Bindable
    protected Boolean mIsShowBestComment;
    @Bindable
    protected Boolean mIsShowUserCommentBlocked;
    /**
     * The comment data shown in the section. It is nullable, so the layout's expressions must
     * accept a missing result.
     */
    @Bindable
    protected EndViewViewModel.CommentResult mCommentItem;

    /**
     * _localFieldCount is passed straight to ViewDataBinding. The view arguments are stored in the
     * same order as the fields.
     */
    protected LayoutViewerEndViewCommentsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout sectionCommentContent, TextView textviewCommentBlock,
        TextView textviewCommentContent, TextView textviewCommentEmpty,
        TextView textviewViewerEndComment, TextView textviewViewerEndCommentCount,
        ImageView textviewViewerEndCommentMore, TextView textviewViewerEndCommentWrite) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionCommentContent = sectionCommentContent;
        this.textviewCommentBlock = textviewCommentBlock;
        this.textviewCommentContent = textviewCommentContent;
        this.textviewCommentEmpty = textviewCommentEmpty;
        this.textviewViewerEndComment = textviewViewerEndComment;
        this.textviewViewerEndCommentCount = textviewViewerEndCommentCount;
        this.textviewViewerEndCommentMore = textviewViewerEndCommentMore;
        this.textviewViewerEndCommentWrite = textviewViewerEndCommentWrite;
    }

    /**
     * Each getter returns null until its setter has been called, because the fields start unset.
     */
    @Nullable
    public Boolean getIsShowEmptyComment() {
        return mIsShowEmptyComment;
    }

    @Nullable
    public Boolean getIsShowBestComment() {
        return mIsShowBestComment;
    }

    @Nullable
    public Boolean getIsShowUserCommentBlocked() {
        return mIsShowUserCommentBlocked;
    }

    @Nullable
    public EndViewViewModel.CommentResult getCommentItem() {
        return mCommentItem;
    }

    /**
     * The abstract setters take nullable values. Implementations store the value and schedule a
     * rebind, so the views change on the next binding pass, not at once.
     */
    public abstract void setIsShowEmptyComment(@Nullable Boolean isShowEmptyComment);

    public abstract void setIsShowBestComment(@Nullable Boolean isShowBestComment);

    public abstract void setIsShowUserCommentBlocked(@Nullable Boolean isShowUserCommentBlocked);

    public abstract void setCommentItem(@Nullable EndViewViewModel.CommentResult commentItem);

    /**
     * Uses the default component. With attachToRoot false, root only supplies layout parameters
     * and the view is not added to it.
     */
    @NonNull
    public static LayoutViewerEndViewCommentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutViewerEndViewCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutViewerEndViewCommentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_viewer_end_view_comments and returns the binding built for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_viewer_end_view_comments, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutViewerEndViewCommentsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the caller gets a detached root and must add
        // it to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_viewer_end_view_comments, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout, using the default component.
     */
    public static LayoutViewerEndViewCommentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutViewerEndViewCommentsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view came from layout_viewer_end_view_comments. A view from any
        // other layout would not produce this type.
        return (LayoutViewerEndViewCommentsBinding)bind(component, view, R.layout.layout_viewer_end_view_comments);
    }
}
