/*
 * Holds a typed message for display: an int type, an optional text and string key/value extras. It
 * can be sent through a Parcel or Java serialization.
 */
package com.naver.playback;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

/*
 * 화면에 표시할 메시지 클래스
 */
public class DisplayMessage implements Parcelable, Serializable {

    private final int type;

    /**
     * Created empty by the public constructor and filled by putExtra; a key put twice keeps only
     * its last value.
     */
    private final HashMap<String, String> extras;

    private String message;

    public DisplayMessage(int type) {
        this.type = type;
        this.extras = new HashMap<>();
    }

    /**
     * Reads fields in the same order writeToParcel writes them (type, message, extras); changing
     * one order without the other corrupts unparceling.
     */
    private DisplayMessage(Parcel parcel) {
        type = parcel.readInt();
        message = parcel.readString();
        extras = (HashMap<String, String>) parcel.readSerializable();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void putExtra(String key, String value) {
        extras.put(key, value);
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getExtra(String key) {
        // Returns null both for a missing key and for a key stored with a null value.
        return extras.get(key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(message);
        // The extras map is written as one serialized object rather than entry by entry, which is
        // why the reading constructor casts the result back to a HashMap.
        dest.writeSerializable(extras);
    }

    public static final Parcelable.Creator<DisplayMessage> CREATOR = new Parcelable.Creator<DisplayMessage>() {
        @Override
        public DisplayMessage createFromParcel(Parcel source) {
            return new DisplayMessage(source);
        }

        @Override
        public DisplayMessage[] newArray(int size) {
            return new DisplayMessage[size];
        }
    };

    @Override
    public String toString() {
        return "DisplayMessage{" +
                "type=" + type +
                ", extras=" + extras +
                ", message='" + message + '\'' +
                '}';
    }
}
