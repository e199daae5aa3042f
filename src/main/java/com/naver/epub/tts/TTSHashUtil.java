/*
 * Builds a six-digit voice code from a service name, a text and the current time rounded down to a
 * 1,800,000 ms (30 minute) window. The same inputs give the same code throughout one window.
 */
package com.naver.epub.tts;

import java.io.UnsupportedEncodingException;

public class TTSHashUtil {

    public static String generateVoiceCode(final String service, final String text) {
        long period = 1800000L;
        long baseTime = System.currentTimeMillis();

        baseTime = baseTime - baseTime % period;
        String timeCode = String.valueOf(baseTime / 1000L);

        // Interleaves the seconds digits with the inputs: the first three digits, the service, the
        // next three digits, the text, then the remaining digits. This needs at least six digits.
        String code = timeCode.substring(0, 3);
        code += service;
        code += timeCode.substring(3, 6);
        code += text;
        code += timeCode.substring(6);

        return hashToDigits(code);
    }

    private static String hashToDigits(final String text) {
        int hash = 0;
        try {
            for (byte b : text.getBytes("utf-8")) {
                // Multiplies by 33 and adds each signed byte, wrapping silently on overflow.
                // Example: "A" gives 65, which is formatted as 000065.
                hash = (hash << 5) + hash + b;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        hash = hash % 1000000;

        hash = (hash < 0) ? (-1 * hash) : hash;

        return String.format("%06d", hash);
    }
}
