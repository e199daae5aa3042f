package com.naver.series.di;

import com.naver.series.core.database.SeriesDatabase;
import com.naver.series.core.database.download.DownloadStateDao;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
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
public final class DaoModule_ProvideDownloadStateDaoFactory implements Factory<DownloadStateDao> {
  private final DaoModule module;

  private final Provider<SeriesDatabase> databaseProvider;

  public DaoModule_ProvideDownloadStateDaoFactory(DaoModule module,
      Provider<SeriesDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DownloadStateDao get() {
    return provideDownloadStateDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvideDownloadStateDaoFactory create(DaoModule module,
      Provider<SeriesDatabase> databaseProvider) {
    return new DaoModule_ProvideDownloadStateDaoFactory(module, databaseProvider);
  }

  public static DownloadStateDao provideDownloadStateDao(DaoModule instance,
      SeriesDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadStateDao(database));
  }
}
