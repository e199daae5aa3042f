/*
 * Defines a Binder remote interface for a media playback service, together with the code that
 * carries its calls between processes. A caller gets an implementation through Stub.asInterface. A
 * binder living in the same process yields the local Stub subclass, and calls run directly. Any
 * other binder is wrapped in Proxy, which writes each call's arguments into a Parcel, sends them
 * under a numbered transaction code and reads the reply. On the receiving side Stub.onTransact
 * switches on that code, reads the arguments in the same order, calls the abstract method the
 * service implements and writes the result back. Proxy and onTransact must agree on every code,
 * every argument order and the 1/0 marker written before each nullable Parcelable, or the two
 * sides misread each other's bytes.
 */
package com.naver.playback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

/**
 * Every method declares RemoteException because, when reached through Proxy, it becomes a Binder
 * transaction that can fail in transit. When the caller holds the local Stub object, the call is a
 * plain Java call.
 */
public interface IMediaPlaybackService extends IInterface {
    void cancelTaskOnAudioFocusGain() throws RemoteException;

    void clearCache() throws RemoteException;

    void clearCookies() throws RemoteException;

    void clearLoopRange() throws RemoteException;

    String dumpLogReportState() throws RemoteException;

    int getBufferingPercent() throws RemoteException;

    long getDuration() throws RemoteException;

    AudioEffectParams getEffectParams() throws RemoteException;

    LoopRange getLoopRange() throws RemoteException;

    /**
     * The map is untyped. Through Proxy it arrives as a HashMap rebuilt by Parcel.readHashMap, so
     * its keys and values must be types that Parcel.writeMap can write on the service side.
     */
    Map getMetadata() throws RemoteException;

    float getPan() throws RemoteException;

    PlaybackSnapshot getPlaybackSnapshot() throws RemoteException;

    PlaybackSource getPlaybackSource() throws RemoteException;

    long getPosition() throws RemoteException;

    float getSpeed() throws RemoteException;

    float getVolume() throws RemoteException;

    boolean isCacheEnabled() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    /**
     * The track item may be null. Proxy then sends a 0 marker instead of the object, and the
     * implementation receives null.
     */
    void open(TrackItem trackItem, boolean flag) throws RemoteException;

    void pause() throws RemoteException;

    void play() throws RemoteException;

    void prepareNextSource(TrackItem trackItem) throws RemoteException;

    void seek(long position, boolean flag) throws RemoteException;

    void setCacheEnabled(boolean enabled) throws RemoteException;

    void setEffectParams(AudioEffectParams audioEffectParams) throws RemoteException;

    /**
     * The boolean result is sent back as an int, 1 for true and 0 for false, and turned back into
     * a boolean by Proxy.
     */
    boolean setLoopRange(long start, long end) throws RemoteException;

    void setPan(float pan) throws RemoteException;

    /**
     * The callback crosses the process boundary as a binder reference, not as copied data. The
     * implementation receives whatever IPlaybackEventCallback.Stub.asInterface builds from that
     * binder.
     */
    void setResultListener(IPlaybackEventCallback callback) throws RemoteException;

    void setSpeed(float speed) throws RemoteException;

    void setVolume(float volume) throws RemoteException;

    void stop(boolean flag) throws RemoteException;

    /**
     * The key goes through writeString/readString, so a null key reaches the implementation as
     * null. The source follows the same marker-then-object rule as the other Parcelables.
     */
    void updateMetadataSource(int kind, String key, MetadataSource source) throws RemoteException;

    public static abstract class Stub extends Binder implements IMediaPlaybackService {
        /**
         * Written as the interface token at the start of every Proxy request and checked by
         * enforceInterface in onTransact. It is also the key under which the constructor registers
         * the local object. Both processes must use the identical string, or every call is
         * rejected.
         */
        private static final String DESCRIPTOR = "com.naver.playback.IMediaPlaybackService";

        private static class Proxy implements IMediaPlaybackService {
            /**
             * Binder of the service process. Every call is sent through it, and asBinder hands it
             * out unchanged.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override  // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public void open(TrackItem trackItem, boolean flag) throws RemoteException {
                // Both parcels are pooled objects owned by this call only. The finally block
                // recycles them, so nothing may keep a reference to them after the method returns.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    IBinder binder = this.remote;
                    // The token must come first because onTransact calls enforceInterface before
                    // reading any argument. Skipping it would make the service reject the call.
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Nullable Parcelables are preceded by a marker: 1 means an object follows, 0
                    // means null. onTransact reads this int to decide whether to call
                    // TrackItem.CREATOR at all.
                    if (trackItem != null) {
                        data.writeInt(1);
                        // Flag 0 is a plain write. onTransact rebuilds the item with
                        // TrackItem.CREATOR from the same bytes.
                        trackItem.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Booleans travel as ints. The service turns any nonzero value back into true.
                    data.writeInt(flag ? 1 : 0);
                    // Code 1 selects the open case in onTransact. Flag 0 makes the call
                    // synchronous, so this thread blocks until the service's onTransact has
                    // returned and filled the reply.
                    binder.transact(1, data, reply, 0);
                    // Reads the header that onTransact writes with writeNoException. If the
                    // service side recorded an exception instead, it is rethrown here. This read
                    // must precede any result read, because the header comes first in the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public void play() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Code 2 carries no arguments beyond the token. Only the exception header is
                    // read back.
                    binder.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public boolean isPlaying() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Starts false so that a zero in the reply leaves the result false.
                boolean playing = false;
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(3, data, reply, 0);
                    reply.readException();
                    // Any nonzero int means true. The service writes 1 for true and 0 for false.
                    if (reply.readInt() != 0) {
                        playing = true;
                    }
                    return playing;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public void pause() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Code 4 has no payload, like play. The two differ only in the code the
                    // service switches on.
                    binder.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public void stop(boolean flag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The single boolean argument is encoded as 1 or 0 after the token, matching
                    // stop(data.readInt() != 0) in onTransact.
                    data.writeInt(flag ? 1 : 0);
                    binder.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public void prepareNextSource(TrackItem trackItem) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same marker layout as open, but without a trailing boolean. onTransact for
                    // code 6 reads only the marker and the optional item.
                    if (trackItem != null) {
                        data.writeInt(1);
                        trackItem.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    binder.transact(6, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public void setVolume(float volume) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Written as a raw float with no range check. Whatever value the caller passes
                    // reaches the implementation unchanged.
                    data.writeFloat(volume);
                    binder.transact(7, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public float getVolume() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(8, data, reply, 0);
                    reply.readException();
                    // The float is read only after readException, because the service writes it
                    // after the exception header.
                    return reply.readFloat();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public void setEffectParams(AudioEffectParams audioEffectParams) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null parameter object is allowed and travels as a lone 0 marker.
                    if (audioEffectParams != null) {
                        data.writeInt(1);
                        audioEffectParams.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    binder.transact(9, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public AudioEffectParams getEffectParams() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                AudioEffectParams params = null;
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(10, data, reply, 0);
                    reply.readException();
                    // The service writes 1 followed by the object, or 0 alone. A 0 leaves params
                    // null, so callers must handle a null result.
                    if (reply.readInt() != 0) {
                        // CREATOR consumes exactly the fields that the service's writeToParcel
                        // wrote, leaving the reply positioned at its end.
                        params = AudioEffectParams.CREATOR.createFromParcel(reply);
                    }
                    return params;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public void setPan(float pan) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Like setVolume, the pan value is written as a raw float with no range check
                    // on this side.
                    data.writeFloat(pan);
                    binder.transact(11, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public float getPan() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(12, data, reply, 0);
                    reply.readException();
                    // Returns the float the service wrote after the exception header.
                    return reply.readFloat();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public void setSpeed(float speed) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Speed is sent as a raw float. Any limits would have to be applied by the
                    // implementation.
                    data.writeFloat(speed);
                    binder.transact(13, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public float getSpeed() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(14, data, reply, 0);
                    reply.readException();
                    // Code 14 is the read counterpart of code 13. The reply holds the header
                    // followed by one float.
                    return reply.readFloat();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public void updateMetadataSource(int kind, String key, MetadataSource metadataSource) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The order here is kind, key, marker, optional source. onTransact's argument
                    // list reads them in exactly this order, because Java evaluates arguments left
                    // to right.
                    data.writeInt(kind);
                    data.writeString(key);
                    if (metadataSource != null) {
                        data.writeInt(1);
                        metadataSource.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    binder.transact(15, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public PlaybackSource getPlaybackSource() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                PlaybackSource source = null;
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(16, data, reply, 0);
                    reply.readException();
                    // A 0 marker yields null. Otherwise the source is rebuilt from the bytes that
                    // follow the marker.
                    if (reply.readInt() != 0) {
                        source = PlaybackSource.CREATOR.createFromParcel(reply);
                    }
                    return source;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public long getPosition() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(17, data, reply, 0);
                    reply.readException();
                    // Position and duration travel as 64-bit longs. Neither side checks their sign
                    // or range.
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public long getDuration() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(18, data, reply, 0);
                    reply.readException();
                    // Code 18 mirrors code 17 and differs only in which implementation method
                    // fills the long.
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public void seek(long position, boolean flag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Position is written before the flag. onTransact for code 19 reads the long
                    // first and then the int, so swapping these two writes would misread both
                    // values.
                    data.writeLong(position);
                    data.writeInt(flag ? 1 : 0);
                    binder.transact(19, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public int getBufferingPercent() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(20, data, reply, 0);
                    reply.readException();
                    // The int is passed through as the service produced it. Nothing here limits it
                    // to 0 to 100.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public Map getMetadata() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(21, data, reply, 0);
                    reply.readException();
                    // readHashMap uses the class loader of the Proxy class to build any Parcelable
                    // values in the map. It returns a fresh HashMap, or null when the service
                    // wrote a null map.
                    return reply.readHashMap(getClass().getClassLoader());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public void setCacheEnabled(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The enabled state is encoded as 1 or 0, as for the other booleans.
                    data.writeInt(enabled ? 1 : 0);
                    binder.transact(22, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public boolean isCacheEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean enabled = false;
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(23, data, reply, 0);
                    reply.readException();
                    // Same decoding as isPlaying: a zero keeps the false default.
                    if (reply.readInt() != 0) {
                        enabled = true;
                    }
                    return enabled;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public void clearCache() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Code 24 has no payload and no result. Only a remote exception can come back.
                    binder.transact(24, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public boolean setLoopRange(long start, long end) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean applied = false;
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Start is written before end. onTransact calls setLoopRange(data.readLong(),
                    // data.readLong()), and left-to-right evaluation gives the first long to
                    // start. For example, start=1000 and end=5000 arrive as 1000 and 5000, not
                    // swapped.
                    data.writeLong(start);
                    data.writeLong(end);
                    binder.transact(25, data, reply, 0);
                    reply.readException();
                    // The service's boolean answer arrives as an int. For example, a reply of 0
                    // returns false to the caller.
                    if (reply.readInt() != 0) {
                        applied = true;
                    }
                    return applied;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public void clearLoopRange() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Code 26 has no arguments. It is paired with setLoopRange and getLoopRange
                    // only by how the implementation uses them.
                    binder.transact(26, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public LoopRange getLoopRange() throws RemoteException {
                // Assigned in both branches below, so a 0 marker explicitly returns null.
                LoopRange loopRange;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(27, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        loopRange = LoopRange.CREATOR.createFromParcel(reply);
                    } else {
                        loopRange = null;
                    }
                    return loopRange;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public PlaybackSnapshot getPlaybackSnapshot() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                PlaybackSnapshot snapshot = null;
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(28, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        // A nonzero marker means a snapshot object follows in the reply. Otherwise
                        // the method returns null.
                        snapshot = PlaybackSnapshot.CREATOR.createFromParcel(reply);
                    }
                    return snapshot;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public void cancelTaskOnAudioFocusGain() throws RemoteException {
                // Only a request parcel is needed. The call is sent with FLAG_ONEWAY and a null
                // reply, so transact returns without waiting for the service to run the method.
                // Exceptions from the implementation never reach this caller, which is why
                // readException is not called.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(29, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public void setResultListener(IPlaybackEventCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The callback is passed as a binder reference, so the service can call back
                    // into this process. A null callback is written as a null binder.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    binder.transact(30, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public void clearCookies() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Code 31 has no payload. Completion is signalled only by the exception
                    // header.
                    binder.transact(31, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override  // com.naver.playback.IMediaPlaybackService
            public String dumpLogReportState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    IBinder binder = this.remote;
                    data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(32, data, reply, 0);
                    reply.readException();
                    // readString returns whatever string the service wrote, including null.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Not part of IInterface. It returns the same descriptor that this proxy writes as its
             * interface token.
             */
            public String getInterfaceDescriptor() {
                return IMediaPlaybackService.Stub.DESCRIPTOR;
            }
        }

        /**
         * attachInterface records this object under DESCRIPTOR, so queryLocalInterface on this
         * binder returns it. Without that registration, asInterface would wrap even an in-process
         * service in Proxy and marshal every call.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null yields null. A binder whose registered local object implements this interface is
         * returned cast, with no marshalling. Anything else, typically a binder from another
         * process, is wrapped in a new Proxy.
         */
        public static IMediaPlaybackService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof check guards the cast. A local object registered under this
            // descriptor that does not implement the interface still gets a Proxy instead of a
            // ClassCastException.
            return (localInterface == null || !(localInterface instanceof IMediaPlaybackService)) ? new Proxy(binder) : (IMediaPlaybackService) localInterface;
        }

        @Override  // android.os.IInterface
        public IBinder asBinder() {
            // The Stub is itself the Binder, so it returns itself. This is what gets handed to
            // other processes.
            return this;
        }

        @Override  // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    // Left-to-right argument evaluation makes the marker, then the optional
                    // TrackItem, be read before the boolean. That matches the write order in
                    // Proxy.open.
                    open(data.readInt() != 0 ? TrackItem.CREATOR.createFromParcel(data) : null, data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    play();
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    // The result is computed before writeNoException so that the header precedes
                    // the int in the reply, which is the order Proxy reads them in.
                    boolean playing = isPlaying();
                    reply.writeNoException();
                    reply.writeInt(playing ? 1 : 0);
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    pause();
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    stop(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case 6:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the same marker-plus-item layout as open, but with no boolean after
                    // it.
                    prepareNextSource(data.readInt() != 0 ? TrackItem.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 7:
                    data.enforceInterface(DESCRIPTOR);
                    setVolume(data.readFloat());
                    reply.writeNoException();
                    return true;
                case 8:
                    data.enforceInterface(DESCRIPTOR);
                    // Same header-then-value order as the other getters, matching Proxy.getVolume.
                    float volume = getVolume();
                    reply.writeNoException();
                    reply.writeFloat(volume);
                    return true;
                case 9:
                    data.enforceInterface(DESCRIPTOR);
                    // A 0 marker passes null to the implementation without touching
                    // AudioEffectParams.CREATOR.
                    setEffectParams(data.readInt() != 0 ? AudioEffectParams.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 10:
                    data.enforceInterface(DESCRIPTOR);
                    AudioEffectParams effectParams = getEffectParams();
                    reply.writeNoException();
                    if (effectParams != null) {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the object
                        // as a return value. Proxy writes its arguments with 0.
                        effectParams.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 11:
                    data.enforceInterface(DESCRIPTOR);
                    setPan(data.readFloat());
                    reply.writeNoException();
                    return true;
                case 12:
                    data.enforceInterface(DESCRIPTOR);
                    float pan = getPan();
                    reply.writeNoException();
                    reply.writeFloat(pan);
                    return true;
                case 13:
                    data.enforceInterface(DESCRIPTOR);
                    setSpeed(data.readFloat());
                    reply.writeNoException();
                    return true;
                case 14:
                    data.enforceInterface(DESCRIPTOR);
                    float speed = getSpeed();
                    reply.writeNoException();
                    reply.writeFloat(speed);
                    return true;
                case 15:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads kind, then key, then the marker and optional source, matching
                    // Proxy.updateMetadataSource byte for byte.
                    updateMetadataSource(data.readInt(), data.readString(), data.readInt() != 0 ? MetadataSource.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 16:
                    data.enforceInterface(DESCRIPTOR);
                    PlaybackSource playbackSource = getPlaybackSource();
                    reply.writeNoException();
                    if (playbackSource != null) {
                        reply.writeInt(1);
                        // Written after the 1 marker, so Proxy.getPlaybackSource knows to call
                        // PlaybackSource.CREATOR.
                        playbackSource.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 17:
                    data.enforceInterface(DESCRIPTOR);
                    long position = getPosition();
                    reply.writeNoException();
                    reply.writeLong(position);
                    return true;
                case 18:
                    data.enforceInterface(DESCRIPTOR);
                    long duration = getDuration();
                    reply.writeNoException();
                    reply.writeLong(duration);
                    return true;
                case 19:
                    data.enforceInterface(DESCRIPTOR);
                    // The long is read before the int, matching Proxy.seek.
                    seek(data.readLong(), data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case 20:
                    data.enforceInterface(DESCRIPTOR);
                    int bufferingPercent = getBufferingPercent();
                    reply.writeNoException();
                    reply.writeInt(bufferingPercent);
                    return true;
                case 21:
                    data.enforceInterface(DESCRIPTOR);
                    Map metadata = getMetadata();
                    reply.writeNoException();
                    // writeMap writes the whole map, and Proxy.getMetadata reads it back with
                    // readHashMap.
                    reply.writeMap(metadata);
                    return true;
                case 22:
                    data.enforceInterface(DESCRIPTOR);
                    setCacheEnabled(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case 23:
                    data.enforceInterface(DESCRIPTOR);
                    boolean cacheEnabled = isCacheEnabled();
                    reply.writeNoException();
                    reply.writeInt(cacheEnabled ? 1 : 0);
                    return true;
                case 24:
                    data.enforceInterface(DESCRIPTOR);
                    clearCache();
                    reply.writeNoException();
                    return true;
                case 25:
                    data.enforceInterface(DESCRIPTOR);
                    // Two readLong calls in one argument list: the first value becomes start and
                    // the second becomes end.
                    boolean loopRangeSet = setLoopRange(data.readLong(), data.readLong());
                    reply.writeNoException();
                    reply.writeInt(loopRangeSet ? 1 : 0);
                    return true;
                case 26:
                    data.enforceInterface(DESCRIPTOR);
                    clearLoopRange();
                    reply.writeNoException();
                    return true;
                case 27:
                    data.enforceInterface(DESCRIPTOR);
                    LoopRange loopRange = getLoopRange();
                    reply.writeNoException();
                    if (loopRange != null) {
                        reply.writeInt(1);
                        // Written only after the 1 marker. A null range sends 0 alone.
                        loopRange.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 28:
                    data.enforceInterface(DESCRIPTOR);
                    PlaybackSnapshot playbackSnapshot = getPlaybackSnapshot();
                    reply.writeNoException();
                    if (playbackSnapshot != null) {
                        reply.writeInt(1);
                        // Same marker-then-object rule as the other nullable results, read back by
                        // Proxy.getPlaybackSnapshot.
                        playbackSnapshot.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 29:
                    data.enforceInterface(DESCRIPTOR);
                    // No writeNoException here, because Proxy sends this code one-way with no
                    // reply parcel and does not read a header.
                    cancelTaskOnAudioFocusGain();
                    return true;
                case 30:
                    data.enforceInterface(DESCRIPTOR);
                    // The binder is turned back into a callback object before being stored by the
                    // implementation. Calls on it travel back to the process that registered it.
                    setResultListener(IPlaybackEventCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 31:
                    data.enforceInterface(DESCRIPTOR);
                    clearCookies();
                    reply.writeNoException();
                    return true;
                case 32:
                    data.enforceInterface(DESCRIPTOR);
                    String logReportState = dumpLogReportState();
                    reply.writeNoException();
                    reply.writeString(logReportState);
                    return true;
                // This code is answered by writing only the descriptor string, with no token check
                // and no exception header. A peer can use it to learn which interface this binder
                // implements.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Any code not listed here goes to Binder's own handling, so an unknown code
                    // is not passed to any playback method.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
