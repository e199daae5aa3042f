package com.naver.series.di;

import com.naver.series.common.preferences.SeriesPreference;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SharedPreferencesModule_ProvideSeriesPreferenceFactory implements Factory<SeriesPreference> {
  private final SharedPreferencesModule module;

  public SharedPreferencesModule_ProvideSeriesPreferenceFactory(SharedPreferencesModule module) {
    this.module = module;
  }

  @Override
  public SeriesPreference get() {
    return provideSeriesPreference(module);
  }

  public static SharedPreferencesModule_ProvideSeriesPreferenceFactory create(
      SharedPreferencesModule module) {
    return new SharedPreferencesModule_ProvideSeriesPreferenceFactory(module);
  }

  public static SeriesPreference provideSeriesPreference(SharedPreferencesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSeriesPreference());
  }
}
