package com.naver.series.data.viewer.repository;

import com.naver.series.core.database.speechhistory.SpeechHistoryDAO;
import com.naver.series.data.mapper.viewer.novel.speechhistory.SpeechHistoryMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies ViewerSpeechHistoryRepositoryImpl to Dagger. Each get() call constructs a new
 * repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ViewerSpeechHistoryRepositoryImpl_Factory implements Factory<ViewerSpeechHistoryRepositoryImpl> {
  private Provider<SpeechHistoryDAO> daoProvider;

  private Provider<SpeechHistoryMapper> mapperProvider;

  @Override
  public ViewerSpeechHistoryRepositoryImpl get() {
    // The DAO comes before the mapper, matching the newInstance and constructor parameter order.
    return newInstance(daoProvider.get(), mapperProvider.get());
  }

  public static ViewerSpeechHistoryRepositoryImpl newInstance(SpeechHistoryDAO dao,
      SpeechHistoryMapper mapper) {
    return new ViewerSpeechHistoryRepositoryImpl(dao, mapper);
  }
}
