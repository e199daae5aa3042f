/*
 * Injects two fields into a NovelComicContentsFragment: the builder used to make ContentsViewModel
 * factories and the item click handler. Both providers are held from construction. injectMembers
 * fetches one value from each and writes it into the fragment through a static setter per field,
 * which other code can call to set a single field alone.
 */
package com.naver.series.home.content;

import com.naver.series.home.common.ItemClickHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NovelComicContentsFragment_MembersInjector implements MembersInjector<NovelComicContentsFragment> {
  private final Provider<ContentsViewModel.Factory.Builder> contentsViewModelFactoryBuilderProvider;

  private final Provider<ItemClickHandler> itemClickHandlerProvider;

  public NovelComicContentsFragment_MembersInjector(
      Provider<ContentsViewModel.Factory.Builder> contentsViewModelFactoryBuilderProvider,
      Provider<ItemClickHandler> itemClickHandlerProvider) {
    this.contentsViewModelFactoryBuilderProvider = contentsViewModelFactoryBuilderProvider;
    this.itemClickHandlerProvider = itemClickHandlerProvider;
  }

  public static MembersInjector<NovelComicContentsFragment> create(
      Provider<ContentsViewModel.Factory.Builder> contentsViewModelFactoryBuilderProvider,
      Provider<ItemClickHandler> itemClickHandlerProvider) {
    return new NovelComicContentsFragment_MembersInjector(contentsViewModelFactoryBuilderProvider, itemClickHandlerProvider);
  }

  @Override
  public void injectMembers(NovelComicContentsFragment instance) {
    // The builder is set before the click handler. Each provider is queried on every call, so
    // reinjecting the same fragment replaces both fields with whatever the providers return at
    // that time.
    injectContentsViewModelFactoryBuilder(instance, contentsViewModelFactoryBuilderProvider.get());
    injectItemClickHandler(instance, itemClickHandlerProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.home.content.NovelComicContentsFragment.contentsViewModelFactoryBuilder")
  public static void injectContentsViewModelFactoryBuilder(NovelComicContentsFragment instance,
      ContentsViewModel.Factory.Builder contentsViewModelFactoryBuilder) {
    // A plain field assignment with no null check, so passing null leaves the fragment without a
    // builder until it is set again.
    instance.contentsViewModelFactoryBuilder = contentsViewModelFactoryBuilder;
  }

  @InjectedFieldSignature("com.naver.series.home.content.NovelComicContentsFragment.itemClickHandler")
  public static void injectItemClickHandler(NovelComicContentsFragment instance,
      ItemClickHandler itemClickHandler) {
    instance.itemClickHandler = itemClickHandler;
  }
}
