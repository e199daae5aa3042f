/*
 * Declares the typed view holder for the locker search container layout. It holds three final view
 * references, which a subclass constructor fills, and static factories that either attach to an
 * existing view or inflate the layout. Each factory without a component argument fetches
 * DataBindingUtil's default component and forwards to a deprecated overload that takes one, so
 * only those overloads call ViewDataBinding.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class LockerSearchContainerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cancelView;
    @NonNull
    public final EditText searchEditTextView;
    @NonNull
    public final View searchEditTextViewBackground;

    /**
     * Only subclasses construct this. The int goes straight to ViewDataBinding, and the three
     * views are stored as given, so the subclass must pass them already cast from its mapped view
     * array.
     */
    protected LockerSearchContainerBinding(Object obj, View view, int i, ImageView imageView, EditText editText, View view2) {
        super(obj, view, i);
        this.cancelView = imageView;
        this.searchEditTextView = editText;
        this.searchEditTextViewBackground = view2;
    }

    public static LockerSearchContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LockerSearchContainerBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the view came from the locker_search_container layout, because that
        // layout id is what ViewDataBinding.bind is given.
        return (LockerSearchContainerBinding) ViewDataBinding.bind(obj, view, R.layout.locker_search_container);
    }

    @NonNull
    public static LockerSearchContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LockerSearchContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LockerSearchContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (LockerSearchContainerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.locker_search_container, null, false, obj);
    }

    @NonNull
    @Deprecated
    public static LockerSearchContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (LockerSearchContainerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.locker_search_container, viewGroup, z, obj);
    }
}
