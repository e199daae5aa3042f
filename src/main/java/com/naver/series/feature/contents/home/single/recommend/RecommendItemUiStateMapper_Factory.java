/*
 * Creates RecommendItemUiStateMapper instances from a provider of Context. The metadata records a
 * singleton scope and the ApplicationContext qualifier, so the context bound here is the
 * application context and not an activity's. create or the constructor stores the provider, and
 * get resolves it and calls the mapper constructor through newInstance.
 */
package com.naver.series.feature.contents.home.single.recommend;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RecommendItemUiStateMapper_Factory implements Factory<RecommendItemUiStateMapper> {
  private Provider<Context> applicationContextProvider;

  /**
   * Stores the provider, so the context is only fetched when get runs.
   */
  public RecommendItemUiStateMapper_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  public static RecommendItemUiStateMapper_Factory create(
      Provider<Context> applicationContextProvider) {
    return new RecommendItemUiStateMapper_Factory(applicationContextProvider);
  }

  @Override
  public RecommendItemUiStateMapper get() {
    // Each get call makes a new mapper, and the factory itself keeps no instance.
    return newInstance(applicationContextProvider.get());
  }

  /**
   * Direct construction path for callers that already hold the context.
   */
  public static RecommendItemUiStateMapper newInstance(Context applicationContext) {
    return new RecommendItemUiStateMapper(applicationContext);
  }
}
