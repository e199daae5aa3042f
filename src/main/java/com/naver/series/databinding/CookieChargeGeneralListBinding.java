/*
 * Abstract binding for the cookie_charge_general_list layout. It holds final references to six of
 * the layout's views and one bindable section model, and offers static bind and inflate entry
 * points that all resolve to that same layout resource. Overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads, which call ViewDataBinding's
 * bind or inflateInternal and cast the result. A concrete subclass supplies
 * setGeneralPassItemSection, and the getter returns the protected field that setter writes.
 */
package com.naver.series.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.series.R;
import com.naver.series.cookie.model.CookieShopPackage;

public abstract class CookieChargeGeneralListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutGeneralBody;

  @NonNull
  public final ConstraintLayout layoutGeneralHeader;

  @NonNull
  public final LinearLayout layoutGeneralPackage;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textviewGeneralBonusExpired;

  @NonNull
  public final TextView textviewGeneralPackage;

  @Bindable
  protected CookieShopPackage.CookieShopGeneralSection mGeneralPassItemSection;

  /**
   * Only stores the views the subclass has already located. The int is the number of observable
   * fields the binding tracks, forwarded unchanged to ViewDataBinding.
   */
  protected CookieChargeGeneralListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutGeneralBody, ConstraintLayout layoutGeneralHeader,
      LinearLayout layoutGeneralPackage, RecyclerView recyclerview,
      TextView textviewGeneralBonusExpired, TextView textviewGeneralPackage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutGeneralBody = layoutGeneralBody;
    this.layoutGeneralHeader = layoutGeneralHeader;
    this.layoutGeneralPackage = layoutGeneralPackage;
    this.recyclerview = recyclerview;
    this.textviewGeneralBonusExpired = textviewGeneralBonusExpired;
    this.textviewGeneralPackage = textviewGeneralPackage;
  }

  /**
   * Implementations must store the value in mGeneralPassItemSection and schedule a rebind rather
   * than touching views directly; null is allowed.
   */
  public abstract void setGeneralPassItemSection(
      @Nullable CookieShopPackage.CookieShopGeneralSection generalPassItemSection);

  @Nullable
  public CookieShopPackage.CookieShopGeneralSection getGeneralPassItemSection() {
    return mGeneralPassItemSection;
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static CookieChargeGeneralListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CookieChargeGeneralListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds for the view, and the cast
    // narrows the result to this type.
    return (CookieChargeGeneralListBinding)bind(component, view, R.layout.cookie_charge_general_list);
  }

  @NonNull
  public static CookieChargeGeneralListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root and attachToRoot false, the root only supplies layout parameters and the view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CookieChargeGeneralListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CookieChargeGeneralListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CookieChargeGeneralListBinding)inflateInternal(inflater, R.layout.cookie_charge_general_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CookieChargeGeneralListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attaching.
    return (CookieChargeGeneralListBinding)inflateInternal(inflater, R.layout.cookie_charge_general_list, null, false, component);
  }
}
