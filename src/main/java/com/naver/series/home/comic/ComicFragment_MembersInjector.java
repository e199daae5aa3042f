/*
 * Sets the comicContentsViewModelFactoryBuilder field of ComicFragment: injectMembers gets a
 * ComicContentsViewModel.Factory.Builder from the provider and passes it to the static setter,
 * which assigns the field directly on the fragment.
 */
package com.naver.series.home.comic;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ComicFragment_MembersInjector implements MembersInjector<ComicFragment> {
  private final Provider<ComicContentsViewModel.Factory.Builder> comicContentsViewModelFactoryBuilderProvider;

  public ComicFragment_MembersInjector(
      Provider<ComicContentsViewModel.Factory.Builder> comicContentsViewModelFactoryBuilderProvider) {
    this.comicContentsViewModelFactoryBuilderProvider = comicContentsViewModelFactoryBuilderProvider;
  }

  public static MembersInjector<ComicFragment> create(
      Provider<ComicContentsViewModel.Factory.Builder> comicContentsViewModelFactoryBuilderProvider) {
    return new ComicFragment_MembersInjector(comicContentsViewModelFactoryBuilderProvider);
  }

  @Override
  public void injectMembers(ComicFragment instance) {
    // The builder is read from the provider at injection time, not at construction, so each
    // injected fragment gets whatever the provider supplies then.
    injectComicContentsViewModelFactoryBuilder(instance, comicContentsViewModelFactoryBuilderProvider.get());
  }

  /**
   * The annotation names the target field; it must not be private, because the static setter
   * assigns it from outside the fragment class.
   */
  @InjectedFieldSignature("com.naver.series.home.comic.ComicFragment.comicContentsViewModelFactoryBuilder")
  public static void injectComicContentsViewModelFactoryBuilder(ComicFragment instance,
      ComicContentsViewModel.Factory.Builder comicContentsViewModelFactoryBuilder) {
    instance.comicContentsViewModelFactoryBuilder = comicContentsViewModelFactoryBuilder;
  }
}
