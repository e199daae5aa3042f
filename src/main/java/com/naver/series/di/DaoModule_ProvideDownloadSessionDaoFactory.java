package com.naver.series.di;

import com.naver.series.core.database.SeriesMemoryDatabase;
import com.naver.series.core.database.download.DownloadSessionDao;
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
public final class DaoModule_ProvideDownloadSessionDaoFactory implements Factory<DownloadSessionDao> {
  private final DaoModule module;

  private final Provider<SeriesMemoryDatabase> databaseProvider;

  public DaoModule_ProvideDownloadSessionDaoFactory(DaoModule module,
      Provider<SeriesMemoryDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DownloadSessionDao get() {
    return provideDownloadSessionDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvideDownloadSessionDaoFactory create(DaoModule module,
      Provider<SeriesMemoryDatabase> databaseProvider) {
    return new DaoModule_ProvideDownloadSessionDaoFactory(module, databaseProvider);
  }

  public static DownloadSessionDao provideDownloadSessionDao(DaoModule instance,
      SeriesMemoryDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadSessionDao(database));
  }
}
