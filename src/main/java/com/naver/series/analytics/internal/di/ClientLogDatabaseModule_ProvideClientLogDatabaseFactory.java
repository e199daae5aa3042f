/*
 * Exposes the module's database binding to Dagger: get takes the Context from its provider and
 * asks the module to build the ClientLogDatabase. The Singleton scope metadata lets one database
 * instance be shared across the component rather than opened on each request.
 */
package com.naver.series.analytics.internal.di;

import android.content.Context;

import com.naver.series.analytics.internal.data.persistence.ClientLogDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class ClientLogDatabaseModule_ProvideClientLogDatabaseFactory implements Factory<ClientLogDatabase> {
  private ClientLogDatabaseModule module;

  private Provider<Context> contextProvider;

  @Override
  public ClientLogDatabase get() {
    return provideClientLogDatabase(module, contextProvider.get());
  }

  public static ClientLogDatabase provideClientLogDatabase(ClientLogDatabaseModule instance,
      Context context) {
    // A null return from the module is turned into an immediate NullPointerException by
    // checkNotNullFromProvides rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideClientLogDatabase(context));
  }
}
