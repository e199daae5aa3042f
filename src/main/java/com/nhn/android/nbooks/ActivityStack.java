/*
 * Keeps a process-wide, static list of activities in which the last element is the top of the
 * stack and index 0 the bottom. putActivity creates the list on first use and moves an activity to
 * the top. The getters read the top, the entry below it, counts and positions. The finish methods
 * close activities chosen by class name, by index, or all together. Pushing and removing match
 * activities by reference, while the name-based methods match the fully qualified component class
 * name.
 */
package com.nhn.android.nbooks;

import android.app.Activity;

import com.nhn.android.nbooks.utils.DebugLogger;

import java.util.ArrayList;

public class ActivityStack {

    private static final String TAG = "ActivityStack";

    /**
     * Null until the first putActivity and again after finishAllActivities, so every method that
     * reads it checks for null first.
     */
    private static ArrayList<Activity> activityStack = null;

    /**
     * Moves the activity to the top. If it is already the top, nothing changes and true is
     * returned; otherwise its earlier entry is removed and it is appended. For example, pushing A
     * onto [A, B, C] gives [B, C, A], while pushing C leaves the list as it is. The activity must
     * not be null, because its class name is logged first.
     */
    public static boolean putActivity(Activity activity) {
        DebugLogger.d(TAG, "putActivity activity=" + activity.getClass().getSimpleName());
        if (activityStack == null) {
            activityStack = new ArrayList<Activity>();
        }

        // On an empty list the top is null, so the first activity pushed is always appended.
        if (getTopActivity() != activity) {
            for (Activity act : activityStack) {
                if (act == activity) {
                    DebugLogger.d(TAG, "putActivity remove activity=" + activity.getClass().getSimpleName());
                    activityStack.remove(act);
                    // Leaving the loop right after the removal means the for-each iterator never
                    // advances over the changed list, which would throw
                    // ConcurrentModificationException.
                    break;
                }
            }
            DebugLogger.d(TAG, "putActivity add activity=" + activity.getClass().getSimpleName());
            return activityStack.add(activity);
        }
        return true;
    }

    public static boolean removeActivity(Activity activity) {
        if (activityStack != null) {
            return activityStack.remove(activity);
        }
        return false;
    }

    public static Activity getTopActivity() {
        if (activityStack != null && !activityStack.isEmpty()) {
            return activityStack.get(activityStack.size() - 1);
        } else {
            return null;
        }
    }

    // 현재 사용하고 있는 탑엑티비티 밑에 엑티비티가 뭔지 알아오기
    public static Activity getPrevActivity() {
        Activity attach = null;
        if (activityStack != null && !activityStack.isEmpty()) {
            // This is the second entry from the end: [A, B, C] gives index 1, which is B. With a
            // single activity the index is -1 and null is returned.
            int attachPrevActivityIndex = activityStack.size() - 2;
            if (attachPrevActivityIndex >= 0) {
                attach = activityStack.get(attachPrevActivityIndex);
            }
        }
        return attach;
    }

    public static int getActivityCount(String activityName) {
        int count = 0;
        if (activityStack != null && !activityStack.isEmpty()) {
            for (Activity activity : activityStack) {
                if (activity != null) {
                    try {
                        // The comparison uses the fully qualified component class name, so callers
                        // must pass the full name. An exception on one entry is printed and that
                        // entry is skipped.
                        String className = activity.getComponentName().getClassName();
                        if (className.equals(activityName)) {
                            count++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return count;
    }

    public static int getActivityCount() {
        int count = 0;
        if (activityStack != null && !activityStack.isEmpty()) {
            count = activityStack.size();
        }
        return count;
    }

    public static int getActivityIndex(String activityName) {
        int count = -1;
        if (activityStack != null && !activityStack.isEmpty()) {
            for (Activity activity : activityStack) {
                // The position is advanced before the null check, so the value returned keeps
                // matching list positions even when null entries are skipped. The lowest match
                // wins.
                count++;
                if (activity != null) {
                    try {
                        String className = activity.getComponentName().getClassName();
                        if (className.equals(activityName)) {
                            return count;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return -1;
    }

    public static void finishActivity(String activityName) {
        if (activityStack != null && !activityStack.isEmpty()) {
            for (Activity activity : activityStack) {
                if (activity != null) {
                    try {
                        String className = activity.getComponentName().getClassName();
                        if (className.equals(activityName)) {
                            // Only the lowest matching activity is asked to finish, and its entry
                            // is not removed here.
                            activity.finish();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static void finishActivity(int index) {
        // Index 0 is the bottom of the stack, and an index out of range does nothing.
        if (activityStack != null && !activityStack.isEmpty() && (index >= 0 && index < activityStack.size())) {
            activityStack.get(index).finish();
        }
    }

    /**
     * 스택에 담긴 모든 액티비티를 finish 한다.
     */
    public static void finishAllActivities() {
        if (activityStack != null && !activityStack.isEmpty()) {
            for (final Activity activity : activityStack) {
                if (activity != null) {
                    try {
                        DebugLogger.d(TAG, "finishAllActivities activity=" + activity.getClass().getSimpleName());
                        activity.finish();
                    } catch (Exception e) {
                        // An exception from one activity is only logged, so the remaining
                        // activities are still finished.
                        DebugLogger.w(TAG, "When acitivity finish, exception.");
                    }
                }
            }
            activityStack.clear();
        }
        // The field is reset even when the list was already empty, so the next putActivity builds
        // a new list.
        activityStack = null;
    }
}
