package com.nhn.android.nbooks.controller;

/**
 * Progress of the bundled-content check: start, whether the library changed, end.
 */
public interface PreloadContentTaskNotifier {
    void start();

    void updated(boolean isUpdated);

    void end();
}
