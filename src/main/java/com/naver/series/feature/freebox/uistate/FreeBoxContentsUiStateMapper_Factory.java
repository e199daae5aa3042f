/*
 * Dagger factory that builds a FreeBoxContentsUiStateMapper from a Context provider, which the
 * qualifier metadata marks as the application context. get asks the provider for a context and
 * passes it to newInstance, so each call makes a new mapper. create and newInstance let generated
 * code wire the factory or build a mapper directly.
 */
package com.naver.series.feature.freebox.uistate;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@ScopeMetadata
public final class FreeBoxContentsUiStateMapper_Factory implements Factory<FreeBoxContentsUiStateMapper> {
  private Provider<Context> contextProvider;

  public FreeBoxContentsUiStateMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FreeBoxContentsUiStateMapper get() {
    return newInstance(contextProvider.get());
  }

  public static FreeBoxContentsUiStateMapper_Factory create(Provider<Context> contextProvider) {
    return new FreeBoxContentsUiStateMapper_Factory(contextProvider);
  }

  public static FreeBoxContentsUiStateMapper newInstance(Context context) {
    return new FreeBoxContentsUiStateMapper(context);
  }
}
