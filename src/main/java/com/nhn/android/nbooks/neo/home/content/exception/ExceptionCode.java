/*
 * Categories of content-loading failure, each resolving to a localized message through a Context.
 * Every constant except DEFAULT overrides getMessage with its own string resource. DEFAULT defers
 * to the base method's generic text.
 */
package com.nhn.android.nbooks.neo.home.content.exception;

import android.content.Context;

import com.nhn.android.nbooks.R;

public enum ExceptionCode {
    DEFAULT {
        @Override
        public String getMessage(Context context) {
            // Falls through to the base method, so DEFAULT shows the generic default message.
            return super.getMessage(context);
        }
    },
    PARSING { // 응답 파싱 오류
        @Override
        public String getMessage(Context context) {
            return context.getString(R.string.home_error_msg_parsing);
        }
    },
    URLFORMAT { // URL 잘못된 형식
        @Override
        public String getMessage(Context context) {
            return context.getString(R.string.home_error_msg_urlformat);
        }
    },
    NETWORK { // 네트워크 연결 오류
        @Override
        public String getMessage(Context context) {
            return context.getString(R.string.home_error_msg_network);
        }
    },
    FILENOTFOUND { // 페이지 정보 없음
        @Override
        public String getMessage(Context context) {
            return context.getString(R.string.home_error_msg_filenotfound);
        }
    };

    /**
     * 기본 에러메시지
     */
    public String getMessage(Context context) {
        // Base text, used only by DEFAULT, since every other constant overrides this method.
        return context.getString(R.string.home_error_msg_default);
    }

}
