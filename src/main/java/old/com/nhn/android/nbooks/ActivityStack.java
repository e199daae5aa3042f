/*
 * Tracks the app's live activities in one static list ordered by registration, where the last
 * element counts as the top. putActivity appends an activity or moves it to the end,
 * removeActivity drops it, getTopActivity reads the end, and finishAllActivities finishes every
 * entry and discards the list, which the next putActivity recreates.
 */
package old.com.nhn.android.nbooks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;

import old.com.nhn.android.nbooks.utils.DebugLogger;

public class ActivityStack {
    /**
     * Null until the first putActivity and again after finishAllActivities, so every reader checks
     * for null first.
     */
    private static ArrayList activityStack;

    public static void finishAllActivities() {
        if (activityStack != null && !activityStack.isEmpty()) {
            Iterator iterator = activityStack.iterator();

            while (iterator.hasNext()) {
                Activity activity = (Activity) iterator.next();
                if (activity == null) {
                    continue;
                }
                // A failing finish is logged and skipped so the remaining activities still get
                // finished.
                try {
                    DebugLogger.verbose("ActivityStack", "finishAllActivities activity=" + activity.getClass().getSimpleName());
                    activity.finish();
                } catch (Exception exception) {
                    DebugLogger.warning("ActivityStack", "When acitivity finish, exception.");
                }
            }
            activityStack.clear();
        }
        activityStack = null;
    }

    public static Activity getTopActivity() {
        if (activityStack != null && !activityStack.isEmpty()) {
            return (Activity) activityStack.get(activityStack.size() - 1);
        }
        return null;
    }

    /**
     * Example: with [A, B, C], putActivity(A) gives [B, C, A], while putActivity(C) leaves [A, B,
     * C] unchanged and returns true.
     */
    public static boolean putActivity(Activity activity) {
        DebugLogger.verbose("ActivityStack", "putActivity activity=" + activity.getClass().getSimpleName());

        if (activityStack == null) {
            activityStack = new ArrayList();
        }

        if (getTopActivity() == activity) {
            return true;
        }

        for (Activity existingActivity : (ArrayList<Activity>) activityStack) {
            if (existingActivity == activity) {
                DebugLogger.verbose("ActivityStack", "putActivity remove activity=" + activity.getClass().getSimpleName());
                activityStack.remove(existingActivity);
                // Stopping at the first identity match also avoids going on through a list that
                // was just modified, which would throw ConcurrentModificationException.
                break;
            }
        }

        DebugLogger.verbose("ActivityStack", "putActivity add activity=" + activity.getClass().getSimpleName());
        return activityStack.add(activity);
    }

    public static boolean removeActivity(Activity activity) {
        if (activityStack != null) {
            return activityStack.remove(activity);
        }
        return false;
    }
}
