/*
 * Supplies the string key that the KeySet qualifier ties NovelViewerViewModel to in Hilt's
 * view-model map. The key comes from NovelViewerViewModel_HiltModules.KeyModule.provide and is
 * checked for null before being returned.
 */
package com.naver.series.feature.viewer.novel;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NovelViewerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NovelViewerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One stateless instance is shared by every caller. It is created when the nested holder class
    // is first initialized, which happens on the first create call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the key module returns null, so both get and provide only
    // ever return a non-null key.
    return Preconditions.checkNotNullFromProvides(NovelViewerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NovelViewerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NovelViewerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
