/*
 * Builds DownloadStorageNameRepositoryImpl from a Context and a DownloadStoragePreference,
 * resolving both providers on every get() call. QualifierMetadata names the ApplicationContext
 * qualifier, so the Context supplied is the one bound under that qualifier rather than an activity
 * or service context. No scope is recorded and nothing is cached, so each get() returns a new
 * repository object.
 */
package com.naver.series.download;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadStorageNameRepositoryImpl_Factory implements Factory<DownloadStorageNameRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<DownloadStoragePreference> preferenceProvider;

  public DownloadStorageNameRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<DownloadStoragePreference> preferenceProvider) {
    this.contextProvider = contextProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public DownloadStorageNameRepositoryImpl get() {
    // The Context is resolved before the preference, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), preferenceProvider.get());
  }

  public static DownloadStorageNameRepositoryImpl_Factory create(
      Provider<Context> contextProvider, Provider<DownloadStoragePreference> preferenceProvider) {
    return new DownloadStorageNameRepositoryImpl_Factory(contextProvider, preferenceProvider);
  }

  public static DownloadStorageNameRepositoryImpl newInstance(Context context,
      DownloadStoragePreference preference) {
    return new DownloadStorageNameRepositoryImpl(context, preference);
  }
}
