/*
 * Implements ComicContentsViewModel.Factory.Builder: create(category) forwards to
 * ComicContentsViewModel_Factory_Factory, which builds a new ComicContentsViewModel.Factory for
 * that category with an injected ComicRepository. The static create wraps a single builder in an
 * InstanceFactory provider.
 */
package com.naver.series.home.comic;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ComicContentsViewModel_Factory_Builder_Impl implements ComicContentsViewModel.Factory.Builder {
  private final ComicContentsViewModel_Factory_Factory factoryFactory;

  ComicContentsViewModel_Factory_Builder_Impl(
      ComicContentsViewModel_Factory_Factory factoryFactory) {
    this.factoryFactory = factoryFactory;
  }

  @Override
  public ComicContentsViewModel.Factory create(ComicCategory comicCategory) {
    return factoryFactory.get(comicCategory);
  }

  public static Provider<ComicContentsViewModel.Factory.Builder> create(
      ComicContentsViewModel_Factory_Factory factoryFactory) {
    return InstanceFactory.create(new ComicContentsViewModel_Factory_Builder_Impl(factoryFactory));
  }
}
