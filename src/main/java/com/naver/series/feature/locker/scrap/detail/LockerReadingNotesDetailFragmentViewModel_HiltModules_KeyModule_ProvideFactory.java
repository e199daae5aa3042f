/*
 * Supplies the key-set marker for LockerReadingNotesDetailFragmentViewModel. Both get() and the
 * static provide() delegate to KeyModule.provide(), so the value is always true and get() boxes it
 * to Boolean.
 */
package com.naver.series.feature.locker.scrap.detail;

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
public final class LockerReadingNotesDetailFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Static, so callers can read the value without an instance.
  public static boolean provide() {
    return LockerReadingNotesDetailFragmentViewModel_HiltModules.KeyModule.provide();
  }

  // The holder idiom creates the single stateless instance only when this nested class is first
  // accessed.
  private static final class InstanceHolder {
    static final LockerReadingNotesDetailFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LockerReadingNotesDetailFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
