/*
 * Builds NovelViewerSettingsPreferenceImpl from a Context supplied by a stored provider. A factory
 * is obtained only through create, and its get() resolves the provider and builds a fresh instance
 * on every call.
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
public final class NovelViewerSettingsPreferenceImpl_Factory implements Factory<NovelViewerSettingsPreferenceImpl> {
  private Provider<Context> contextProvider;

  /**
   * Private, so create is the only way code outside this class obtains a factory.
   */
  private NovelViewerSettingsPreferenceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NovelViewerSettingsPreferenceImpl get() {
    // The provider is asked for a Context on each call, not once when the factory is built.
    return newNovelViewerSettingsPreferenceImpl(contextProvider.get());
  }

  public static NovelViewerSettingsPreferenceImpl_Factory create(
      Provider<Context> contextProvider) {
    return new NovelViewerSettingsPreferenceImpl_Factory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context.
   */
  public static NovelViewerSettingsPreferenceImpl newNovelViewerSettingsPreferenceImpl(
      Context context) {
    return new NovelViewerSettingsPreferenceImpl(context);
  }
}
