/*
 * Builds DownloadStorageRepositoryImpl objects for Dagger from an application Context and a
 * DownloadStoragePreference. Each is taken from a stored provider when get() is called and passed
 * through newInstance to the constructor.
 */
package com.naver.series.data.download.repository;

import android.content.Context;

import com.naver.series.common.download.DownloadStoragePreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ApplicationContext qualifier applies to the Context parameter. The singleton marker is
 * metadata, and this class caches nothing.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DownloadStorageRepositoryImpl_Factory implements Factory<DownloadStorageRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<DownloadStoragePreference> downloadStoragePreferenceProvider;

  public DownloadStorageRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<DownloadStoragePreference> downloadStoragePreferenceProvider) {
    this.contextProvider = contextProvider;
    this.downloadStoragePreferenceProvider = downloadStoragePreferenceProvider;
  }

  @Override
  public DownloadStorageRepositoryImpl get() {
    // Context is resolved before the preference, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), downloadStoragePreferenceProvider.get());
  }

  public static DownloadStorageRepositoryImpl newInstance(Context context,
      DownloadStoragePreference downloadStoragePreference) {
    return new DownloadStorageRepositoryImpl(context, downloadStoragePreference);
  }
}
