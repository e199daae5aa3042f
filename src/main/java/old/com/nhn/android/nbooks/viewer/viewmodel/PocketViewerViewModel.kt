/*
 * Exposes the comment count of one content as LiveData. Calling init sets the content number, and
 * switchMap then runs one fetch whose result flows into the mediator. reloadCommentCount writes a
 * fresh fetch straight into the same mediator. Each fetch reads the current content number, so a
 * reload before init uses 0. Failures are logged and reported as 0.
 */
package old.com.nhn.android.nbooks.viewer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.naver.series.comment.CommentRepository
import com.naver.series.comment.usecase.CommentCountUseCase
import com.naver.series.common.constants.CommentObjectId
import com.naver.series.core.architecture.usecase.data
import com.naver.series.core.architecture.usecase.exception
import com.naver.series.core.architecture.usecase.succeeded
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.extension.TAG
import com.naver.series.repository.remote.SeriesApiRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class PocketViewerViewModel : ViewModel() {
    private val contentsNo = MutableLiveData<Int>()

    /**
     * Each new contentsNo value starts a new one-shot fetch, and results from the previous source
     * stop being forwarded.
     */
    private val initialCommentCount: LiveData<Int> = contentsNo.switchMap {
        liveData {
            emit(fetchCommentCount())
        }
    }

    /**
     * The mediator lets both the switchMap result and reloadCommentCount write to the one observed
     * value.
     */
    private val commentCountMediator = MediatorLiveData<Int>().apply {
        addSource(initialCommentCount) { value = it }
    }

    val commentCount: LiveData<Int> = commentCountMediator

    private val commentCountUseCase = CommentCountUseCase(
        CommentRepository(
            SeriesApiRepository.commentNewApiService,
            SeriesApiRepository.service
        )
    )

    private suspend fun fetchCommentCount(): Int {
        val serviceType = ServiceType.EBOOK
        // A content number that has not been set falls back to 0 when building the object id.
        val params = CommentCountUseCase.Params(
            serviceType,
            CommentObjectId.getId(serviceType, contentsNo.value ?: 0)
        )
        // The use case runs on the IO dispatcher, and its result is checked back on the caller's
        // context.
        return withContext(Dispatchers.IO) {
            commentCountUseCase(params)
        }.run {
            when {
                succeeded() -> {
                    // A successful call with no data or count still yields 0.
                    data?.result?.count ?: 0
                }
                else -> {
                    exception()?.let { e ->
                        Timber.tag(TAG).w(e)
                    }
                    0
                }
            }
        }
    }

    fun init(contentsNo: Int) {
        this.contentsNo.value = contentsNo
    }

    /**
     * 댓글 개수를 강제로 다시 불러옴
     */
    fun reloadCommentCount() {
        viewModelScope.launch {
            // This runs on viewModelScope's main dispatcher, so value is set directly rather than
            // posted.
            commentCountMediator.value = fetchCommentCount()
        }
    }
}
