/*
 * Client side of the text lookup protocol. Each call to next writes a request line made of
 * rangeStart and rangeEnd, then turns the one-line reply into a TextData with trimmed text, page
 * and offset 0 and a null bookmark. When the server closes the stream, next closes the socket and
 * returns null, and hasNext is false from then on. Otherwise hasNext reports only whether the
 * socket is open, not whether the server has more text.
 */
package com.naver.epub.tts;

import com.naver.epub.io.FileIOUtility;
import com.naver.epub.repository.search.TextData;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Iterator;

public class TextRemoteIterator implements Iterator<TextData> {
    private Socket socket;
    private int rangeStart;
    private int rangeEnd;
    private LineNumberReader input;
    private OutputStream output;

    public TextRemoteIterator(Socket socket, int rangeStart, int rangeEnd) throws IOException {
        this.socket = socket;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.input = new LineNumberReader(new InputStreamReader(socket.getInputStream()));
        this.output = socket.getOutputStream();
    }

    public TextData next() {
        // Every call sends the same request. Against TTSTextContainerServer, whose shared iterator
        // only moves forward, each reply is the next matching item rather than a repeat.
        final String request = rangeStart + " " + rangeEnd + "\n";
        System.out.println("TTS TextRemoteIterator: " + request);
        try {
            output.write(request.getBytes());
            final String line = input.readLine();
            if (line == null) {
                remove();
                return null;
            }
            return new TextData() {
                @Override
                public int getOffset() {
                    return 0;
                }

                @Override
                public int getPage() {
                    return 0;
                }

                @Override
                public String getBookmark() {
                    return null;
                }

                @Override
                public String getText() {
                    return line.trim();
                }
            };
        } catch (IOException e) {
            // A failed write or read returns null but leaves the socket open, so hasNext stays
            // true.
            e.printStackTrace();
            return null;
        }
    }

    public boolean hasNext() {
        return !socket.isClosed();
    }

    public void remove() {
        FileIOUtility.closeQuietly(input);
        FileIOUtility.closeQuietly(output);
        try {
            socket.close();
        } catch (IOException e) {
        }
    }
}
