/*
 * Supplies the String returned by ViewerDownloadViewModel_HiltModules.KeyModule.provide(), tagged
 * with the HiltViewModelMap.KeySet qualifier, through a single shared factory instance.
 */
package com.naver.series.viewer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewerDownloadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewerDownloadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Each call returns the same instance, which the holder class creates lazily on first access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(ViewerDownloadViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewerDownloadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewerDownloadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
