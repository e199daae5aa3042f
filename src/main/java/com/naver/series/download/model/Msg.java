/*
 * Simple XML model for a message response that carries a numeric code and a text msg inside an
 * optional result element. Both roots are non-strict and both elements are optional.
 */
package com.naver.series.download.model;

import androidx.annotation.Keep;

import old.com.nhn.android.nbooks.api.model.response.common.XmlResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(
        name = "message",
        strict = false
)
@Keep
public class Msg extends XmlResponse {

    @Element(required = false)
    public Result result;

    @Override
    public String toString() {
        return "Msg{" +
                "result=" + result +
                '}';
    }

    @Root(
            strict = false
    )
    @Keep
    public static class Result {
        /**
         * Defaults to 0 when absent, and a present value must parse as an int.
         */
        @Element(required = false)
        public int code;
        @Element(required = false)
        public String msg;

        @Override
        public String toString() {
            return "Result{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }
}
