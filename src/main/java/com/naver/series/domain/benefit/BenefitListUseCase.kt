/*
 * Builds a stream of benefit lists that restarts whenever event participation changes. Each
 * emitted list also records its events' participation status in EventParticipationRepository.
 */
package com.naver.series.domain.benefit

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.benefit.BenefitList
import com.naver.series.domain.repository.benefitlist.BenefitListRepository
import com.naver.series.domain.repository.common.EventParticipationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach

class BenefitListUseCase @Inject constructor(
    private val benefitListRepository: BenefitListRepository,
    private val eventParticipationRepository: EventParticipationRepository
) : UseCase<Unit, Flow<BenefitList>>() {

    private fun participateInEvents(benefitList: BenefitList) {
        // Novel entries come before comic entries, and entries without eventInfo are skipped; with
        // two novel entries, one of them with an event, plus one comic entry with an event, the
        // repository is updated twice.
        benefitList.run { novel + comic }
            .mapNotNull { it.eventInfo }
            .forEach { eventInfo ->
                eventParticipationRepository.updateEventParticipation(
                    eventInfo.eventNo,
                    eventInfo.participationStatus
                )
            }
    }

    // Reloads the benefit list whenever event participation changes, recording each listed event.
    override fun execute(parameters: Unit): Flow<BenefitList> {
        // flatMapLatest cancels the previous inner collection on each participation emission, and
        // distinctUntilChanged drops a list equal to the one emitted just before it.
        return eventParticipationRepository.observeEventParticipation().flatMapLatest {
            benefitListRepository
                .observeBenefitList()
                .onEach { benefitList ->
                    participateInEvents(benefitList)
                }

        }.distinctUntilChanged()
    }
}
