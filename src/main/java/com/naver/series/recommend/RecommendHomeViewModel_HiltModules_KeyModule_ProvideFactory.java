/*
 * Supplies the String key that Hilt's view-model key set uses for RecommendHomeViewModel,
 * qualified by HiltViewModelMap.KeySet. get() and provide() both return
 * RecommendHomeViewModel_HiltModules.KeyModule.provide(), and create() always returns the one
 * shared factory instance.
 */
package com.naver.series.recommend;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RecommendHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecommendHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key never
    // enters the set.
    return Preconditions.checkNotNullFromProvides(RecommendHomeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only on first access, which creates the single instance lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final RecommendHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecommendHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
