/*
 * Declares the binding type for the contents detail intro layout, exposing a HashTagGridView and
 * eight TextViews as final fields. Overloads without a component forward to DataBindingUtil's
 * default component. From there, inflation goes into ViewDataBinding.inflateInternal with
 * R.layout.fragment_contents_detail_intro, and bind does the same for a view already inflated from
 * that layout. The protected constructor only stores the views that a concrete subclass located,
 * so callers can use the fields directly once inflate or bind returns.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.widget.HashTagGridView;

public abstract class FragmentContentsDetailIntroBinding extends ViewDataBinding {

    @NonNull
    public static FragmentContentsDetailIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentContentsDetailIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which concrete binding inflateInternal creates; its generic return
        // is assigned to this abstract type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contents_detail_intro, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentContentsDetailIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentContentsDetailIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contents_detail_intro, null, false, component);
    }
    /**
     * Expects the root view of a layout already inflated from fragment_contents_detail_intro.
     */
    public static FragmentContentsDetailIntroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentContentsDetailIntroBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds when the view came from fragment_contents_detail_intro, since that
        // id selects the binding class.
        return (FragmentContentsDetailIntroBinding)bind(component, view, R.layout.fragment_contents_detail_intro);
    }
    /**
     * _localFieldCount is the number of observed fields the subclass tracks. The view parameters
     * are listed alphabetically, so the subclass must pass its slots in this order, not in layout
     * order.
     */
    protected FragmentContentsDetailIntroBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HashTagGridView hashtagIntro
        , TextView textviewIntroAgeRestriction
        , TextView textviewIntroAgeRestrictionTxt
        , TextView textviewIntroAuthor
        , TextView textviewIntroAuthorTxt
        , TextView textviewIntroPublisher
        , TextView textviewIntroPublisherTxt
        , TextView textviewIntroSynopsis
        , TextView textviewIntroTitle
    ) {
        // The superclass is set up before the final view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.hashtagIntro = hashtagIntro;
        this.textviewIntroAgeRestriction = textviewIntroAgeRestriction;
        this.textviewIntroAgeRestrictionTxt = textviewIntroAgeRestrictionTxt;
        this.textviewIntroAuthor = textviewIntroAuthor;
        this.textviewIntroAuthorTxt = textviewIntroAuthorTxt;
        this.textviewIntroPublisher = textviewIntroPublisher;
        this.textviewIntroPublisherTxt = textviewIntroPublisherTxt;
        this.textviewIntroSynopsis = textviewIntroSynopsis;
        this.textviewIntroTitle = textviewIntroTitle;
    }
    /**
     * The hashtag grid is the only view of a custom type; all the other fields are plain
     * TextViews.
     */
    @NonNull
    public final HashTagGridView hashtagIntro;
    /**
     * Each TextView field is final, non-null and assigned once in the constructor from the
     * subclass's lookup.
     */
    @NonNull
    public final TextView textviewIntroAgeRestriction;
    @NonNull
    public final TextView textviewIntroAgeRestrictionTxt;
    @NonNull
    public final TextView textviewIntroAuthor;
    @NonNull
    public final TextView textviewIntroAuthorTxt;
    @NonNull
    public final TextView textviewIntroPublisher;
    @NonNull
    public final TextView textviewIntroPublisherTxt;
    @NonNull
    public final TextView textviewIntroSynopsis;
    @NonNull
    public final TextView textviewIntroTitle;
}
