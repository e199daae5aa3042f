/*
 * Fills ViewerStarterFragment's novelViewerNavigator field after the fragment has been
 * constructed. injectMembers takes a navigator from the stored provider and passes it to the
 * static injectNovelViewerNavigator, which assigns the field directly. Fragment code that reads
 * this field relies on injectMembers having run first.
 */
package com.naver.series.viewer.starter;

import com.naver.series.viewer.ui.novel.NovelViewerNavigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewerStarterFragment_MembersInjector implements MembersInjector<ViewerStarterFragment> {
  private final Provider<NovelViewerNavigator> novelViewerNavigatorProvider;

  public ViewerStarterFragment_MembersInjector(
      Provider<NovelViewerNavigator> novelViewerNavigatorProvider) {
    this.novelViewerNavigatorProvider = novelViewerNavigatorProvider;
  }

  public static MembersInjector<ViewerStarterFragment> create(
      Provider<NovelViewerNavigator> novelViewerNavigatorProvider) {
    return new ViewerStarterFragment_MembersInjector(novelViewerNavigatorProvider);
  }

  @Override
  public void injectMembers(ViewerStarterFragment instance) {
    // The provider is asked on every injection, so injecting two fragments calls it twice.
    injectNovelViewerNavigator(instance, novelViewerNavigatorProvider.get());
  }

  // Assigns the field directly from this class, so the field cannot be private. The annotation
  // records the exact field this method writes.
  @InjectedFieldSignature("com.naver.series.viewer.starter.ViewerStarterFragment.novelViewerNavigator")
  public static void injectNovelViewerNavigator(ViewerStarterFragment instance,
      NovelViewerNavigator novelViewerNavigator) {
    instance.novelViewerNavigator = novelViewerNavigator;
  }
}
