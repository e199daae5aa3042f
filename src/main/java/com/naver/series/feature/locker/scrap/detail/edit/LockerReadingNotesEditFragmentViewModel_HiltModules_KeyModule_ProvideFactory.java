/*
 * Supplies the boolean key-set entry for the edit view model by delegating to KeyModule.provide,
 * so get always returns true. One shared instance is held lazily in InstanceHolder.
 */
package com.naver.series.feature.locker.scrap.detail.edit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LockerReadingNotesEditFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return LockerReadingNotesEditFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the singleton until it is first accessed.
   */
  private static final class InstanceHolder {
    static final LockerReadingNotesEditFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LockerReadingNotesEditFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
