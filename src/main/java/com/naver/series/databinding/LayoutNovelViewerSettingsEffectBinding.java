/*
 * Exposes the effect settings sub-layout, made up of a title text, a radio group and three radio
 * buttons named for none, slide and 3d. It declares no bindable variable, so it only provides
 * typed view references. Every inflate and bind overload ends in ViewDataBinding with the effect
 * layout resource.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class LayoutNovelViewerSettingsEffectBinding extends ViewDataBinding {

    @NonNull
    public final TextView textviewEffectTitle;
    /**
     * The radio group is exposed alongside the three buttons, so the selection can be read from
     * the group or from each button's checked state.
     */
    @NonNull
    public final RadioGroup viewerEffect;
    @NonNull
    public final RadioButton viewerEffect3d;
    @NonNull
    public final RadioButton viewerEffectNone;
    @NonNull
    public final RadioButton viewerEffectSlide;

    /**
     * The three RadioButton parameters share a type, so passing them in a different order would
     * still compile but would bind the fields to the wrong buttons.
     */
    protected LayoutNovelViewerSettingsEffectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textviewEffectTitle, RadioGroup viewerEffect, RadioButton viewerEffect3d, RadioButton viewerEffectNone, RadioButton viewerEffectSlide
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textviewEffectTitle = textviewEffectTitle;
        this.viewerEffect = viewerEffect;
        this.viewerEffect3d = viewerEffect3d;
        this.viewerEffectNone = viewerEffectNone;
        this.viewerEffectSlide = viewerEffectSlide;
    }

    /**
     * Inflates detached, using DataBindingUtil's default component.
     */
    @NonNull
    public static LayoutNovelViewerSettingsEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static LayoutNovelViewerSettingsEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from the effect layout, because the lookup uses that resource id.
     */
    public static LayoutNovelViewerSettingsEffectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take an explicit component. The non-deprecated ones forward the
     * default component here.
     */
    @Deprecated
    @NonNull
    public static LayoutNovelViewerSettingsEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_novel_viewer_settings_effect, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LayoutNovelViewerSettingsEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_novel_viewer_settings_effect, root, attachToRoot, component);
    }

    /**
     * The cast relies on ViewDataBinding returning this type for the effect layout id.
     */
    @Deprecated
    public static LayoutNovelViewerSettingsEffectBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutNovelViewerSettingsEffectBinding)ViewDataBinding.bind(component, view, R.layout.layout_novel_viewer_settings_effect);
    }
}
