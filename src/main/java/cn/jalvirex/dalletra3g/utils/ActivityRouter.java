package cn.jalvirex.dalletra3g.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.jalvirex.dalletra3g.AppState;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Keeps the app's open activities in a stack (oldest first) so that any part of the app can reach
 * the current one, open a screen from it, or finish one screen, a kind of screen or all of them.
 * Activities add themselves when created and remove themselves when destroyed.
 */
public class ActivityRouter {
    private static volatile ActivityRouter instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityRouter() {
    }

    public static ActivityRouter getInstance() {
        if (instance == null) {
            synchronized (ActivityRouter.class) {
                if (instance == null) {
                    instance = new ActivityRouter();
                }
            }
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /** Takes the activity off the stack without finishing it (it is being destroyed). */
    public synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public Stack<Activity> getActivityStack() {
        return activityStack;
    }

    /** A copy of the open activities, oldest first. */
    public synchronized List<Activity> getActivities() {
        return new ArrayList<>(activityStack);
    }

    /** The most recently opened activity, or null when none is open. */
    public synchronized Activity getCurrentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /** The activity on top that is not finishing, or null. */
    public synchronized Activity getTopActivity() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public synchronized boolean containsActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /** Opens the screen from the current activity (or as a new task from the application). */
    public void openActivity(Class<?> cls) {
        Activity current = getTopActivity();
        if (current != null) {
            current.startActivity(new Intent(current, cls));
        } else if (AppState.getContext() != null) {
            Intent intent = new Intent(AppState.getContext(), cls);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppState.getContext().startActivity(intent);
        }
    }

    public synchronized void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Finishes every open activity of the given class. */
    public synchronized void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public synchronized void finishAll() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /** Finishes every screen and ends the app's process. */
    public void exitApp(Context context) {
        try {
            finishAll();
        } finally {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
