package com.naver.gfpsdk.provider;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.NonProgressEventTracker;
import com.naver.gfpsdk.z0_2;

import java.util.List;

/**
 * VideoPlayerController의 이벤트를 listen 할 수 있는 메소드 모음.
 */
public interface VideoPlayerControllerListener {
    /**
     * 광고 요청 시작.
     */
    void onAdRequestedToStart();

    /**
     * 광고 로딩 성공.
     */
    void onAdLoaded(z0_2 adInfo);

    /**
     * 광고 시작.
     */
    void onAdStarted();

    /**
     * 광고 재생 일시 정지.
     */
    void onAdPaused();

    /**
     * 광고 재생 재개.
     */
    void onAdResumed();

    /**
     * 광고 재생 완료.
     */
    void onAdCompleted();

    /**
     * 광고 스킵.
     */
    void onAdSkipped();

    /**
     * 광고 클릭.
     */
    void onAdClicked();

    /**
     * 광고 클릭.
     *
     * @param nonProgressEventTracker non-progress 이벤트 트래킹 정보가 들어있는 리스트
     * @param landingUrl 광고 랜딩 URL
     */
    void onAdClicked(List<NonProgressEventTracker> nonProgressEventTracker, String landingUrl);

    /**
     * 광고 노출.
     */
    void onAdViewableImpression();

    /**
     * 광고 PrivacyPolicy 클릭.
     *
     * @param landingUrl 광고 랜딩 URL
     */
    void onPrivacyClicked(String landingUrl);

    /**
     * 에러 발생.
     */
    void onError(GfpError gfpError);
}
