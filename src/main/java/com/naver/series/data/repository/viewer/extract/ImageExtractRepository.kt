package com.naver.series.data.repository.viewer.extract

import com.naver.series.domain.model.viewer.extract.ImageExtractAsset
import com.naver.series.domain.model.viewer.extract.ImageExtractSettings
import java.io.File

/**
 * Contract for image-extract assets, background image files and settings. A failed download yields
 * null rather than an exception. Cleanup deletes every stored background whose URL is absent from
 * the list, so an empty list deletes all.
 */
interface ImageExtractRepository {

    /**
     * 모든 이미지 추출 애셋 목록을 반환합니다.
     *
     * @return 설치된 이미지 추출 애셋 목록
     */
    suspend fun getImageExtractAssetList(): List<ImageExtractAsset>

    /**
     * 배경 이미지를 다운로드합니다.
     *
     * @param backgroundUrl 다운로드 받을 이미지의 주소
     * @return 다운로드된 이미지 파일. 실패할 경우 null
     */
    suspend fun fetchBackgroundImage(backgroundUrl: String): File?

    /**
     * 사용하지 않는 배경 이미지를 삭제합니다.
     *
     * @param backgroundImageUrlList 사용하는 배경 이미지의 주소 목록.
     * 목록에 포함되지 않는 이미지들을 삭제
     */
    fun deleteUnusedBackgroundImage(backgroundImageUrlList: List<String>)

    /**
     * 설정 값을 반환합니다.
     *
     * @return 이미지 추출 기능 관련한 설정들
     */
    fun getSettings(): ImageExtractSettings

    /**
     * 설정 값을 업데이트합니다.
     *
     * @param newSettings 업데이트할 설정 값
     */
    fun updateSettings(newSettings: ImageExtractSettings)

}
