/*
 * Carries a download outcome: a State, the destination file and an optional message. The
 * constructors are package-private, so only code in this package creates results. In the download
 * source, destFile is null for request or exception failures, and the message is exposed only
 * through toString.
 */
package com.naver.audio.download.task;

import java.io.File;

public class DownloadResult {

    public enum State {
        ERROR, CANCELED, SUCCESS
    }

    private State state;
    private File destFile;
    private String message;

    DownloadResult(State state, File destFile) {
        this(state, destFile, null);
    }

    DownloadResult(State state, File destFile, String message) {
        this.state = state;
        this.destFile = destFile;
        this.message = message;
    }

    public State getState() {
        return state;
    }

    public File getDestFile() {
        return destFile;
    }

    @Override
    public String toString() {
        return "DownloadResult{" +
                "state=" + state +
                ", destFile=" + destFile +
                ", message='" + message + '\'' +
                '}';
    }
}
