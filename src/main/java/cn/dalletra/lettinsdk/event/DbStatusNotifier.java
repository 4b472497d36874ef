package cn.dalletra.lettinsdk.event;

import android.os.Handler;
import android.os.Looper;

import cn.dalletra.lettinsdk.listener.ChangeCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands events (table changes, connection states, gateway MACs, ...) from the SDK and the app to
 * the screens that subscribed to their class. Each subscription belongs to an owner (an activity
 * or a view model); unregister, cancelRequests and finish drop all of an owner's subscriptions.
 * Callbacks run on the main thread.
 */
public class DbStatusNotifier {
    private static DbStatusNotifier instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Subscription> subscriptions = new ArrayList<>();

    private static class Subscription {
        final Object owner;
        final Class<?> eventClass;
        final EventCallback callback;
        final String key;
        final ChangeCallback changeCallback;

        Subscription(Object owner, Class<?> eventClass, EventCallback callback, String key, ChangeCallback changeCallback) {
            this.owner = owner;
            this.eventClass = eventClass;
            this.callback = callback;
            this.key = key;
            this.changeCallback = changeCallback;
        }
    }

    public static synchronized DbStatusNotifier getInstance() {
        if (instance == null) {
            instance = new DbStatusNotifier();
        }
        return instance;
    }

    public <T> void subscribe(Object owner, Class<T> eventClass, EventCallback<T> callback) {
        synchronized (subscriptions) {
            subscriptions.add(new Subscription(owner, eventClass, callback, null, null));
        }
    }

    public <T> void subscribeEvent(Object owner, Class<T> eventClass, EventCallback<T> callback) {
        subscribe(owner, eventClass, callback);
    }

    public <T> void register(Object owner, Class<T> eventClass, EventCallback<T> callback) {
        subscribe(owner, eventClass, callback);
    }

    /**
     * Registers a callback that refresh(key) calls.
     */
    public void register(Object owner, String key, ChangeCallback callback) {
        synchronized (subscriptions) {
            subscriptions.add(new Subscription(owner, null, null, key, callback));
        }
    }

    public void unregister(Object owner) {
        synchronized (subscriptions) {
            for (int i = subscriptions.size() - 1; i >= 0; i--) {
                if (subscriptions.get(i).owner == owner) {
                    subscriptions.remove(i);
                }
            }
        }
    }

    public void cancelRequests(Object owner) {
        unregister(owner);
    }

    public void finish(Object owner) {
        unregister(owner);
    }

    /**
     * Delivers event to every subscription whose class it is an instance of.
     */
    public void post(final Object event) {
        if (event == null) {
            return;
        }
        final List<Subscription> targets = new ArrayList<>();
        synchronized (subscriptions) {
            for (Subscription subscription : subscriptions) {
                if (subscription.eventClass != null && subscription.eventClass.isInstance(event)) {
                    targets.add(subscription);
                }
            }
        }
        runOnMain(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                for (Subscription subscription : targets) {
                    subscription.callback.call(event);
                }
            }
        });
    }

    public void notifyStatus(Object status) {
        post(status);
    }

    /**
     * Posts the tag (a gateway MAC) to the String subscribers.
     */
    public void notifyChanged(String tag) {
        post(tag);
    }

    /**
     * Posts the gateway MAC to the String subscribers, which re-read that gateway's state.
     */
    public void refreshGateway(String mac) {
        post(mac);
    }

    /**
     * Calls the change callbacks registered under key.
     */
    public void refresh(String key) {
        final List<ChangeCallback> targets = new ArrayList<>();
        synchronized (subscriptions) {
            for (Subscription subscription : subscriptions) {
                if (subscription.key != null && subscription.key.equals(key)) {
                    targets.add(subscription.changeCallback);
                }
            }
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (ChangeCallback callback : targets) {
                    callback.call();
                }
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
