/*
 * Supplies the key-set marker for LockerReadingNotesViewModel. Both get() and the static provide()
 * delegate to KeyModule.provide(), so the value is always true.
 */
package com.naver.series.feature.locker.scrap.contents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class LockerReadingNotesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Static so callers can get the value without a factory instance.
  public static boolean provide() {
    return LockerReadingNotesViewModel_HiltModules.KeyModule.provide();
  }

  // The holder idiom creates the single stateless instance only when this nested class is first
  // accessed.
  private static final class InstanceHolder {
    static final LockerReadingNotesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LockerReadingNotesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
