/*
 * Builds RecommendFeedItemUiStateMapper instances for Dagger from two providers, one for an
 * application Context and one for an AirsNewToItemContentsUiStateMapper. Each call to get() pulls
 * one value from each provider and passes them to newInstance, which calls the constructor
 * directly. Nothing is cached here, so every get() returns a new mapper built from whatever the
 * providers return at that moment.
 */
package com.naver.series.feature.home.recommend.uistate;

import android.content.Context;

import com.naver.series.feature.home.recommend.new2item.AirsNewToItemContentsUiStateMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RecommendFeedItemUiStateMapper_Factory implements Factory<RecommendFeedItemUiStateMapper> {
  private Provider<Context> contextProvider;

  private Provider<AirsNewToItemContentsUiStateMapper> mapperProvider;

  public RecommendFeedItemUiStateMapper_Factory(Provider<Context> contextProvider,
      Provider<AirsNewToItemContentsUiStateMapper> mapperProvider) {
    this.contextProvider = contextProvider;
    this.mapperProvider = mapperProvider;
  }

  public static RecommendFeedItemUiStateMapper_Factory create(Provider<Context> contextProvider,
      Provider<AirsNewToItemContentsUiStateMapper> mapperProvider) {
    return new RecommendFeedItemUiStateMapper_Factory(contextProvider, mapperProvider);
  }

  @Override
  public RecommendFeedItemUiStateMapper get() {
    // The argument order must match newInstance and the constructor: context first, then the
    // mapper.
    return newInstance(contextProvider.get(), mapperProvider.get());
  }

  public static RecommendFeedItemUiStateMapper newInstance(Context context,
      AirsNewToItemContentsUiStateMapper mapper) {
    return new RecommendFeedItemUiStateMapper(context, mapper);
  }
}
