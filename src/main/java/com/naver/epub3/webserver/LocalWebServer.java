/*
 * Wraps an HttpServer that start creates; creating it binds the socket, and start then runs the
 * accept loop on a new thread.
 */
package com.naver.epub3.webserver;

import com.naver.epub.tts.RunningControllable;
import com.naver.epub3.io.EPubEntryFileReader;
import com.naver.epub3.repository.ContentMediaMapping;

import java.io.IOException;

public class LocalWebServer implements RunningControllable, Runnable {
    private HttpServer server;
    private EPubEntryFileReader fileReader;
    private ContentMediaMapping mediaMapping;
    private WebServerPortListener portListener;

    public LocalWebServer(EPubEntryFileReader fileReader, WebServerPortListener l,
                          ContentMediaMapping mediaMapping) {
        this.fileReader = fileReader;
        this.portListener = l;
        this.mediaMapping = mediaMapping;
    }

    public void start() {
        try {
            server = new HttpServer(fileReader, portListener, mediaMapping);
            new Thread(server).start();
        } catch (IOException e) {
            // On failure the exception is printed and server stays null, so stopRunning and run
            // then throw NullPointerException.
            e.printStackTrace();
        }
    }

    @Override public void stopRunning() {
        server.stopRunning();
    }

    @Override public void run() {
        // Runs the accept loop on the calling thread; start must have created server first.
        server.run();
    }
}
