/*
 * Declares the views of the reply list screen (refresh button and icon, swipe-refresh container,
 * list, reply-count text and a network-disconnection panel with two messages) as public final
 * fields. It also holds a bindable CommentReplyViewModel. The abstract setter leaves storing the
 * view model and scheduling updates to the concrete subclass. Static inflate and bind methods
 * create the binding for the reply_fragment layout, using the default component when none is
 * given.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.series.R;
import com.naver.series.comment.CommentReplyViewModel;

public abstract class ReplyFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonRefresh;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView imageviewNetwork;

    @NonNull
    public final ImageView imageviewRefresh;

    @NonNull
    public final SwipeRefreshLayout layoutSwipeRefresh;

    @NonNull
    public final ConstraintLayout linearLayoutNetworkDisconnection;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textviewCommentsCount;

    @NonNull
    public final TextView textviewNetowrkMessage1;

    @NonNull
    public final TextView textviewNetowrkMessage2;

    /**
     * The view model is read by the subclass during each binding pass and on clicks; it may be
     * null, in which case those paths skip it.
     */
    @Bindable
    protected CommentReplyViewModel mViewModel;

    /**
     * Every view comes from the subclass after it resolves the layout; the local field count tells
     * the parent how many observed values the subclass will register.
     */
    protected ReplyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonRefresh, ConstraintLayout constraintLayout, ImageView imageviewNetwork, ImageView imageviewRefresh, SwipeRefreshLayout layoutSwipeRefresh, ConstraintLayout linearLayoutNetworkDisconnection, RecyclerView recyclerView, TextView textviewCommentsCount, TextView textviewNetowrkMessage1, TextView textviewNetowrkMessage2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonRefresh = buttonRefresh;
        this.constraintLayout = constraintLayout;
        this.imageviewNetwork = imageviewNetwork;
        this.imageviewRefresh = imageviewRefresh;
        this.layoutSwipeRefresh = layoutSwipeRefresh;
        this.linearLayoutNetworkDisconnection = linearLayoutNetworkDisconnection;
        this.recyclerView = recyclerView;
        this.textviewCommentsCount = textviewCommentsCount;
        this.textviewNetowrkMessage1 = textviewNetowrkMessage1;
        this.textviewNetowrkMessage2 = textviewNetowrkMessage2;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind, so the change reaches
     * the views on the next pass rather than at once.
     */
    public abstract void setViewModel(@Nullable CommentReplyViewModel viewModel);

    @Nullable
    public CommentReplyViewModel getViewModel() {
        // Returns whatever was last set, or null before any view model is set.
        return mViewModel;
    }

    @NonNull
    public static ReplyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReplyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object unused) {
        // Inflates reply_fragment with no parent and no attaching, leaving placement of the root
        // to the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.reply_fragment, null, false, unused);
    }

    @NonNull
    public static ReplyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot) {
        // Delegates with the default component so callers can control parent and attaching without
        // naming a component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ReplyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,  boolean attachToRoot, @Nullable Object unused) {
        // When attachToRoot is true, the inflated layout is added to root as part of the call.
        return ViewDataBinding.inflateInternal(inflater, R.layout.reply_fragment, root, attachToRoot, unused);
    }

    public static ReplyFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReplyFragmentBinding bind(@NonNull View view, @Nullable Object unused) {
        // The layout id lets the framework pick the binding type for a view that was inflated from
        // reply_fragment.
        return ViewDataBinding.bind(unused, view, R.layout.reply_fragment);
    }

}
