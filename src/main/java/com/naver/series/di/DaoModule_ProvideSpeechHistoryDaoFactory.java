package com.naver.series.di;

import com.naver.series.core.database.SeriesDatabase;
import com.naver.series.core.database.speechhistory.SpeechHistoryDAO;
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
public final class DaoModule_ProvideSpeechHistoryDaoFactory implements Factory<SpeechHistoryDAO> {
  private final DaoModule module;

  private final Provider<SeriesDatabase> databaseProvider;

  public DaoModule_ProvideSpeechHistoryDaoFactory(DaoModule module,
      Provider<SeriesDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SpeechHistoryDAO get() {
    return provideSpeechHistoryDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvideSpeechHistoryDaoFactory create(DaoModule module,
      Provider<SeriesDatabase> databaseProvider) {
    return new DaoModule_ProvideSpeechHistoryDaoFactory(module, databaseProvider);
  }

  public static SpeechHistoryDAO provideSpeechHistoryDao(DaoModule instance,
      SeriesDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideSpeechHistoryDao(database));
  }
}
