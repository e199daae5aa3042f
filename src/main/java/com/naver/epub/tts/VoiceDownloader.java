/*
 * Turns queued text into speech audio on its own thread. convert queues a bookmark URI with its
 * text and wakes the thread. run takes the items one at a time, downloads audio over HTTP and
 * passes the bytes and URI to the listener. The request URL carries the URL-encoded text and a
 * fixed service name, plus a time-based code from TTSHashUtil, and is passed through the
 * HMACUrlConverter before being opened. The thread must be started before queued text is
 * processed. After stopRunning, the loop ends after the current download or within about 100 ms
 * when idle.
 */
package com.naver.epub.tts;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.naver.epub.io.FileIOUtility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.concurrent.LinkedBlockingQueue;

public class VoiceDownloader extends Thread implements TTSConverter, RunningControllable {
    /**
     * One queued request: the bookmark URI the text came from and the text to speak.
     */
    public static class ConvertingText {
        public final String uri;
        public final String text;

        public ConvertingText(String uri, String text) {
            this.uri = uri;
            this.text = text;
        }
    }

    /**
     * speaker is read only when baseUrl is initialised, so assigning it later does not change the
     * requests.
     */
    private static String speaker = "mijin";
    private static String baseUrl = "http://dev.voice-service.example/tts?speaker=" + speaker + "&from=mobile";
    private HMACUrlConverter urlConverter;
    private TTSConvertListener listener;
    private volatile boolean stopRequested;
    private LinkedBlockingQueue queue;
    private boolean running;

    public VoiceDownloader(TTSConvertListener listener, HMACUrlConverter urlConverter) {
        this.listener = listener;
        this.urlConverter = urlConverter;
        this.queue = new LinkedBlockingQueue();
    }

    /**
     * The connection is wrapped by Firebase Performance instrumentation. Returns whatever bytes
     * were copied, so a connection or read error gives a partial or empty array;
     * LocalServerMediaProvider drops empty arrays.
     */
    private byte[] download(final String text) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        InputStream input = null;
        try {
            URLConnection connection = (URLConnection) (FirebasePerfUrlConnection.instrument(buildUrl(text).openConnection()));
            connection.connect();
            input = connection.getInputStream();
            FileIOUtility.copy(input, output);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileIOUtility.closeQuietly(input);
        }
        return output.toByteArray();
    }

    private URL buildUrl(final String text) throws UnsupportedEncodingException, MalformedURLException {
        final String encodedText = URLEncoder.encode(text, "UTF-8");
        // The vcode is computed from the raw text, while the text parameter carries the encoded
        // form. The URL returned by the converter is the one that gets opened.
        final String urlNoAuthKey = baseUrl + "&service=" + "nbooks" + "&vcode=" + TTSHashUtil.generateVoiceCode("nbooks", text) + "&text=" + encodedText;
        final String url = urlConverter.convert(urlNoAuthKey);
        return new URL(url);
    }

    public void convert(final String bookmarkUri, final String text) {
        try {
            queue.put(new ConvertingText(bookmarkUri, text));
            synchronized (this) {
                notify();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void stopRunning() {
        stopRequested = true;
    }

    @Override
    public void run() {
        ConvertingText text;

        running = true;
        while (!stopRequested) {
            // Uses a timed wait instead of blocking on the queue, so a stop request is noticed
            // even when no text arrives. convert's notify ends the wait early.
            if (queue.isEmpty()) {
                synchronized (this) {
                    try {
                        wait(100L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                continue;
            }
            text = (ConvertingText) queue.poll();

            String processText = null;
            // Empty text is skipped and produces no callback. onConverted runs on this thread, so
            // the listener's work delays the next download.
            if (text.text.length() > 0) {
                processText = text.text;
                System.out.println("TTS requesting text: [" + processText + "]");
                listener.onConverted(text.uri, download(processText));
            }
        }
        running = false;
    }
}
