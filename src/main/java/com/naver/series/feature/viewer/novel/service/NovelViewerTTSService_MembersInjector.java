/*
 * Sets the nineteen dependency fields of NovelViewerTTSService for Dagger's members injection.
 * injectMembers asks each provider for one value, in a fixed order from navigator to the DRM
 * replacement use case, and passes it with the service to the matching static setter, which writes
 * it straight into a field. Every setter is public and static, so one field can be set from a
 * ready value without an injector instance or any provider. Because the setters assign the
 * service's fields directly, those fields must be visible from this package and cannot be private
 * or final.
 */
package com.naver.series.feature.viewer.novel.service;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.domain.common.SeriesFileProvider;
import com.naver.series.domain.download.GetDownloadingContentsViewDataUseCase;
import com.naver.series.domain.viewer.PrepareDrmFileReplacementIfRecoverableUseCase;
import com.naver.series.domain.viewer.usecase.GetBackgroundPlayableContentsViewDataUseCase;
import com.naver.series.domain.viewer.usecase.GetNextVolumeUseCase;
import com.naver.series.domain.viewer.usecase.SaveReadRecordUseCase;
import com.naver.series.domain.viewer.usecase.novel.GetNovelViewerSelectedSettingsUseCase;
import com.naver.series.domain.viewer.usecase.novel.GetTTSContentsFileUseCase;
import com.naver.series.domain.viewer.usecase.novel.tts.ControlNovelViewerTTSUseCase;
import com.naver.series.domain.viewer.usecase.novel.tts.ListenNovelViewerTTSControlEventUseCase;
import com.naver.series.domain.viewer.usecase.novel.tts.ListenNovelViewerTTSStateUseCase;
import com.naver.series.domain.viewer.usecase.novel.tts.ListenWebtoonTTSFileStateUseCase;
import com.naver.series.domain.viewer.usecase.novel.tts.UpdateNovelTTSStateUseCase;
import com.naver.series.domain.viewer.usecase.novel.tts.UpdateViewerSpeechHistoryUseCase;
import com.naver.series.feature.viewer.novel.delegate.NovelViewerTTSToneGenerator;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NovelViewerTTSService_MembersInjector implements MembersInjector<NovelViewerTTSService> {
  // Each provider field feeds exactly one service field of the same type, and in this class it is
  // read only inside injectMembers.
  private Provider<Navigator> navigatorProvider;

  private Provider<ServiceClock> serviceClockProvider;

  private Provider<ClientLogger> clientLoggerProvider;

  private Provider<SeriesFileProvider> seriesFileProvider;

  // Source of the service's binder; the binder's own factory is marked with Singleton scope
  // metadata.
  private Provider<NovelViewerTTSBinder> binderProvider;

  private Provider<ControlNovelViewerTTSUseCase> controlNovelViewerTTSUseCaseProvider;

  private Provider<GetNextVolumeUseCase> getNextVolumeUseCaseProvider;

  private Provider<ListenNovelViewerTTSControlEventUseCase> listenNovelViewerTTSControlEventUseCaseProvider;

  private Provider<GetNovelViewerSelectedSettingsUseCase> getNovelViewerSelectedSettingsUseCaseProvider;

  private Provider<UpdateViewerSpeechHistoryUseCase> updateViewerSpeechHistoryUseCaseProvider;

  private Provider<ListenNovelViewerTTSStateUseCase> listenNovelViewerTTSStateUseCaseProvider;

  private Provider<UpdateNovelTTSStateUseCase> updateNovelTTSStateUseCaseProvider;

  // Feeds the service field named getTTSStateContentsFileUseCase, which does not share this
  // provider's name.
  private Provider<GetTTSContentsFileUseCase> getTTSContentsFileUseCaseProvider;

  private Provider<ListenWebtoonTTSFileStateUseCase> listenWebtoonTTSFileStateUseCaseProvider;

  private Provider<GetDownloadingContentsViewDataUseCase> getDownloadingContentsViewDataUseCaseProvider;

  private Provider<GetBackgroundPlayableContentsViewDataUseCase> getBackgroundPlayableContentsViewDataUseCaseProvider;

  private Provider<NovelViewerTTSToneGenerator> toneGeneratorProvider;

  private Provider<SaveReadRecordUseCase> saveReadRecordUseCaseProvider;

  private Provider<PrepareDrmFileReplacementIfRecoverableUseCase> prepareDrmFileReplacementIfRecoverableUseCaseProvider;

  // Takes a value from each provider at call time, so calling this twice on one service overwrites
  // every field with whatever the providers return on the second call.
  @Override
  public void injectMembers(NovelViewerTTSService instance) {
    // Order matters on failure: if, say, binderProvider throws, navigator, serviceClock,
    // clientLogger and seriesFileProvider are already set, while the fourteen fields after binder
    // keep their earlier values.
    injectNavigator(instance, navigatorProvider.get());
    injectServiceClock(instance, serviceClockProvider.get());
    injectClientLogger(instance, clientLoggerProvider.get());
    injectSeriesFileProvider(instance, seriesFileProvider.get());
    injectBinder(instance, binderProvider.get());
    injectControlNovelViewerTTSUseCase(instance, controlNovelViewerTTSUseCaseProvider.get());
    injectGetNextVolumeUseCase(instance, getNextVolumeUseCaseProvider.get());
    injectListenNovelViewerTTSControlEventUseCase(instance, listenNovelViewerTTSControlEventUseCaseProvider.get());
    injectGetNovelViewerSelectedSettingsUseCase(instance, getNovelViewerSelectedSettingsUseCaseProvider.get());
    injectUpdateViewerSpeechHistoryUseCase(instance, updateViewerSpeechHistoryUseCaseProvider.get());
    injectListenNovelViewerTTSStateUseCase(instance, listenNovelViewerTTSStateUseCaseProvider.get());
    injectUpdateNovelTTSStateUseCase(instance, updateNovelTTSStateUseCaseProvider.get());
    // The setter name uses the TTSState wording of the service field, while the provider and the
    // parameter keep the GetTTSContentsFileUseCase name.
    injectGetTTSStateContentsFileUseCase(instance, getTTSContentsFileUseCaseProvider.get());
    injectListenWebtoonTTSFileStateUseCase(instance, listenWebtoonTTSFileStateUseCaseProvider.get());
    injectGetDownloadingContentsViewDataUseCase(instance, getDownloadingContentsViewDataUseCaseProvider.get());
    injectGetBackgroundPlayableContentsViewDataUseCase(instance, getBackgroundPlayableContentsViewDataUseCaseProvider.get());
    injectToneGenerator(instance, toneGeneratorProvider.get());
    injectSaveReadRecordUseCase(instance, saveReadRecordUseCaseProvider.get());
    // If this provider throws, the other eighteen fields are already written, so the service is
    // injected except for this one field.
    injectPrepareDrmFileReplacementIfRecoverableUseCase(instance, prepareDrmFileReplacementIfRecoverableUseCaseProvider.get());
  }

  // A plain field write with no null check, so passing null leaves the navigator null; each setter
  // below behaves the same way.
  public static void injectNavigator(NovelViewerTTSService instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  // Takes the target service first and the value second, which is how injectMembers calls every
  // setter.
  public static void injectServiceClock(NovelViewerTTSService instance,
      ServiceClock serviceClock) {
    instance.serviceClock = serviceClock;
  }

  public static void injectClientLogger(NovelViewerTTSService instance,
      ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  public static void injectSeriesFileProvider(NovelViewerTTSService instance,
      SeriesFileProvider seriesFileProvider) {
    instance.seriesFileProvider = seriesFileProvider;
  }

  // The service keeps whichever binder was written last, whether it came through injectMembers or
  // through a direct call.
  public static void injectBinder(NovelViewerTTSService instance, NovelViewerTTSBinder binder) {
    instance.binder = binder;
  }

  public static void injectControlNovelViewerTTSUseCase(NovelViewerTTSService instance,
      ControlNovelViewerTTSUseCase controlNovelViewerTTSUseCase) {
    instance.controlNovelViewerTTSUseCase = controlNovelViewerTTSUseCase;
  }

  // Nothing is read back or compared, so no setter can tell whether its field was already set.
  public static void injectGetNextVolumeUseCase(NovelViewerTTSService instance,
      GetNextVolumeUseCase getNextVolumeUseCase) {
    instance.getNextVolumeUseCase = getNextVolumeUseCase;
  }

  public static void injectListenNovelViewerTTSControlEventUseCase(NovelViewerTTSService instance,
      ListenNovelViewerTTSControlEventUseCase listenNovelViewerTTSControlEventUseCase) {
    instance.listenNovelViewerTTSControlEventUseCase = listenNovelViewerTTSControlEventUseCase;
  }

  public static void injectGetNovelViewerSelectedSettingsUseCase(NovelViewerTTSService instance,
      GetNovelViewerSelectedSettingsUseCase getNovelViewerSelectedSettingsUseCase) {
    instance.getNovelViewerSelectedSettingsUseCase = getNovelViewerSelectedSettingsUseCase;
  }

  public static void injectUpdateViewerSpeechHistoryUseCase(NovelViewerTTSService instance,
      UpdateViewerSpeechHistoryUseCase updateViewerSpeechHistoryUseCase) {
    instance.updateViewerSpeechHistoryUseCase = updateViewerSpeechHistoryUseCase;
  }

  public static void injectListenNovelViewerTTSStateUseCase(NovelViewerTTSService instance,
      ListenNovelViewerTTSStateUseCase listenNovelViewerTTSStateUseCase) {
    instance.listenNovelViewerTTSStateUseCase = listenNovelViewerTTSStateUseCase;
  }

  public static void injectUpdateNovelTTSStateUseCase(NovelViewerTTSService instance,
      UpdateNovelTTSStateUseCase updateNovelTTSStateUseCase) {
    instance.updateNovelTTSStateUseCase = updateNovelTTSStateUseCase;
  }

  // Writes getTTSStateContentsFileUseCase. Because this name differs from the parameter's,
  // renaming that service field means changing this assignment too.
  public static void injectGetTTSStateContentsFileUseCase(NovelViewerTTSService instance,
      GetTTSContentsFileUseCase getTTSContentsFileUseCase) {
    instance.getTTSStateContentsFileUseCase = getTTSContentsFileUseCase;
  }

  public static void injectListenWebtoonTTSFileStateUseCase(NovelViewerTTSService instance,
      ListenWebtoonTTSFileStateUseCase listenWebtoonTTSFileStateUseCase) {
    instance.listenWebtoonTTSFileStateUseCase = listenWebtoonTTSFileStateUseCase;
  }

  public static void injectGetDownloadingContentsViewDataUseCase(NovelViewerTTSService instance,
      GetDownloadingContentsViewDataUseCase getDownloadingContentsViewDataUseCase) {
    instance.getDownloadingContentsViewDataUseCase = getDownloadingContentsViewDataUseCase;
  }

  public static void injectGetBackgroundPlayableContentsViewDataUseCase(
      NovelViewerTTSService instance,
      GetBackgroundPlayableContentsViewDataUseCase getBackgroundPlayableContentsViewDataUseCase) {
    instance.getBackgroundPlayableContentsViewDataUseCase = getBackgroundPlayableContentsViewDataUseCase;
  }

  public static void injectToneGenerator(NovelViewerTTSService instance,
      NovelViewerTTSToneGenerator toneGenerator) {
    instance.toneGenerator = toneGenerator;
  }

  public static void injectSaveReadRecordUseCase(NovelViewerTTSService instance,
      SaveReadRecordUseCase saveReadRecordUseCase) {
    instance.saveReadRecordUseCase = saveReadRecordUseCase;
  }

  public static void injectPrepareDrmFileReplacementIfRecoverableUseCase(
      NovelViewerTTSService instance,
      PrepareDrmFileReplacementIfRecoverableUseCase prepareDrmFileReplacementIfRecoverableUseCase) {
    instance.prepareDrmFileReplacementIfRecoverableUseCase = prepareDrmFileReplacementIfRecoverableUseCase;
  }
}
