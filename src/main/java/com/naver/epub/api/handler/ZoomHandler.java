package com.naver.epub.api.handler;

import com.naver.epub.render.config.FontVariation;

/**
 * zoom object를 이용하는 기능에 대한 behavior 정의.
 * 
 * zoom 관련 동작
 */
public interface ZoomHandler {

    /** zoom 화면 숨김 */
    public void hideZoomView();

    /** zoom 처리가 있으면 반영하고 아니면 화면 숨김 */
    public void hideZoomIfUnchanged();

    /** zoom 배율 적용 */
    public void applyZoom(float scale);

    /** zoom 처리를 하기 위한 font 배율 정보 관련 데이터 저장 */
    public void setFontVariation(FontVariation fontVariation);

    /** zoom화면 표시 시작 */
    public void showZoomView(float scale);

    /** zoom 화면 표시 여부 반환 */
    public boolean isZoomVisible();

    /** 취소 */
    public void onCancel();
}
