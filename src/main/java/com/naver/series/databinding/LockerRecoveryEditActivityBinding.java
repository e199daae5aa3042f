/*
 * Holds final references to the views of the locker_recovery_edit_activity layout, including a
 * nested binding for a search container, plus one bindable variable, the check count. Static
 * factories inflate the layout or wrap an existing view, with the short overloads supplying
 * DataBindingUtil's default component and delegating to the deprecated ones that call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. Reading the check
 * count is handled here, while storing a new value is left to the concrete subclass through the
 * abstract setter.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

public abstract class LockerRecoveryEditActivityBinding extends ViewDataBinding {
    /**
     * Null until something sets it; marked bindable so the layout's expressions can depend on it.
     */
    @Bindable
    protected Integer mCheckCount;
    @NonNull
    public final CheckBox checkboxSelectAll;
    @NonNull
    public final ConstraintLayout headerContainer;
    /**
     * A nested binding for an included layout, not a view; its views are reached through its own
     * fields.
     */
    @NonNull
    public final LockerSearchContainerBinding recoverSearchContainer;
    @NonNull
    public final RecyclerView recyclerviewRightContentsEdit;
    @NonNull
    public final TextView rightContentsAction;
    @NonNull
    public final ConstraintLayout rightContentsActionContainer;
    @NonNull
    public final TextView rightContentsCancel;
    @NonNull
    public final TextView rightContentsCount;
    @NonNull
    public final TextView rightContentsTitle;
    @NonNull
    public final Toolbar toolbarHome;

    /**
     * The argument order must match the subclass call: checkbox, header, search binding, list,
     * action text, action container, then cancel, count and title texts, and finally the toolbar.
     */
    protected LockerRecoveryEditActivityBinding(Object obj, View view, int i, CheckBox checkBox, ConstraintLayout constraintLayout, LockerSearchContainerBinding lockerSearchContainerBinding, RecyclerView recyclerView, TextView textView, ConstraintLayout constraintLayout2, TextView textView2, TextView textView3, TextView textView4, Toolbar toolbar) {
        super(obj, view, i);
        this.checkboxSelectAll = checkBox;
        this.headerContainer = constraintLayout;
        this.recoverSearchContainer = lockerSearchContainerBinding;
        this.recyclerviewRightContentsEdit = recyclerView;
        this.rightContentsAction = textView;
        this.rightContentsActionContainer = constraintLayout2;
        this.rightContentsCancel = textView2;
        this.rightContentsCount = textView3;
        this.rightContentsTitle = textView4;
        this.toolbarHome = toolbar;
    }

    @NonNull
    public static LockerRecoveryEditActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and attachToParent false, so the caller attaches the returned
        // root itself.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static LockerRecoveryEditActivityBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout rather than creating new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LockerRecoveryEditActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With z true the root is added to viewGroup; with z false viewGroup only supplies layout
        // parameters.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public Integer getCheckCount() {
        // Returns the field as is, so it may be null if no count has been set.
        return mCheckCount;
    }

    /**
     * Abstract, so storing the value and scheduling any refresh are up to the concrete subclass.
     */
    public abstract void setCheckCount(@Nullable Integer num);

    @NonNull
    @Deprecated
    public static LockerRecoveryEditActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // obj is the binding component typed as Object and may be null; the cast relies on the
        // binding for this layout id being this type.
        return (LockerRecoveryEditActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.locker_recovery_edit_activity, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static LockerRecoveryEditActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (LockerRecoveryEditActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.locker_recovery_edit_activity, null, false, obj);
    }

    @Deprecated
    public static LockerRecoveryEditActivityBinding bind(@NonNull View view, @Nullable Object obj) {
        return (LockerRecoveryEditActivityBinding) ViewDataBinding.bind(obj, view, R.layout.locker_recovery_edit_activity);
    }
}
