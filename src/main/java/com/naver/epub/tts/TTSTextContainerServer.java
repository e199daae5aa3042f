/*
 * Answers text lookups over a socket. Each request line gives a page and an offset separated by a
 * space, and each reply is the text of the next matching item plus a newline, or an empty line
 * once the items run out. Connections are served one after another on the run thread, and all of
 * them share one forward-only iterator. serverSocket and textIterator must be set before run.
 */
package com.naver.epub.tts;

import com.naver.epub.repository.search.TextData;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Iterator;

public class TTSTextContainerServer implements Runnable, RunningControllable {
    ServerSocket serverSocket;
    private Iterator textIterator;

    /**
     * Advances to the first item on the requested page at or past the offset, or to any item on a
     * later page. Example: for page 3 and offset 10, items (2,0) and (3,5) are skipped and (3,12)
     * is returned; if (4,0) follows (3,5) instead, (4,0) is returned. A request behind the
     * iterator's position gets the next remaining item, and null means the items are exhausted.
     */
    private TextData seekText(Iterator iterator, int page, int offset) {
        TextData data;

        do {
            if (!iterator.hasNext()) {
                return null;
            }
            data = (TextData) iterator.next();
            System.out.println("iterating: " + data.getPage() + " " + data.getOffset());
        } while ((data.getPage() != page || data.getOffset() < offset) && data.getPage() <= page);

        return data;
    }

    public void stopRunning() {
        try {
            serverSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        // After stopRunning closes the socket, the blocked accept throws. The exception is printed
        // and this check then ends the loop.
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();

                LineNumberReader input;
                try {
                    input = new LineNumberReader(new InputStreamReader(socket.getInputStream()));

                    String line;
                    while ((line = input.readLine()) != null) {
                        TextData data;
                        String[] tokens = line.split(" ");
                        int page = Integer.parseInt(tokens[0]);
                        int offset = Integer.parseInt(tokens[1]);

                        data = seekText(textIterator, page, offset);

                        String text = (data == null ? "" : data.getText()) + "\n";
                        socket.getOutputStream().write(text.getBytes());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    socket.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
