/*
 * Fills the injected fields of a PurchaseHistoryFragment: injectMembers pulls a ClientLogger and a
 * Navigator from their providers and assigns each one through its own static helper.
 */
package com.naver.series.feature.purchasehistory;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PurchaseHistoryFragment_MembersInjector implements MembersInjector<PurchaseHistoryFragment> {
  private Provider<ClientLogger> clientLoggerProvider;

  private Provider<Navigator> navigatorProvider;

  /**
   * Each field comes from its own provider, and neither assignment reads the other, so once this
   * returns the fragment holds both values.
   */
  @Override
  public void injectMembers(PurchaseHistoryFragment instance) {
    injectClientLogger(instance, clientLoggerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectClientLogger(PurchaseHistoryFragment instance,
      ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  /**
   * Because this is static, other code can set the navigator on its own, apart from the logger.
   */
  public static void injectNavigator(PurchaseHistoryFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
