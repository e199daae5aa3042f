package com.naver.gfpsdk;

import androidx.annotation.RestrictTo;

import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class Gfp {

    /**
     * GFP Build
     */
    public static final class Build {
        /**
         * debug 버전인지 릴리즈 버전인지 표시
         */
        public static final boolean debug = true;

        /**
         * buildType
         */
        public static final String buildType = "real".toLowerCase(Locale.ROOT);
    }

    /**
     * GFP Api
     */
    public static final class Api {
        /**
         * GFP Api Server Base Url
         */
        private static String baseUrl = "https://alpha-api.example/";

        /**
         * Api Server Base Url 반환
         */
        public static String getGfpServerUrl() {
            // Any buildType other than dev or test, including real, resolves to the real server.
            // With buildType fixed to real, that branch is the one taken.
            switch (Build.buildType) {
                case "dev":
                    return baseUrl;
                case "test":
                    return "https://beta-api.example/";
                default:
                case "real":
                    // The "gfp.server.url" system property points the SDK at another ad server,
                    // such as the local stand-in.
                    return System.getProperty("gfp.server.url", "https://api.example/");
            }
        }
    }
}
