/*
 * Builds DestinyInfoMapper instances for Dagger from a single ContentsMapper provider, which is
 * resolved only when get() runs and passed straight to newInstance.
 */
package com.naver.series.data.mapper.home;

import com.naver.series.data.mapper.contents.ContentsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata names no scope, so the binding is unscoped; get() builds a new mapper on
 * every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DestinyInfoMapper_Factory implements Factory<DestinyInfoMapper> {
  private Provider<ContentsMapper> contentsMapperProvider;

  public DestinyInfoMapper_Factory(Provider<ContentsMapper> contentsMapperProvider) {
    this.contentsMapperProvider = contentsMapperProvider;
  }

  @Override
  public DestinyInfoMapper get() {
    return newInstance(contentsMapperProvider.get());
  }

  public static DestinyInfoMapper newInstance(ContentsMapper contentsMapper) {
    return new DestinyInfoMapper(contentsMapper);
  }
}
