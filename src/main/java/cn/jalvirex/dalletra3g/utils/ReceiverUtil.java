package cn.jalvirex.dalletra3g.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Registers a broadcast receiver for a set of actions on a context. Each broadcast is handed to
 * ReceiverCallback.onActionSuc together with a handler on the main thread; messages sent to that
 * handler come back through onMsgSuc.
 */
public class ReceiverUtil {
    private ReceiverUtil() {
    }

    public static ReceiverManager createManager(Context context, ReceiverCallback callback) {
        return new ReceiverManager(context, callback);
    }

    public interface ReceiverCallback {
        /** A broadcast for one of the registered actions arrived. */
        void onActionSuc(Intent intent, ReceiverHandler handler);

        /** A message sent to the handler is being handled (main thread). */
        void onMsgSuc(Message msg);

        /** The receiver has been registered; keep it to unregister later. */
        void onReceiverSuc(MyGeneralReceiver receiver);
    }

    /** Main-thread handler that passes its messages to the callback. */
    public static class ReceiverHandler extends Handler {
        private final ReceiverCallback callback;

        ReceiverHandler(ReceiverCallback callback) {
            super(Looper.getMainLooper());
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            callback.onMsgSuc(msg);
        }
    }

    /** Receiver that passes each broadcast to the callback. */
    public static class MyGeneralReceiver extends BroadcastReceiver {
        private final ReceiverCallback callback;
        private final ReceiverHandler handler;

        MyGeneralReceiver(ReceiverCallback callback) {
            this.callback = callback;
            this.handler = new ReceiverHandler(callback);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            callback.onActionSuc(intent, handler);
        }
    }

    public static class ReceiverManager {
        private final Context context;
        private final ReceiverCallback callback;

        ReceiverManager(Context context, ReceiverCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        /** Registers a new receiver for the actions and hands it to onReceiverSuc. */
        public void register(String[] actions) {
            IntentFilter filter = new IntentFilter();
            for (String action : actions) {
                filter.addAction(action);
            }
            MyGeneralReceiver receiver = new MyGeneralReceiver(callback);
            if (Build.VERSION.SDK_INT >= 33) {
                // The actions are the app's own broadcasts.
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
            callback.onReceiverSuc(receiver);
        }

        public void unregister(MyGeneralReceiver receiver) {
            context.unregisterReceiver(receiver);
        }
    }
}
