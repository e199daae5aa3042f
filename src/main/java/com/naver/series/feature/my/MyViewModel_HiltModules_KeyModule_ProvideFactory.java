/*
 * Supplies KeyModule's marker to Dagger: get boxes the true returned by KeyModule.provide, and
 * provideInstance reaches it without a factory object. The factory is stateless, so InstanceHolder
 * keeps one shared instance, created the first time that holder class is used.
 */
package com.naver.series.feature.my;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideInstance();
  }

  public static boolean provideInstance() {
    return MyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
