/*
 * Fills NovelGenreFragment's lnbViewModelFactory field. injectMembers asks the Provider for an
 * LNBViewModelFactory on each call and passes it to the static injector, which assigns the field.
 */
package com.naver.series.home.novel.genre;

import com.naver.series.home.common.lnb.viewmodel.LNBViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NovelGenreFragment_MembersInjector implements MembersInjector<NovelGenreFragment> {
  private final Provider<LNBViewModelFactory> lnbViewModelFactoryProvider;

  public NovelGenreFragment_MembersInjector(
      Provider<LNBViewModelFactory> lnbViewModelFactoryProvider) {
    this.lnbViewModelFactoryProvider = lnbViewModelFactoryProvider;
  }

  public static MembersInjector<NovelGenreFragment> create(
      Provider<LNBViewModelFactory> lnbViewModelFactoryProvider) {
    return new NovelGenreFragment_MembersInjector(lnbViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NovelGenreFragment instance) {
    injectLnbViewModelFactory(instance, lnbViewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so lnbViewModelFactory must stay non-private and visible from this
   * package. The annotation records which field this method targets.
   */
  @InjectedFieldSignature("com.naver.series.home.novel.genre.NovelGenreFragment.lnbViewModelFactory")
  public static void injectLnbViewModelFactory(NovelGenreFragment instance,
      LNBViewModelFactory lnbViewModelFactory) {
    instance.lnbViewModelFactory = lnbViewModelFactory;
  }
}
