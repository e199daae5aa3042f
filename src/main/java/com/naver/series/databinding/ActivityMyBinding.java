/*
 * Holds typed references to the views of the my-page activity layout, and declares the three
 * values that layout is bound to: an auto-pass status model, a user name and a cookie count.
 * Callers obtain an instance through inflate or bind. These go through ViewDataBinding, which
 * builds the concrete subclass for R.layout.activity_my. Each view field is final and set once in
 * the constructor. The three bindable values live in protected fields that the subclass's setters
 * write and the getters here read back.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;
import com.naver.series.my.model.AutoPassStatusModel;

public abstract class ActivityMyBinding extends ViewDataBinding {
  /**
   * A stub proxy, not a view: the banner's layout is inflated later from a ViewStub, so until then
   * there is no inflated view or binding behind it.
   */
  @NonNull
  public final ViewStubProxy autoPassBanner;

  @NonNull
  public final ImageButton btnCookieOven;

  @NonNull
  public final ConstraintLayout contentsPurchaseContainer;

  @NonNull
  public final TextView cookieOvenTooltip;

  @NonNull
  public final ImageView iconAutoPass;

  @NonNull
  public final ImageView iconMySavedNotificationNew;

  @NonNull
  public final ImageView imageviewMyCookie;

  @NonNull
  public final TextView labelContentsPurchase;

  /**
   * Typed as the app's RoundConstraintLayout rather than a plain ConstraintLayout, so casts in the
   * subclass constructor must match this type.
   */
  @NonNull
  public final RoundConstraintLayout layoutMy;

  @NonNull
  public final ConstraintLayout layoutMyAutoPass;

  @NonNull
  public final RoundConstraintLayout layoutMyCharge;

  @NonNull
  public final ConstraintLayout layoutMyCommentHistory;

  @NonNull
  public final ConstraintLayout layoutMyCookie;

  @NonNull
  public final ConstraintLayout layoutMyCookieHistory;

  @NonNull
  public final ConstraintLayout layoutMyParticipateDailyFree;

  @NonNull
  public final ConstraintLayout layoutMySavedNotificationsList;

  @NonNull
  public final ConstraintLayout layoutMyTicketHistory;

  @NonNull
  public final ImageView mySavedNotificationArrow;

  @NonNull
  public final TextView textMissingFreeBenefit;

  @NonNull
  public final TextView textMyCommentHistory;

  @NonNull
  public final TextView textMyParticipateDailyFree;

  @NonNull
  public final TextView textMySavedNotification;

  @NonNull
  public final TextView textviewAutoPassNotice;

  @NonNull
  public final TextView textviewMyToolbarSetting;

  @NonNull
  public final TextView textviewMyUserName;

  @NonNull
  public final TextView textviewPeriodicalChargeStatus;

  @NonNull
  public final Toolbar toolbarMy;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The last value given to setAutoPassStatus; it may be null, and the subclass treats null as "no
   * auto-pass" when binding.
   */
  @Bindable
  protected AutoPassStatusModel mAutoPassStatus;

  /**
   * The last value given to setUserName; it is formatted into the user-name text view on the next
   * rebind.
   */
  @Bindable
  protected String mUserName;

  /**
   * Boxed so that null is allowed; the subclass unboxes it to 0 when null before formatting the
   * count text.
   */
  @Bindable
  protected Integer mCookieCount;

  /**
   * The order of view parameters must match the order the subclass passes them from its bindings
   * array; swapping two of the same type would compile but wire the wrong view.
   */
  protected ActivityMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy autoPassBanner, ImageButton btnCookieOven,
      ConstraintLayout contentsPurchaseContainer, TextView cookieOvenTooltip, ImageView iconAutoPass,
      ImageView iconMySavedNotificationNew, ImageView imageviewMyCookie,
      TextView labelContentsPurchase, RoundConstraintLayout layoutMy,
      ConstraintLayout layoutMyAutoPass, RoundConstraintLayout layoutMyCharge,
      ConstraintLayout layoutMyCommentHistory, ConstraintLayout layoutMyCookie,
      ConstraintLayout layoutMyCookieHistory, ConstraintLayout layoutMyParticipateDailyFree,
      ConstraintLayout layoutMySavedNotificationsList, ConstraintLayout layoutMyTicketHistory,
      ImageView mySavedNotificationArrow, TextView textMissingFreeBenefit,
      TextView textMyCommentHistory, TextView textMyParticipateDailyFree,
      TextView textMySavedNotification, TextView textviewAutoPassNotice,
      TextView textviewMyToolbarSetting, TextView textviewMyUserName,
      TextView textviewPeriodicalChargeStatus, Toolbar toolbarMy, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoPassBanner = autoPassBanner;
    this.btnCookieOven = btnCookieOven;
    this.contentsPurchaseContainer = contentsPurchaseContainer;
    this.cookieOvenTooltip = cookieOvenTooltip;
    this.iconAutoPass = iconAutoPass;
    this.iconMySavedNotificationNew = iconMySavedNotificationNew;
    this.imageviewMyCookie = imageviewMyCookie;
    this.labelContentsPurchase = labelContentsPurchase;
    this.layoutMy = layoutMy;
    this.layoutMyAutoPass = layoutMyAutoPass;
    this.layoutMyCharge = layoutMyCharge;
    this.layoutMyCommentHistory = layoutMyCommentHistory;
    this.layoutMyCookie = layoutMyCookie;
    this.layoutMyCookieHistory = layoutMyCookieHistory;
    this.layoutMyParticipateDailyFree = layoutMyParticipateDailyFree;
    this.layoutMySavedNotificationsList = layoutMySavedNotificationsList;
    this.layoutMyTicketHistory = layoutMyTicketHistory;
    this.mySavedNotificationArrow = mySavedNotificationArrow;
    this.textMissingFreeBenefit = textMissingFreeBenefit;
    this.textMyCommentHistory = textMyCommentHistory;
    this.textMyParticipateDailyFree = textMyParticipateDailyFree;
    this.textMySavedNotification = textMySavedNotification;
    this.textviewAutoPassNotice = textviewAutoPassNotice;
    this.textviewMyToolbarSetting = textviewMyToolbarSetting;
    this.textviewMyUserName = textviewMyUserName;
    this.textviewPeriodicalChargeStatus = textviewPeriodicalChargeStatus;
    this.toolbarMy = toolbarMy;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind, so views change on the
   * next binding pass, not during this call.
   */
  public abstract void setAutoPassStatus(@Nullable AutoPassStatusModel autoPassStatus);

  /**
   * Returns the stored field only; it never reads anything back from the views.
   */
  @Nullable
  public AutoPassStatusModel getAutoPassStatus() {
    return mAutoPassStatus;
  }

  public abstract void setUserName(@Nullable String userName);

  @Nullable
  public String getUserName() {
    return mUserName;
  }

  public abstract void setCookieCount(@Nullable Integer cookieCount);

  @Nullable
  public Integer getCookieCount() {
    return mCookieCount;
  }

  /**
   * Uses the default binding component; attachToRoot has the usual LayoutInflater meaning for the
   * given parent.
   */
  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the activity_my layout id, so the returned binding always matches this layout.
   */
  @Deprecated
  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to set the root view, for
   * example through setContentView.
   */
  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from activity_my instead of inflating a new one.
   */
  public static ActivityMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_my; that is the layout id passed here.
    return (ActivityMyBinding)ViewDataBinding.bind(component, view, R.layout.activity_my);
  }
}
