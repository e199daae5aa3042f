package com.naver.series.di;

import com.naver.series.common.preferences.ScreenStyleSharedPreferencesHelper;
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
public final class SharedPreferencesModule_ProvideScreenStyleSharedPreferencesHelperFactory implements Factory<ScreenStyleSharedPreferencesHelper> {
  private final SharedPreferencesModule module;

  public SharedPreferencesModule_ProvideScreenStyleSharedPreferencesHelperFactory(
      SharedPreferencesModule module) {
    this.module = module;
  }

  @Override
  public ScreenStyleSharedPreferencesHelper get() {
    return provideScreenStyleSharedPreferencesHelper(module);
  }

  public static SharedPreferencesModule_ProvideScreenStyleSharedPreferencesHelperFactory create(
      SharedPreferencesModule module) {
    return new SharedPreferencesModule_ProvideScreenStyleSharedPreferencesHelperFactory(module);
  }

  public static ScreenStyleSharedPreferencesHelper provideScreenStyleSharedPreferencesHelper(
      SharedPreferencesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideScreenStyleSharedPreferencesHelper());
  }
}
