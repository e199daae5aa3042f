/*
 * Supplies the KeySet-qualified String key for the recent-read view model from one shared factory.
 * Both get and provide defer to KeyModule.provide and throw if it returns null.
 */
package com.naver.series.locker.recentread.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RecentReadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecentReadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RecentReadViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialized only when create first runs, so the shared instance is built lazily
   * and just once.
   */
  private static final class InstanceHolder {
    private static final RecentReadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecentReadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
