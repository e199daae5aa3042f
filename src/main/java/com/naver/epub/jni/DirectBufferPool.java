/*
 * Pools direct ByteBuffers of 80 KB each, with each one tracked by a slot that holds an allocated
 * flag. allocate hands back the caller's buffer if one is passed in. Otherwise it returns the
 * buffer of the first free slot, and it adds a new slot when none is free. release finds the slot
 * that owns that exact buffer instance and frees it. No slot is ever removed, so the pool only
 * grows.
 */
package com.naver.epub.jni;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class DirectBufferPool implements BufferPool {

    /**
     * 다이렉트 버퍼 하나와 그 버퍼의 사용 여부를 관리한다
     */
    static private class BufferSlot {
        static private final int BUFFER_SIZE = 80 * 1024;
        private ByteBuffer buffer;
        private boolean allocated;

        public BufferSlot() {
            this.buffer = ByteBuffer.allocateDirect(BUFFER_SIZE);
            this.allocated = false;
        }

        public ByteBuffer allocate() {
            allocated = true;
            return buffer;
        }

        public void clear() { allocated = false; }

        public boolean isAvailable() {
            return !allocated;
        }

        /**
         * Matches by reference, not content, so only the buffer object this slot handed out frees
         * it.
         */
        public boolean release(ByteBuffer _buffer) {
            if (buffer == _buffer) {
                allocated = false;
                return true;
            }

            return false;
        }
    }

    ArrayList<BufferSlot> slots;

    public DirectBufferPool(int preallocatedNumberOfBuffers) {
        slots = new ArrayList<>();
        for(int i = 0; i < preallocatedNumberOfBuffers; i++) {
            slots.add(new BufferSlot());
        }
    }

    @Override
    public synchronized ByteBuffer allocate(ByteBuffer ByteBuffer) {
        // A non-null argument means the caller already holds a buffer, so it comes back unchanged
        // and no slot is marked.
        if (ByteBuffer != null) {
            return ByteBuffer;
        }

        for (BufferSlot slot : slots) {
            if (slot.isAvailable()) {
                return slot.allocate();
            }
        }

        // When no slot is free, for example with 2 preallocated slots both taken, a third slot is
        // created and size() becomes 3.
        BufferSlot slot = new BufferSlot();
        slots.add(slot);
        return slot.allocate();
    }

    public int availables() {
        int count = 0;
        for (BufferSlot slot : slots) {
            if (slot.isAvailable()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void clear() {
        // Marks every slot free at once without touching the contents or positions of the buffers.
        for (BufferSlot slot : slots) {
            slot.clear();
        }
    }

    @Override
    public synchronized void release(ByteBuffer _buffer) {
        for (int i = 0; i < slots.size(); i++) {
            if (slots.get(i).release(_buffer)) {
                break;
            }
        }
    }

    public int size() {
        return slots.size();
    }
}
