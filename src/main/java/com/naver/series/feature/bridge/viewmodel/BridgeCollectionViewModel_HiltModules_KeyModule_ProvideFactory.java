/*
 * Supplies the Boolean marker for KeyModule's map entry. Both get and the static provide return
 * KeyModule.provide's result, which is true.
 */
package com.naver.series.feature.bridge.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BridgeCollectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return BridgeCollectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * A single shared instance, created when InstanceHolder is first initialised; the factory
     * holds no state.
     */
    static final BridgeCollectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BridgeCollectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
