/*
 * Supplies ContentsHomeRecommendMapper to Dagger from four mappers. Three convert recommendation
 * results of different kinds: item to item, user to item and reading to item. The fourth is a
 * general ContentsMapper. The constructor stores the four providers, and every get() call resolves
 * all of them and passes them to newInstance in that fixed order.
 */
package com.naver.series.data.mapper.contentshome;

import com.naver.series.data.mapper.contents.ContentsMapper;
import com.naver.series.data.mapper.recommend.ItemToItemContentsMapper;
import com.naver.series.data.mapper.recommend.ReadingToItemContentsMapper;
import com.naver.series.data.mapper.recommend.UserToItemContentsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentsHomeRecommendMapper_Factory implements Factory<ContentsHomeRecommendMapper> {
  /**
   * Each field holds a provider so the recommendation mappers are created only when a
   * ContentsHomeRecommendMapper is requested.
   */
  private final Provider<ItemToItemContentsMapper> itemToItemContentsMapperProvider;

  private final Provider<UserToItemContentsMapper> userToItemContentsMapperProvider;

  private final Provider<ReadingToItemContentsMapper> readingToItemContentsMapperProvider;

  private final Provider<ContentsMapper> contentsMapperProvider;

  public ContentsHomeRecommendMapper_Factory(
      Provider<ItemToItemContentsMapper> itemToItemContentsMapperProvider,
      Provider<UserToItemContentsMapper> userToItemContentsMapperProvider,
      Provider<ReadingToItemContentsMapper> readingToItemContentsMapperProvider,
      Provider<ContentsMapper> contentsMapperProvider) {
    this.itemToItemContentsMapperProvider = itemToItemContentsMapperProvider;
    this.userToItemContentsMapperProvider = userToItemContentsMapperProvider;
    this.readingToItemContentsMapperProvider = readingToItemContentsMapperProvider;
    this.contentsMapperProvider = contentsMapperProvider;
  }

  @Override
  public ContentsHomeRecommendMapper get() {
    // Arguments are evaluated left to right, item-to-item first and ContentsMapper last. A failure
    // in an earlier provider means the later ones are never queried.
    return newInstance(itemToItemContentsMapperProvider.get(), userToItemContentsMapperProvider.get(), readingToItemContentsMapperProvider.get(), contentsMapperProvider.get());
  }

  /**
   * Direct construction from four existing mappers, forwarded to the constructor unchanged and
   * without null checks.
   */
  public static ContentsHomeRecommendMapper newInstance(
      ItemToItemContentsMapper itemToItemContentsMapper,
      UserToItemContentsMapper userToItemContentsMapper,
      ReadingToItemContentsMapper readingToItemContentsMapper, ContentsMapper contentsMapper) {
    return new ContentsHomeRecommendMapper(itemToItemContentsMapper, userToItemContentsMapper, readingToItemContentsMapper, contentsMapper);
  }
}
