/*
 * Holds the single text view of the locker_list_more layout and creates bindings for it. No
 * variables are declared, so the binding offers only view access. The inflate overloads either
 * work with a given parent or return an unattached root. bind wraps a view already inflated from
 * that layout, with the default or an explicit binding component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class LockerListMoreBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor; no data is bound to it by this class.
     */
    public final TextView moreLoadText;

    protected LockerListMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView moreLoadText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreLoadText = moreLoadText;
    }


    public static LockerListMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component to the explicit overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LockerListMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.locker_list_more, root, attachToRoot, bindingComponent);
    }
    public static LockerListMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LockerListMoreBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller adds the root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.locker_list_more, null, false, bindingComponent);
    }
    public static LockerListMoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LockerListMoreBinding bind(View view, Object bindingComponent) {
        // Casts the binding found or created for the given view to this type.
        return (LockerListMoreBinding)bind(bindingComponent, view, R.layout.locker_list_more);
    }
}
