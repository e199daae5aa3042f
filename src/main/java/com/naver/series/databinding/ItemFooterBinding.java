/*
 * Holds typed references to the views of the item_footer layout, so callers reach each view as a
 * field instead of looking it up by id. The static inflate overloads build a new view tree from
 * R.layout.item_footer, and the bind overloads wrap a tree that is already inflated. Each short
 * overload fills in DataBindingUtil's default component and forwards to a longer one, so every
 * path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind. A concrete subclass finds
 * the views and passes them to the protected constructor, the only place the final fields are set.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.naver.series.R;

/**
 * Abstract because only the subclass knows which slot of the mapped view array holds each view;
 * callers work with this type and receive the subclass from inflate or bind.
 */
public abstract class ItemFooterBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout businessLicenseInfo;

    @NonNull
    public final TextView copyrightNotice;

    @NonNull
    public final TextView footerBusinessInfo;

    @NonNull
    public final TextView footerInfoDetail;

    @NonNull
    public final TextView footerPrivacyInfo;

    @NonNull
    public final TextView footerTalkTalk;

    @NonNull
    public final TextView footerYouthPolicyInfo;

    @NonNull
    public final TextView helpCs;

    @NonNull
    public final TextView helpPay;

    @NonNull
    public final TextView helpPayReport;

    @NonNull
    public final TextView helpTermsCookie;

    @NonNull
    public final TextView helpTermsNwebtoon;

    @NonNull
    public final SwitchMaterial toggleBusinessLicense;

    /**
     * _localFieldCount goes straight to ViewDataBinding; ItemFooterBindingImpl passes 0 because it
     * observes no fields. Each later argument is stored in the same-named field in the order
     * given, and eleven of them are TextView, so two swapped arguments would still compile but
     * would wire the wrong view to a field.
     */
    protected ItemFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout businessLicenseInfo, TextView copyrightNotice,
            TextView footerBusinessInfo, TextView footerInfoDetail, TextView footerPrivacyInfo,
            TextView footerTalkTalk, TextView footerYouthPolicyInfo, TextView helpCs,
            TextView helpPay, TextView helpPayReport, TextView helpTermsCookie,
            TextView helpTermsNwebtoon, SwitchMaterial toggleBusinessLicense) {
        super(_bindingComponent, _root, _localFieldCount);
        this.businessLicenseInfo = businessLicenseInfo;
        this.copyrightNotice = copyrightNotice;
        this.footerBusinessInfo = footerBusinessInfo;
        this.footerInfoDetail = footerInfoDetail;
        this.footerPrivacyInfo = footerPrivacyInfo;
        this.footerTalkTalk = footerTalkTalk;
        this.footerYouthPolicyInfo = footerYouthPolicyInfo;
        this.helpCs = helpCs;
        this.helpPay = helpPay;
        this.helpPayReport = helpPayReport;
        this.helpTermsCookie = helpTermsCookie;
        this.helpTermsNwebtoon = helpTermsNwebtoon;
        this.toggleBusinessLicense = toggleBusinessLicense;
    }

    @NonNull
    public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil and forwards to the four-argument
        // form, which does the inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned tree is not attached to anything; this matches
        // the two-argument form with a null component replaced by the default.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // All inflation of this layout ends here; R.layout.item_footer fixes which layout is
        // built, and the generic return type supplies the cast to ItemFooterBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_footer, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_footer, null, false, component);
    }

    public static ItemFooterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFooterBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the item_footer layout id and casts the result; the cast only
        // holds when view is the root of that layout.
        return (ItemFooterBinding)ViewDataBinding.bind(component, view, R.layout.item_footer);
    }
}
