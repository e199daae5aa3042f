/*
 * Supplies the string key that places EndDownloadViewModel in Hilt's view model key set, the set
 * named by the qualifier. The factory holds no state, so create returns one shared instance from a
 * holder class that is initialized lazily. provide forwards to the key module and throws if the
 * module returns null.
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
public final class EndDownloadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EndDownloadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EndDownloadViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EndDownloadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EndDownloadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
