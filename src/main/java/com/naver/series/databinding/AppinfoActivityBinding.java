/*
 * Binds the appinfo_activity layout under a CoordinatorLayout root to twelve view references: a
 * toolbar and its title, two images, five ConstraintLayout containers and three more text views.
 * inflate builds the tree and hands it to bind. bind checks the twelve ids in declaration order
 * and either constructs the binding or throws, naming the first missing id. The class keeps no
 * other state; each instance just holds references into one inflated tree.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundImageView;

public final class AppinfoActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageviewAppinfoFull;

  @NonNull
  public final RoundImageView imageviewAppinfoIcon;

  @NonNull
  public final ConstraintLayout layoutAppinfoCookieTermsagreement;

  @NonNull
  public final ConstraintLayout layoutAppinfoCorperation;

  @NonNull
  public final ConstraintLayout layoutAppinfoLicense;

  @NonNull
  public final ConstraintLayout layoutAppinfoTermsagreement;

  @NonNull
  public final ConstraintLayout layoutAppinfoYouth;

  @NonNull
  public final TextView textviewAppinfoTitle;

  @NonNull
  public final TextView textviewAppinfoVersion;

  @NonNull
  public final TextView textviewCopyrightNotice;

  @NonNull
  public final Toolbar toolbarAppinfo;

  @NonNull
  public final TextView toolbarAppinfoTitle;

  /**
   * Five ConstraintLayout parameters sit next to each other, so their order must match the
   * argument list in bind exactly. The compiler cannot catch a swap between them.
   */
  private AppinfoActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imageviewAppinfoFull, @NonNull RoundImageView imageviewAppinfoIcon,
      @NonNull ConstraintLayout layoutAppinfoCookieTermsagreement,
      @NonNull ConstraintLayout layoutAppinfoCorperation,
      @NonNull ConstraintLayout layoutAppinfoLicense,
      @NonNull ConstraintLayout layoutAppinfoTermsagreement,
      @NonNull ConstraintLayout layoutAppinfoYouth, @NonNull TextView textviewAppinfoTitle,
      @NonNull TextView textviewAppinfoVersion, @NonNull TextView textviewCopyrightNotice,
      @NonNull Toolbar toolbarAppinfo, @NonNull TextView toolbarAppinfoTitle) {
    this.rootView = rootView;
    this.imageviewAppinfoFull = imageviewAppinfoFull;
    this.imageviewAppinfoIcon = imageviewAppinfoIcon;
    this.layoutAppinfoCookieTermsagreement = layoutAppinfoCookieTermsagreement;
    this.layoutAppinfoCorperation = layoutAppinfoCorperation;
    this.layoutAppinfoLicense = layoutAppinfoLicense;
    this.layoutAppinfoTermsagreement = layoutAppinfoTermsagreement;
    this.layoutAppinfoYouth = layoutAppinfoYouth;
    this.textviewAppinfoTitle = textviewAppinfoTitle;
    this.textviewAppinfoVersion = textviewAppinfoVersion;
    this.textviewCopyrightNotice = textviewCopyrightNotice;
    this.toolbarAppinfo = toolbarAppinfo;
    this.toolbarAppinfoTitle = toolbarAppinfoTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppinfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the returned root itself, typically by setting it as
    // the activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppinfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. When attachToParent is true, the
    // root is added to parent by hand, which throws if parent is null.
    View root = inflater.inflate(R.layout.appinfo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppinfoActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // Worked case: if a layout lacks both layout_appinfo_license and textview_appinfo_version, the
    // lookups pass the first four ids and stop at layout_appinfo_license. id holds that id when
    // the block exits, and the version view is never checked.
    missingId: {
      id = R.id.imageview_appinfo_full;
      ImageView imageviewAppinfoFull = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAppinfoFull == null) {
        break missingId;
      }

      id = R.id.imageview_appinfo_icon;
      // The assignment casts the found view to RoundImageView, so the view under this id must be
      // that class or a subclass, otherwise ClassCastException is thrown instead of the
      // missing-view exception.
      RoundImageView imageviewAppinfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAppinfoIcon == null) {
        break missingId;
      }

      id = R.id.layout_appinfo_cookie_termsagreement;
      ConstraintLayout layoutAppinfoCookieTermsagreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppinfoCookieTermsagreement == null) {
        break missingId;
      }

      id = R.id.layout_appinfo_corperation;
      ConstraintLayout layoutAppinfoCorperation = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppinfoCorperation == null) {
        break missingId;
      }

      id = R.id.layout_appinfo_license;
      ConstraintLayout layoutAppinfoLicense = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppinfoLicense == null) {
        break missingId;
      }

      id = R.id.layout_appinfo_termsagreement;
      ConstraintLayout layoutAppinfoTermsagreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppinfoTermsagreement == null) {
        break missingId;
      }

      id = R.id.layout_appinfo_youth;
      ConstraintLayout layoutAppinfoYouth = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppinfoYouth == null) {
        break missingId;
      }

      id = R.id.textview_appinfo_title;
      TextView textviewAppinfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewAppinfoTitle == null) {
        break missingId;
      }

      id = R.id.textview_appinfo_version;
      TextView textviewAppinfoVersion = ViewBindings.findChildViewById(rootView, id);
      if (textviewAppinfoVersion == null) {
        break missingId;
      }

      id = R.id.textview_copyright_notice;
      TextView textviewCopyrightNotice = ViewBindings.findChildViewById(rootView, id);
      if (textviewCopyrightNotice == null) {
        break missingId;
      }

      id = R.id.toolbar_appinfo;
      Toolbar toolbarAppinfo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAppinfo == null) {
        break missingId;
      }

      id = R.id.toolbar_appinfo_title;
      TextView toolbarAppinfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAppinfoTitle == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout, or this cast fails after all twelve lookups
      // have succeeded.
      return new AppinfoActivityBinding((CoordinatorLayout) rootView, imageviewAppinfoFull,
          imageviewAppinfoIcon, layoutAppinfoCookieTermsagreement, layoutAppinfoCorperation,
          layoutAppinfoLicense, layoutAppinfoTermsagreement, layoutAppinfoYouth,
          textviewAppinfoTitle, textviewAppinfoVersion, textviewCopyrightNotice, toolbarAppinfo,
          toolbarAppinfoTitle);
    }
    // The resource name makes the message readable, for example ending in id/layout_appinfo_youth,
    // while the exception type stays NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
