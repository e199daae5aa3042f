/*
 * Carries one SDK error. The numeric code and a default message come from a GfpErrorType, with an
 * optional sub code, message, error object and tracking stat. The two shorter constructors pass
 * null into the full one. getStat falls back to EventTrackingStatType.ERROR when no stat was set.
 */
package com.naver.gfpsdk.model;

import com.naver.gfpsdk.model.type.EventTrackingStatType;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.util.StringUtils;

import java.io.Serializable;

public class GfpError implements Serializable {

    /**
     * Fixed at construction from the error type; only errorObject and stat can change later.
     */
    private final Integer errorCode;
    private String errorSubCode;
    private String errorMessage;
    private String errorObject;
    private EventTrackingStatType stat;

    public GfpError(GfpErrorType errorType) {
        this(errorType, null, null);
    }

    public GfpError(GfpErrorType errorType, String errorSubCode) {
        this(errorType, errorSubCode, null);
    }

    /**
     * Both shorter constructors delegate here, passing null for the values they omit.
     */
    public GfpError(GfpErrorType errorType, String errorSubCode, String errorMessage) {
        this.errorCode = errorType.getErrorCode();
        this.errorSubCode = errorSubCode;

        // When StringUtils.isBlank accepts the given message, the type's default message is used;
        // otherwise the caller's text is kept.
        if (StringUtils.isBlank(errorMessage)) {
            this.errorMessage = errorType.getDefaultErrorMessage();
        } else {
            this.errorMessage = errorMessage;
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorSubCode() {
        return errorSubCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorObject() {
        return errorObject;
    }

    public void setErrorObject(String errorObject) {
        this.errorObject = errorObject;
    }

    /**
     * Reading the stat also writes it: an unset stat, or one set to null, becomes ERROR on the
     * next read.
     */
    public EventTrackingStatType getStat() {
        if (stat == null) {
            this.stat = EventTrackingStatType.ERROR;
        }

        return stat;
    }

    public void setStat(EventTrackingStatType stat) {
        this.stat = stat;
    }
}
