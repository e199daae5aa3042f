/*
 * Provides, as a Dagger factory of strings, the value from
 * HomePromotionViewModel_HiltModules.KeyModule.provide, qualified for Hilt's view model key set.
 * get delegates to the static provide, and create always returns one shared instance.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomePromotionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomePromotionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HomePromotionViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is initialized only on first access, so the single instance is created lazily
  // and without locking.
  private static final class InstanceHolder {
    private static final HomePromotionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomePromotionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
