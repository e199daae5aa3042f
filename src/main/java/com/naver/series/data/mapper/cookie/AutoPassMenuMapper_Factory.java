/*
 * Supplies AutoPassMenuMapper objects to the Dagger graph by taking a StyledTextSpanMapper from
 * the stored provider and passing it to the mapper's constructor. The Singleton scope appears only
 * as annotation metadata, and get() builds a new mapper on every call.
 */
package com.naver.series.data.mapper.cookie;

import com.naver.series.data.mapper.common.StyledTextSpanMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AutoPassMenuMapper_Factory implements Factory<AutoPassMenuMapper> {
  private Provider<StyledTextSpanMapper> styledTextSpanMapperProvider;

  public AutoPassMenuMapper_Factory(Provider<StyledTextSpanMapper> styledTextSpanMapperProvider) {
    this.styledTextSpanMapperProvider = styledTextSpanMapperProvider;
  }

  @Override
  public AutoPassMenuMapper get() {
    // The provider is asked for its StyledTextSpanMapper on each call, so whether mappers share
    // one span mapper depends on the provider supplied to the constructor.
    return newInstance(styledTextSpanMapperProvider.get());
  }

  public static AutoPassMenuMapper newInstance(StyledTextSpanMapper styledTextSpanMapper) {
    return new AutoPassMenuMapper(styledTextSpanMapper);
  }
}
