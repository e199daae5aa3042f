/*
 * Holds final references to the views of the locker_recent_read_edit_activity layout and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. The
 * short factories fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * id and cast the result to this abstract type. The concrete subclass picks each view out of the
 * mapped view tree and passes it to the protected constructor, so every field is set exactly once.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public abstract class LockerRecentReadEditActivityBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkboxRecentReadEditSelectAll;
    @NonNull
    public final ConstraintLayout layoutLockerRecentReadEditAction;
    @NonNull
    public final RecyclerView recyclerviewLockerRecentReadEdit;
    @NonNull
    public final TextView textviewLockerRecentReadEdit;
    @NonNull
    public final TextView textviewLockerRecentReadEditCancel;
    @NonNull
    public final TextView textviewLockerRecentReadEditCount;
    @NonNull
    public final Toolbar toolbarHome;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * The argument order must match what the subclass passes in: checkbox, action bar layout,
     * list, three text views, toolbar, then title. The int goes to ViewDataBinding as the number
     * of observed local fields.
     */
    protected LockerRecentReadEditActivityBinding(Object obj, View view, int i, CheckBox checkBox, ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, Toolbar toolbar, TextView textView4) {
        super(obj, view, i);
        this.checkboxRecentReadEditSelectAll = checkBox;
        this.layoutLockerRecentReadEditAction = constraintLayout;
        this.recyclerviewLockerRecentReadEdit = recyclerView;
        this.textviewLockerRecentReadEdit = textView;
        this.textviewLockerRecentReadEditCancel = textView2;
        this.textviewLockerRecentReadEditCount = textView3;
        this.toolbarHome = toolbar;
        this.toolbarTitle = textView4;
    }

    @NonNull
    public static LockerRecentReadEditActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Goes through the two-argument overload, which inflates with no parent and attachToParent
        // false, so the caller gets an unattached root and must place it itself.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static LockerRecentReadEditActivityBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating a new one; the view must come from this same
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LockerRecentReadEditActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true the new root is added to viewGroup; when false, viewGroup only supplies
        // layout parameters and the root is returned unattached.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LockerRecentReadEditActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // obj is the binding component typed as Object and may be null; the cast relies on the
        // binding made for this layout id being an instance of this class.
        return (LockerRecentReadEditActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.locker_recent_read_edit_activity, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static LockerRecentReadEditActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (LockerRecentReadEditActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.locker_recent_read_edit_activity, null, false, obj);
    }

    @Deprecated
    public static LockerRecentReadEditActivityBinding bind(@NonNull View view, @Nullable Object obj) {
        return (LockerRecentReadEditActivityBinding) ViewDataBinding.bind(obj, view, R.layout.locker_recent_read_edit_activity);
    }
}
