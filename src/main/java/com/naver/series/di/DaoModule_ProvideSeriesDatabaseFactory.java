package com.naver.series.di;

import android.content.Context;
import com.naver.series.core.database.SeriesDatabase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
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
public final class DaoModule_ProvideSeriesDatabaseFactory implements Factory<SeriesDatabase> {
  private final DaoModule module;

  private final Provider<Context> contextProvider;

  public DaoModule_ProvideSeriesDatabaseFactory(DaoModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SeriesDatabase get() {
    return provideSeriesDatabase(module, contextProvider.get());
  }

  public static DaoModule_ProvideSeriesDatabaseFactory create(DaoModule module,
      Provider<Context> contextProvider) {
    return new DaoModule_ProvideSeriesDatabaseFactory(module, contextProvider);
  }

  public static SeriesDatabase provideSeriesDatabase(DaoModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSeriesDatabase(context));
  }
}
