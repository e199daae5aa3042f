package com.navercorp.nid.login.api.callback;

/**
 * 새로운 API 호출시 전달해야되는 객체 onRequestStart : API 호출 시작 onResult : API 호출 완료
 * onExceptionOccured : API 호출 도중 Exception 발생
 */
public interface INaverLoginCallBack<T> {
	void onRequestStart();
    /**
     * T fixes what onResult receives for each implementation.
     */
    void onResult(T object);
    void onExceptionOccured(Exception exception);
}
