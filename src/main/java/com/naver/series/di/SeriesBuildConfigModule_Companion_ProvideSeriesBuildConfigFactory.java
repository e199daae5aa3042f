package com.naver.series.di;

import com.naver.series.core.architecture.SeriesBuildConfig;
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
public final class SeriesBuildConfigModule_Companion_ProvideSeriesBuildConfigFactory implements Factory<SeriesBuildConfig> {
  @Override
  public SeriesBuildConfig get() {
    return provideSeriesBuildConfig();
  }

  public static SeriesBuildConfigModule_Companion_ProvideSeriesBuildConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SeriesBuildConfig provideSeriesBuildConfig() {
    return Preconditions.checkNotNullFromProvides(SeriesBuildConfigModule.Companion.provideSeriesBuildConfig());
  }

  private static final class InstanceHolder {
    static final SeriesBuildConfigModule_Companion_ProvideSeriesBuildConfigFactory INSTANCE = new SeriesBuildConfigModule_Companion_ProvideSeriesBuildConfigFactory();
  }
}
