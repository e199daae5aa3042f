/*
 * Builds a GetHeaderContentsHomeDataUseCase from six repositories: promotion, web novel, comic,
 * non-serial, genre novel and genre. Construction only stores six Providers, and nothing is
 * resolved until get(). get() asks each provider in that order and passes the results to
 * newInstance, which invokes the use case constructor. The static create() mirrors the
 * constructor, and newInstance skips the providers entirely. With no scope recorded, each get()
 * yields a new use case, while the repositories' lifetimes are decided by their providers.
 */
package com.naver.series.domain.contents;

import com.naver.series.data.repository.contents.ComicContentsRepository;
import com.naver.series.data.repository.contents.GenreNovelContentsRepository;
import com.naver.series.data.repository.contents.GenreRepository;
import com.naver.series.data.repository.contents.NonSerialContentsRepository;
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
public final class GetHeaderContentsHomeDataUseCase_Factory implements Factory<GetHeaderContentsHomeDataUseCase> {
  /**
   * There is one provider per repository, and every signature in this class lists them in the same
   * order.
   */
  private final Provider<PromotionContentsRepository> promotionContentsRepositoryProvider;

  private final Provider<WebNovelContentsRepository> webNovelContentsRepositoryProvider;

  private final Provider<ComicContentsRepository> comicContentsRepositoryProvider;

  private final Provider<NonSerialContentsRepository> nonSerialContentsRepositoryProvider;

  private final Provider<GenreNovelContentsRepository> genreNovelContentsRepositoryProvider;

  private final Provider<GenreRepository> genreRepositoryProvider;

  /**
   * Parameter order is promotion, web novel, comic, non-serial, genre novel, genre. Callers of
   * this constructor or of create() must pass providers in that same order.
   */
  public GetHeaderContentsHomeDataUseCase_Factory(
      Provider<PromotionContentsRepository> promotionContentsRepositoryProvider,
      Provider<WebNovelContentsRepository> webNovelContentsRepositoryProvider,
      Provider<ComicContentsRepository> comicContentsRepositoryProvider,
      Provider<NonSerialContentsRepository> nonSerialContentsRepositoryProvider,
      Provider<GenreNovelContentsRepository> genreNovelContentsRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider) {
    this.promotionContentsRepositoryProvider = promotionContentsRepositoryProvider;
    this.webNovelContentsRepositoryProvider = webNovelContentsRepositoryProvider;
    this.comicContentsRepositoryProvider = comicContentsRepositoryProvider;
    this.nonSerialContentsRepositoryProvider = nonSerialContentsRepositoryProvider;
    this.genreNovelContentsRepositoryProvider = genreNovelContentsRepositoryProvider;
    this.genreRepositoryProvider = genreRepositoryProvider;
  }

  @Override
  public GetHeaderContentsHomeDataUseCase get() {
    // Resolution is left to right. A provider that throws aborts the call before later
    // repositories are requested, and no use case is created.
    return newInstance(promotionContentsRepositoryProvider.get(), webNovelContentsRepositoryProvider.get(), comicContentsRepositoryProvider.get(), nonSerialContentsRepositoryProvider.get(), genreNovelContentsRepositoryProvider.get(), genreRepositoryProvider.get());
  }

  public static GetHeaderContentsHomeDataUseCase_Factory create(
      Provider<PromotionContentsRepository> promotionContentsRepositoryProvider,
      Provider<WebNovelContentsRepository> webNovelContentsRepositoryProvider,
      Provider<ComicContentsRepository> comicContentsRepositoryProvider,
      Provider<NonSerialContentsRepository> nonSerialContentsRepositoryProvider,
      Provider<GenreNovelContentsRepository> genreNovelContentsRepositoryProvider,
      Provider<GenreRepository> genreRepositoryProvider) {
    // create() only wraps the six providers and resolves none of them.
    return new GetHeaderContentsHomeDataUseCase_Factory(promotionContentsRepositoryProvider, webNovelContentsRepositoryProvider, comicContentsRepositoryProvider, nonSerialContentsRepositoryProvider, genreNovelContentsRepositoryProvider, genreRepositoryProvider);
  }

  /**
   * The six arguments pass straight through in constructor order. Adding a repository to the use
   * case means changing this method, get(), create() and the constructor together.
   */
  public static GetHeaderContentsHomeDataUseCase newInstance(
      PromotionContentsRepository promotionContentsRepository,
      WebNovelContentsRepository webNovelContentsRepository,
      ComicContentsRepository comicContentsRepository,
      NonSerialContentsRepository nonSerialContentsRepository,
      GenreNovelContentsRepository genreNovelContentsRepository,
      GenreRepository genreRepository) {
    return new GetHeaderContentsHomeDataUseCase(promotionContentsRepository, webNovelContentsRepository, comicContentsRepository, nonSerialContentsRepository, genreNovelContentsRepository, genreRepository);
  }
}
