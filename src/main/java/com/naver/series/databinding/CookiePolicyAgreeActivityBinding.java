/*
 * Gives typed access to the views of the cookie policy agree layout, so callers don't have to look
 * each one up by ID. Callers either inflate the layout, which passes the new root to bind, or hand
 * an already inflated root to bind directly. bind looks up every child view by ID and throws on
 * the first required one that is missing. A returned binding therefore holds non-null views in
 * every field except scrollView.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naver.series.R;

public final class CookiePolicyAgreeActivityBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the root it is given to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeContentText;

  @NonNull
  public final ConstraintLayout agreeErrorContainer;

  @NonNull
  public final TextView buttonAgree;

  @NonNull
  public final TextView buttonDeny;

  @NonNull
  public final TextView copyRightNotice;

  @NonNull
  public final View gradientContent;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final NestedScrollView layoutScrollContent;

  @NonNull
  public final ImageView logoWebtoon;

  /**
   * The only view field that may be null, because bind does not require the scroll_view child.
   */
  @Nullable
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView textViewContentTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked every required view.
   */
  private CookiePolicyAgreeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreeContentText, @NonNull ConstraintLayout agreeErrorContainer,
      @NonNull TextView buttonAgree, @NonNull TextView buttonDeny, @NonNull TextView copyRightNotice,
      @NonNull View gradientContent, @NonNull ConstraintLayout layoutContent,
      @NonNull NestedScrollView layoutScrollContent, @NonNull ImageView logoWebtoon,
      @Nullable ScrollView scrollView, @NonNull TextView subtitle,
      @NonNull TextView textViewContentTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.agreeContentText = agreeContentText;
    this.agreeErrorContainer = agreeErrorContainer;
    this.buttonAgree = buttonAgree;
    this.buttonDeny = buttonDeny;
    this.copyRightNotice = copyRightNotice;
    this.gradientContent = gradientContent;
    this.layoutContent = layoutContent;
    this.layoutScrollContent = layoutScrollContent;
    this.logoWebtoon = logoWebtoon;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.textViewContentTitle = textViewContentTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CookiePolicyAgreeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CookiePolicyAgreeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so a non-null parent still supplies layout params while
    // the adding is left to the next step; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.cookie_policy_agree_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, every path ends in bind, so a missing view is reported the same way.
    return bind(root);
  }

  @NonNull
  public static CookiePolicyAgreeActivityBinding bind(@NonNull View rootView) {
    // Holds the ID being checked so the code after the labeled block can name the view that
    // failed.
    int id;
    // Each required lookup breaks out of this labeled block on a miss and skips the return; for
    // example, if button_deny is absent, id still holds R.id.button_deny and the lookups after it
    // never run.
    missingId: {
      id = R.id.agree_content_text;
      TextView agreeContentText = ViewBindings.findChildViewById(rootView, id);
      if (agreeContentText == null) {
        break missingId;
      }

      id = R.id.agree_error_container;
      ConstraintLayout agreeErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (agreeErrorContainer == null) {
        break missingId;
      }

      id = R.id.button_agree;
      TextView buttonAgree = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgree == null) {
        break missingId;
      }

      id = R.id.button_deny;
      TextView buttonDeny = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeny == null) {
        break missingId;
      }

      id = R.id.copy_right_notice;
      TextView copyRightNotice = ViewBindings.findChildViewById(rootView, id);
      if (copyRightNotice == null) {
        break missingId;
      }

      id = R.id.gradient_content;
      View gradientContent = ViewBindings.findChildViewById(rootView, id);
      if (gradientContent == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_scroll_content;
      NestedScrollView layoutScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollContent == null) {
        break missingId;
      }

      id = R.id.logo_webtoon;
      ImageView logoWebtoon = ViewBindings.findChildViewById(rootView, id);
      if (logoWebtoon == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);

      // id is set just before each required lookup, while the scroll_view lookup leaves it
      // untouched because its result is never checked.
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text_view_content_title;
      TextView textViewContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewContentTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every required lookup found its view, so all the non-null guarantees
      // hold here.
      return new CookiePolicyAgreeActivityBinding((ConstraintLayout) rootView, agreeContentText,
          agreeErrorContainer, buttonAgree, buttonDeny, copyRightNotice, gradientContent,
          layoutContent, layoutScrollContent, logoWebtoon, scrollView, subtitle, textViewContentTitle,
          toolbar);
    }
    // Turns the last ID that failed into its full resource name, in package:type/entry form, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
