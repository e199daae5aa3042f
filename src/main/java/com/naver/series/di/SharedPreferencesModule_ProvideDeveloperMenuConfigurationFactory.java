package com.naver.series.di;

import android.content.Context;
import com.naver.series.core.preference.developer.DeveloperMenuConfiguration;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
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
public final class SharedPreferencesModule_ProvideDeveloperMenuConfigurationFactory implements Factory<DeveloperMenuConfiguration> {
  private final SharedPreferencesModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideDeveloperMenuConfigurationFactory(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeveloperMenuConfiguration get() {
    return provideDeveloperMenuConfiguration(module, contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideDeveloperMenuConfigurationFactory create(
      SharedPreferencesModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideDeveloperMenuConfigurationFactory(module, contextProvider);
  }

  public static DeveloperMenuConfiguration provideDeveloperMenuConfiguration(
      SharedPreferencesModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeveloperMenuConfiguration(context));
  }
}
