/*
 * Supplies the string key under which ConcernSuggestionViewModel is entered in Hilt's view model
 * key set, the set named by the qualifier. The factory holds no state, so create returns one
 * shared instance from a nested holder class that the JVM initializes on first use. provide
 * delegates to the key module and throws at once if that module returns null.
 */
package com.naver.series.end;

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
    "rawtypes"
})
public final class ConcernSuggestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConcernSuggestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConcernSuggestionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ConcernSuggestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConcernSuggestionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
