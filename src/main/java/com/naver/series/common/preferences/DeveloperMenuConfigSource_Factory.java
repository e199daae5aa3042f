/*
 * Builds DeveloperMenuConfigSource for Dagger from a Context provider, constructing a new source
 * each time get runs.
 */
package com.naver.series.common.preferences;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DeveloperMenuConfigSource_Factory implements Factory<DeveloperMenuConfigSource> {
  private final Provider<Context> contextProvider;

  public DeveloperMenuConfigSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeveloperMenuConfigSource get() {
    return newInstance(contextProvider.get());
  }

  public static DeveloperMenuConfigSource_Factory create(Provider<Context> contextProvider) {
    return new DeveloperMenuConfigSource_Factory(contextProvider);
  }

  /**
   * Static constructor shortcut taking a ready Context.
   */
  public static DeveloperMenuConfigSource newInstance(Context context) {
    return new DeveloperMenuConfigSource(context);
  }
}
