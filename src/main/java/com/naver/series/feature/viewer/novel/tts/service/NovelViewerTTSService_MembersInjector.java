/*
 * Fills the eight injected fields of a NovelViewerTTSService from Providers held by this injector.
 * Dagger obtains the injector through create and calls injectMembers once the service object
 * exists. Each call asks every Provider for a value in a fixed order and passes it to a static
 * setter that assigns the field directly, with @InjectedFieldSignature naming the field each
 * setter writes. The fields are written after construction, so they are still null until
 * injectMembers has run.
 */
package com.naver.series.feature.viewer.novel.tts.service;

import com.naver.series.domain.viewer.novel.tts.ControlNovelViewerTTSUseCase;
import com.naver.series.domain.viewer.novel.tts.ListenNovelViewerTTSControlEventUseCase;
import com.naver.series.domain.viewer.novel.tts.ListenNovelViewerTTSStateUseCase;
import com.naver.series.domain.viewer.novel.tts.UpdateNovelTTSStateUseCase;
import com.naver.series.domain.viewer.novel.tts.UpdateViewerSpeechHistoryUseCase;
import com.naver.series.feature.viewer.novel.tts.NovelViewerTTSToneGenerator;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NovelViewerTTSService_MembersInjector implements MembersInjector<NovelViewerTTSService> {
  /**
   * One Provider per injected field. get is called on each one at every injectMembers, so the
   * scope of the bound type decides whether the service receives a shared or a fresh object.
   */
  private final Provider<NovelViewerTTSBinder> binderProvider;

  private final Provider<ListenNovelViewerTTSStateUseCase> listenNovelViewerTTSStateUseCaseProvider;

  private final Provider<ListenNovelViewerTTSControlEventUseCase> listenNovelViewerTTSControlEventUseCaseProvider;

  private final Provider<ControlNovelViewerTTSUseCase> controlNovelViewerTTSUseCaseProvider;

  private final Provider<UpdateNovelTTSStateUseCase> updateNovelTTSStateUseCaseProvider;

  private final Provider<UpdateViewerSpeechHistoryUseCase> updateViewerSpeechHistoryUseCaseProvider;

  private final Provider<NovelViewerTTSToneGenerator> toneGeneratorProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Only stores the providers without calling them, so no dependency is built until injectMembers
   * runs.
   */
  public NovelViewerTTSService_MembersInjector(Provider<NovelViewerTTSBinder> binderProvider,
      Provider<ListenNovelViewerTTSStateUseCase> listenNovelViewerTTSStateUseCaseProvider,
      Provider<ListenNovelViewerTTSControlEventUseCase> listenNovelViewerTTSControlEventUseCaseProvider,
      Provider<ControlNovelViewerTTSUseCase> controlNovelViewerTTSUseCaseProvider,
      Provider<UpdateNovelTTSStateUseCase> updateNovelTTSStateUseCaseProvider,
      Provider<UpdateViewerSpeechHistoryUseCase> updateViewerSpeechHistoryUseCaseProvider,
      Provider<NovelViewerTTSToneGenerator> toneGeneratorProvider,
      Provider<Navigator> navigatorProvider) {
    this.binderProvider = binderProvider;
    this.listenNovelViewerTTSStateUseCaseProvider = listenNovelViewerTTSStateUseCaseProvider;
    this.listenNovelViewerTTSControlEventUseCaseProvider = listenNovelViewerTTSControlEventUseCaseProvider;
    this.controlNovelViewerTTSUseCaseProvider = controlNovelViewerTTSUseCaseProvider;
    this.updateNovelTTSStateUseCaseProvider = updateNovelTTSStateUseCaseProvider;
    this.updateViewerSpeechHistoryUseCaseProvider = updateViewerSpeechHistoryUseCaseProvider;
    this.toneGeneratorProvider = toneGeneratorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Argument order matches the constructor. Every Provider has a distinct type, so a mix-up fails
   * to compile instead of injecting the wrong object.
   */
  public static MembersInjector<NovelViewerTTSService> create(
      Provider<NovelViewerTTSBinder> binderProvider,
      Provider<ListenNovelViewerTTSStateUseCase> listenNovelViewerTTSStateUseCaseProvider,
      Provider<ListenNovelViewerTTSControlEventUseCase> listenNovelViewerTTSControlEventUseCaseProvider,
      Provider<ControlNovelViewerTTSUseCase> controlNovelViewerTTSUseCaseProvider,
      Provider<UpdateNovelTTSStateUseCase> updateNovelTTSStateUseCaseProvider,
      Provider<UpdateViewerSpeechHistoryUseCase> updateViewerSpeechHistoryUseCaseProvider,
      Provider<NovelViewerTTSToneGenerator> toneGeneratorProvider,
      Provider<Navigator> navigatorProvider) {
    return new NovelViewerTTSService_MembersInjector(binderProvider, listenNovelViewerTTSStateUseCaseProvider, listenNovelViewerTTSControlEventUseCaseProvider, controlNovelViewerTTSUseCaseProvider, updateNovelTTSStateUseCaseProvider, updateViewerSpeechHistoryUseCaseProvider, toneGeneratorProvider, navigatorProvider);
  }

  /**
   * Fields are written in declaration order, binder first and navigator last. If a Provider
   * throws, the fields before it are already set and the ones after it stay null.
   */
  @Override
  public void injectMembers(NovelViewerTTSService instance) {
    injectBinder(instance, binderProvider.get());
    injectListenNovelViewerTTSStateUseCase(instance, listenNovelViewerTTSStateUseCaseProvider.get());
    injectListenNovelViewerTTSControlEventUseCase(instance, listenNovelViewerTTSControlEventUseCaseProvider.get());
    injectControlNovelViewerTTSUseCase(instance, controlNovelViewerTTSUseCaseProvider.get());
    injectUpdateNovelTTSStateUseCase(instance, updateNovelTTSStateUseCaseProvider.get());
    injectUpdateViewerSpeechHistoryUseCase(instance, updateViewerSpeechHistoryUseCaseProvider.get());
    injectToneGenerator(instance, toneGeneratorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Assigns the field directly from this package, so the binder field in NovelViewerTTSService
   * cannot be private.
   */
  @InjectedFieldSignature("com.naver.series.feature.viewer.novel.tts.service.NovelViewerTTSService.binder")
  public static void injectBinder(NovelViewerTTSService instance, NovelViewerTTSBinder binder) {
    instance.binder = binder;
  }

  /**
   * Plain field assignment like injectBinder. Calling it again overwrites the earlier value, so
   * the last call wins.
   */
  @InjectedFieldSignature("com.naver.series.feature.viewer.novel.tts.service.NovelViewerTTSService.listenNovelViewerTTSStateUseCase")
  public static void injectListenNovelViewerTTSStateUseCase(NovelViewerTTSService instance,
      ListenNovelViewerTTSStateUseCase listenNovelViewerTTSStateUseCase) {
    instance.listenNovelViewerTTSStateUseCase = listenNovelViewerTTSStateUseCase;
  }

  /**
   * Same direct write with no null check, so a null argument leaves the field null.
   */
  @InjectedFieldSignature("com.naver.series.feature.viewer.novel.tts.service.NovelViewerTTSService.listenNovelViewerTTSControlEventUseCase")
  public static void injectListenNovelViewerTTSControlEventUseCase(NovelViewerTTSService instance,
      ListenNovelViewerTTSControlEventUseCase listenNovelViewerTTSControlEventUseCase) {
    instance.listenNovelViewerTTSControlEventUseCase = listenNovelViewerTTSControlEventUseCase;
  }

  /**
   * Same package-level field assignment as the other setters.
   */
  @InjectedFieldSignature("com.naver.series.feature.viewer.novel.tts.service.NovelViewerTTSService.controlNovelViewerTTSUseCase")
  public static void injectControlNovelViewerTTSUseCase(NovelViewerTTSService instance,
      ControlNovelViewerTTSUseCase controlNovelViewerTTSUseCase) {
    instance.controlNovelViewerTTSUseCase = controlNovelViewerTTSUseCase;
  }

  /**
   * Assigns the field as given; nothing is validated or copied.
   */
  @InjectedFieldSignature("com.naver.series.feature.viewer.novel.tts.service.NovelViewerTTSService.updateNovelTTSStateUseCase")
  public static void injectUpdateNovelTTSStateUseCase(NovelViewerTTSService instance,
      UpdateNovelTTSStateUseCase updateNovelTTSStateUseCase) {
    instance.updateNovelTTSStateUseCase = updateNovelTTSStateUseCase;
  }

  /**
   * Same direct assignment, usable on its own outside injectMembers.
   */
  @InjectedFieldSignature("com.naver.series.feature.viewer.novel.tts.service.NovelViewerTTSService.updateViewerSpeechHistoryUseCase")
  public static void injectUpdateViewerSpeechHistoryUseCase(NovelViewerTTSService instance,
      UpdateViewerSpeechHistoryUseCase updateViewerSpeechHistoryUseCase) {
    instance.updateViewerSpeechHistoryUseCase = updateViewerSpeechHistoryUseCase;
  }

  /**
   * Writes the toneGenerator field directly, following the same pattern as the other setters.
   */
  @InjectedFieldSignature("com.naver.series.feature.viewer.novel.tts.service.NovelViewerTTSService.toneGenerator")
  public static void injectToneGenerator(NovelViewerTTSService instance,
      NovelViewerTTSToneGenerator toneGenerator) {
    instance.toneGenerator = toneGenerator;
  }

  /**
   * Last field in the injectMembers order, so it is written only after all other providers have
   * succeeded.
   */
  @InjectedFieldSignature("com.naver.series.feature.viewer.novel.tts.service.NovelViewerTTSService.navigator")
  public static void injectNavigator(NovelViewerTTSService instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
