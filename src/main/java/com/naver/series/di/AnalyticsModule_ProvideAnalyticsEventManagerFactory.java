/*
 * Supplies an AnalyticsEventManager by taking a FirebaseAnalytics from its provider and passing it
 * to the module's provideAnalyticsEventManager method. The static create method builds the
 * factory, and get resolves the dependency on every call. The static provide method can also be
 * called on its own by a caller that already holds a FirebaseAnalytics.
 */
package com.naver.series.di;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.naver.series.analytics.AnalyticsEventManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.network.di.qualfier.FlipperOkhttpInterceptor")
@DaggerGenerated
public final class AnalyticsModule_ProvideAnalyticsEventManagerFactory implements Factory<AnalyticsEventManager> {
  private final AnalyticsModule module;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  public AnalyticsModule_ProvideAnalyticsEventManagerFactory(AnalyticsModule module,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsEventManager get() {
    // Nothing is cached: each call asks the provider for a FirebaseAnalytics and then calls the
    // module again.
    return provideAnalyticsEventManager(module, analyticsProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsEventManagerFactory create(AnalyticsModule module,
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new AnalyticsModule_ProvideAnalyticsEventManagerFactory(module, analyticsProvider);
  }

  public static AnalyticsEventManager provideAnalyticsEventManager(AnalyticsModule instance,
      FirebaseAnalytics analytics) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsEventManager(analytics));
  }
}
