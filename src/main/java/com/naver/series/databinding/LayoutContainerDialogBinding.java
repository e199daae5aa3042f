/*
 * Wraps a layout whose root is itself a FragmentContainerView, so the binding exposes one view
 * under two names: fragmentContainer and the root. inflate creates the view unattached and passes
 * it to bind, which casts the root instead of searching for children.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.naver.series.R;

public final class LayoutContainerDialogBinding implements ViewBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    private final FragmentContainerView rootView;

    /**
     * bind passes the same instance for both parameters.
     */
    private LayoutContainerDialogBinding(@NonNull FragmentContainerView rootView2, @NonNull FragmentContainerView fragmentContainer2) {
        this.rootView = rootView2;
        this.fragmentContainer = fragmentContainer2;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutContainerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so bind receives the container itself; attaching
        // afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_container_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutContainerDialogBinding bind(@NonNull View rootView2) {
        // The only check is for a null view; a root of any other type fails at the cast with
        // ClassCastException.
        if (rootView2 != null) {
            FragmentContainerView fragmentContainer2 = (FragmentContainerView) rootView2;
            return new LayoutContainerDialogBinding(fragmentContainer2, fragmentContainer2);
        }
        // The message names the parameter rather than a resource, since no child lookup happens
        // here.
        throw new NullPointerException("rootView");
    }
}
