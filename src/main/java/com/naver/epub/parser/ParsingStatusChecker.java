/*
 * Holds process-wide parse-status flags behind a lazily created singleton that uses double-checked
 * locking. Most setters only raise their flag; only setStopped and clearParsing can lower one.
 * resetInstance drops the singleton, so the next getInstance builds a fresh object with every flag
 * false. Code already holding the old reference keeps seeing the old flags.
 */
package com.naver.epub.parser;

import java.util.HashMap;
import java.util.Map;

public class ParsingStatusChecker implements ParsingStatusCheckable {
    /**
     * Must stay volatile for the double-checked locking in getInstance to publish a fully built
     * object.
     */
    private static volatile ParsingStatusChecker instance;
    private boolean parsing = false;
    private boolean parsed = false;
    private boolean stopped = false;
    private boolean notStarted = false;
    private Map statusMap = new HashMap();

    private ParsingStatusChecker() { }

    public static ParsingStatusChecker getInstance() {
        if (instance == null) {
            synchronized (ParsingStatusChecker.class) {
                if (instance == null) {
                    instance = new ParsingStatusChecker();
                }
            }
        }
        return instance;
    }

    public void setParsed() {
        parsed = true;
    }

    public void setParsing() {
        parsing = true;
    }

    public void setNotStarted() {
        notStarted = true;
    }

    public void resetInstance() {
        instance = null;
    }

    public boolean isStopped() {
        return this.stopped;
    }

    public boolean isParsed() {
        return parsed;
    }

    public boolean isNotStarted() {
        return notStarted;
    }

    public void setStopped(boolean flag) {
        this.stopped = flag;
    }

    public void clearParsing() {
        parsing = false;
    }
}
