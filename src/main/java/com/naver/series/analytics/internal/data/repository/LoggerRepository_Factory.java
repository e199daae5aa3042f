/*
 * Supplies LoggerRepository objects to Dagger: get reads the database, DAO, API service and logger
 * info from their providers in that order and passes them to newInstance, which calls the
 * constructor. The Singleton scope metadata lets the component keep one repository instead of
 * building a new one on each lookup.
 */
package com.naver.series.analytics.internal.data.repository;

import com.naver.series.analytics.internal.data.persistence.ClientLogDao;
import com.naver.series.analytics.internal.data.persistence.ClientLogDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class LoggerRepository_Factory implements Factory<LoggerRepository> {
  private Provider<ClientLogDatabase> databaseProvider;

  private Provider<ClientLogDao> daoProvider;

  private Provider<LoggerApiService> serviceProvider;

  private Provider<LoggerInfo> infoProvider;

  @Override
  public LoggerRepository get() {
    return newInstance(databaseProvider.get(), daoProvider.get(), serviceProvider.get(), infoProvider.get());
  }

  /**
   * Static, so code that already holds all four dependencies can build a repository directly; the
   * arguments are passed through unchecked, in the constructor's parameter order.
   */
  public static LoggerRepository newInstance(ClientLogDatabase database, ClientLogDao dao,
      LoggerApiService service, LoggerInfo info) {
    return new LoggerRepository(database, dao, service, info);
  }
}
