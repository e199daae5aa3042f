/*
 * Supplies the SingleEntryTTLCache for NewsContentsBanners from
 * CacheModule.provideNewsContentsBannerListCache and throws if the module returns null. The
 * Singleton scope is only recorded in the annotation: get holds no instance itself, so every call
 * reaches the module method again.
 */
package com.naver.series.di;

import com.naver.series.data.common.cache.SingleEntryTTLCache;
import com.naver.series.data.recentread.repository.NewsContentsBanners;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheModule_ProvideNewsContentsBannerListCacheFactory implements Factory<SingleEntryTTLCache<NewsContentsBanners>> {
  private CacheModule module;

  public CacheModule_ProvideNewsContentsBannerListCacheFactory(CacheModule module) {
    this.module = module;
  }

  // Returns the raw SingleEntryTTLCache type; it satisfies the generic Factory only through an
  // unchecked conversion, which the suppressed warnings cover.
  @Override
  public SingleEntryTTLCache get() {
    return provideNewsContentsBannerListCache(module);
  }

  public static SingleEntryTTLCache provideNewsContentsBannerListCache(CacheModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsContentsBannerListCache());
  }
}
