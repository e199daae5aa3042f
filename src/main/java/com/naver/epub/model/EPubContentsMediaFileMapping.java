package com.naver.epub.model;

/** One media file of an EPUB content file to be converted: its kind, source path and output path. */
public class EPubContentsMediaFileMapping {
    private final String kind;
    private final String source;
    private final String target;

    public EPubContentsMediaFileMapping(String kind, String source, String target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    public String getKind() {
        return kind;
    }

    public String getSource() {
        return source;
    }

    public String getTarget() {
        return target;
    }

    public String getMediaType() {
        return kind;
    }

    public String getSourcePath() {
        return source;
    }

    public String getTargetPath() {
        return target;
    }

    public String getKey() {
        return source;
    }

    public String getValue() {
        return target;
    }
}
