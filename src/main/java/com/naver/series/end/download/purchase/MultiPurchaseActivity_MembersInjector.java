/*
 * Injects the single analytics event manager field of a MultiPurchaseActivity, asking the stored
 * provider for a value each time injectMembers runs and assigning it through a static setter that
 * can also be called alone.
 */
package com.naver.series.end.download.purchase;

import com.naver.series.analytics.AnalyticsEventManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MultiPurchaseActivity_MembersInjector implements MembersInjector<MultiPurchaseActivity> {
  private final Provider<AnalyticsEventManager> analyticsEventManagerProvider;

  public MultiPurchaseActivity_MembersInjector(
      Provider<AnalyticsEventManager> analyticsEventManagerProvider) {
    this.analyticsEventManagerProvider = analyticsEventManagerProvider;
  }

  public static MembersInjector<MultiPurchaseActivity> create(
      Provider<AnalyticsEventManager> analyticsEventManagerProvider) {
    return new MultiPurchaseActivity_MembersInjector(analyticsEventManagerProvider);
  }

  @Override
  public void injectMembers(MultiPurchaseActivity instance) {
    injectAnalyticsEventManager(instance, analyticsEventManagerProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.end.download.purchase.MultiPurchaseActivity.analyticsEventManager")
  public static void injectAnalyticsEventManager(MultiPurchaseActivity instance,
      AnalyticsEventManager analyticsEventManager) {
    // Direct assignment, so the field must be non-private in MultiPurchaseActivity; whatever the
    // provider returned is stored without checks.
    instance.analyticsEventManager = analyticsEventManager;
  }
}
