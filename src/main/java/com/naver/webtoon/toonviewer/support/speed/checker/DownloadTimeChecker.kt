/*
 * Sends download state changes as StateInfo events on a PublishSubject; only cancel emits here,
 * wrapping the key, data and message in a Cancel event.
 */
package com.naver.webtoon.toonviewer.support.speed.checker

import io.reactivex.subjects.PublishSubject

/**
 * 다운로드 타임 체크를 위한 클래스
 */
class DownloadTimeChecker<Data> {
    private lateinit var subject: PublishSubject<StateInfo>

    init { subject = PublishSubject.create() }

    fun cancel(key: String, msg: String? = null, changeData: Any? = null) {
        // Reorders the arguments to match Cancel's key, data, message order; a PublishSubject
        // drops any event sent while nobody is subscribed.
        subject.onNext(StateInfo.Cancel<Data>(key, changeData, msg))
    }

    /**
     * 다운로드 상태에 따른 구현
     */
    private sealed class StateInfo(private val key: String?) {
        class Success<Data> protected constructor() : StateInfo(null)
        class Fail<Data> protected constructor() : StateInfo(null)
        class Start<Data> protected constructor() : StateInfo(null)
        class Cancel<Data>(key: String, private val data: Any?, private val message: String?) :
            StateInfo(key)
    }

    companion object
}
