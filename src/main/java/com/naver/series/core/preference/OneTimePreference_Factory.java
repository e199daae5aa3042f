/*
 * Turns a Context from contextProvider into a new OneTimePreference each time get() runs, keeping
 * no instance between calls.
 */
package com.naver.series.core.preference;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class OneTimePreference_Factory implements Factory<OneTimePreference> {
  private Provider<Context> contextProvider;

  @Override
  public OneTimePreference get() {
    return newOneTimePreference(contextProvider.get());
  }

  /**
   * Static entry for callers that already hold a Context and need no provider.
   */
  public static OneTimePreference newOneTimePreference(Context context) {
    return new OneTimePreference(context);
  }
}
