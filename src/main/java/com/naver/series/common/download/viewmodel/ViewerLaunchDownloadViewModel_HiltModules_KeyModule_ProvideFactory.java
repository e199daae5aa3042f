/*
 * Supplies the key-set value for ViewerLaunchDownloadViewModel by delegating to KeyModule.provide,
 * so get always returns true, boxed.
 */
package com.naver.series.common.download.viewmodel;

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
public final class ViewerLaunchDownloadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeyModule();
  }

  public static boolean provideKeyModule() {
    return ViewerLaunchDownloadViewModel_HiltModules.KeyModule.provide();
  }

  // Lazy holder: the single instance is created only when InstanceHolder is first loaded, and
  // class initialization makes that thread-safe.
  private static final class InstanceHolder {
    static final ViewerLaunchDownloadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewerLaunchDownloadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
