/*
 * Wraps the comment API and the legacy series API for the comment screens. Write, vote and block
 * calls send hand-built form-encoded bodies, while delete, count and best-comment are plain
 * lookups. Paged lists come from data-source factories mapped page by page, so each loaded page is
 * post-processed (volume names fetched in a second request, reply best flag, time strings) before
 * it reaches the PagedList. A MutableLiveData fed by a boundary callback reports emptiness
 * alongside each list. Except the suspend blockUser, requests run with execute() and throw through
 * the getApiResultOrThrow helpers, blocking the calling thread.
 */
package com.naver.series.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.naver.series.comment.model.CommentBlockUserResult
import com.naver.series.comment.model.CommentCount
import com.naver.series.comment.model.CommentCountResult
import com.naver.series.comment.model.CommentDeleteResult
import com.naver.series.comment.model.CommentItem
import com.naver.series.comment.model.CommentItemType
import com.naver.series.comment.model.CommentPagedListResult
import com.naver.series.data.model.comment.CommentResponse
import com.naver.series.comment.model.CommentResult
import com.naver.series.comment.model.CommentVoteResult
import com.naver.series.comment.model.SortOrder
import com.naver.series.comment.model.getCommentApiResultOrThrow
import com.naver.series.comment.usecase.BestCommentUseCase
import com.naver.series.comment.usecase.CommentCountUseCase
import com.naver.series.comment.usecase.DeleteCommentUseCase
import com.naver.series.comment.usecase.GetLivePagedCommentsUseCase
import com.naver.series.comment.usecase.MyCommentGetListUseCase
import com.naver.series.comment.usecase.VoteCommentUseCase
import com.naver.series.comment.usecase.WriteCommentUseCase
import com.naver.series.common.constants.CommentObjectId
import com.naver.series.common.constants.CommentTicket
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.common.paging.EmptyCheckBoundaryCallback
import com.naver.series.core.network.exception.ApiError
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.repository.remote.CommentApiService
import com.naver.series.repository.remote.LegacySeriesApiService
import com.naver.series.repository.remote.PagedListResult
import com.naver.series.repository.remote.model.NetworkState
import java.net.URLEncoder
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class CommentRepository @Inject constructor(
    private val commentService: CommentApiService,
    private val seriesApiService: LegacySeriesApiService
) {

    /**
     * Produces {"contentsVolumeNoList":[{"contentsNo":..,"volumeNo":..},...]} with one object per
     * model, in input order; duplicates are not removed here, so callers that need one entry per
     * pair must dedupe first.
     */
    private fun buildVolumeNamesBody(modelList: List<VolumesNameRequestModel>): RequestBody {
        val contentsVolumeNoList = modelList.map {
            JSONObject().apply {
                put("contentsNo", it.contentsNo)
                put("volumeNo", it.volumeNo)
            }
        }
        val json = JSONObject().apply {
            put("contentsVolumeNoList", JSONArray(contentsVolumeNoList))
        }.toString()
        return json.toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    /**
     * Placeholders are off, so the list holds only items already loaded; every caller in this
     * class uses the default size of 20.
     */
    private fun createPageConfig(pageSize: Int = 20): PagedList.Config {
        return PagedList.Config
            .Builder()
            .setPageSize(pageSize)
            .setEnablePlaceholders(false)
            .build()
    }

    /**
     * Unlike the other request methods, this one is suspend and does not call execute(); the
     * service call's result is checked by getCommentApiResultOrThrow, which throws on an API
     * error.
     */
    suspend fun blockUser(
        serviceType: ServiceType,
        objectId: String,
        commentNo: Long,
        idNo: String
    ): CommentResponse<CommentBlockUserResult> {
        // The ticket is picked from serviceType; pool, lang and templateId are the same companion
        // constants used by voteComment, and the other fields are interpolated as given.
        val body = "pool=$POOL&lang=$LANG&templateId=$TEMPLATE_ID&ticket=${CommentTicket.getTicket(serviceType)}&objectId=$objectId&commentNo=$commentNo&idNo=$idNo".toRequestBody("application/x-www-form-urlencoded; charset=utf-8".toMediaType())
        return commentService.blockUser(body).getCommentApiResultOrThrow()
    }

    fun deleteComment(
        parameters: DeleteCommentUseCase.Params
    ): CommentResponse<CommentDeleteResult> {
        return commentService
            .deleteComment(
                ticket = CommentTicket.getTicket(parameters.serviceType),
                objectId = parameters.objectId,
                commentNo = parameters.commentNo,
                categoryId = parameters.categoryId
            )
            .execute()
            .getApiResultOrThrow()
    }

    /**
     * Requests at most three single-comment pages in a fixed order, BEST, then LIKE, then NEW, and
     * returns the first response whose commentList is non-empty. The NEW response is returned even
     * when it is empty, and a failure in any request throws and ends the chain.
     */
    fun getBestComment(
        params: BestCommentUseCase.Params
    ): CommentResponse<CommentResult> {
        val ticket = CommentTicket.getTicket(params.serviceType)
        // 1. Best 댓글
        val best = commentService.getCommentList(
            ticket,
            params.objectId,
            SortOrder.BEST.orderString,
            null,
            null,
            params.categoryId,
            pageSize = 1
        ).execute().getCommentApiResultOrThrow()
        // The == true comparison treats a null result or a null commentList the same as an empty
        // list, so the next sort order is tried.
        if (best.result?.commentList?.isNotEmpty() == true) {
            return best
        }

        // 2. 추천수 기준 댓글
        val like = commentService.getCommentList(
            ticket,
            params.objectId,
            SortOrder.LIKE.orderString,
            null,
            null,
            params.categoryId,
            pageSize = 1
        ).execute().getCommentApiResultOrThrow()
        if (like.result?.commentList?.isNotEmpty() == true) {
            return like
        }

        // 3. 최신 댓글
        return commentService.getCommentList(
            ticket,
            params.objectId,
            SortOrder.NEW.orderString,
            null,
            null,
            params.categoryId,
            pageSize = 1
        ).execute().getCommentApiResultOrThrow()
    }

    fun getCommentCount(
        parameters: CommentCountUseCase.Params
    ): CommentResponse<CommentCountResult> {
        return commentService
            .getCommentsCount(
                ticket = CommentTicket.getTicket(parameters.serviceType),
                objectId = parameters.objectId,
                categoryId = parameters.categoryId
            )
            .execute()
            .getApiResultOrThrow()
    }

    /**
     * Builds a live paged list of comments or replies; count, parent reply count and network state
     * are read straight from the factory, not through switchMap as in getMyComment.
     */
    fun getLivePagedComments(
        parameters: GetLivePagedCommentsUseCase.Params
    ): CommentCountPagedListResult {
        val dataSourceFactory = CommentDataSourceFactory(
            commentNewApiService = commentService,
            serviceType = parameters.serviceType,
            objectId = parameters.objectId,
            categoryId = parameters.categoryId,
            filter = parameters.filter,
            parentCommentNo = parameters.parentCommentNo,
            initialResponse = parameters.initialResponse
        )
        val networkState = dataSourceFactory.networkState
        val commentCount = dataSourceFactory.count
        val parentReplyCount = dataSourceFactory.parentReplyCount

        // mapByPage runs once for every loaded page, and `this` here is the repository, which the
        // extension helpers need; the volume-name request inside therefore blocks whichever thread
        // loads the page.
        val mappedDataSourceFactory = dataSourceFactory.mapByPage { commentList ->
            commentList.postProcessLiveComments(parameters, this)
        }
        // 리스트가 아예 비어있는지 여부를 체크
        val emptyCheck = MutableLiveData(false)

        val pagedList = LivePagedListBuilder(mappedDataSourceFactory, createPageConfig())
            .setBoundaryCallback(EmptyCheckBoundaryCallback(emptyCheck))
            .build()

        return CommentCountPagedListResult(
            pagedList = pagedList,
            networkState = networkState,
            isEmpty = emptyCheck,
            commentCount = commentCount,
            parentReplyCount = parentReplyCount
        )
    }

    /**
     * Lists the signed-in user's own comments; only the service type is passed, so comments may
     * belong to different works and volumes.
     */
    fun getMyComment(
        parameters: MyCommentGetListUseCase.Params
    ): CommentPagedListResult<CommentItem> {
        val dataSourceFactory = MyCommentsDataSourceFactory(
            commentNewApiService = commentService,
            serviceType = parameters.serviceType
        )
        val sourceLiveData = dataSourceFactory.sourceLiveData

        // Each page gets per-item volume names, since contentsNo differs between comments here.
        val mappedFactory = dataSourceFactory.mapByPage {
            it.postProcessMyComments(this, parameters)
        }
        // 리스트가 아예 비어있는지 여부를 체크
        val emptyCheck = MutableLiveData(false)

        val pagedList = LivePagedListBuilder<Int, CommentItem>(mappedFactory, createPageConfig())
            .setBoundaryCallback(EmptyCheckBoundaryCallback(emptyCheck))
            .build()

        // switchMap re-subscribes whenever sourceLiveData emits a new data source, so networkState
        // and totalCount follow the current source instead of the first one.
        val networkState = sourceLiveData.switchMap { it.networkState }
        val totalCount = sourceLiveData.switchMap { it.totalCount }
        return CommentPagedListResult(
            pagedList,
            networkState,
            totalCount,
            emptyCheck
        )
    }

    fun voteComment(
        parameters: VoteCommentUseCase.Params
    ): CommentResponse<CommentVoteResult> {
        // Vote status and comment number are sent as form fields next to the shared pool, lang,
        // template and ticket values.
        val requestString = "pool=$POOL&lang=$LANG&templateId=$TEMPLATE_ID&ticket=${CommentTicket.getTicket(parameters.serviceType)}&objectId=${parameters.objectId}&voteStatus=${parameters.voteStatus}&commentNo=${parameters.commentNo}"
        val body = requestString.toRequestBody("application/x-www-form-urlencoded; charset=utf-8".toMediaType())
        val response = commentService.voteComment(body).execute().getCommentApiResultOrThrow()
        return response
    }

    fun writeComment(
        parameters: WriteCommentUseCase.Params
    ): CommentResponse<CommentResult> {
        // The contents are URL-encoded as UTF-8 so that characters such as & or = cannot split the
        // form body; if encoding throws, the warning is logged and an empty string is sent
        // instead.
        val modifiedContent = runCatching {
            URLEncoder.encode(parameters.contents, "UTF-8")
        }.onFailure { Timber.w(it) }
            .getOrDefault("")

        val urlStr = StringBuilder().apply {
            append("pool=$POOL&lang=$LANG&clientType=$CLIENT_TYPE&ticket=${CommentTicket.getTicket(parameters.serviceType)}")
            append("&objectId=${parameters.objectId}")
            // Optional fields are appended only when non-null, so the server sees them absent
            // rather than receiving the text "null".
            parameters.categoryId?.let { append("&categoryId=$it") }
            parameters.parentCommentNo?.let { append("&parentCommentNo=$it") }
            parameters.page?.let { append("&page=$it") }
            parameters.pageSize?.let { append("&pageSize=$it") }
            // objectUrl is a fixed value and does not depend on the parameters.
            append("&objectUrl=${"https://m.reader.example/"}")
            append("&contents=$modifiedContent")
            append("&commentType=$COMMENT_TYPE")
            append("&templateId=$TEMPLATE_ID")
        }.toString()
        val body = urlStr.toRequestBody("application/x-www-form-urlencoded; charset=utf-8".toMediaType())
        return commentService
            .writeComment(body)
            .execute()
            .getCommentApiResultOrThrow()
    }

    /**
     * Adds the comment count and parent reply count to the shared paged result; apiError,
     * endOfList and isEmpty default to fresh MutableLiveData, and getLivePagedComments replaces
     * only isEmpty.
     */
    class CommentCountPagedListResult(
        pagedList: LiveData<PagedList<CommentItem>>,
        networkState: LiveData<NetworkState>,
        apiError: LiveData<ApiError> = MutableLiveData(),
        endOfList: LiveData<Boolean> = MutableLiveData(),
        isEmpty: LiveData<Boolean> = MutableLiveData(),
        val commentCount: LiveData<CommentCount>,
        val parentReplyCount: LiveData<Int>
    ) : PagedListResult<CommentItem>(
        pagedList = pagedList,
        networkState = networkState,
        apiError = apiError,
        endOfList = endOfList,
        isEmpty = isEmpty
    )

    /**
     * Mutates each item in place, reading the server clock anew for every comment, so the relative
     * time reflects when the page was processed.
     */
    private fun List<CommentItem>.applyTimeFormat() {
        forEach { comment ->
            comment.timeFormat = calculateDateFormat(ServerTimeManager.getCurrentTimeMillis(), comment.regTime)
        }
    }

    /**
     * All comments here share one objectId, so a single contentsNo is used. Category ids are
     * deduplicated, then parsed to Int, with null or non-numeric ids dropped; if none remain, no
     * request is made.
     */
    private fun List<CommentItem>.applyVolumeNames(
        serviceType: ServiceType,
        objectId: String
    ) {
        val contentsNo = CommentObjectId.getContentsNo(serviceType, objectId)
        val volumeNoList = distinctBy { it.categoryId }
            .mapNotNull { runCatching { it.categoryId?.toInt() }.getOrNull() }
        if (volumeNoList.isEmpty()) return
        val requestModelList = volumeNoList.map { VolumesNameRequestModel(contentsNo, it) }
        val requestBody = buildVolumeNamesBody(requestModelList)
        try {
            // Any exception from the request or the mapping is only logged, so the page is still
            // shown, possibly without volume names.
            val response = seriesApiService.getCommentVolumesNames(requestBody).execute().getApiResultOrThrow()
            forEach { comment ->
                val volumesKey = comment.categoryId ?: return@forEach
                // Keys have the form contentsNo_categoryId, e.g. contentsNo 123 and categoryId "5"
                // give "123_5"; a missing key sets volumeName and title to null.
                val volumesName = response.volumeTableMap["${contentsNo}_$volumesKey"]
                comment.volumeName = volumesName?.displayVolumeName
                comment.title = volumesName?.contentsTitle
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    /**
     * Computes contentsNo per comment and skips comments whose contentsNo is 0. A null or
     * non-numeric categoryId becomes volume 0, e.g. objectId giving 77 with categoryId null yields
     * the pair (77, 0).
     */
    private fun List<CommentItem>.applyMyVolumeNames(
        serviceType: ServiceType
    ) {
        val requestModelList = mapNotNull {
            val contentsNo = CommentObjectId.getContentsNo(serviceType, it.objectId).takeIf { no -> no != 0 } ?: return@mapNotNull null
            val volumeNo = runCatching { it.categoryId?.toInt() }.getOrDefault(0) ?: 0

            VolumesNameRequestModel(contentsNo, volumeNo)
        }
        if (requestModelList.isEmpty()) return
        // 같은 작품/권 조합은 한 번만 요청
        val distinctModelList = requestModelList.distinctBy { "${it.contentsNo}_${it.volumeNo}" }
        val requestBody = buildVolumeNamesBody(distinctModelList)
        try {
            val response = seriesApiService.getCommentVolumesNames(requestBody).execute().getApiResultOrThrow()
            forEach {
                val contentsNo = CommentObjectId.getContentsNo(serviceType, it.objectId).takeIf { no -> no != 0 } ?: return@forEach
                // A null categoryId maps to 0 so the lookup key matches the volume 0 that was
                // requested for it.
                val volumesKey = it.categoryId ?: 0
                val volumesName = response.volumeTableMap["${contentsNo}_$volumesKey"]
                it.volumeName = volumesName?.displayVolumeName
                it.title = volumesName?.contentsTitle
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    /**
     * Only the first item of type COMMENT is changed, and a null flag becomes false; since it runs
     * once per page, the first COMMENT of every loaded page gets this value.
     */
    private fun List<CommentItem>.markFirstCommentBest(
        isParentCommentBest: Boolean?
    ) {
        firstOrNull { it.type == CommentItemType.COMMENT }
            ?.best = isParentCommentBest ?: false
    }

    /**
     * Volume names are fetched only when no categoryId narrows the list, the best flag is set only
     * for reply lists (parentCommentNo present), and time formatting always runs last. The same
     * mutated list is returned.
     */
    private fun List<CommentItem>.postProcessLiveComments(
        parameters: GetLivePagedCommentsUseCase.Params,
        repository: CommentRepository
    ): List<CommentItem> {
        repository.apply {
            if (parameters.categoryId == null) {
                applyVolumeNames(parameters.serviceType, parameters.objectId)
            }
            if (parameters.parentCommentNo != null) {
                markFirstCommentBest(parameters.isParentCommentBest)
            }
            applyTimeFormat()
        }
        return this
    }

    private fun List<CommentItem>.postProcessMyComments(
        repository: CommentRepository,
        parameters: MyCommentGetListUseCase.Params
    ): List<CommentItem> {
        repository.apply {
            applyMyVolumeNames(parameters.serviceType)
        }
        return this
    }

    /**
     * One contentsNo/volumeNo pair sent in the volume-name request body.
     */
    private data class VolumesNameRequestModel(val contentsNo: Int, val volumeNo: Int)

    /**
     * Shared form values sent with the write, vote and block requests.
     */
    companion object {
        const val LANG = "ko"
        const val CLIENT_TYPE = "app-android"
        const val POOL = "cbox12"
        const val TEMPLATE_ID = "v2"
        const val COMMENT_TYPE = "txt"
        const val PRODUCT_NO = "productNo"
    }
}
