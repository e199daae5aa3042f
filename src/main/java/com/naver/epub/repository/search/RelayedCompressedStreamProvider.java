/*
 * Turns an input stream into a gzip-compressed stream that is handed out piece by piece through
 * nextChunk. The GZIPOutputStream writes into an inner stream that calls relayBytes, which parks
 * compressed bytes in pending and sets a state that stops nextChunk from reading more input.
 * nextChunk then returns pending and moves the state on. Each State constant decides three things:
 * whether to read input, whether pending is returned or replaced by an empty array, and whether
 * the stream counts as ended.
 */
package com.naver.epub.repository.search;

import com.naver.epub.io.StreamProvider;
import com.naver.epub.io.StreamRelayer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public class RelayedCompressedStreamProvider implements StreamRelayer, StreamProvider {

    private InputStream input;
    private GZIPOutputStream gzipOut;
    private State state;
    private byte[] readBuffer;
    private byte[] pending;

    public RelayedCompressedStreamProvider(InputStream input) throws IOException {
        this.input = input;
        // These must be assigned before gzipOut is built. The header write inside the
        // GZIPOutputStream constructor calls relayBytes, which reads state and leaves it READY
        // with the header in pending.
        this.state = State.UNINITIALIZED;
        this.readBuffer = new byte[1024];
        this.pending = new byte[0];
        // The gzip header written here is relayed at once, so the first call returns it.
        this.gzipOut = new GZIPOutputStream(new OutputStream() {
            @Override
            public void write(int b) {
                relayBytes(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                relayBytes(b, off, len);
            }
        });
    }

    @Override
    public byte[] nextChunk() throws IOException {
        int read = 0;
        // Reads until the deflater emits output or input ends. Emitted output reaches relayBytes,
        // which sets READY and ends the loop. A READY or EOR state skips reading entirely.
        while (state.shouldConsumeInput()) {
            read = input.read(readBuffer);
            if (read < 0) {
                break;
            }
            gzipOut.write(readBuffer, 0, read);
        }
        // USED and EOS yield an empty array here, so a call that reaches end of input without new
        // output returns zero bytes.
        byte[] response = state.response(pending);
        pending = new byte[0];
        // On the call that sees end of input, the state becomes EOR and the gzip stream is
        // finished; its trailing bytes pile up in pending. The next call returns those bytes and
        // moves to EOS, where isExhausted can report true.
        if (read < 0) {
            state = State.EOR;
            gzipOut.finish();
        } else if (state == State.EOR) {
            state = State.EOS;
        } else {
            state = State.USED;
        }
        return response;
    }

    @Override
    public boolean isExhausted() throws IOException {
        return input.available() <= 0 && state.isEndOfStream();
    }

    @Override
    public void relayBytes(byte[] buffer, int off, int len) {
        // Appends while input is not being consumed, because one deflater write or finish can
        // relay several pieces. Otherwise it starts a fresh pending buffer and marks READY.
        if (!state.shouldConsumeInput()) {
            byte[] previous = pending;
            pending = new byte[previous.length + len];
            System.arraycopy(previous, 0, pending, 0, previous.length);
            System.arraycopy(buffer, off, pending, previous.length, len);
        } else {
            state = State.READY;
            pending = new byte[len];
            System.arraycopy(buffer, off, pending, 0, len);
        }
    }

    /**
     * Default behaviour, which USED keeps unchanged: consume input, return an empty array, and not
     * end of stream. Each other constant overrides only what differs.
     */
    enum State {

        READY() {
            @Override
            public byte[] response(byte[] arg) {
                return arg;
            }

            @Override
            public boolean shouldConsumeInput() {
                return false;
            }

        },
        USED,
        /**
         * Counts as end of stream, but the header write during construction replaces it with
         * READY.
         */
        UNINITIALIZED() {
            @Override
            public boolean isEndOfStream() {
                return true;
            }
        },
        EOS() {
            @Override
            public boolean isEndOfStream() {
                return true;
            }
        },
        EOR() {
            @Override
            public byte[] response(byte[] arg) {
                return arg;
            }

            @Override
            public boolean shouldConsumeInput() {
                return false;
            }
        };

        private byte[] bufferWithZeroLength = new byte[0];

        public boolean isEndOfStream() {
            return false;
        }

        public byte[] response(byte[] arg) {
            return bufferWithZeroLength;
        }

        public boolean shouldConsumeInput() {
            return true;
        }

    }

}
