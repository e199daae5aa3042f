/*
 * Builds FooterViewModel instances for the dependency graph: get() pulls a SeriesPreference from
 * the injected provider and passes it to newInstance, which calls the constructor directly. The
 * static create wires the provider in.
 */
package com.naver.series.footer;

import com.naver.series.common.preferences.SeriesPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FooterViewModel_Factory implements Factory<FooterViewModel> {
  private final Provider<SeriesPreference> preferenceProvider;

  public FooterViewModel_Factory(Provider<SeriesPreference> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public FooterViewModel get() {
    // The provider is queried on each call, so whether the preference object is shared between
    // view models depends on how that provider is scoped.
    return newInstance(preferenceProvider.get());
  }

  public static FooterViewModel_Factory create(Provider<SeriesPreference> preferenceProvider) {
    return new FooterViewModel_Factory(preferenceProvider);
  }

  public static FooterViewModel newInstance(SeriesPreference preference) {
    return new FooterViewModel(preference);
  }
}
