/*
 * Builds NovelViewerTTSSettingPreference from a Context supplied by a stored provider. The factory
 * can be made through its public constructor or through create. Each get() call resolves the
 * provider and builds a new instance.
 */
package com.naver.series.core.preference.viewer;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NovelViewerTTSSettingPreference_Factory implements Factory<NovelViewerTTSSettingPreference> {
  private Provider<Context> contextProvider;

  public NovelViewerTTSSettingPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NovelViewerTTSSettingPreference get() {
    return newNovelViewerTTSSettingPreference(contextProvider.get());
  }

  /**
   * Does the same as the public constructor, keeping the given provider for later get() calls.
   */
  public static NovelViewerTTSSettingPreference_Factory create(Provider<Context> contextProvider) {
    return new NovelViewerTTSSettingPreference_Factory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context and want no provider lookup.
   */
  public static NovelViewerTTSSettingPreference newNovelViewerTTSSettingPreference(Context context) {
    return new NovelViewerTTSSettingPreference(context);
  }
}
