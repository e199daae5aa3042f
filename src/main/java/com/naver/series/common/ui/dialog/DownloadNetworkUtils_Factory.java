/*
 * Builds DownloadNetworkUtils for Dagger from a NetworkStateChecker provider and a
 * DefaultSharedPreference provider. The scope metadata marks the binding as singleton, but this
 * factory builds a new object on every get, so any reuse of one instance is left to whatever holds
 * the factory.
 */
package com.naver.series.common.ui.dialog;

import com.naver.series.core.preference.DefaultSharedPreference;
import com.naver.series.domain.common.NetworkStateChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DownloadNetworkUtils_Factory implements Factory<DownloadNetworkUtils> {
  private final Provider<NetworkStateChecker> networkStateCheckerProvider;

  private final Provider<DefaultSharedPreference> defaultSharedPreferenceProvider;

  public DownloadNetworkUtils_Factory(
      Provider<NetworkStateChecker> networkStateCheckerProvider,
      Provider<DefaultSharedPreference> defaultSharedPreferenceProvider) {
    this.networkStateCheckerProvider = networkStateCheckerProvider;
    this.defaultSharedPreferenceProvider = defaultSharedPreferenceProvider;
  }

  @Override
  public DownloadNetworkUtils get() {
    // Both providers are read at call time, in the constructor's argument order, so each call
    // builds from whatever the providers return then.
    return newInstance(networkStateCheckerProvider.get(), defaultSharedPreferenceProvider.get());
  }

  // Lets a caller that already holds both dependencies build the object without going through
  // providers.
  public static DownloadNetworkUtils newInstance(NetworkStateChecker networkStateChecker,
      DefaultSharedPreference defaultSharedPreference) {
    return new DownloadNetworkUtils(networkStateChecker, defaultSharedPreference);
  }
}
