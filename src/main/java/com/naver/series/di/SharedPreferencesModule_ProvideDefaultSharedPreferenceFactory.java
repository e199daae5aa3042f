package com.naver.series.di;

import com.naver.series.core.preference.DefaultSharedPreference;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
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
public final class SharedPreferencesModule_ProvideDefaultSharedPreferenceFactory implements Factory<DefaultSharedPreference> {
  private final SharedPreferencesModule module;

  public SharedPreferencesModule_ProvideDefaultSharedPreferenceFactory(
      SharedPreferencesModule module) {
    this.module = module;
  }

  @Override
  public DefaultSharedPreference get() {
    return provideDefaultSharedPreference(module);
  }

  public static SharedPreferencesModule_ProvideDefaultSharedPreferenceFactory create(
      SharedPreferencesModule module) {
    return new SharedPreferencesModule_ProvideDefaultSharedPreferenceFactory(module);
  }

  public static DefaultSharedPreference provideDefaultSharedPreference(
      SharedPreferencesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultSharedPreference());
  }
}
