/*
 * Builds GoogleBillingLifecycle objects with assisted injection. Only the Context comes from the
 * injected provider; the coroutine scope and six callbacks are supplied by the caller when the
 * object is created. The Impl class in this package exposes this factory through the
 * GoogleBillingLifecycle.Factory interface and forwards to get. get then pulls a Context from the
 * provider and passes it, with the caller's arguments, to newInstance.
 */
package com.naver.series.cookie.charge.billing;

import android.content.Context;

import com.android.billingclient.api.ProductDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class GoogleBillingLifecycle_Factory {
  /**
   * The class metadata records the ApplicationContext qualifier for this Context. It is read on
   * each get call, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public GoogleBillingLifecycle_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static GoogleBillingLifecycle_Factory create(Provider<Context> contextProvider) {
    return new GoogleBillingLifecycle_Factory(contextProvider);
  }

  /**
   * Arguments go to the constructor by position. onConnectionChanged and onLoadingChanged have the
   * same type, and so do onUiStateUpdated and onUiStateError. Swapping either pair still compiles
   * but sends events to the wrong callback.
   */
  public static GoogleBillingLifecycle newInstance(Context context, CoroutineScope scope,
      Function2<? super Map<String, ProductDetails>, ? super CookieChargeUiState, Unit> onProductDetailsLoaded,
      Function3<? super Boolean, ? super Boolean, ? super CookieChargeUiState, Unit> onPurchaseResult,
      Function2<? super Boolean, ? super CookieChargeUiState, Unit> onConnectionChanged,
      Function2<? super Boolean, ? super CookieChargeUiState, Unit> onLoadingChanged,
      Function1<? super CookieChargeUiState, Unit> onUiStateUpdated,
      Function1<? super CookieChargeUiState, Unit> onUiStateError) {
    return new GoogleBillingLifecycle(context, scope, onProductDetailsLoaded, onPurchaseResult, onConnectionChanged, onLoadingChanged, onUiStateUpdated, onUiStateError);
  }

  public GoogleBillingLifecycle get(CoroutineScope scope,
      Function2<? super Map<String, ProductDetails>, ? super CookieChargeUiState, Unit> onProductDetailsLoaded,
      Function3<? super Boolean, ? super Boolean, ? super CookieChargeUiState, Unit> onPurchaseResult,
      Function2<? super Boolean, ? super CookieChargeUiState, Unit> onConnectionChanged,
      Function2<? super Boolean, ? super CookieChargeUiState, Unit> onLoadingChanged,
      Function1<? super CookieChargeUiState, Unit> onUiStateUpdated,
      Function1<? super CookieChargeUiState, Unit> onUiStateError) {
    // Every call builds a new GoogleBillingLifecycle; this factory keeps no instance.
    return newInstance(contextProvider.get(), scope, onProductDetailsLoaded, onPurchaseResult, onConnectionChanged, onLoadingChanged, onUiStateUpdated, onUiStateError);
  }
}
