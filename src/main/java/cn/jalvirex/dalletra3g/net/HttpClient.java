package cn.jalvirex.dalletra3g.net;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the subscriptions of the network requests an activity or service starts, so that they can
 * all be cancelled together when the owner goes away.
 */
public class HttpClient {

    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Keeps a request's subscription until release(). After a release a new set is started.
     */
    public void add(Subscription subscription) {
        if (subscription == null) {
            return;
        }
        if (subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    public void addSubscription(Subscription subscription) {
        add(subscription);
    }

    /**
     * Cancels every request still running.
     */
    public void release() {
        subscriptions.unsubscribe();
    }
}
