/*
 * Declares the typed handle for the editable recent-open item layout. It holds seven final view
 * references, including a selection checkbox, and one bindable input that holds the item contents.
 * The static inflate and bind factories pass this layout's resource id to the data binding library
 * and cast the result, and the shorter forms use DataBindingUtil's default component. The getter
 * returns what setItem last stored.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.common.widget.RoundImageView;
import com.naver.series.recommend.viewholder.RecentOpenUiState;

public abstract class ContentsItemLockerRecentOpenEditBinding extends ViewDataBinding {
    @NonNull
    public final TextView authorName;
    /**
     * Found by id only. No binding pass writes to it, so its checked state is never set from the
     * item here.
     */
    @NonNull
    public final CheckBox checkboxRecentOpenEditSelectItem;
    @NonNull
    public final RoundImageView imageviewRecentOpenItemThumbnail;
    @NonNull
    public final ConstraintLayout textContainer;
    @NonNull
    public final TextView textviewRecentOpenDate;
    @NonNull
    public final TextView textviewRecentOpenItemTitle;
    @NonNull
    public final TextView textviewRecentOpenItemVolumeTitle;
    /**
     * Null until setItem runs. The subclass reads it during its binding pass.
     */
    @Bindable
    protected RecentOpenUiState.Contents mItem;

    /**
     * localFieldCount goes to the base class. The views arrive already located and cast by the
     * subclass.
     */
    protected ContentsItemLockerRecentOpenEditBinding(Object bindingComponent, View root, int localFieldCount, TextView authorName, CheckBox checkboxRecentOpenEditSelectItem, RoundImageView imageviewRecentOpenItemThumbnail, ConstraintLayout textContainer, TextView textviewRecentOpenDate, TextView textviewRecentOpenItemTitle, TextView textviewRecentOpenItemVolumeTitle) {
        super(bindingComponent, root, localFieldCount);
        this.authorName = authorName;
        this.checkboxRecentOpenEditSelectItem = checkboxRecentOpenEditSelectItem;
        this.imageviewRecentOpenItemThumbnail = imageviewRecentOpenItemThumbnail;
        this.textContainer = textContainer;
        this.textviewRecentOpenDate = textviewRecentOpenDate;
        this.textviewRecentOpenItemTitle = textviewRecentOpenItemTitle;
        this.textviewRecentOpenItemVolumeTitle = textviewRecentOpenItemVolumeTitle;
    }

    /**
     * The parent supplies layout params, and the view is added to it only when attachToParent is
     * true.
     */
    @NonNull
    public static ContentsItemLockerRecentOpenEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public RecentOpenUiState.Contents getItem() {
        return this.mItem;
    }

    /**
     * The implementation stores the item and schedules a rebind, so the views update on the next
     * binding pass.
     */
    public abstract void setItem(@Nullable RecentOpenUiState.Contents contents);

    /**
     * The view must come from R.layout.contents_item_locker_recent_open_edit, or the cast fails.
     */
    public static ContentsItemLockerRecentOpenEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentsItemLockerRecentOpenEditBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ContentsItemLockerRecentOpenEditBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.contents_item_locker_recent_open_edit);
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static ContentsItemLockerRecentOpenEditBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentsItemLockerRecentOpenEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ContentsItemLockerRecentOpenEditBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.contents_item_locker_recent_open_edit, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ContentsItemLockerRecentOpenEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Same as the four-argument inflate with a null parent and no attaching.
        return (ContentsItemLockerRecentOpenEditBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.contents_item_locker_recent_open_edit, null, false, bindingComponent);
    }
}
