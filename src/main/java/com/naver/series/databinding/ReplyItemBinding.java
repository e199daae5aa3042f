/*
 * Declares the typed binding for the reply_item layout. It exposes seven views from the inflated
 * hierarchy as final fields and holds four bindable variables: view model, comment item, delete
 * handler and more-action handler. A subclass implements the setters for those variables. Every
 * static inflate and bind overload ends at ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.reply_item, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The getters return whatever the subclass setters last
 * stored, so they read null until a setter runs.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.comment.AbstractCommentViewModel;
import com.naver.series.comment.DeleteClickHandler;
import com.naver.series.comment.MoreActionClickHandler;
import com.naver.series.comment.model.CommentItem;

public abstract class ReplyItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageviewMoreAction;
    @NonNull
    public final ImageView imageviewReplyShape;
    @NonNull
    public final TextView textviewAntipathyCount;
    @NonNull
    public final TextView textviewCommentContents;
    @NonNull
    public final TextView textviewDateTime;
    @NonNull
    public final TextView textviewSympathyCount;
    @NonNull
    public final TextView textviewUserId;
    @Bindable
    protected AbstractCommentViewModel viewModel;
    @Bindable
    protected CommentItem item;
    @Bindable
    protected DeleteClickHandler deleteHandler;
    @Bindable
    protected MoreActionClickHandler moreActionClickHandler;

    /**
     * The subclass passes in views it has already located in the layout, and this constructor only
     * stores them; _localFieldCount tells the base class how many observable slots to reserve.
     */
    protected ReplyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageviewMoreAction, ImageView imageviewReplyShape, TextView textviewAntipathyCount,
        TextView textviewCommentContents, TextView textviewDateTime, TextView textviewSympathyCount,
        TextView textviewUserId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageviewMoreAction = imageviewMoreAction;
        this.imageviewReplyShape = imageviewReplyShape;
        this.textviewAntipathyCount = textviewAntipathyCount;
        this.textviewCommentContents = textviewCommentContents;
        this.textviewDateTime = textviewDateTime;
        this.textviewSympathyCount = textviewSympathyCount;
        this.textviewUserId = textviewUserId;
    }

    /**
     * Abstract so the implementation can mark its dirty bit and schedule a rebind while storing
     * the value; the getter below only reads the field.
     */
    public abstract void setViewModel(@Nullable AbstractCommentViewModel viewModel);

    @Nullable
    public AbstractCommentViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setItem(@Nullable CommentItem item);

    @Nullable
    public CommentItem getItem() {
        return item;
    }

    public abstract void setDeleteHandler(@Nullable DeleteClickHandler deleteHandler);

    @Nullable
    public DeleteClickHandler getDeleteHandler() {
        return deleteHandler;
    }

    public abstract void setMoreActionClickHandler(
        @Nullable MoreActionClickHandler moreActionClickHandler);

    @Nullable
    public MoreActionClickHandler getMoreActionClickHandler() {
        return moreActionClickHandler;
    }

    @Deprecated
    @NonNull
    public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated root is added to root; when false, root only
        // supplies layout parameters.
        return (ReplyItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reply_item, root, attachToRoot, component);
    }

    @NonNull
    public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated two-argument overload, which inflates with no parent and
        // attachToRoot false, so the caller must add the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ReplyItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reply_item, null, false, component);
    }

    @Deprecated
    public static ReplyItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated instead of inflating a new one; the view is
        // expected to come from reply_item.
        return (ReplyItemBinding) ViewDataBinding.bind(component, view, R.layout.reply_item);
    }

    public static ReplyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
