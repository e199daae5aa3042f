package com.nhn.android.nbooks.titleend.view;

import com.nhn.android.nbooks.constants.PurchaseMode;
import com.nhn.android.nbooks.titleend.TitleEndItem;

/**
 * 다운로드 취소를 위한 콜백 인터페이스 입니다.
 *
 */
public interface ICancelDownloadProcess {

    /**
     * 다운로드 진행률을 설정합니다.
     *
     * @param downloadPercent 다운로드 진행률을 나타내는 백분위 숫자
     */
    void setProgress(int downloadPercent);

    /**
     * 상태 문구를 업데이트합니다.
     *
     * @param item 상태문구 이외의 데이터를 제공
     */
    void updateStatus(TitleEndItem item, PurchaseMode currentPurchaseMode, int statusTextId);


}
