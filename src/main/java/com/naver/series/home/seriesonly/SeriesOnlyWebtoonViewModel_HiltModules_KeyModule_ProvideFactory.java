/*
 * Dagger factory that supplies the Boolean from
 * SeriesOnlyWebtoonViewModel_HiltModules.KeyModule.provide(), qualified for Hilt's ViewModel key
 * set. get boxes the primitive result of provideKey. The nested InstanceHolder keeps one shared
 * instance, created when that holder class is first initialized.
 */
package com.naver.series.home.seriesonly;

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
public final class SeriesOnlyWebtoonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static boolean provideKey() {
    return SeriesOnlyWebtoonViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SeriesOnlyWebtoonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeriesOnlyWebtoonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
