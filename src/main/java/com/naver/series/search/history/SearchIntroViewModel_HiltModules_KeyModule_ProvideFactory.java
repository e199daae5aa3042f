/*
 * Provides the string key that marks SearchIntroViewModel in the Hilt view model key set. The
 * factory has no state, so one shared instance serves every caller.
 */
package com.naver.series.search.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SearchIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchIntroViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized only when create is first called, and all callers then share
    // that one instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide returns null, instead of passing null into
    // the key set.
    return Preconditions.checkNotNullFromProvides(SearchIntroViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SearchIntroViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchIntroViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
