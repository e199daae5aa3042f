/*
 * Declares the typed view holder for the end_contents_tutorial layout, exposing a close button
 * image, a main image and two text views, with no bindable variables. Instances come from bind on
 * an inflated view or from the inflate overloads. Those without a component argument use
 * DataBindingUtil's default component.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

/**
 * textDownloadSettings and textView3 are marked nullable, so callers must check them before use;
 * the implementing subclass passes null for textDownloadSettings.
 */
public abstract class EndContentsTutorialBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeBtn;
    @NonNull
    public final ImageView image;
    @Nullable
    public final TextView textDownloadSettings;
    @Nullable
    public final TextView textView3;

    /**
     * The views are assigned in parameter order from whatever the subclass found in the hierarchy.
     */
    protected EndContentsTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeBtn, ImageView image, TextView textDownloadSettings, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.image = image;
        this.textDownloadSettings = textDownloadSettings;
        this.textView3 = textView3;
    }

    @Deprecated
    public static EndContentsTutorialBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout resource is tied to this binding type.
        return (EndContentsTutorialBinding)bind(component, view, R.layout.end_contents_tutorial);
    }

    public static EndContentsTutorialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EndContentsTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as they do in LayoutInflater.inflate.
        return (EndContentsTutorialBinding)inflateInternal(inflater, R.layout.end_contents_tutorial, root, attachToRoot, component);
    }

    @NonNull
    public static EndContentsTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EndContentsTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching the result.
        return (EndContentsTutorialBinding)inflateInternal(inflater, R.layout.end_contents_tutorial, null, false, component);
    }

    @NonNull
    public static EndContentsTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
