/*
 * Serves one local HTTP connection from the media player. For each request line starting with GET,
 * it looks up the path in the MediaContainer and writes the audio back as an audio/mpeg response.
 * Other lines are only checked for a keep-alive marker. TTSHttpServer runs one handler per
 * accepted socket on its own thread. When a newer connection arrives, the server calls closeSocket
 * on the previous handler, which makes that handler's pending read fail and its run end.
 */
package com.naver.epub.tts;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.net.Socket;

public class ClientHandler implements Runnable {
    private Socket socket;
    private MediaContainer mediaContainer;

    public ClientHandler(Socket socket, MediaContainer mediaContainer) {
        this.socket = socket;
        this.mediaContainer = mediaContainer;
    }

    /**
     * Sends a fixed 200 status, the headers and the whole clip in one response. Content-Length
     * comes from the array, so an empty array from getMedia gives a zero-length body, not an error
     * status.
     */
    private void writeMediaResponse(OutputStream output, byte[] audio) throws IOException {
        output.write("HTTP/1.1 200 OK\r\n".getBytes());
        output.write("Accept-Ranges: bytes\r\n".getBytes());
        output.write("Content-Type: audio/mpeg\r\n".getBytes());
        output.write(("Content-Length: " + audio.length + "\r\n").getBytes());
        output.write("\r\n".getBytes());
        output.write(audio);
        output.flush();

        System.out.println("TTS writing media: " + audio.length);
    }

    /**
     * Called from the server thread while run may still be blocked in readLine on this socket.
     * Closing the socket makes that read throw, and run prints the exception.
     */
    public void closeSocket() {
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void run() {
        LineNumberReader input = null;
        try {
            input = new LineNumberReader(new InputStreamReader(socket.getInputStream()));

            // becomes true once a "Connection: Keep-Alive" header was seen; a null line still ends the loop
            boolean disconnected = false;
            // available() does not return a negative value on an open stream, so this test does
            // not end the loop. The loop ends on the break for a null line, or when a read throws
            // after the socket is closed.
            while (socket.getInputStream().available() >= 0) {
                String line = input.readLine();

                if (line != null) {
                    if (line != null) {
                        String[] tokens = line.split(" ");

                        // For a request line such as GET /1234 HTTP/1.1, tokens[1] is the media
                        // path /1234 that gets matched against the queued clips. getMedia may wait
                        // about a second for audio before this response is written.
                        if (tokens.length > 1 && tokens[0].startsWith("GET")) {
                            writeMediaResponse(socket.getOutputStream(), mediaContainer.getMedia(tokens[1]));
                        }

                        if (disconnected || (tokens.length > 1 && tokens[0].startsWith("Connection") && tokens[1].startsWith("Keep-Alive"))) {
                            disconnected = true;
                        }
                    }
                } else break;
            }

            System.out.println("TTS Client stops");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
