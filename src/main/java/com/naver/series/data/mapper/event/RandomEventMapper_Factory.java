/*
 * Supplies RandomEventMapper to Dagger. Its one dependency is a Braze event mapper, which get()
 * resolves from its provider and newInstance() passes to the constructor.
 */
package com.naver.series.data.mapper.event;

import com.naver.series.data.mapper.analytics.BrazeEventMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RandomEventMapper_Factory implements Factory<RandomEventMapper> {
  private Provider<BrazeEventMapper> brazeEventMapperProvider;

  @Override
  public RandomEventMapper get() {
    // Resolves the Braze mapper anew on each call, because no mapper instance is kept here.
    return newInstance(brazeEventMapperProvider.get());
  }

  public static RandomEventMapper newInstance(BrazeEventMapper brazeEventMapper) {
    return new RandomEventMapper(brazeEventMapper);
  }
}
