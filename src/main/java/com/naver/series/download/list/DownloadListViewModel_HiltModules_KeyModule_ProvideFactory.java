/*
 * Supplies a Boolean bound under the HiltViewModelMap.KeySet qualifier for DownloadListViewModel.
 * get() boxes the primitive result of provide(), which only forwards to the key module's own
 * provide method.
 */
package com.naver.series.download.list;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DownloadListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return DownloadListViewModel_HiltModules.KeyModule.provide();
  }

  // Holder class that the JVM initializes only on first access, so the shared instance is built
  // lazily and without explicit locking.
  private static final class InstanceHolder {
    static final DownloadListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DownloadListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
