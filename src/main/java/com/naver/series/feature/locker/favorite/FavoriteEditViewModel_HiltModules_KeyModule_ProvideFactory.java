/*
 * Supplies the key-set entry for FavoriteEditViewModel as a factory: get boxes the value returned
 * by KeyModule.provide, which is always true.
 */
package com.naver.series.feature.locker.favorite;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FavoriteEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from provideInstance into a Boolean for the Factory interface.
    return provideInstance();
  }

  public static boolean provideInstance() {
    return FavoriteEditViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds a single shared instance, created when the holder class is first used.
   */
  private static final class InstanceHolder {
    static final FavoriteEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
