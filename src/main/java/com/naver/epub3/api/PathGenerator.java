package com.naver.epub3.api;

import com.naver.epub3.webserver.WebServerPortConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 컨텐츠 관련 Path 를 생성해 주는 유틸리티 클래스
 *
 *
 */
public class PathGenerator {

    private String contentRoot;
    private WebServerPortConfig portConfig;

    public PathGenerator(String contentRoot) {
        this(contentRoot, null);
    }

    public PathGenerator(String contentRoot, WebServerPortConfig portConfig) {
        this.contentRoot = contentRoot;
        this.portConfig = portConfig;
    }

    private String encodeLastSegment(String baseUrl) {
        // Expects baseUrl to end with '/': "/data/my book/" gives the segment "my book", which
        // encodes to "my+book". replace swaps every occurrence of that text, and if the encoding
        // fails baseUrl is returned unchanged.
        String lastSegment = baseUrl.substring(baseUrl.substring(0, baseUrl.length() - 1).lastIndexOf('/') + 1, baseUrl.length() - 1);
        String encodedLastSegment;
        try {
            encodedLastSegment = URLEncoder.encode(lastSegment, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return baseUrl;
        }
        return baseUrl.replace(lastSegment, encodedLastSegment);
    }

    public String getFragment(String path) {
        String fragment = "";
        if (path.contains("#")) {
            // Takes the text after the first '#': "ch1.xhtml#p3" gives "p3", and a path with no
            // '#' gives an empty string.
            fragment = path.substring(path.indexOf("#") + 1);
        }
        return fragment;
    }

    /**
     * contentRoot 패스에 대한 상대 경로를 리턴함
     */
    public String getRelativePath(String path) {

        // file:
        if (path.startsWith("file:")) {
            if (path.startsWith("file:////")) {
                path = path.substring(contentRoot.length() + "file:///".length());
            } else {
                path = path.substring(contentRoot.length() + "file://".length());
            }

            // http://
        } else if (path.startsWith("http://")) {
            // Port 8080 adds 4 digits, so the cut is 17+4 plus the contentRoot length.
            path = path.substring(contentRoot.length() + "http://localhost:".length() + ("" + portConfig.getPort()).length());
        }

        if (path.contains("#")) {
            path = path.substring(0, path.indexOf("#"));
        }
        return path;
    }

    public String getBaseUrl() {
        return "http://localhost:" + portConfig.getPort() + encodeLastSegment(contentRoot);
    }

    /**
     * contentRoot 디렉토리를 base 로 path 개체로 부터 URL 을 생성함.
     */
    public String getUrlForPath(String path) {
        return "http://localhost:" + portConfig.getPort() + contentRoot + getRelativePath(path);
    }

    /**
     * Same result as getUrlForPath, except that the last segment of contentRoot is URL-encoded.
     */
    public String getEncodedUrl(String path) {
        return "http://localhost:" + portConfig.getPort() + encodeLastSegment(contentRoot) + getRelativePath(path);
    }

}
