/*
 * Fans one message out to every handler in a shared static list, held by a lazily created
 * singleton. Each handler gets its own Message obtained from that handler, since a queued Message
 * cannot be sent twice. Only what, arg1, arg2 and obj are copied, and obj is the same object for
 * all. The list is created in getInstance, so broadcasting relies on that call having happened.
 */
package old.com.nhn.android.nbooks.utils;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;

public class MsgHandler {
    private static ArrayList<Handler> handlers;
    private static MsgHandler instance;

    public static MsgHandler getInstance() {
        if (instance == null) {
            instance = new MsgHandler();
        }
        if (handlers == null) {
            handlers = new ArrayList<>();
        }
        return instance;
    }

    public void broadcastMessage(Message message) {
        if (handlers.size() > 0) {
            Iterator<Handler> it = handlers.iterator();
            while (it.hasNext()) {
                Handler handler = it.next();
                Message copy = handler.obtainMessage();
                copy.what = message.what;
                copy.arg1 = message.arg1;
                copy.arg2 = message.arg2;
                copy.obj = message.obj;
                handler.sendMessage(copy);
            }
        }
    }
}
