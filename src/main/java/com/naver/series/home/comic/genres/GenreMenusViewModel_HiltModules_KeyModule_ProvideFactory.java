/*
 * Supplies the string key under which GenreMenusViewModel is registered in the view model key set.
 * It takes the key from the key module and throws if the module returns null.
 */
package com.naver.series.home.comic.genres;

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
public final class GenreMenusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GenreMenusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance serves every caller. The nested holder class delays building it until
    // create first touches INSTANCE, and the JVM's class initialization makes that creation happen
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GenreMenusViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final GenreMenusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GenreMenusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
