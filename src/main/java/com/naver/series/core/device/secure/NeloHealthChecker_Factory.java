/*
 * Builds a NeloHealthChecker from a NeloHttpClient and a ServiceClock that come from providers.
 */
package com.naver.series.core.device.secure;

import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.nelo.http.NeloHttpClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NeloHealthChecker_Factory implements Factory<NeloHealthChecker> {
  private Provider<NeloHttpClient> clientProvider;

  private Provider<ServiceClock> clockProvider;

  @Override
  public NeloHealthChecker get() {
    // Each call resolves the client provider before the clock provider and constructs a fresh
    // NeloHealthChecker, because nothing is cached in this factory.
    return newInstance(clientProvider.get(), clockProvider.get());
  }

  public static NeloHealthChecker newInstance(NeloHttpClient client, ServiceClock clock) {
    return new NeloHealthChecker(client, clock);
  }
}
