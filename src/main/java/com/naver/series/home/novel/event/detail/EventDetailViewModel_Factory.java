/*
 * Supplies an EventDetailViewModel built from three use cases: loading event details, joining a
 * random event and joining a ticket event. The constructor or create stores one provider per use
 * case. Each get call reads all three providers and passes the results to newInstance, which calls
 * the view model constructor.
 */
package com.naver.series.home.novel.event.detail;

import com.naver.series.home.novel.event.detail.usecase.LoadEventDetailUseCase;
import com.naver.series.home.novel.event.detail.usecase.ParticipateRandomEventUseCase;
import com.naver.series.home.novel.event.detail.usecase.ParticipateTicketEventUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailViewModel_Factory implements Factory<EventDetailViewModel> {
  /**
   * Each field feeds one constructor argument. The fields are separate because each use case may
   * come from a different binding.
   */
  private final Provider<LoadEventDetailUseCase> loadEventDetailUseCaseProvider;

  private final Provider<ParticipateRandomEventUseCase> participateRandomEventUseCaseProvider;

  private final Provider<ParticipateTicketEventUseCase> participateTicketEventUseCaseProvider;

  public EventDetailViewModel_Factory(
      Provider<LoadEventDetailUseCase> loadEventDetailUseCaseProvider,
      Provider<ParticipateRandomEventUseCase> participateRandomEventUseCaseProvider,
      Provider<ParticipateTicketEventUseCase> participateTicketEventUseCaseProvider) {
    this.loadEventDetailUseCaseProvider = loadEventDetailUseCaseProvider;
    this.participateRandomEventUseCaseProvider = participateRandomEventUseCaseProvider;
    this.participateTicketEventUseCaseProvider = participateTicketEventUseCaseProvider;
  }

  @Override
  public EventDetailViewModel get() {
    // The providers are read in the order load, random, ticket, and the values are passed in that
    // same position. Swapping two arguments of the same shape here or in newInstance would wire
    // the wrong use case into the view model.
    return newInstance(loadEventDetailUseCaseProvider.get(), participateRandomEventUseCaseProvider.get(), participateTicketEventUseCaseProvider.get());
  }

  public static EventDetailViewModel_Factory create(
      Provider<LoadEventDetailUseCase> loadEventDetailUseCaseProvider,
      Provider<ParticipateRandomEventUseCase> participateRandomEventUseCaseProvider,
      Provider<ParticipateTicketEventUseCase> participateTicketEventUseCaseProvider) {
    return new EventDetailViewModel_Factory(loadEventDetailUseCaseProvider, participateRandomEventUseCaseProvider, participateTicketEventUseCaseProvider);
  }

  /**
   * Builds the view model directly from use cases the caller already holds. The parameter order
   * must stay aligned with the view model constructor.
   */
  public static EventDetailViewModel newInstance(LoadEventDetailUseCase loadEventDetailUseCase,
      ParticipateRandomEventUseCase participateRandomEventUseCase,
      ParticipateTicketEventUseCase participateTicketEventUseCase) {
    return new EventDetailViewModel(loadEventDetailUseCase, participateRandomEventUseCase, participateTicketEventUseCase);
  }
}
