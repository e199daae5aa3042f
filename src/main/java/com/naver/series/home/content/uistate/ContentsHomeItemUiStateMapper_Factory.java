/*
 * Creates ContentsHomeItemUiStateMapper from a Context that the qualifier metadata marks as the
 * application context. get resolves the provider and hands the result to newInstance, which calls
 * the constructor, so each call returns a new mapper.
 */
package com.naver.series.home.content.uistate;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ContentsHomeItemUiStateMapper_Factory implements Factory<ContentsHomeItemUiStateMapper> {
  /**
   * Provides the application context, so a mapper never holds an activity.
   */
  private final Provider<Context> contextProvider;

  public ContentsHomeItemUiStateMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentsHomeItemUiStateMapper get() {
    // Resolves the context at call time and builds a new mapper.
    return newInstance(contextProvider.get());
  }

  public static ContentsHomeItemUiStateMapper_Factory create(Provider<Context> contextProvider) {
    return new ContentsHomeItemUiStateMapper_Factory(contextProvider);
  }

  public static ContentsHomeItemUiStateMapper newInstance(Context context) {
    return new ContentsHomeItemUiStateMapper(context);
  }
}
