/*
 * Adapts an RxJava 1 Action1 so it can serve as the error action of requestCmd's upload
 * subscription. of() binds an owner and a ResultCallback, and every error is passed with that
 * callback to owner.notifyError.
 */
package cn.jalvirex.dalletra3g.database;

import cn.jalvirex.dalletra3g.callback.ResultCallback;

import rx.functions.Action1;

final class NotifyErrorAction implements Action1 {

    private final DatabaseServiceImpl owner;
    private final ResultCallback callback;

    private NotifyErrorAction(
            DatabaseServiceImpl owner,
            ResultCallback callback) {

        this.owner = owner;
        this.callback = callback;
    }

    public static Action1 of(
            DatabaseServiceImpl owner,
            ResultCallback callback) {

        return new NotifyErrorAction(owner, callback);
    }

    private static Action1 create(
            DatabaseServiceImpl owner,
            ResultCallback callback) {

        return new NotifyErrorAction(owner, callback);
    }

    @Override public void call(
            Object error) {

        // RxJava hands onError values over as Throwable, so this cast holds.
        owner.notifyError(callback, (Throwable) error);
    }
}
