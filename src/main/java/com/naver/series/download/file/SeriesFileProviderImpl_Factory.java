/*
 * Dagger factory for SeriesFileProviderImpl. create wraps an application-context provider and a
 * preference provider. Each get() reads both providers and passes the results to newInstance,
 * which calls the constructor. The empty scope metadata marks the binding as unscoped, so this
 * factory by itself returns a new instance on every get().
 */
package com.naver.series.download.file;

import android.content.Context;

import com.naver.series.core.preference.DefaultSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SeriesFileProviderImpl_Factory implements Factory<SeriesFileProviderImpl> {
  private Provider<Context> contextProvider;

  private Provider<DefaultSharedPreference> preferenceProvider;

  public SeriesFileProviderImpl_Factory(Provider<Context> contextProvider,
      Provider<DefaultSharedPreference> preferenceProvider) {
    this.contextProvider = contextProvider;
    this.preferenceProvider = preferenceProvider;
  }

  public static SeriesFileProviderImpl_Factory create(Provider<Context> contextProvider,
      Provider<DefaultSharedPreference> preferenceProvider) {
    return new SeriesFileProviderImpl_Factory(contextProvider, preferenceProvider);
  }

  @Override
  public SeriesFileProviderImpl get() {
    return newInstance(contextProvider.get(), preferenceProvider.get());
  }

  // Static entry point that skips the providers and takes both dependencies directly.
  public static SeriesFileProviderImpl newInstance(Context context,
      DefaultSharedPreference preference) {
    return new SeriesFileProviderImpl(context, preference);
  }
}
