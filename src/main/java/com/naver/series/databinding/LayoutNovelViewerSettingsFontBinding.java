/*
 * Exposes the font settings sub-layout, made up of a container, a title text, a radio group and
 * four radio buttons named for typefaces. With no bindable variable, it only holds typed view
 * references. Every inflate and bind overload ends in ViewDataBinding with the font layout
 * resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;

public abstract class LayoutNovelViewerSettingsFontBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton fontBonGothic;
    /**
     * This is typed as ConstraintLayout, so the matching view in the layout has to be that type.
     */
    @NonNull
    public final ConstraintLayout fontFamilyContainer;
    @NonNull
    public final TextView fontFamilyTextview;
    @NonNull
    public final RadioButton fontMaruBuri;
    @NonNull
    public final RadioButton fontNanumGothic;
    @NonNull
    public final RadioButton fontNanumMyeongjo;
    /**
     * The radio group is exposed alongside the four buttons, so the selection can be read from the
     * group or from each button's checked state.
     */
    @NonNull
    public final RadioGroup viewerFontFamily;

    /**
     * The four RadioButton parameters share a type, so a subclass must pass them in exactly this
     * order. A swap would still compile but would point the fields at the wrong buttons.
     */
    protected LayoutNovelViewerSettingsFontBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton fontBonGothic, ConstraintLayout fontFamilyContainer, TextView fontFamilyTextview, RadioButton fontMaruBuri, RadioButton fontNanumGothic, RadioButton fontNanumMyeongjo, RadioGroup viewerFontFamily
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fontBonGothic = fontBonGothic;
        this.fontFamilyContainer = fontFamilyContainer;
        this.fontFamilyTextview = fontFamilyTextview;
        this.fontMaruBuri = fontMaruBuri;
        this.fontNanumGothic = fontNanumGothic;
        this.fontNanumMyeongjo = fontNanumMyeongjo;
        this.viewerFontFamily = viewerFontFamily;
    }

    /**
     * Inflates detached, using DataBindingUtil's default component.
     */
    @NonNull
    public static LayoutNovelViewerSettingsFontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters. With true, the tree is added
     * to root.
     */
    @NonNull
    public static LayoutNovelViewerSettingsFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from the font layout, because the lookup uses that resource id.
     */
    public static LayoutNovelViewerSettingsFontBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take an explicit component. The non-deprecated ones forward the
     * default component here.
     */
    @Deprecated
    @NonNull
    public static LayoutNovelViewerSettingsFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_novel_viewer_settings_font, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LayoutNovelViewerSettingsFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_novel_viewer_settings_font, root, attachToRoot, component);
    }

    /**
     * The cast relies on ViewDataBinding returning this type for the font layout id.
     */
    @Deprecated
    public static LayoutNovelViewerSettingsFontBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutNovelViewerSettingsFontBinding)ViewDataBinding.bind(component, view, R.layout.layout_novel_viewer_settings_font);
    }
}
