/*
 * Fills NovelHomeActivity's lnbViewModelFactory field from a provider. injectMembers asks the
 * provider for a value on each call and hands it to the static setter, which writes the field
 * directly.
 */
package com.naver.series.home.novel;

import com.naver.series.home.common.lnb.viewmodel.LNBViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NovelHomeActivity_MembersInjector implements MembersInjector<NovelHomeActivity> {
  private final Provider<LNBViewModelFactory> lnbViewModelFactoryProvider;

  public NovelHomeActivity_MembersInjector(
      Provider<LNBViewModelFactory> lnbViewModelFactoryProvider) {
    this.lnbViewModelFactoryProvider = lnbViewModelFactoryProvider;
  }

  public static MembersInjector<NovelHomeActivity> create(
      Provider<LNBViewModelFactory> lnbViewModelFactoryProvider) {
    return new NovelHomeActivity_MembersInjector(lnbViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NovelHomeActivity instance) {
    // Each injection calls get anew, so whether activities share a factory depends on how the
    // provider is scoped.
    injectLnbViewModelFactory(instance, lnbViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.home.novel.NovelHomeActivity.lnbViewModelFactory")
  public static void injectLnbViewModelFactory(NovelHomeActivity instance,
      LNBViewModelFactory lnbViewModelFactory) {
    // A direct write from another class, so the field must not be private.
    instance.lnbViewModelFactory = lnbViewModelFactory;
  }
}
