package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;

/**
 * Holds the views of R.layout.activity_giftbox and four bindable values. The values may be null,
 * and the getters return null until a setter has run.
 */
public abstract class ActivityGiftboxBinding extends ViewDataBinding {
  public final ImageButton btnCookieOven;

  public final TextView cookieOvenTooltip;

  public final ImageView imageviewGiftboxEmpty;

  public final ImageView imageviewGiftboxHeaderIcon;

  public final ConstraintLayout layoutGiftboxHeader;

  public final RecyclerView recyclerviewGiftbox;

  public final TextView textviewGiftboxEmpty;

  public final TextView textviewGiftboxHeaderTitle;

  public final Toolbar toolbarGiftbox;

  public final TextView toolbarGiftboxTitle;

  /**
   * Preformatted text, not a number. A null value hides the header count view.
   */
  @Bindable
  protected String mIssuableFreeTicketCount;

  @Bindable
  protected Boolean mIsEmpty;

  @Bindable
  protected Boolean mShowCookieOvenIcon;

  @Bindable
  protected Boolean mCookieOvenTooltipVisibility;

  /**
   * The subclass passes 0 for _localFieldCount, because none of the four values is observed for
   * field changes. Every view argument is stored as given.
   */
  protected ActivityGiftboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnCookieOven, TextView cookieOvenTooltip, ImageView imageviewGiftboxEmpty,
      ImageView imageviewGiftboxHeaderIcon, ConstraintLayout layoutGiftboxHeader,
      RecyclerView recyclerviewGiftbox, TextView textviewGiftboxEmpty,
      TextView textviewGiftboxHeaderTitle, Toolbar toolbarGiftbox, TextView toolbarGiftboxTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCookieOven = btnCookieOven;
    this.cookieOvenTooltip = cookieOvenTooltip;
    this.imageviewGiftboxEmpty = imageviewGiftboxEmpty;
    this.imageviewGiftboxHeaderIcon = imageviewGiftboxHeaderIcon;
    this.layoutGiftboxHeader = layoutGiftboxHeader;
    this.recyclerviewGiftbox = recyclerviewGiftbox;
    this.textviewGiftboxEmpty = textviewGiftboxEmpty;
    this.textviewGiftboxHeaderTitle = textviewGiftboxHeaderTitle;
    this.toolbarGiftbox = toolbarGiftbox;
    this.toolbarGiftboxTitle = toolbarGiftboxTitle;
  }

  /**
   * Setting a value only marks it dirty and schedules a rebind. The views change when the bindings
   * next execute.
   */
  public abstract void setIssuableFreeTicketCount(String issuableFreeTicketCount);

  public String getIssuableFreeTicketCount() {
    return mIssuableFreeTicketCount;
  }

  public abstract void setIsEmpty(Boolean isEmpty);

  public Boolean getIsEmpty() {
    return mIsEmpty;
  }

  public abstract void setShowCookieOvenIcon(Boolean showCookieOvenIcon);

  public Boolean getShowCookieOvenIcon() {
    return mShowCookieOvenIcon;
  }

  public abstract void setCookieOvenTooltipVisibility(Boolean cookieOvenTooltipVisibility);

  public Boolean getCookieOvenTooltipVisibility() {
    return mCookieOvenTooltipVisibility;
  }

  public static ActivityGiftboxBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @param inflater The LayoutInflater used to inflate the binding layout
   * @param root The root viewgroup for the view
   * @param attachToRoot Whether to attach to the root viewgroup
   * @param component The DataBindingComponent
   * @return The ActivityGiftboxBinding for the View, whose root ViewGroup was passed as the root
   * to LayoutInflater.inflate()
   */
  @Deprecated
  public static ActivityGiftboxBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityGiftboxBinding>inflateInternal(inflater, R.layout.activity_giftbox, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The caller must add the returned root view, and
   * root layout parameters in the XML are not resolved against a container.
   */
  public static ActivityGiftboxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @param inflater The LayoutInflater used to inflate the binding layout
   * @param component The DataBindingComponent
   * @return The ActivityGiftboxBinding for the View, whose root ViewGroup was passed as the root
   * to LayoutInflater.inflate()
   */
  @Deprecated
  public static ActivityGiftboxBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with attachToRoot false means the root view is returned detached.
    return ViewDataBinding.<ActivityGiftboxBinding>inflateInternal(inflater, R.layout.activity_giftbox, null, false, component);
  }

  /**
   * view must be the root of a layout inflated from R.layout.activity_giftbox. The result is cast
   * to this type.
   */
  public static ActivityGiftboxBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @param view The view to bind.
   * @param component The DataBindingComponent
   * @return The ActivityGiftboxBinding bound to view.
   */
  @Deprecated
  public static ActivityGiftboxBinding bind(View view, Object component) {
    return (ActivityGiftboxBinding)bind(component, view, R.layout.activity_giftbox);
  }
}
