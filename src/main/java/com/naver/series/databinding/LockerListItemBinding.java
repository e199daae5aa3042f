/*
 * Declares the view fields and the single bindable RightContents variable for the locker_list_item
 * layout. The views are a thumbnail, a property badge image, highlight-capable title and author
 * texts, and a date text inside a text container. The Impl subclass turns setRightContent into
 * view updates. The static inflate and bind helpers create or attach a binding for
 * locker_list_item, using the default binding component or an explicit one.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.widget.HighlightTextView;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.locker.model.RightContents;

public abstract class LockerListItemBinding extends ViewDataBinding {

    public final HighlightTextView authorName;

    public final TextView dateTextView;

    public final ImageView propertyBadge;

    /**
     * Held for direct access only; no value is bound to this view.
     */
    public final ConstraintLayout textContainer;

    public final RoundImageView thumbnail;

    public final HighlightTextView titleName;

    /**
     * May be null; the Impl then passes null strings, a null badge list and a zero date to the
     * adapters.
     */
    @Bindable
    protected RightContents mRightContent;

    protected LockerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HighlightTextView authorName, TextView dateTextView, ImageView propertyBadge, ConstraintLayout textContainer, RoundImageView thumbnail,
            HighlightTextView titleName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorName = authorName;
        this.dateTextView = dateTextView;
        this.propertyBadge = propertyBadge;
        this.textContainer = textContainer;
        this.thumbnail = thumbnail;
        this.titleName = titleName;
    }

    /**
     * Implementations store the value and schedule a rebind of all bound views.
     */
    public abstract void setRightContent(RightContents rightContent);

    public RightContents getRightContent() {
        return mRightContent;
    }

    public static LockerListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LockerListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding created for its root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.locker_list_item, root, attachToRoot, bindingComponent);
    }
    public static LockerListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LockerListItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller adds the root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.locker_list_item, null, false, bindingComponent);
    }
    public static LockerListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LockerListItemBinding bind(View view, Object bindingComponent) {
        // Wraps a view already inflated from locker_list_item and casts the result to this type.
        return (LockerListItemBinding)bind(bindingComponent, view, R.layout.locker_list_item);
    }
}
