/*
 * Turns a Context from contextProvider into a new DeveloperMenuConfiguration on each get() call.
 * Both metadata annotations are empty here.
 */
package com.naver.series.core.preference.developer;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeveloperMenuConfiguration_Factory implements Factory<DeveloperMenuConfiguration> {
  private Provider<Context> contextProvider;

  @Override
  public DeveloperMenuConfiguration get() {
    return newDeveloperMenuConfiguration(contextProvider.get());
  }

  /**
   * Static entry for callers that already hold a Context and need no provider.
   */
  public static DeveloperMenuConfiguration newDeveloperMenuConfiguration(Context context) {
    return new DeveloperMenuConfiguration(context);
  }
}
