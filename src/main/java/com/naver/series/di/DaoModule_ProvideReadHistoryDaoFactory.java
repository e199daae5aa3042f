package com.naver.series.di;

import com.naver.series.core.database.SeriesDatabase;
import com.naver.series.core.database.end.ReadHistoryDao;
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
public final class DaoModule_ProvideReadHistoryDaoFactory implements Factory<ReadHistoryDao> {
  private final DaoModule module;

  private final Provider<SeriesDatabase> databaseProvider;

  public DaoModule_ProvideReadHistoryDaoFactory(DaoModule module,
      Provider<SeriesDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ReadHistoryDao get() {
    return provideReadHistoryDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvideReadHistoryDaoFactory create(DaoModule module,
      Provider<SeriesDatabase> databaseProvider) {
    return new DaoModule_ProvideReadHistoryDaoFactory(module, databaseProvider);
  }

  public static ReadHistoryDao provideReadHistoryDao(DaoModule instance, SeriesDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideReadHistoryDao(database));
  }
}
