package com.naver.gfpsdk.video.internal.vast

import androidx.annotation.RestrictTo
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.WorkQueue

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object VastLoader {
    /**
     * The async and blocking entry points share this I/O queue.
     */
    private val workQueue = WorkQueue.IO_WORK_QUEUE

    /**
     * VAST를 로드하고 파싱한 결과를 callback으로 전달합니다.
     *
     * VAST로드 및 파싱은 I/O 작업 큐에서 동작합니다.
     *
     * @param request 로드할 VastRequest
     * @param eventReporter 결과회수시 사용된 EventReporter
     * @param callback VastRequest를 비동기적으로 로드하고 파싱한 결과를 전달하는 콜백
     *
     *            결과회수는 [onResponse][VastLoadCallback.onResponse], [onFailure][VastLoadCallback.onFailure]메소드로 전달됩니다.
     */
    @JvmStatic
    @Throws(Exception::class)
    fun enqueue(request: VastRequest, eventReporter: EventReporter, callback: VastLoadCallback) {
        workQueue.enqueue(VastWorkNode(workQueue, request, eventReporter, callback))
    }

    /**
     * VAST를 로드하고 파싱한 결과를 반환합니다.
     *
     * VAST로드 및 파싱은 I/O 작업 큐에서 동작합니다.
     *
     * @param request 로드할 VastRequest
     * @param eventReporter 결과회수시 사용된 EventReporter
     * @return VAST 파싱결과
     * @throws VastLoadException 로드 또는 파싱에 실패한 경우
     */
    @JvmStatic
    @Throws(VastLoadException::class, Exception::class)
    fun execute(request: VastRequest, eventReporter: EventReporter): VastResult {
        // Built without a callback: the result is read back through get() instead.
        val node = VastWorkNode(workQueue, request, eventReporter)
        workQueue.enqueue(node)
        // Blocks the caller until the queued node finishes; failures surface as exceptions here
        // rather than through a callback.
        return node.get()
    }

    /**
     * 각각의 VAST를 로드하고 파싱한 결과를 callback으로 전달합니다.
     *
     * VAST로드 및 파싱은 I/O 작업 큐에서 동작합니다.
     *
     * @param requests Vast 파일의 주소를 의미하는 VastRequest List
     * @param eventReporter 결과회수시 사용된 EventReporter
     * @param callback VastRequest를 비동기적으로 로드하고 파싱한 결과를 전달하는 콜백
     */
    @JvmStatic
    fun enqueue(requests: List<VastRequest>, eventReporter: EventReporter, callback: VastLoadCallback) {
        // One node per request, all sharing the same reporter and callback, so the callback may be
        // invoked once for each request.
        val nodes = requests.map {
            VastWorkNode(workQueue, it, eventReporter, callback)
        }
        // The nodes are handed to the queue together in a single enqueue call.
        workQueue.enqueue(nodes)
    }
}
