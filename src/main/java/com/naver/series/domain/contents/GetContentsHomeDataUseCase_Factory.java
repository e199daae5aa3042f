/*
 * Assembles a GetContentsHomeDataUseCase from four repositories: promotion, web novel, comic and
 * genre. The constructor stores one Provider per repository. get() resolves all four in that fixed
 * order and hands them to newInstance, which calls the use case constructor. No scope is recorded,
 * so each get() returns a new use case.
 */
package com.naver.series.domain.contents;

import com.naver.series.data.repository.contents.ComicContentsRepository;
import com.naver.series.data.repository.contents.GenreRepository;
import com.naver.series.data.repository.contents.PromotionContentsRepository;
import com.naver.series.data.repository.contents.WebNovelContentsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetContentsHomeDataUseCase_Factory implements Factory<GetContentsHomeDataUseCase> {
  /**
   * Providers are held rather than instances, so repository lookup waits until get() and may yield
   * a different object per call if a provider is unscoped.
   */
  private final Provider<PromotionContentsRepository> promotionContentsRepositoryProvider;

  private final Provider<WebNovelContentsRepository> webNovelContentsRepositoryProvider;

  private final Provider<ComicContentsRepository> comicContentsRepositoryProvider;

  private final Provider<GenreRepository> genreRepositoryProvider;

  /**
   * Parameter order is promotion, web novel, comic, genre; create() and newInstance keep that same
   * order, and callers must follow it.
   */
  public GetContentsHomeDataUseCase_Factory(
      Provider<PromotionContentsRepository> promotionContentsRepositoryProvider,
      Provider<WebNovelContentsRepository> webNovelContentsRepositoryProvider,
      Provider<ComicContentsRepository> comicContentsRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider) {
    this.promotionContentsRepositoryProvider = promotionContentsRepositoryProvider;
    this.webNovelContentsRepositoryProvider = webNovelContentsRepositoryProvider;
    this.comicContentsRepositoryProvider = comicContentsRepositoryProvider;
    this.genreRepositoryProvider = genreRepositoryProvider;
  }

  @Override
  public GetContentsHomeDataUseCase get() {
    // Providers are resolved left to right, promotion first and genre last. An earlier provider's
    // side effect or failure happens before the later ones are asked, and a failure means no use
    // case is built.
    return newInstance(promotionContentsRepositoryProvider.get(), webNovelContentsRepositoryProvider.get(), comicContentsRepositoryProvider.get(), genreRepositoryProvider.get());
  }

  public static GetContentsHomeDataUseCase_Factory create(
      Provider<PromotionContentsRepository> promotionContentsRepositoryProvider,
      Provider<WebNovelContentsRepository> webNovelContentsRepositoryProvider,
      Provider<ComicContentsRepository> comicContentsRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider) {
    return new GetContentsHomeDataUseCase_Factory(promotionContentsRepositoryProvider, webNovelContentsRepositoryProvider, comicContentsRepositoryProvider, genreRepositoryProvider);
  }

  /**
   * Takes ready instances, so a caller that already holds the four repositories can build the use
   * case directly. It forwards them unchanged in constructor order.
   */
  public static GetContentsHomeDataUseCase newInstance(
      PromotionContentsRepository promotionContentsRepository,
      WebNovelContentsRepository webNovelContentsRepository,
      ComicContentsRepository comicContentsRepository, GenreRepository genreRepository) {
    return new GetContentsHomeDataUseCase(promotionContentsRepository, webNovelContentsRepository, comicContentsRepository, genreRepository);
  }
}
