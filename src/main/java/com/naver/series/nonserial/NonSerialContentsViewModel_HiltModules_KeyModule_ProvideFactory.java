package com.naver.series.nonserial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the string key for NonSerialContentsViewModel in Hilt's view model key set.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NonSerialContentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NonSerialContentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Throws if KeyModule.provide() returns null, so null never enters the key set.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NonSerialContentsViewModel_HiltModules.KeyModule.provide());
  }

  // Holder class: the single stateless instance is created on the first create() call.
  private static final class InstanceHolder {
    private static final NonSerialContentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NonSerialContentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
