package com.naver.audio.service.audioplatform;

import com.naver.audio.service.BaseApiParams;

public class ExtraParams extends BaseApiParams {
    private static final String PARAM_KEY_KBPS = "kbps";
    private static final String PARAM_KEY_EXTRA = "extra";

    private static final String PREFIX_SERVICE_TYPE = "serviceType=";

    /**
     * 요청할 재생 URL 음질 정보를 지정한다.
     * @param quality 음질 (kbps)
     */
    public void setKbps(String quality) {
        put(PARAM_KEY_KBPS, quality);
    }

    /**
     * set query extra parameter as "serviceType=" + service
     * @param service 서비스 이름
     */
    public void setExtra(String service) {
        // String concatenation turns a null service into "null", so the stored value becomes
        // "serviceType=null".
        put(PARAM_KEY_EXTRA, PREFIX_SERVICE_TYPE + service);
    }

}
