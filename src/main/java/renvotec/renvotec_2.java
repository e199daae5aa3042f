/*
 * Single-instance enum that binds native instance methods from the "mss" library, which is loaded
 * when the class initializes. It also supplies static methods that turn opaque objects into typed
 * library calls and values. Each bridge method casts a callback object to MssCallback or
 * MssAntivirusCallback and forwards a result to it, doing nothing when that object is null. The
 * two factories build DetectInfo and MssResult values.
 */
package renvotec;

import android.content.Context;
import android.view.Window;

import com.navercloud.mss.DetectInfo;
import com.navercloud.mss.MssAntivirusCallback;
import com.navercloud.mss.MssCallback;
import com.navercloud.mss.MssResult;

import java.util.List;
import java.util.Map;

public enum renvotec_2
{
    /**
     * Native instance methods are invoked through this sole constant.
     */
    INSTANCE;

    public native Object maﾠ();
    public native Object mdﾠ();
    public native Object meﾠ();
    public native Object mfﾠ();
    public native Object mmﾠ();
    public native Object moﾠ();
    public native Object mrﾠ();
    public native Object msﾠ();
    public native Object mvmﾠ();
    public native Object mvﾠ();

    public native void miﾠ(Context context);

    public native void muﾠ(String updatePath);

    public native void mupﾠ(String updatePath);

    public native void msaﾠ(Object callback);

    public native void msiﾠ(int id);

    public native void mscﾠ(boolean enabled);

    public native void mseﾠ(boolean scanEnabled);

    public native void msmﾠ(Object monitor);

    /**
     * Shares its name with a no-argument native method; Java and JNI tell the overloads apart by
     * their parameter types.
     */
    public native Object mfﾠ(String path);

    public native boolean miﾠ();

    public native boolean mscfﾠ(Map<String, String> config);

    public native void mpﾠ(Window window);

    static {
        // Runs once, on first use of the class; if the library cannot be loaded, the
        // UnsatisfiedLinkError propagates and the class stays unusable afterwards.
        System.loadLibrary("mss");
    }

    // The static methods below are called from the native library, which looks them up by name.

    private static void mrﾠﾠ(Object callback, Object result)
    {
        // A callback that is not an MssCallback throws ClassCastException at this cast, and a
        // result that is not an MssResult throws at the call. The seven methods below follow the
        // same pattern, each forwarding to a different listener method.
        MssCallback listener = (MssCallback)callback;
        if ((listener != null))
        {
            listener.a((MssResult)result);
        }
    }

    private static void mmﾠﾠ(Object callback, Object result)
    {
        MssCallback listener = (MssCallback)callback;
        if ((listener != null))
        {
            listener.b((MssResult)result);
        }
    }

    private static void moﾠﾠ(Object callback, Object result)
    {
        MssCallback listener = (MssCallback)callback;
        if ((listener != null))
        {
            listener.c((MssResult)result);
        }
    }

    private static void mdﾠﾠ(Object callback, Object result)
    {
        MssCallback listener = (MssCallback)callback;
        if ((listener != null))
        {
            listener.d((MssResult)result);
        }
    }

    private static void maﾠﾠ(Object callback, Object result)
    {
        MssCallback listener = (MssCallback)callback;
        if ((listener != null))
        {
            listener.e((MssResult)result);
        }
    }

    private static void msﾠﾠ(Object callback, Object result)
    {
        MssCallback listener = (MssCallback)callback;
        if ((listener != null))
        {
            listener.f((MssResult)result);
        }
    }

    private static void meﾠﾠ(Object callback, Object result)
    {
        MssCallback listener = (MssCallback)callback;
        if ((listener != null))
        {
            listener.g((MssResult)result);
        }
    }

    private static void mvmﾠﾠ(Object callback, Object result)
    {
        MssCallback listener = (MssCallback)callback;
        if ((listener != null))
        {
            listener.h((MssResult)result);
        }
    }

    /**
     * This overload and the next share one name and differ only in parameters: one forwards a
     * code, two ints and a message, and the other forwards a code, a DetectInfo list and two ints.
     */
    public static void mvﾠﾠ(Object obj, int code, int first, int second, String message) {
        MssAntivirusCallback callback = (MssAntivirusCallback) obj;
        if (callback != null) callback.a(code, first, second, message);
    }

    public static void mvﾠﾠ(Object obj, int code, List<DetectInfo> detectInfos, int first, int second) {
        MssAntivirusCallback callback = (MssAntivirusCallback) obj;
        if (callback != null) callback.b(code, detectInfos, first, second);
    }

    private static Object mdiﾠ(String first, String second, String third, String fourth, long value)
    {
        // The five values go to the DetectInfo constructor in the same order, and the result is
        // returned as a plain Object.
        return new DetectInfo(first, second, third, fourth, value);
    }

    private static Object mmrﾠ(int code, int subCode, String message)
    {
        return new MssResult(code, subCode, message);
    }
}
