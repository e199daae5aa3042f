/*
 * Buffers converted audio clips and serves them to the media player through a local HTTP server.
 * enqueue stores each clip under its local path and asks the play controller to play the matching
 * localhost URL. The player's request then reaches getMedia on a handler thread. getMedia waits
 * briefly for audio, drops the clips queued ahead of the requested one, asks the producer for more
 * text and moves the reader to the clip's page. start must run before clips arrive, and
 * playController and pageMover must be set by then.
 */
package com.naver.epub.tts;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

public class LocalServerMediaProvider implements MediaProvider, Runnable, MediaContainer, RunningControllable {
    private TTSHttpServer httpServer;
    private MediaProducer producer;
    private LinkedBlockingQueue mediaQueue;
    private MediaPlayController playController;
    private TTSPageMover pageMover;

    private String buildLocalUrl(String mediaUri) {
        return String.format("http://localhost:%d" + mediaUri, httpServer.getPort());
    }

    /**
     * Waits at most about ten rounds of 100 ms for a clip, and enqueue's notifyAll ends a wait
     * early. After the last round it proceeds even if the queue is still empty.
     */
    public byte[] getMedia(String path) {
        int retryCount = 10;
        while (mediaQueue.size() <= 0) {
            if (retryCount-- <= 0) break;
            synchronized (this) {
                try {
                    wait(100L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        // Finds the 1-based position of the first clip with a matching path, then polls one fewer
        // clips than that. The match ends up at the head and stays queued until a later path is
        // requested. Example: queue [A, B, C] and path B give ordinal 2, so one poll removes A and
        // leaves [B, C]. With no match, every clip but the last is removed.
        final Iterator iterator = mediaQueue.iterator();
        boolean found = false;
        MediaURL url = null;
        int ordinal = 0;
        while (iterator.hasNext() && !found) {
            url = (MediaURL) iterator.next();
            found = url.getPath().equals(path);
            ordinal++;
        }
        while (--ordinal > 0) {
            mediaQueue.poll();
        }
        // Called after trimming, so the producer sees the reduced size when it decides whether to
        // convert more.
        producer.requestMoreText();

        System.out.println("TTS dispatched: " + size());
        if (found) {
            pageMover.move(url.getPageUrl());
            return url.getAudio();
        }
        return new byte[0];
    }

    public int size() {
        return mediaQueue.size();
    }

    public void enqueue(final String localUri, final String textUri, final byte[] data) {
        try {
            // Empty audio, such as a failed download, is dropped without playing, and so are clips
            // that arrive before start has created the server.
            if (data.length > 0 && httpServer != null) {
                mediaQueue.put(new MediaURL(localUri, textUri, data));
                synchronized (this) {
                    notifyAll();
                }
                playController.playUrl(buildLocalUrl(localUri));
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void start(MediaProducer producer) {
        this.producer = producer;

        try {
            // If the server cannot be opened, for example because its fixed port is in use,
            // httpServer stays null and later clips are dropped.
            httpServer = new TTSHttpServer(this);
            new Thread(this).start();
        } catch (IOException e) {
            e.printStackTrace();
        }

        System.out.println("TTS MediaStream start");
    }

    public void stopRunning() {
        if (httpServer != null) httpServer.stopRunning();
    }

    @Override
    public void run() {
        httpServer.run();
    }
}
