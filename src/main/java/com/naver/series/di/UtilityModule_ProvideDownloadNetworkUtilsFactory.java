package com.naver.series.di;

import com.naver.series.common.ui.dialog.DownloadNetworkUtils;
import com.naver.series.core.preference.DefaultSharedPreference;
import com.naver.series.domain.common.NetworkStateChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UtilityModule_ProvideDownloadNetworkUtilsFactory implements Factory<DownloadNetworkUtils> {
  private final UtilityModule module;

  private final Provider<NetworkStateChecker> checkerProvider;

  private final Provider<DefaultSharedPreference> preferenceProvider;

  public UtilityModule_ProvideDownloadNetworkUtilsFactory(UtilityModule module,
      Provider<NetworkStateChecker> checkerProvider,
      Provider<DefaultSharedPreference> preferenceProvider) {
    this.module = module;
    this.checkerProvider = checkerProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public DownloadNetworkUtils get() {
    // Arguments are evaluated left to right, so the checker is resolved before the preference on
    // each call.
    return provideDownloadNetworkUtils(module, checkerProvider.get(), preferenceProvider.get());
  }

  public static DownloadNetworkUtils provideDownloadNetworkUtils(UtilityModule instance,
      NetworkStateChecker checker, DefaultSharedPreference preference) {
    // A null from the module raises NullPointerException here rather than reaching the code that
    // receives it.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadNetworkUtils(checker, preference));
  }
}
