/*
 * Adapts GoogleBillingLifecycle_Factory to the GoogleBillingLifecycle.Factory interface that
 * callers depend on. create passes the scope and the six callbacks unchanged to the delegate's
 * get, which adds the injected Context and builds the object. The static create wraps one adapter
 * in a Provider so the graph can hand it out.
 */
package com.naver.series.cookie.charge.billing;

import com.android.billingclient.api.ProductDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import java.util.Map;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class GoogleBillingLifecycle_Factory_Impl implements GoogleBillingLifecycle.Factory {
  private final GoogleBillingLifecycle_Factory delegateFactory;

  GoogleBillingLifecycle_Factory_Impl(GoogleBillingLifecycle_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GoogleBillingLifecycle create(CoroutineScope scope,
      Function2<? super Map<String, ProductDetails>, ? super CookieChargeUiState, Unit> onProductDetailsLoaded,
      Function3<? super Boolean, ? super Boolean, ? super CookieChargeUiState, Unit> onPurchaseResult,
      Function2<? super Boolean, ? super CookieChargeUiState, Unit> onConnectionChanged,
      Function2<? super Boolean, ? super CookieChargeUiState, Unit> onLoadingChanged,
      Function1<? super CookieChargeUiState, Unit> onUiStateUpdated,
      Function1<? super CookieChargeUiState, Unit> onUiStateError) {
    // Arguments keep their order on the way through. Several callback parameters share a type, so
    // this order must stay in step with the delegate's get.
    return delegateFactory.get(scope, onProductDetailsLoaded, onPurchaseResult, onConnectionChanged, onLoadingChanged, onUiStateUpdated, onUiStateError);
  }

  public static Provider<GoogleBillingLifecycle.Factory> create(
      GoogleBillingLifecycle_Factory delegateFactory) {
    // InstanceFactory returns this same adapter from every get, so all injection points share one
    // instance.
    return InstanceFactory.create(new GoogleBillingLifecycle_Factory_Impl(delegateFactory));
  }
}
