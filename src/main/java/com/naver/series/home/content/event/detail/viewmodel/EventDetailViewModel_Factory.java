/*
 * Builds EventDetailViewModel objects from a SavedStateHandle, an EventDetailUiStateMapper and
 * nine use cases. Callers get the factory through create(), which takes one provider per
 * dependency. Each get() then pulls a value from all eleven providers and forwards them to
 * newInstance(), which calls the constructor. Nothing is cached here, so every get() yields a new
 * view model.
 */
package com.naver.series.home.content.event.detail.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.domain.common.usecase.GetCurrentTimeUseCase;
import com.naver.series.domain.event.usecase.GetEventParticipationStatusUseCase;
import com.naver.series.domain.event.usecase.ListenEventDetailUseCase;
import com.naver.series.domain.event.usecase.ParticipateRandomEventUseCase;
import com.naver.series.domain.event.usecase.ParticipateTicketEventUseCase;
import com.naver.series.domain.event.usecase.PostEventParticipationUseCase;
import com.naver.series.domain.inducerating.GetInduceRatingPropertiesUseCase;
import com.naver.series.domain.inducerating.UpdateLastInduceRatingTimeUseCase;
import com.naver.series.domain.member.ListenAdultCertUseCase;
import com.naver.series.home.content.event.detail.uistate.EventDetailUiStateMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventDetailViewModel_Factory implements Factory<EventDetailViewModel> {
  /**
   * Read on every get(), so each view model receives whatever handle the provider returns at that
   * moment.
   */
  private Provider<SavedStateHandle> handleProvider;

  private Provider<ListenEventDetailUseCase> listenEventDetailUseCaseProvider;

  private Provider<ListenAdultCertUseCase> listenAdultCertUseCaseProvider;

  /**
   * Read once per get() like every other provider field. Whether one mapper is reused across view
   * models depends on this provider, not on this class.
   */
  private Provider<EventDetailUiStateMapper> uiStateMapperProvider;

  private Provider<GetCurrentTimeUseCase> getCurrentTimeUseCaseProvider;

  private Provider<GetInduceRatingPropertiesUseCase> getInduceRatingPropertiesUseCaseProvider;

  private Provider<ParticipateRandomEventUseCase> participateRandomEventUseCaseProvider;

  private Provider<ParticipateTicketEventUseCase> participateTicketEventUseCaseProvider;

  private Provider<UpdateLastInduceRatingTimeUseCase> updateLastInduceRatingTimeUseCaseProvider;

  private Provider<PostEventParticipationUseCase> postEventParticipationUseCaseProvider;

  private Provider<GetEventParticipationStatusUseCase> getEventParticipationStatusUseCaseProvider;

  /**
   * The constructor is private, so create() is the only way to build the factory. Each provider is
   * stored unchanged, and a null provider goes unnoticed until get() dereferences it.
   */
  private EventDetailViewModel_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<ListenEventDetailUseCase> listenEventDetailUseCaseProvider,
      Provider<ListenAdultCertUseCase> listenAdultCertUseCaseProvider,
      Provider<EventDetailUiStateMapper> uiStateMapperProvider,
      Provider<GetCurrentTimeUseCase> getCurrentTimeUseCaseProvider,
      Provider<GetInduceRatingPropertiesUseCase> getInduceRatingPropertiesUseCaseProvider,
      Provider<ParticipateRandomEventUseCase> participateRandomEventUseCaseProvider,
      Provider<ParticipateTicketEventUseCase> participateTicketEventUseCaseProvider,
      Provider<UpdateLastInduceRatingTimeUseCase> updateLastInduceRatingTimeUseCaseProvider,
      Provider<PostEventParticipationUseCase> postEventParticipationUseCaseProvider,
      Provider<GetEventParticipationStatusUseCase> getEventParticipationStatusUseCaseProvider) {
    this.handleProvider = handleProvider;
    this.listenEventDetailUseCaseProvider = listenEventDetailUseCaseProvider;
    this.listenAdultCertUseCaseProvider = listenAdultCertUseCaseProvider;
    this.uiStateMapperProvider = uiStateMapperProvider;
    this.getCurrentTimeUseCaseProvider = getCurrentTimeUseCaseProvider;
    this.getInduceRatingPropertiesUseCaseProvider = getInduceRatingPropertiesUseCaseProvider;
    this.participateRandomEventUseCaseProvider = participateRandomEventUseCaseProvider;
    this.participateTicketEventUseCaseProvider = participateTicketEventUseCaseProvider;
    this.updateLastInduceRatingTimeUseCaseProvider = updateLastInduceRatingTimeUseCaseProvider;
    this.postEventParticipationUseCaseProvider = postEventParticipationUseCaseProvider;
    this.getEventParticipationStatusUseCaseProvider = getEventParticipationStatusUseCaseProvider;
  }

  /**
   * Each parameter has its own type argument. Passing providers in the wrong order therefore fails
   * to compile instead of wiring the wrong dependency.
   */
  public static EventDetailViewModel_Factory create(Provider<SavedStateHandle> handleProvider,
      Provider<ListenEventDetailUseCase> listenEventDetailUseCaseProvider,
      Provider<ListenAdultCertUseCase> listenAdultCertUseCaseProvider,
      Provider<EventDetailUiStateMapper> uiStateMapperProvider,
      Provider<GetCurrentTimeUseCase> getCurrentTimeUseCaseProvider,
      Provider<GetInduceRatingPropertiesUseCase> getInduceRatingPropertiesUseCaseProvider,
      Provider<ParticipateRandomEventUseCase> participateRandomEventUseCaseProvider,
      Provider<ParticipateTicketEventUseCase> participateTicketEventUseCaseProvider,
      Provider<UpdateLastInduceRatingTimeUseCase> updateLastInduceRatingTimeUseCaseProvider,
      Provider<PostEventParticipationUseCase> postEventParticipationUseCaseProvider,
      Provider<GetEventParticipationStatusUseCase> getEventParticipationStatusUseCaseProvider) {
    return new EventDetailViewModel_Factory(handleProvider, listenEventDetailUseCaseProvider, listenAdultCertUseCaseProvider, uiStateMapperProvider, getCurrentTimeUseCaseProvider, getInduceRatingPropertiesUseCaseProvider, participateRandomEventUseCaseProvider, participateTicketEventUseCaseProvider, updateLastInduceRatingTimeUseCaseProvider, postEventParticipationUseCaseProvider, getEventParticipationStatusUseCaseProvider);
  }

  @Override
  public EventDetailViewModel get() {
    // Providers are queried left to right in constructor order. If any provider throws, the
    // remaining ones are not queried and no view model is created. For example, two get() calls
    // create two view models and call each of the eleven providers twice.
    return newInstance(handleProvider.get(), listenEventDetailUseCaseProvider.get(), listenAdultCertUseCaseProvider.get(), uiStateMapperProvider.get(), getCurrentTimeUseCaseProvider.get(), getInduceRatingPropertiesUseCaseProvider.get(), participateRandomEventUseCaseProvider.get(), participateTicketEventUseCaseProvider.get(), updateLastInduceRatingTimeUseCaseProvider.get(), postEventParticipationUseCaseProvider.get(), getEventParticipationStatusUseCaseProvider.get());
  }

  /**
   * Builds the view model directly from ready values without providers, for code that assembles
   * the dependencies itself. The eleven arguments reach the constructor in the order given.
   */
  public static EventDetailViewModel newInstance(SavedStateHandle handle,
      ListenEventDetailUseCase listenEventDetailUseCase,
      ListenAdultCertUseCase listenAdultCertUseCase, EventDetailUiStateMapper uiStateMapper,
      GetCurrentTimeUseCase getCurrentTimeUseCase,
      GetInduceRatingPropertiesUseCase getInduceRatingPropertiesUseCase,
      ParticipateRandomEventUseCase participateRandomEventUseCase,
      ParticipateTicketEventUseCase participateTicketEventUseCase,
      UpdateLastInduceRatingTimeUseCase updateLastInduceRatingTimeUseCase,
      PostEventParticipationUseCase postEventParticipationUseCase,
      GetEventParticipationStatusUseCase getEventParticipationStatusUseCase) {
    return new EventDetailViewModel(handle, listenEventDetailUseCase, listenAdultCertUseCase, uiStateMapper, getCurrentTimeUseCase, getInduceRatingPropertiesUseCase, participateRandomEventUseCase, participateTicketEventUseCase, updateLastInduceRatingTimeUseCase, postEventParticipationUseCase, getEventParticipationStatusUseCase);
  }
}
