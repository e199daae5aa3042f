/*
 * Supplies the OkHttpClient returned by NetworkModule.provideDownloadHttpClient, and get() simply
 * forwards the stored module to the static helper.
 */
package com.naver.series.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvideDownloadHttpClientFactory implements Factory<OkHttpClient> {
  private NetworkModule module;

  public NetworkModule_ProvideDownloadHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // No scope is recorded for this binding and nothing is cached, so each get() asks the module
    // for a client again.
    return provideDownloadHttpClient(module);
  }

  public static OkHttpClient provideDownloadHttpClient(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadHttpClient());
  }
}
