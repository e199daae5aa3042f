/*
 * Loads the volumes a user can pick for a multi-purchase. The user id comes from the current login
 * state. An empty list is returned when there is no user. Otherwise one repository call is made,
 * either for all volumes in first-to-last order or for a window set by order, base volume and
 * limit.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.contentshome.MultiPurchaseVolume
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.domain.model.download.MultiPurchaseType
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.purchase.MultiPurchaseRepository
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class GetMultiPurchaseVolumeListUseCase @Inject constructor(
	@LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
	private val multiPurchaseRepository: MultiPurchaseRepository
) : CoroutineUseCase<GetMultiPurchaseVolumeListUseCase.Parameters, List<MultiPurchaseVolume>>() {

	/**
	 * The interface is sealed, so the when in execute needs no else branch, and adding a subtype
	 * forces a new branch there.
	 */
	sealed interface Parameters {
		/**
		 * Has no order, base or limit, because execute fixes those to VolumeOrder.FIRST and null.
		 */
		data class SelectAll(
			val contentsNo: Int,
			val filterType: MultiPurchaseType,
			val includeExpiredVolume: Boolean,
			val fromRecentReadVolume: Boolean,
			val maxReadVolumeOrderNo: Int?
		) : Parameters

		/**
		 * order, baseVolumeOrderNo and limit are passed to the repository as given; nulls are not
		 * replaced here.
		 */
		data class SelectByCount(
			val contentsNo: Int,
			val filterType: MultiPurchaseType,
			val includeExpiredVolume: Boolean,
			val fromRecentReadVolume: Boolean,
			val maxReadVolumeOrderNo: Int?,
			val order: VolumeOrder,
			val baseVolumeOrderNo: Int?,
			val limit: Int?
		) : Parameters
	}

	override suspend fun execute(parameters: Parameters): List<MultiPurchaseVolume> {
		// Only the first emitted state is used. firstOrNull suspends until one arrives and gives
		// null if the flow completes without emitting.
		val state = loginRepository.state.firstOrNull()
		// A missing state or a null userId returns an empty list, and the repository is never
		// called.
		val userId = state?.userId ?: return emptyList()

		return when (parameters) {
			is Parameters.SelectAll -> {
				// The two branches differ only in order, baseVolumeOrderNo and limit; the other
				// arguments are mapped the same way.
				multiPurchaseRepository.getVolumeList(
					userId = userId,
					contentsNo = parameters.contentsNo,
					order = VolumeOrder.FIRST,
					purchaseType = parameters.filterType,
					includeExpiredRights = parameters.includeExpiredVolume,
					fromRecentReadVolume = parameters.fromRecentReadVolume,
					maxReadVolumeOrderNo = parameters.maxReadVolumeOrderNo,
					baseVolumeOrderNo = null,
					limit = null
				)
			}

			is Parameters.SelectByCount -> {
				// For example, VolumeOrder.FIRST with base 10 and limit 5 passes exactly those
				// three values on, and what they select is decided by the repository.
				multiPurchaseRepository.getVolumeList(
					userId = userId,
					contentsNo = parameters.contentsNo,
					order = parameters.order,
					purchaseType = parameters.filterType,
					includeExpiredRights = parameters.includeExpiredVolume,
					fromRecentReadVolume = parameters.fromRecentReadVolume,
					maxReadVolumeOrderNo = parameters.maxReadVolumeOrderNo,
					baseVolumeOrderNo = parameters.baseVolumeOrderNo,
					limit = parameters.limit
				)
			}
		}
	}
}
