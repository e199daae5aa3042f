/*
 * Local HTTP server on a fixed loopback port that hands each accepted connection to a
 * ClientHandler thread. It closes the previous connection first, so at most one handler socket
 * stays open. stopRunning sets the flag and closes the listening socket, which makes a blocked
 * accept throw and ends run.
 */
package com.naver.epub.tts;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

public class TTSHttpServer implements Runnable, RunningControllable {
    private ServerSocket serverSocket;
    private boolean stopped;
    private MediaContainer mediaContainer;

    public TTSHttpServer(MediaContainer mediaContainer) throws IOException {
        // Binds port 5000 on the loopback address with a backlog of 50. The constructor throws
        // IOException if the port is already in use.
        serverSocket = new ServerSocket(5000, 50, InetAddress.getByName("localhost"));
        this.mediaContainer = mediaContainer;
        stopped = false;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    @Override
    public void stopRunning() {
        stopped = true;
        try {
            serverSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
     }

    public void run() {
        ClientHandler prevHandler = null;

        while (!stopped) {
            Socket socket = null;
            try {
                socket = serverSocket.accept();
            } catch (SocketException e) {
                break;
            } catch (IOException e) {
                e.printStackTrace();
                break;
            }
            if (prevHandler != null) {
                prevHandler.closeSocket();
            }
            prevHandler = new ClientHandler(socket, mediaContainer);
            new Thread(prevHandler).start();
        }
    }
}
