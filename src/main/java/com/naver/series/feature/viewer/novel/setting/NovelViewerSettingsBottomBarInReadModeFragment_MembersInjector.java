/*
 * Sets the navigator and dialog-creator fields on the read-mode settings bottom-bar fragment.
 * injectMembers takes one value from each provider per call and passes it to the static setters,
 * which assign the fields directly, so those fields cannot be private. Either setter can also be
 * called alone to set just one field.
 */
package com.naver.series.feature.viewer.novel.setting;

import com.naver.series.navigator.Navigator;
import com.naver.series.navigator.SeriesDialogCreator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NovelViewerSettingsBottomBarInReadModeFragment_MembersInjector implements MembersInjector<NovelViewerSettingsBottomBarInReadModeFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<SeriesDialogCreator> dialogCreatorProvider;

  public NovelViewerSettingsBottomBarInReadModeFragment_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<SeriesDialogCreator> dialogCreatorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.dialogCreatorProvider = dialogCreatorProvider;
  }

  public static MembersInjector<NovelViewerSettingsBottomBarInReadModeFragment> create(
      Provider<Navigator> navigatorProvider, Provider<SeriesDialogCreator> dialogCreatorProvider) {
    return new NovelViewerSettingsBottomBarInReadModeFragment_MembersInjector(navigatorProvider, dialogCreatorProvider);
  }

  @Override
  public void injectMembers(NovelViewerSettingsBottomBarInReadModeFragment instance) {
    // The navigator is set before dialogCreator. A second call asks both providers again and may
    // replace both fields.
    injectNavigator(instance, navigatorProvider.get());
    injectDialogCreator(instance, dialogCreatorProvider.get());
  }

  /**
   * The annotation string names the targeted field, so renaming the field means this string and
   * the assignment below must change with it.
   */
  @InjectedFieldSignature("com.naver.series.feature.viewer.novel.setting.NovelViewerSettingsBottomBarInReadModeFragment.navigator")
  public static void injectNavigator(NovelViewerSettingsBottomBarInReadModeFragment instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("com.naver.series.feature.viewer.novel.setting.NovelViewerSettingsBottomBarInReadModeFragment.dialogCreator")
  public static void injectDialogCreator(NovelViewerSettingsBottomBarInReadModeFragment instance,
      SeriesDialogCreator dialogCreator) {
    instance.dialogCreator = dialogCreator;
  }
}
