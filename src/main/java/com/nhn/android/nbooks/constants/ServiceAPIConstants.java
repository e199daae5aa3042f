package com.nhn.android.nbooks.constants;

/**
 * HTTP header names and values the app's requests use.
 */
public interface ServiceAPIConstants {

    enum NaverRelatedHttpHeaderValuesAndNames {
        Cookie("Cookie", null),
        Accept("Accept", "image/png,image/*;q=0.8,*/*;q=0.5"),
        AcceptEncoding("Accept-Encoding", "gzip, deflate"),
        AcceptLanguage("Accept-Language", "ko-KR"),
        Connection("Connection", "keep-alive");

        private final String name;
        private final String value;

        NaverRelatedHttpHeaderValuesAndNames(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    enum ContentType {
        PNG("image/png");

        private final String value;

        ContentType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
