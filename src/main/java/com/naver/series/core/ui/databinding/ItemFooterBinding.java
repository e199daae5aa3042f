/*
 * Binds the item_footer layout into a holder for a business-license panel, a toggle switch and
 * eleven footer text entries. inflate creates the view tree from the layout resource and passes it
 * to bind. bind looks up all thirteen children by id in constructor-argument order and throws on
 * the first one that is absent. Unlike the other bindings here, no parameter or field carries
 * nullness annotations. bind still rejects any missing view, so every public field is non-null
 * once construction succeeds.
 */
package com.naver.series.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.naver.series.core.ui.R;

public final class ItemFooterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A descendant ConstraintLayout, not the root, since findChildViewById searches only rootView's
   * children.
   */
  public final ConstraintLayout businessLicenseInfo;

  public final TextView footerBusinessInfo;

  public final TextView footerCopyrightNotice;

  public final TextView footerCustomerCenter;

  public final TextView footerErrorReport;

  public final TextView footerInfoDetail;

  public final TextView footerTalkCounselor;

  public final TextView footerPayReport;

  public final TextView footerPrivacyInfo;

  public final TextView footerTermsCookie;

  public final TextView footerWebtoonMemberTerms;

  public final TextView footerYouthPolicyInfo;

  /**
   * Any view class other than SwitchMaterial under toggle_business_license fails with
   * ClassCastException at the assignment in bind.
   */
  public final SwitchMaterial toggleBusinessLicense;

  private ItemFooterBinding(ConstraintLayout rootView, ConstraintLayout businessLicenseInfo,
      TextView footerBusinessInfo, TextView footerCopyrightNotice, TextView footerCustomerCenter,
      TextView footerErrorReport, TextView footerInfoDetail, TextView footerTalkCounselor,
      TextView footerPayReport, TextView footerPrivacyInfo, TextView footerTermsCookie,
      TextView footerWebtoonMemberTerms, TextView footerYouthPolicyInfo,
      SwitchMaterial toggleBusinessLicense) {
    this.rootView = rootView;
    this.businessLicenseInfo = businessLicenseInfo;
    this.footerBusinessInfo = footerBusinessInfo;
    this.footerCopyrightNotice = footerCopyrightNotice;
    this.footerCustomerCenter = footerCustomerCenter;
    this.footerErrorReport = footerErrorReport;
    this.footerInfoDetail = footerInfoDetail;
    this.footerTalkCounselor = footerTalkCounselor;
    this.footerPayReport = footerPayReport;
    this.footerPrivacyInfo = footerPrivacyInfo;
    this.footerTermsCookie = footerTermsCookie;
    this.footerWebtoonMemberTerms = footerWebtoonMemberTerms;
    this.footerYouthPolicyInfo = footerYouthPolicyInfo;
    this.toggleBusinessLicense = toggleBusinessLicense;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is unannotated here but must be non-null when attachToParent is true, because addView
   * is then called on it. A null parent with false inflates a free-standing root.
   */
  public static ItemFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFooterBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Thirteen lookups run in a fixed sequence. The first null leaves this block with id naming
    // that view, so later views are not checked.
    missingId: {
      id = R.id.business_license_info;
      ConstraintLayout businessLicenseInfo = ViewBindings.findChildViewById(rootView, id);
      if (businessLicenseInfo == null) {
        break missingId;
      }

      id = R.id.footer_business_info;
      TextView footerBusinessInfo = ViewBindings.findChildViewById(rootView, id);
      if (footerBusinessInfo == null) {
        break missingId;
      }

      id = R.id.footer_copyright_notice;
      TextView footerCopyrightNotice = ViewBindings.findChildViewById(rootView, id);
      if (footerCopyrightNotice == null) {
        break missingId;
      }

      id = R.id.footer_customer_center;
      TextView footerCustomerCenter = ViewBindings.findChildViewById(rootView, id);
      if (footerCustomerCenter == null) {
        break missingId;
      }

      id = R.id.footer_error_report;
      TextView footerErrorReport = ViewBindings.findChildViewById(rootView, id);
      if (footerErrorReport == null) {
        break missingId;
      }

      id = R.id.footer_info_detail;
      TextView footerInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (footerInfoDetail == null) {
        break missingId;
      }

      // This is the one lookup whose resource id name differs from the field it fills, so when
      // editing the layout, search for this id rather than for footerTalkCounselor.
      id = R.id.footer_naver_talk_counselor;
      TextView footerTalkCounselor = ViewBindings.findChildViewById(rootView, id);
      if (footerTalkCounselor == null) {
        break missingId;
      }

      id = R.id.footer_pay_report;
      TextView footerPayReport = ViewBindings.findChildViewById(rootView, id);
      if (footerPayReport == null) {
        break missingId;
      }

      id = R.id.footer_privacy_info;
      TextView footerPrivacyInfo = ViewBindings.findChildViewById(rootView, id);
      if (footerPrivacyInfo == null) {
        break missingId;
      }

      id = R.id.footer_terms_cookie;
      TextView footerTermsCookie = ViewBindings.findChildViewById(rootView, id);
      if (footerTermsCookie == null) {
        break missingId;
      }

      id = R.id.footer_webtoon_member_terms;
      TextView footerWebtoonMemberTerms = ViewBindings.findChildViewById(rootView, id);
      if (footerWebtoonMemberTerms == null) {
        break missingId;
      }

      id = R.id.footer_youth_policy_info;
      TextView footerYouthPolicyInfo = ViewBindings.findChildViewById(rootView, id);
      if (footerYouthPolicyInfo == null) {
        break missingId;
      }

      id = R.id.toggle_business_license;
      SwitchMaterial toggleBusinessLicense = ViewBindings.findChildViewById(rootView, id);
      if (toggleBusinessLicense == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast still throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new ItemFooterBinding((ConstraintLayout) rootView, businessLicenseInfo,
          footerBusinessInfo, footerCopyrightNotice, footerCustomerCenter, footerErrorReport,
          footerInfoDetail, footerTalkCounselor, footerPayReport, footerPrivacyInfo,
          footerTermsCookie, footerWebtoonMemberTerms, footerYouthPolicyInfo, toggleBusinessLicense);
    }
    // Example: if footer_pay_report is absent while the six views before it exist, id holds
    // R.id.footer_pay_report and the thrown message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
