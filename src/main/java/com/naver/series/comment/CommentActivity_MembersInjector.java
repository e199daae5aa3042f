/*
 * Fills three fields of a CommentActivity from providers: injectMembers takes one value from each
 * provider and hands it to a static setter that writes the field directly. The static setters can
 * also be called on their own to set one field without going through the providers. Fields are
 * written in a fixed order: the comment volume name use case, then the login state use case, then
 * the client logger. No value is checked for null.
 */
package com.naver.series.comment;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.domain.comment.GetCommentVolumeNameUseCase;
import com.naver.series.domain.member.ListenLoginStateUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CommentActivity_MembersInjector implements MembersInjector<CommentActivity> {
  private Provider<GetCommentVolumeNameUseCase> getCommentVolumeNameUseCaseProvider;

  private Provider<ListenLoginStateUseCase> listenLoginStateUseCaseProvider;

  private Provider<ClientLogger> clientLoggerProvider;

  public CommentActivity_MembersInjector(
      Provider<GetCommentVolumeNameUseCase> getCommentVolumeNameUseCaseProvider,
      Provider<ListenLoginStateUseCase> listenLoginStateUseCaseProvider,
      Provider<ClientLogger> clientLoggerProvider) {
    this.getCommentVolumeNameUseCaseProvider = getCommentVolumeNameUseCaseProvider;
    this.listenLoginStateUseCaseProvider = listenLoginStateUseCaseProvider;
    this.clientLoggerProvider = clientLoggerProvider;
  }

  public static MembersInjector<CommentActivity> create(
      Provider<GetCommentVolumeNameUseCase> getCommentVolumeNameUseCaseProvider,
      Provider<ListenLoginStateUseCase> listenLoginStateUseCaseProvider,
      Provider<ClientLogger> clientLoggerProvider) {
    return new CommentActivity_MembersInjector(getCommentVolumeNameUseCaseProvider, listenLoginStateUseCaseProvider, clientLoggerProvider);
  }

  /**
   * Calls each provider's get() once per call, so injecting the same activity twice asks the
   * providers again and overwrites all three fields.
   */
  @Override
  public void injectMembers(CommentActivity instance) {
    injectGetCommentVolumeNameUseCase(instance, getCommentVolumeNameUseCaseProvider.get());
    injectListenLoginStateUseCase(instance, listenLoginStateUseCaseProvider.get());
    injectClientLogger(instance, clientLoggerProvider.get());
  }

  /**
   * Writes the field directly, so CommentActivity must keep getCommentVolumeNameUseCase visible to
   * this package; the other two setters rely on the same rule.
   */
  public static void injectGetCommentVolumeNameUseCase(CommentActivity instance,
      GetCommentVolumeNameUseCase getCommentVolumeNameUseCase) {
    instance.getCommentVolumeNameUseCase = getCommentVolumeNameUseCase;
  }

  public static void injectListenLoginStateUseCase(CommentActivity instance,
      ListenLoginStateUseCase listenLoginStateUseCase) {
    instance.listenLoginStateUseCase = listenLoginStateUseCase;
  }

  public static void injectClientLogger(CommentActivity instance, ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }
}
