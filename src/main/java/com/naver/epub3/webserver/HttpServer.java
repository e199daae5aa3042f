/*
 * Runs a loopback HTTP server that hands each accepted connection to a ContentClientHandler on a
 * new thread. The constructor binds the socket; run then reports the bound port to the listener
 * and accepts connections until stopRunning sets stopped. Handlers add and remove themselves
 * through the synchronized ClientLifeListener methods, so stopRunning can release every live
 * handler while holding the same lock.
 */
package com.naver.epub3.webserver;

import com.naver.epub.jni.BufferPool;
import com.naver.epub.jni.DirectBufferPool;
import com.naver.epub.tts.RunningControllable;
import com.naver.epub3.io.EPubEntryFileReader;
import com.naver.epub3.repository.ContentMediaMapping;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.channels.ServerSocketChannel;
import java.util.ArrayList;

public class HttpServer implements RunningControllable, Runnable, ClientLifeListener {
    private int localPort = 0;
    private ServerSocketChannel serverChannel;
    private ServerSocket serverSocket;
    private EPubEntryFileReader fileReader;
    private BufferPool bufferPool;
    /**
     * Holds the live handlers, guarded by this object's lock; a handler's disconnect call waits
     * while stopRunning is iterating.
     */
    private ArrayList clientHandlers;

    /**
     * volatile because stopRunning writes it on a different thread from the one where the accept
     * loop reads it.
     */
    private volatile boolean stopped;
    private ContentMediaMapping mediaMapping;
    private WebServerPortListener portListener;

    public HttpServer(EPubEntryFileReader fileReader, WebServerPortListener portListener,
                      ContentMediaMapping mediaMapping) throws IOException {
        serverChannel = ServerSocketChannel.open();
        serverSocket = serverChannel.socket();

        // port 0 lets the system pick a free port; only the loopback interface is used
        serverSocket.bind(new InetSocketAddress(
                InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), localPort));
        stopped = false;

        this.fileReader = fileReader;
        this.portListener = portListener;
        this.mediaMapping = mediaMapping;

        bufferPool = new DirectBufferPool(4);
        clientHandlers = new ArrayList();
    }

    @Override public synchronized void onClientDisconnected(ContentClientHandler client) {
        int removingIdx = -1;

        for (int i = 0; i < clientHandlers.size(); i++) {
            // Matches by identity; only the first occurrence is removed, and an unknown handler is
            // ignored.
            if (clientHandlers.get(i) == client) {
                removingIdx = i;
                break;
            }
        }

        if (removingIdx != -1) {
            clientHandlers.remove(removingIdx);
        }
    }

    @Override public synchronized void onClientConnected(ContentClientHandler client) {
        clientHandlers.add(client);
    }

    @Override public synchronized void stopRunning() {
        stopped = true;
        ContentClientHandler h;
        for (Object clientHandler1 : clientHandlers) {
            h = (ContentClientHandler) clientHandler1;
            h.release();
        }

        try {
            // Closing the server socket makes a blocked accept throw, so the loop checks stopped
            // again and exits.
            serverSocket.close();
            serverChannel.close();
        } catch (IOException ignored) {
        }
        bufferPool = null;
    }

    @Override public void run() {
        // Reads the port actually chosen at bind time before any client is accepted.
        localPort = serverSocket.getLocalPort();
        portListener.onPortBound(localPort);

        while (!stopped) {
            try {
                Socket socket = serverSocket.accept();
                ContentClientHandler h =
                        new ContentClientHandler(socket, bufferPool, fileReader, mediaMapping, this);
                // Each handler owns its socket, while all handlers share the pool, the reader and
                // the mapping.
                new Thread(h).start();
            } catch (SocketException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
