/*
 * Supplies the key-set entry for ContentsHomeViewModel by delegating to KeyModule.provide, which
 * always returns true. get() boxes that boolean as a Boolean.
 */
package com.naver.series.feature.contents.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ContentsHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ContentsHomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder-class idiom: the single stateless factory is created when this nested class is first
   * used, and not before.
   */
  private static final class InstanceHolder {
    static final ContentsHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentsHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
