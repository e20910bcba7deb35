package jp.co.valvilio.readee;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Keeps the app's live activities in stack order, the one last resumed on top. ReadeeApplication
 * registers it for the activity lifecycle callbacks.
 */
public class ReadeeActivityManager implements Application.ActivityLifecycleCallbacks {

    private static final ReadeeActivityManager sInstance = new ReadeeActivityManager();

    private final LinkedList<Activity> mActivityStack = new LinkedList<>();

    private ReadeeActivityManager() {
    }

    public static ReadeeActivityManager getInstance() {
        return sInstance;
    }

    /**
     * The activity on top of the stack, or null when there is none.
     */
    public synchronized Activity getCurrentActivity() {
        return mActivityStack.isEmpty() ? null : mActivityStack.getLast();
    }

    /**
     * The activity just below the top one, or null when there are fewer than two.
     */
    public synchronized Activity getStackSecondActivity() {
        int size = mActivityStack.size();
        return size < 2 ? null : mActivityStack.get(size - 2);
    }

    /**
     * Finishes every live activity, top first.
     */
    public void finishAll() {
        ArrayList<Activity> activities;
        synchronized (this) {
            activities = new ArrayList<>(mActivityStack);
        }
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivityStack.remove(activity);
        mActivityStack.addLast(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        mActivityStack.remove(activity);
        mActivityStack.addLast(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        mActivityStack.remove(activity);
    }
}
