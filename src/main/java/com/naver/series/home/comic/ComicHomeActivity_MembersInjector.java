/*
 * Sets the lnbViewModelFactory field of ComicHomeActivity: injectMembers fetches an
 * LNBViewModelFactory from the provider and the static setter assigns it directly. This is the
 * only field this injector fills.
 */
package com.naver.series.home.comic;

import com.naver.series.home.common.lnb.viewmodel.LNBViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ComicHomeActivity_MembersInjector implements MembersInjector<ComicHomeActivity> {
  private final Provider<LNBViewModelFactory> lnbViewModelFactoryProvider;

  public ComicHomeActivity_MembersInjector(
      Provider<LNBViewModelFactory> lnbViewModelFactoryProvider) {
    this.lnbViewModelFactoryProvider = lnbViewModelFactoryProvider;
  }

  public static MembersInjector<ComicHomeActivity> create(
      Provider<LNBViewModelFactory> lnbViewModelFactoryProvider) {
    return new ComicHomeActivity_MembersInjector(lnbViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ComicHomeActivity instance) {
    injectLnbViewModelFactory(instance, lnbViewModelFactoryProvider.get());
  }

  /**
   * The annotation ties the setter to the named field, which must not be private since it is
   * assigned from outside the activity class.
   */
  @InjectedFieldSignature("com.naver.series.home.comic.ComicHomeActivity.lnbViewModelFactory")
  public static void injectLnbViewModelFactory(ComicHomeActivity instance,
      LNBViewModelFactory lnbViewModelFactory) {
    instance.lnbViewModelFactory = lnbViewModelFactory;
  }
}
