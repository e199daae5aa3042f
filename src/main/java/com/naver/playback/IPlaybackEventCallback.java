/*
 * Binder interface through which playback events are sent across processes. Callers get an
 * implementation from Stub.asInterface: an object in the same process is used directly, and a
 * remote one is wrapped in Proxy. Proxy writes each call into a Parcel as interface token, then
 * arguments, and sends it one-way with its transaction code. Stub.onTransact checks the token,
 * reads the arguments in the same order and calls the matching method on the implementing
 * subclass.
 */
package com.naver.playback;

import android.os.IBinder;

import com.naver.playback.exception.PlaybackException;

public interface IPlaybackEventCallback extends android.os.IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends android.os.Binder implements IPlaybackEventCallback {

        /**
         * Both sides must use this exact string: Proxy writes it as the interface token and
         * enforceInterface rejects a call whose token differs.
         */
        private static final java.lang.String DESCRIPTOR = "com.naver.playback.IPlaybackEventCallback";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.naver.playback.IPlaybackEventCallback interface,
         * generating a proxy if needed.
         */
        public static IPlaybackEventCallback asInterface(android.os.IBinder obj) {
            // A null binder gives a null callback rather than a proxy.
            if ((obj == null)) {
                return null;
            }
            // When the binder lives in this process, the local object is returned so calls skip
            // parceling altogether.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IPlaybackEventCallback))) {
                return ((IPlaybackEventCallback) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with the descriptor so the remote side
                // can identify this interface.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_onItemChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    PlaybackSnapshot _arg0;
                    // Nullable parcelables are preceded by an int flag: 0 means null, and any
                    // other value means a parcelable follows, matching the 1 that Proxy writes.
                    if ((0 != data.readInt())) {
                        _arg0 = com.naver.playback.PlaybackSnapshot.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onItemChanged(_arg0);
                    return true;
                }

                case TRANSACTION_onStateChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    PlaybackSnapshot _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = com.naver.playback.PlaybackSnapshot.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onStateChanged(_arg0);
                    return true;
                }

                case TRANSACTION_onSpeedChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    float _arg0;
                    // A float is primitive, so it is read directly with no presence flag.
                    _arg0 = data.readFloat();
                    this.onSpeedChanged(_arg0);
                    return true;
                }

                case TRANSACTION_onMetadataSourceChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    MetadataSource _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = MetadataSource.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onMetadataSourceChanged(_arg0);
                    return true;
                }

                case TRANSACTION_onMetadata: {
                    data.enforceInterface(DESCRIPTOR);
                    java.util.Map _arg0;
                    // The map is read with this class's loader so values of the app's own
                    // Parcelable types can be rebuilt; the map itself is untyped.
                    ClassLoader cl = this.getClass().getClassLoader();
                    _arg0 = data.readHashMap(cl);
                    this.onMetadata(_arg0);
                    return true;
                }

                case TRANSACTION_onPlaybackError: {
                    data.enforceInterface(DESCRIPTOR);
                    PlaybackException _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = com.naver.playback.exception.PlaybackException.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onPlaybackError(_arg0);
                    return true;
                }

                // Unknown codes go to Binder's default handling instead of being treated as an
                // error here.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side used when the binder belongs to another process; it only parcels arguments
         * and sends them, and never waits for an answer.
         */
        private static class Proxy implements IPlaybackEventCallback {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onItemChanged(PlaybackSnapshot playerState) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    // The token must come before any argument because onTransact reads and checks
                    // it first.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((playerState != null)) {
                        _data.writeInt(1);
                        playerState.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // FLAG_ONEWAY with a null reply makes the call return without waiting, so the
                    // caller gets no result or exception back from the remote implementation.
                    mRemote.transact(Stub.TRANSACTION_onItemChanged, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    // The parcel is recycled in finally so it returns to the pool even when
                    // transact throws.
                    _data.recycle();
                }
            }

            @Override
            public void onStateChanged(PlaybackSnapshot playerState) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((playerState != null)) {
                        _data.writeInt(1);
                        playerState.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onStateChanged, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onSpeedChanged(float speed) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeFloat(speed);
                    mRemote.transact(Stub.TRANSACTION_onSpeedChanged, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onMetadataSourceChanged(MetadataSource metadataSource) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((metadataSource != null)) {
                        _data.writeInt(1);
                        metadataSource.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onMetadataSourceChanged, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onMetadata(java.util.Map metadata) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeMap must stay paired with readHashMap on the receiving side.
                    _data.writeMap(metadata);
                    mRemote.transact(Stub.TRANSACTION_onMetadata, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onPlaybackError(PlaybackException playbackException) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((playbackException != null)) {
                        _data.writeInt(1);
                        playbackException.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_onPlaybackError, _data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }

        /**
         * Each method's code is an offset from FIRST_CALL_TRANSACTION; Proxy and Stub must agree
         * on every offset, so reordering them breaks calls between processes built with different
         * numbering.
         */
        static final int TRANSACTION_onItemChanged = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onStateChanged = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onSpeedChanged = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onMetadataSourceChanged = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onMetadata = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_onPlaybackError = (IBinder.FIRST_CALL_TRANSACTION + 5);

    }

    /**
     * Every event method can throw RemoteException when the callback lives in another process and
     * the transaction fails.
     */
    void onItemChanged(PlaybackSnapshot playerState) throws android.os.RemoteException;

    void onStateChanged(PlaybackSnapshot playerState) throws android.os.RemoteException;

    void onSpeedChanged(float speed) throws android.os.RemoteException;

    void onMetadataSourceChanged(MetadataSource metadataSource) throws android.os.RemoteException;

    void onMetadata(java.util.Map metadata) throws android.os.RemoteException;

    void onPlaybackError(PlaybackException playbackException) throws android.os.RemoteException;
}
