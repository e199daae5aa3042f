package com.naver.comicviewer.api.callback;

import android.graphics.Bitmap;

import com.naver.comicviewer.api.ComicViewerError;

/**
 * 코믹 파일 IO 관련 콜백 노출
 */
public interface ComicIOListener {

    /**
     * 코믹 파일 열기 결과 발생
     *
     * @param error 실패 원인
     *              NO_COMIC_INFO_ERROR 파일 정보가 없을 경우
     *              REQUIRED_PASSWORD_ERROR 비밀번호가 필요할 경우
     *              FILE_IO_ERROR 그 외 파일을 열 수 없는 경우
     *              <p>
     *              성공시에는 파라미터 값은 null
     */
    void onOpenResult(ComicViewerError error);

    /**
     * 코믹 파일 닫기 결과 발생
     *
     * @param error 실패 원인
     *              FILE_IO_ERROR 파일 닫기 실패한 경우
     *              <p>
     *              성공시에는 파라미터 값은 null
     */
    void onCloseResult(ComicViewerError error);

    /**
     * 썸네일을 생성했습니다.
     * error 가 null 이 아닌 경우 이미지를 로드하지 못했습니다.
     *
     * @param pageNo 썸네일을 생성한 페이지 번호
     * @param error  실패 원인
     * @param bitmap bitmap
     */
    void onThumbnailGenerated(ComicViewerError error, int pageNo, Bitmap bitmap);
}
