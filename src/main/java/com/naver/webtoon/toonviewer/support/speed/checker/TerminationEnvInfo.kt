package com.naver.webtoon.toonviewer.support.speed.checker

import com.google.gson.annotations.SerializedName

/**
 * 컨텐트를 보여주기 종료및 종료 이벤트가 발생한 후의 환경 정보
 *
 */
internal class TerminationEnvInfo {
    /**
     * Left null until assigned; mirrors StartEnvInfo.
     */
    @SerializedName("networkInfo")
    private var networkInfo: NetworkInfo? = null
}
