/*
 * Gives typed access to the views of the my_ticket_detail_fragment layout, plus four bindable
 * values: a title, a lend count, a buy count and a ticket-empty flag. Callers obtain an instance
 * through the static inflate or bind factories, which route to ViewDataBinding using the layout id
 * and the default binding component. The subclass in MyTicketDetailFragmentBindingImpl implements
 * each setter. That setter stores the value in the matching protected field, marks it dirty and
 * requests a rebind. Each getter returns the last value stored, or null before any set.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.core.ui.widget.RoundConstraintLayout;

public abstract class MyTicketDetailFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the slot array built during view
   * mapping, so it cannot be reassigned afterwards.
   */
  @NonNull
  public final RoundConstraintLayout containerHeader;

  @NonNull
  public final ImageView imageviewMyTicketEmpty;

  @NonNull
  public final ConstraintLayout layoutMyTicketDetailHeader;

  @NonNull
  public final ConstraintLayout layoutMyTicketEmpty;

  @NonNull
  public final ConstraintLayout layoutMyTicketEver;

  @NonNull
  public final ConstraintLayout layoutMyTicketFieldHeader;

  @NonNull
  public final ConstraintLayout layoutMyTicketLend;

  @NonNull
  public final RecyclerView recyclerviewMyTicketDetail;

  @NonNull
  public final TextView textviewMyCookieAmount;

  @NonNull
  public final TextView textviewMyCookieList;

  @NonNull
  public final TextView textviewMyTicketItemLink;

  @NonNull
  public final TextView textviewMyTicketItemTitle;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * The four protected fields are written only by the subclass setters, so a getter reflects the
   * latest setter call even before the pending rebind has updated the views.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected Integer mLendTicketCount;

  @Bindable
  protected Integer mBuyTicketCount;

  @Bindable
  protected Boolean mIsTicketEmpty;

  /**
   * _localFieldCount is the number of observable objects the binding tracks; the subclass passes
   * 0.
   */
  protected MyTicketDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundConstraintLayout containerHeader, ImageView imageviewMyTicketEmpty,
      ConstraintLayout layoutMyTicketDetailHeader, ConstraintLayout layoutMyTicketEmpty,
      ConstraintLayout layoutMyTicketEver, ConstraintLayout layoutMyTicketFieldHeader,
      ConstraintLayout layoutMyTicketLend, RecyclerView recyclerviewMyTicketDetail,
      TextView textviewMyCookieAmount, TextView textviewMyCookieList,
      TextView textviewMyTicketItemLink, TextView textviewMyTicketItemTitle,
      ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerHeader = containerHeader;
    this.imageviewMyTicketEmpty = imageviewMyTicketEmpty;
    this.layoutMyTicketDetailHeader = layoutMyTicketDetailHeader;
    this.layoutMyTicketEmpty = layoutMyTicketEmpty;
    this.layoutMyTicketEver = layoutMyTicketEver;
    this.layoutMyTicketFieldHeader = layoutMyTicketFieldHeader;
    this.layoutMyTicketLend = layoutMyTicketLend;
    this.recyclerviewMyTicketDetail = recyclerviewMyTicketDetail;
    this.textviewMyCookieAmount = textviewMyCookieAmount;
    this.textviewMyCookieList = textviewMyCookieList;
    this.textviewMyTicketItemLink = textviewMyTicketItemLink;
    this.textviewMyTicketItemTitle = textviewMyTicketItemTitle;
    this.titleLayout = titleLayout;
  }

  /**
   * The implementation stores the value, sets its dirty bit, notifies property callbacks and
   * schedules a rebind; null is accepted and shown as an empty title.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * A null count is rendered as 0 by the subclass when it formats the lend text.
   */
  public abstract void setLendTicketCount(@Nullable Integer lendTicketCount);

  @Nullable
  public Integer getLendTicketCount() {
    return mLendTicketCount;
  }

  public abstract void setBuyTicketCount(@Nullable Integer buyTicketCount);

  @Nullable
  public Integer getBuyTicketCount() {
    return mBuyTicketCount;
  }

  /**
   * The subclass shows the empty layout for TRUE and the list for FALSE; null hides both.
   */
  public abstract void setIsTicketEmpty(@Nullable Boolean isTicketEmpty);

  @Nullable
  public Boolean getIsTicketEmpty() {
    return mIsTicketEmpty;
  }

  /**
   * Inflates with no parent, so the root view has no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static MyTicketDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params for the inflated root; when attachToRoot is true, the view is also
   * added to it.
   */
  @NonNull
  public static MyTicketDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyTicketDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, passing the fixed layout id so the returned binding matches
    // this layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_ticket_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyTicketDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null parent with attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_ticket_detail_fragment, null, false, component);
  }

  /**
   * For a view already inflated from my_ticket_detail_fragment, such as a fragment's root, this
   * attaches or reuses a binding without inflating again.
   */
  public static MyTicketDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyTicketDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from this layout id; ViewDataBinding resolves the
    // concrete binding class for it.
    return (MyTicketDetailFragmentBinding)ViewDataBinding.bind(component, view, R.layout.my_ticket_detail_fragment);
  }
}
