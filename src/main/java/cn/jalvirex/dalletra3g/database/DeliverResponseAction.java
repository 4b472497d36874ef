/*
 * Adapts an RxJava 1 Action1 so it can serve as the success action of editDatabase's upload
 * subscription. of() binds an owner and a ResultCallback, and every emitted reply is passed with
 * that callback to owner.deliverResponse.
 */
package cn.jalvirex.dalletra3g.database;

import cn.jalvirex.dalletra3g.callback.ResultCallback;

import rx.functions.Action1;

final class DeliverResponseAction implements Action1 {

    private final DatabaseServiceImpl owner;
    private final ResultCallback callback;

    private DeliverResponseAction(
            DatabaseServiceImpl owner,
            ResultCallback callback) {

        this.owner = owner;
        this.callback = callback;
    }

    public static Action1 of(
            DatabaseServiceImpl owner,
            ResultCallback callback) {

        return new DeliverResponseAction(owner, callback);
    }

    private static Action1 create(
            DatabaseServiceImpl owner,
            ResultCallback callback) {

        return new DeliverResponseAction(owner, callback);
    }

    @Override public void call(
            Object response) {

        // The reply is forwarded uncast; deliverResponse casts it to String itself.
        owner.deliverResponse(callback, response);
    }
}
