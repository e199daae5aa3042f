/*
 * Exposes the ClientLogDatabaseModule's DAO binding to Dagger: get resolves the database from its
 * provider and asks the module for the DAO. The scope metadata is empty, so the binding is
 * unscoped and every get call runs the module method again.
 */
package com.naver.series.analytics.internal.di;

import com.naver.series.analytics.internal.data.persistence.ClientLogDao;
import com.naver.series.analytics.internal.data.persistence.ClientLogDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class ClientLogDatabaseModule_ProvideClientLogDaoFactory implements Factory<ClientLogDao> {
  private ClientLogDatabaseModule module;

  private Provider<ClientLogDatabase> databaseProvider;

  @Override
  public ClientLogDao get() {
    return provideClientLogDao(module, databaseProvider.get());
  }

  public static ClientLogDao provideClientLogDao(ClientLogDatabaseModule instance,
      ClientLogDatabase database) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing DAO fails here instead of surfacing later inside the repository.
    return Preconditions.checkNotNullFromProvides(instance.provideClientLogDao(database));
  }
}
