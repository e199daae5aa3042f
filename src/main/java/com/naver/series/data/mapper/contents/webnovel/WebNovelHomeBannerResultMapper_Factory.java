/*
 * Supplies WebNovelHomeBannerResultMapper objects to Dagger, injecting a ContentsMapper obtained
 * from the provider passed to create. Each get call builds a new mapper and asks the provider
 * once.
 */
package com.naver.series.data.mapper.contents.webnovel;

import com.naver.series.data.mapper.contents.ContentsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebNovelHomeBannerResultMapper_Factory implements Factory<WebNovelHomeBannerResultMapper> {
  private final Provider<ContentsMapper> contentsMapperProvider;

  public WebNovelHomeBannerResultMapper_Factory(Provider<ContentsMapper> contentsMapperProvider) {
    this.contentsMapperProvider = contentsMapperProvider;
  }

  @Override
  public WebNovelHomeBannerResultMapper get() {
    return newInstance(contentsMapperProvider.get());
  }

  public static WebNovelHomeBannerResultMapper_Factory create(
      Provider<ContentsMapper> contentsMapperProvider) {
    return new WebNovelHomeBannerResultMapper_Factory(contentsMapperProvider);
  }

  // Skips the provider: the given ContentsMapper goes straight into the constructor. This is the
  // same step get takes after resolving the provider, so both paths build identical mappers.
  public static WebNovelHomeBannerResultMapper newInstance(ContentsMapper contentsMapper) {
    return new WebNovelHomeBannerResultMapper(contentsMapper);
  }
}
