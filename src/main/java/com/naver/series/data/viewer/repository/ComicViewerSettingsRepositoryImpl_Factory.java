/*
 * Supplies ComicViewerSettingsRepositoryImpl instances whose only dependency is an Android
 * Context. @QualifierMetadata names Hilt's ApplicationContext qualifier, so the Context comes from
 * that qualified binding. @ScopeMetadata records Singleton, although this class itself keeps no
 * instance.
 */
package com.naver.series.data.viewer.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComicViewerSettingsRepositoryImpl_Factory implements Factory<ComicViewerSettingsRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public ComicViewerSettingsRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Each call asks the provider for a Context and builds a new repository from it.
  @Override public ComicViewerSettingsRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static ComicViewerSettingsRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new ComicViewerSettingsRepositoryImpl_Factory(contextProvider);
  }

  public static ComicViewerSettingsRepositoryImpl newInstance(Context context) {
    return new ComicViewerSettingsRepositoryImpl(context);
  }
}
