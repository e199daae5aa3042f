/*
 * Builds a flow of bridge screen data: a header `BridgeData`, a `Pager` for the item list and the
 * adult-appointment agreement flag. `execute` picks a repository by the concrete `Parameters`
 * subtype. It fetches the header once, then hands `createPager` a factory that asks the same
 * repository for a `PagingSource`. The work sits under the login state flow and the
 * adult-agreement flow. A new value from either cancels the previous inner flow and builds a fresh
 * result, so each inner flow emits exactly one `BridgeDataWithPager`.
 */
package com.naver.series.domain.bridge

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.bridge.BridgeContentsItem
import com.naver.series.domain.model.bridge.BridgeData
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.bridge.CurationBridgeRepository
import com.naver.series.domain.repository.bridge.ItemToItemBridgeRepository
import com.naver.series.domain.repository.bridge.NonSerialBridgeRepository
import com.naver.series.domain.repository.bridge.UriBridgeRepository
import com.naver.series.domain.repository.bridge.UserToItemBridgeRepository
import com.naver.series.domain.repository.user.TermsAgreementCacheRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

/**
 * Each bridge repository serves exactly one `Parameters` subtype. The login repository is read
 * only for its `state` flow and is never asked for bridge data.
 */
class ListenBridgeDataUseCase @Inject constructor(
    private val uriBridgeRepository: UriBridgeRepository,
    private val curationBridgeRepository: CurationBridgeRepository,
    private val nonSerialBridgeRepository: NonSerialBridgeRepository,
    private val userToItemBridgeRepository: UserToItemBridgeRepository,
    private val itemToItemBridgeRepository: ItemToItemBridgeRepository,
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val termsAgreementCacheRepository: TermsAgreementCacheRepository
): UseCase<
        ListenBridgeDataUseCase.Parameters,
        Flow<ListenBridgeDataUseCase.BridgeDataWithPager>
        >() {
    /**
     * `pageSize` is reused as prefetch distance and initial load size. For example, a size of 20
     * loads 20 items first and asks for the next page once the user is within 20 items of the
     * loaded end. A null `initialKey` leaves the first key to the paging source. `Pager` calls the
     * factory again whenever it needs a new `PagingSource`, such as after invalidation, so the
     * lambda must build a new source each time.
     */
    private fun createPager(
        pageSize: Int,
        initialKey: Int?,
        pagingSourceFactory: () -> PagingSource<Int, BridgeContentsItem>
    ) = Pager(
        config = PagingConfig(
            pageSize = pageSize,
            prefetchDistance = pageSize,
            enablePlaceholders = true,
            initialLoadSize = pageSize
        ),
        initialKey = initialKey,
        pagingSourceFactory = pagingSourceFactory
    )

    /**
     * The subtype decides which branch of `execute` runs. `pageSize` and `initialKey` go unchanged
     * into `createPager`.
     */
    sealed interface Parameters {
        // `path` and `keyValueArgs` are passed as they are to `pagedUriBridge`. This case has no
        // header fetch.
        data class UriBridgeParameters(
            val path: String,
            val keyValueArgs: Map<String, String>,
            val pageSize: Int,
            val initialKey: Int?
        ): Parameters

        data class CurationBridgeParameters(
            val serviceType: ServiceType,
            val pageSize: Int,
            val initialKey: Int?
        ): Parameters

        data class NonSerialBridgeParameters(
            val serviceType: ServiceType,
            val pageSize: Int,
            val initialKey: Int?
        ): Parameters

        // Every field has a default. A null `serviceType` is passed as it is to
        // `pagedUserToItemBridge`.
        data class UserToItemBridgeParameters(
            val serviceType: ServiceType? = null,
            val pageSize: Int = 0,
            val initialKey: Int? = null
        ): Parameters

        // `contentsNo` keys both the header fetch and the paged recommendation list.
        data class ItemToItemBridgeParameters(
            val contentsNo: Int,
            val pageSize: Int = 0,
            val initialKey: Int? = null
        ): Parameters
    }

    /**
     * `agreeAdultAppointed` holds the agreement value that was current when this item was built. A
     * later change produces a new item rather than updating this one.
     */
    data class BridgeDataWithPager(
        val bridgeData: BridgeData,
        val pager: Pager<Int, BridgeContentsItem>,
        val agreeAdultAppointed: Boolean,
    )

    /**
     * `flatMapLatest` is nested, so a login change restarts the agreement listener, and an
     * agreement change alone re-runs only the fetch below it.
     */
    override fun execute(parameters: Parameters): Flow<BridgeDataWithPager> {
        return loginRepository.state // 로그인 정보 변경시 api 다시 호출하도록
            .flatMapLatest { loginState ->
                termsAgreementCacheRepository.listenAgreeAdultAppointed()
                    .flatMapLatest { termsAgreement ->
                        flow {
                            // The `when` covers the sealed interface exhaustively, so adding a
                            // subtype fails compilation until a branch exists. Fetches run only
                            // when the flow is collected, and a thrown fetch error reaches the
                            // collector.
                            emit(
                                when (parameters) {
                                    is Parameters.CurationBridgeParameters -> {
                                        with(curationBridgeRepository) {
                                            // The service type's `name` string is the key for both
                                            // the header fetch and the paged source.
                                            val data = fetchCurationBridge(parameters.serviceType.name)
                                            val pager = createPager(parameters.pageSize, parameters.initialKey) {
                                                pagedCurationBridge(parameters.serviceType.name)
                                            }
                                            BridgeDataWithPager(
                                                data,
                                                pager,
                                                termsAgreement
                                            )
                                        }
                                    }

                                    is Parameters.NonSerialBridgeParameters -> {
                                        with(nonSerialBridgeRepository) {
                                            // The header must be fetched before the pager, because
                                            // the paging source needs its top-fixed items.
                                            val data = fetchNonSerialBridge(parameters.serviceType.name)
                                            val pager = createPager(parameters.pageSize, parameters.initialKey) {
                                                // The lambda captures `data`, so every new paging
                                                // source gets the contents numbers of the top-fixed
                                                // items from this one header fetch.
                                                pagedNonSerialBridge(
                                                    parameters.serviceType.name,
                                                    data.topFixContentsList.map { it.contentsNo }
                                                )
                                            }
                                            BridgeDataWithPager(data, pager, termsAgreement)
                                        }
                                    }

                                    is Parameters.UriBridgeParameters -> {
                                        with(uriBridgeRepository) {
                                            // No header is fetched for URI bridges. An empty local
                                            // `BridgeData` with no top-fixed items, null header
                                            // texts and an empty title fills the slot.
                                            val data = BridgeData(
                                                topFixContentsList = listOf(),
                                                headerTitle = null,
                                                headerDescription = null,
                                                title = ""

                                            )
                                            val pager = createPager(parameters.pageSize, parameters.initialKey) {
                                                pagedUriBridge(parameters.path, parameters.keyValueArgs)
                                            }
                                            BridgeDataWithPager(data, pager, termsAgreement)
                                        }
                                    }

                                    is Parameters.UserToItemBridgeParameters -> {
                                        with(userToItemBridgeRepository) {
                                            // The header fetch takes no arguments, so it is the
                                            // same for any `serviceType`.
                                            val data = fetchUserToItemBridge()
                                            val pager = createPager(parameters.pageSize, parameters.initialKey) {
                                                pagedUserToItemBridge(parameters.serviceType)
                                            }
                                            BridgeDataWithPager(data, pager, termsAgreement)
                                        }
                                    }

                                    is Parameters.ItemToItemBridgeParameters -> {
                                        with(itemToItemBridgeRepository) {
                                            // Both the header and the pager come from the same
                                            // repository, keyed by the same `contentsNo`.
                                            val data = fetchRecommendedContents(parameters.contentsNo)
                                            val pager = createPager(parameters.pageSize, parameters.initialKey) {
                                                pagedRecommendedContents(parameters.contentsNo)
                                            }
                                            BridgeDataWithPager(data, pager, termsAgreement)
                                        }
                                    }
                                }
                            )
                        }
                    }
            }
    }
}
