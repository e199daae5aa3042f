package old.com.nhn.android.nbooks.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPOutputStream;

public class GZIPStringUtil {
    /**
     * Null or empty input is returned unchanged. Other text is UTF-8 encoded and gzip-compressed
     * in 2048-byte chunks. The result is Base64-encoded with Android's default flags, which insert
     * line breaks. Any exception is logged and leads to null.
     */
    public static String compress2(String s) {
        int i = 2048;
        if (s == null || s.length() == 0) {
            return s;
        }

        GZIPOutputStream gzip = null;
        ByteArrayInputStream bais = null;
        try {
            bais = new ByteArrayInputStream(s.getBytes("UTF-8"));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(out);
            byte[] rb = new byte[i];
            int len = 0;
            while ((len = bais.read(rb, 0, i)) != -1) {
                gzip.write(rb, 0, len);
            }
            // finish writes the gzip trailer into the byte array, which must be complete before it
            // is read, because close only runs later in the finally block.
            gzip.finish();
            
            return new String(Base64.encode(out.toByteArray(), 0));
        } catch (Exception e) {
        	DebugLogger.error("GZIPStringUtil", "compress() : " + e.getMessage());
            e.printStackTrace();
        } finally  {
            try {
                if (bais != null) bais.close();
                if (gzip != null) gzip.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

}
