/*
 * Declares the typed view handle for the banner-with-ticket event layout. It is a ViewDataBinding
 * subclass that exposes seven views as final fields and holds four bindable inputs: contents,
 * click handler, analytics event and a nullable ticket flag. The setters are abstract, so the
 * concrete subclass decides how each input reaches the views. The getters return the last value
 * stored in the matching protected field, so they stay null until a setter or setVariable runs.
 * Static inflate and bind methods build an instance from this layout through the data binding
 * library, using the default component unless one is passed.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.series.R;
import com.naver.series.analytics.AdjustEventModel;
import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.home.novel.event.model.EventDetailContents;

public abstract class EventDetailContentsBannerWithTicketBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorName;

  @NonNull
  public final Barrier barrierBtn;

  @NonNull
  public final ConstraintLayout btnGotoContents;

  @NonNull
  public final Button btnReceiveTicket;

  @NonNull
  public final Guideline guideTextStart;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final TextView titleName;

  @Bindable
  protected EventDetailContents mContents;

  @Bindable
  protected ItemClickHandler mItemClickHandler;

  @Bindable
  protected AdjustEventModel mAdjustEvent;

  @Bindable
  protected Boolean mHasTicket;

  /**
   * Receives views the caller has already found in the inflated hierarchy. _localFieldCount tells
   * the base class how many observed objects it may register listeners for.
   */
  protected EventDetailContentsBannerWithTicketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView authorName, Barrier barrierBtn,
      ConstraintLayout btnGotoContents, Button btnReceiveTicket, Guideline guideTextStart,
      ImageView imgBanner, TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
    this.barrierBtn = barrierBtn;
    this.btnGotoContents = btnGotoContents;
    this.btnReceiveTicket = btnReceiveTicket;
    this.guideTextStart = guideTextStart;
    this.imgBanner = imgBanner;
    this.titleName = titleName;
  }

  /**
   * Abstract: only the getter below is fixed here, and it reads mContents, so an implementation
   * must assign that field for getContents() to see the value.
   */
  public abstract void setContents(@Nullable EventDetailContents contents);

  @Nullable
  public EventDetailContents getContents() {
    return mContents;
  }

  public abstract void setItemClickHandler(@Nullable ItemClickHandler itemClickHandler);

  @Nullable
  public ItemClickHandler getItemClickHandler() {
    return mItemClickHandler;
  }

  public abstract void setAdjustEvent(@Nullable AdjustEventModel adjustEvent);

  @Nullable
  public AdjustEventModel getAdjustEvent() {
    return mAdjustEvent;
  }

  /**
   * Boxed so callers can pass null; the value is later combined with the ticket's issued state to
   * choose which button shows.
   */
  public abstract void setHasTicket(@Nullable Boolean hasTicket);

  @Nullable
  public Boolean getHasTicket() {
    return mHasTicket;
  }

  /**
   * root supplies layout params; with attachToRoot true the new view is also added to root.
   */
  @NonNull
  public static EventDetailContentsBannerWithTicketBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventDetailContentsBannerWithTicketBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal returns the base ViewDataBinding type, and the cast holds only because this
    // layout id maps to this binding class.
    return (EventDetailContentsBannerWithTicketBinding) ViewDataBinding.inflateInternal(inflater, R.layout.event_detail_contents_banner_with_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static EventDetailContentsBannerWithTicketBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, matching the null root and false attach flag passed in the overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EventDetailContentsBannerWithTicketBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (EventDetailContentsBannerWithTicketBinding) ViewDataBinding.inflateInternal(inflater, R.layout.event_detail_contents_banner_with_ticket, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one; the view must
   * come from that layout.
   */
  public static EventDetailContentsBannerWithTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventDetailContentsBannerWithTicketBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EventDetailContentsBannerWithTicketBinding)bind(component, view, R.layout.event_detail_contents_banner_with_ticket);
  }
}
