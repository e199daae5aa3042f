/*
 * Static helpers that convert arrays between float, short and little-endian byte forms, to and
 * from lists and space-separated text, and join two arrays; each call builds a new result and does
 * not modify its input arrays.
 */
package com.naver.playback.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

public class ArraysUtils {
    
    public static List<Float> convertFloatArrayToList(float[] arr) {
        List<Float> list = new ArrayList<>();
        for (float temp : arr) {
            list.add(temp);
        }
        return list;
    }
    
    /**
     * The result keeps the runtime component type of first, because Arrays.copyOf sizes and types
     * it before the elements of second are copied in after those of first.
     */
    public static <T> T[] concat(T[] first, T[] second) {
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }
    
    /**
     * Each value is followed by one space, so {1.5f, 2f} gives "1.5 2.0 "; a null or empty array
     * gives null rather than "".
     */
    public static String floatArrayToString(float[] array) {
        if (array == null || array.length == 0) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (float value : array) {
            builder.append(value)
                    .append(" ");
        }
        return builder.toString();
    }
    
    /**
     * Floats are read until the first token that is not a float, so "1 2 x 3" gives {1, 2}.
     */
    public static float[] stringToFloatArray(String input) {
        List<Float> list = new ArrayList<>();
        
        Scanner sc = new Scanner(input);
        while (sc.hasNextFloat()) {
            list.add(sc.nextFloat());
        }
        sc.close();
        
        float array[] = new float[list.size()];
        for (int i = 0; i < list.size(); i++) {
            array[i] = list.get(i);
        }
        
        return array;
    }
    
    public static short[] byteToShort(byte[] data) {
        // Bytes are paired little-endian, so {0x01, 0x02} becomes 0x0201; an odd trailing byte is
        // left out of the short view's capacity.
        ShortBuffer buffer = ByteBuffer.wrap(data, 0, data.length)
                .order(ByteOrder.LITTLE_ENDIAN)
                .asShortBuffer();
        short[] shortArray = new short[buffer.capacity()];
        buffer.get(shortArray);
        return shortArray;
    }
    
    public static float[] shortToFloat(short[] data) {
        float[] floatArray = new float[data.length];
        for (int i = 0; i < data.length; i++) {
            floatArray[i] = data[i];
        }
        return floatArray;
    }
    
    public static short[] floatToShort(float[] data) {
        short[] shortArray = new short[data.length];
        for (int i = 0; i < data.length; i++) {
            // The cast drops any fraction toward zero, so 2.9f becomes 2 and -2.9f becomes -2.
            shortArray[i] = (short) data[i];
        }
        return shortArray;
    }
}
