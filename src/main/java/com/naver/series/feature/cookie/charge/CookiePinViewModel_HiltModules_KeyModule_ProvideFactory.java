/*
 * Factory for the boolean that marks CookiePinViewModel in Hilt's view-model key set. get returns
 * provideValue boxed, and provideValue returns what KeyModule.provide gives, which is true.
 */
package com.naver.series.feature.cookie.charge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class CookiePinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideValue();
  }

  public static boolean provideValue() {
    return CookiePinViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder for one shared factory; the JVM creates INSTANCE on first access to this class.
   */
  private static final class InstanceHolder {
    static final CookiePinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CookiePinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
