/*
 * Supplies EventDetailViewModel to Dagger from five providers: the event-detail lookup, the
 * current-time source, the UI state mapper, and the random and ticket event participation use
 * cases. The constructor and create() only store these providers. Nothing is fetched until get()
 * runs, and then each provider is queried once and the results go through newInstance to the view
 * model constructor. newInstance can also be called on its own with ready-made objects.
 */
package com.naver.series.home.novel.event.detail.viewmodel;

import com.naver.series.domain.common.usecase.GetCurrentTimeUseCase;
import com.naver.series.domain.event.usecase.GetEventDetailUseCase;
import com.naver.series.domain.event.usecase.ParticipateRandomEventUseCase;
import com.naver.series.domain.event.usecase.ParticipateTicketEventUseCase;
import com.naver.series.home.novel.event.detail.uistate.EventDetailUiStateMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventDetailViewModel_Factory implements Factory<EventDetailViewModel> {
  /**
   * Fields hold Providers rather than instances, so each value is looked up only when get() runs
   * and follows whatever scope its binding has.
   */
  private final Provider<GetEventDetailUseCase> getEventDetailUseCaseProvider;

  private final Provider<GetCurrentTimeUseCase> getCurrentTimeUseCaseProvider;

  private final Provider<EventDetailUiStateMapper> uiStateMapperProvider;

  private final Provider<ParticipateRandomEventUseCase> participateRandomEventUseCaseProvider;

  private final Provider<ParticipateTicketEventUseCase> participateTicketEventUseCaseProvider;

  public EventDetailViewModel_Factory(
      Provider<GetEventDetailUseCase> getEventDetailUseCaseProvider,
      Provider<GetCurrentTimeUseCase> getCurrentTimeUseCaseProvider,
      Provider<EventDetailUiStateMapper> uiStateMapperProvider,
      Provider<ParticipateRandomEventUseCase> participateRandomEventUseCaseProvider,
      Provider<ParticipateTicketEventUseCase> participateTicketEventUseCaseProvider) {
    this.getEventDetailUseCaseProvider = getEventDetailUseCaseProvider;
    this.getCurrentTimeUseCaseProvider = getCurrentTimeUseCaseProvider;
    this.uiStateMapperProvider = uiStateMapperProvider;
    this.participateRandomEventUseCaseProvider = participateRandomEventUseCaseProvider;
    this.participateTicketEventUseCaseProvider = participateTicketEventUseCaseProvider;
  }

  @Override
  public EventDetailViewModel get() {
    // Calls each provider exactly once per view model. The argument order mirrors newInstance's
    // parameters, and since all five types differ, a misordered argument fails to compile instead
    // of being passed to the wrong parameter.
    return newInstance(getEventDetailUseCaseProvider.get(), getCurrentTimeUseCaseProvider.get(), uiStateMapperProvider.get(), participateRandomEventUseCaseProvider.get(), participateTicketEventUseCaseProvider.get());
  }

  public static EventDetailViewModel_Factory create(
      Provider<GetEventDetailUseCase> getEventDetailUseCaseProvider,
      Provider<GetCurrentTimeUseCase> getCurrentTimeUseCaseProvider,
      Provider<EventDetailUiStateMapper> uiStateMapperProvider,
      Provider<ParticipateRandomEventUseCase> participateRandomEventUseCaseProvider,
      Provider<ParticipateTicketEventUseCase> participateTicketEventUseCaseProvider) {
    return new EventDetailViewModel_Factory(getEventDetailUseCaseProvider, getCurrentTimeUseCaseProvider, uiStateMapperProvider, participateRandomEventUseCaseProvider, participateTicketEventUseCaseProvider);
  }

  /**
   * Provider-free construction path. get() uses it, and any caller that already has the five
   * dependencies can use it too.
   */
  public static EventDetailViewModel newInstance(GetEventDetailUseCase getEventDetailUseCase,
      GetCurrentTimeUseCase getCurrentTimeUseCase, EventDetailUiStateMapper uiStateMapper,
      ParticipateRandomEventUseCase participateRandomEventUseCase,
      ParticipateTicketEventUseCase participateTicketEventUseCase) {
    return new EventDetailViewModel(getEventDetailUseCase, getCurrentTimeUseCase, uiStateMapper, participateRandomEventUseCase, participateTicketEventUseCase);
  }
}
