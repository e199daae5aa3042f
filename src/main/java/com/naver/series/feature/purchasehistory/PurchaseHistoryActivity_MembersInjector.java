/*
 * Fills the injected fields of a PurchaseHistoryActivity: injectMembers takes a ClientLogger from
 * its provider and stores it through injectClientLogger.
 */
package com.naver.series.feature.purchasehistory;

import com.naver.series.analytics.external.core.ClientLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PurchaseHistoryActivity_MembersInjector implements MembersInjector<PurchaseHistoryActivity> {
  private Provider<ClientLogger> clientLoggerProvider;

  @Override
  public void injectMembers(PurchaseHistoryActivity instance) {
    injectClientLogger(instance, clientLoggerProvider.get());
  }

  /**
   * This assigns the field directly, so clientLogger on the activity must not be private and must
   * be reachable from this package.
   */
  public static void injectClientLogger(PurchaseHistoryActivity instance,
      ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }
}
