/*
 * Adapts an RxJava 1 Action1 so it can serve as the success action of requestCmd's upload
 * subscription. of() binds an owner and a ResultCallback, and every emitted reply is passed with
 * that callback to owner.notifySuccess.
 */
package cn.jalvirex.dalletra3g.database;

import cn.jalvirex.dalletra3g.callback.ResultCallback;

import rx.functions.Action1;

final class NotifySuccessAction implements Action1 {

    private final DatabaseServiceImpl owner;
    private final ResultCallback callback;

    private NotifySuccessAction(
            DatabaseServiceImpl owner,
            ResultCallback callback) {

        this.owner = owner;
        this.callback = callback;
    }

    public static Action1 of(
            DatabaseServiceImpl owner,
            ResultCallback callback) {

        return new NotifySuccessAction(owner, callback);
    }

    private static Action1 create(
            DatabaseServiceImpl owner,
            ResultCallback callback) {

        return new NotifySuccessAction(owner, callback);
    }

    @Override public void call(
            Object response) {

        // notifySuccess ignores the response and reports 1 to the callback.
        owner.notifySuccess(callback, response);
    }
}
