package com.naver.series.auth;

import com.naver.series.login.SeriesLoginManager;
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
public final class SeriesLoginManagerModule_ProvideLoginManagerFactory implements Factory<SeriesLoginManager> {
  private final SeriesLoginManagerModule module;

  public SeriesLoginManagerModule_ProvideLoginManagerFactory(SeriesLoginManagerModule module) {
    this.module = module;
  }

  @Override
  public SeriesLoginManager get() {
    return provideLoginManager(module);
  }

  public static SeriesLoginManagerModule_ProvideLoginManagerFactory create(
      SeriesLoginManagerModule module) {
    return new SeriesLoginManagerModule_ProvideLoginManagerFactory(module);
  }

  public static SeriesLoginManager provideLoginManager(SeriesLoginManagerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginManager());
  }
}
