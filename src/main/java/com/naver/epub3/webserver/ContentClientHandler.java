/*
 * Serves one client socket on its own thread. run registers with the life listener and feeds
 * header lines to an HttpProcessor. At each blank line it sends the entry for that request, and it
 * repeats for later requests on the same connection. When the stream ends or fails, the handler
 * unregisters, and release closes the socket.
 */
package com.naver.epub3.webserver;

import com.naver.epub.jni.BufferPool;
import com.naver.epub3.io.EPubEntryFileReader;
import com.naver.epub3.repository.ContentMediaMapping;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.Socket;

public class ContentClientHandler implements Runnable {
    private Socket socket;
    private BufferPool bufferPool;
    private EPubEntryFileReader fileReader;
    private ContentMediaMapping mediaMapping;
    private ClientLifeListener lifeListener;

    public ContentClientHandler(Socket socket, BufferPool pool, EPubEntryFileReader fileReader,
                                ContentMediaMapping mediaMapping, ClientLifeListener l) {
        this.socket = socket;
        this.fileReader = fileReader;
        this.mediaMapping = mediaMapping;
        this.bufferPool = pool;
        lifeListener = l;
    }

    /**
     * Returns null when the entry cannot be opened, and ResponseWriterFactory turns that into a
     * 404 response.
     */
    public InputStream openEntry(String entryPath) {
        try {
            return fileReader.openStream(entryPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * HttpServer.stopRunning also calls this from another thread; closing the socket makes a
     * blocked read in run fail, which ends the loop.
     */
    public void release() {
        bufferPool = null;
        fileReader = null;
        mediaMapping = null;

        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override public void run() {
        try {
            lifeListener.onClientConnected(this);

            // getChannel is non-null because HttpServer accepts through a ServerSocketChannel's
            // socket.
            ChannelWriter cw = new SocketChannelWriter(socket.getChannel(), bufferPool);
            HttpProcessor processor = new HttpProcessor(cw, bufferPool, mediaMapping);
            LineNumberReader reader = new LineNumberReader(new InputStreamReader(
                    socket.getInputStream()));

            while (socket.getInputStream().available() >= 0) {
                String line = reader.readLine();
                // A null line means the client closed its side; this, or an IOException, is what
                // ends the loop.
                if (line == null) {
                    break;
                }

                // an empty line ends the request header
                if (line.trim().length() <= 0) {
                    processor.sendResponse(openEntry(processor.getRequestPath()));
                } else {
                    processor.parseHeaderLine(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            lifeListener.onClientDisconnected(this);
            release();
        }
    }
}
