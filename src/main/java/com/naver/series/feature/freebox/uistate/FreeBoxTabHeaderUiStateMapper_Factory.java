/*
 * Dagger factory for FreeBoxTabHeaderUiStateMapper, whose only dependency is a
 * FreeBoxContentsUiStateMapper. The constructor is private, so factories come from create. get
 * pulls a mapper from the provider and passes it to newInstance, which builds a new header mapper
 * on every call.
 */
package com.naver.series.feature.freebox.uistate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FreeBoxTabHeaderUiStateMapper_Factory implements Factory<FreeBoxTabHeaderUiStateMapper> {
  private Provider<FreeBoxContentsUiStateMapper> mapperProvider;

  private FreeBoxTabHeaderUiStateMapper_Factory(
      Provider<FreeBoxContentsUiStateMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  public static FreeBoxTabHeaderUiStateMapper_Factory create(
      Provider<FreeBoxContentsUiStateMapper> mapperProvider) {
    return new FreeBoxTabHeaderUiStateMapper_Factory(mapperProvider);
  }

  @Override
  public FreeBoxTabHeaderUiStateMapper get() {
    return newInstance(mapperProvider.get());
  }

  public static FreeBoxTabHeaderUiStateMapper newInstance(FreeBoxContentsUiStateMapper mapper) {
    return new FreeBoxTabHeaderUiStateMapper(mapper);
  }
}
