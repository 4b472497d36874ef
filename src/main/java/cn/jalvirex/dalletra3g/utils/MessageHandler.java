/*
 * Process-wide Handler singleton that forwards every message it handles to one static listener.
 * Each getInstance call replaces that listener, so only the most recent caller is notified. reset
 * clears both the handler and the listener, so the next call builds a new handler.
 */
package cn.jalvirex.dalletra3g.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class MessageHandler extends Handler {

    static MessageListener listener;

    static MessageHandler instance;

    public static MessageHandler getInstance(MessageListener listener_in) {
        listener = listener_in;
        if (instance == null)
            instance = new MessageHandler();
        return instance;
    }

    public static void reset() {
        instance = null;
        listener = null;
    }


    public int lastWhat;

    /**
     * Records the code in lastWhat before posting, so lastWhat holds the last code sent, not the
     * last one handled.
     */
    public void send(Bundle b, int what) {
        lastWhat = what;
        Message msg = new Message();
        msg.what = what;
        msg.setData(b);
        this.sendMessage(msg);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (listener != null)
            listener.onHandleMsg(msg);

    }

    public interface MessageListener {
        void onHandleMsg(Message msg);
    }

    public class MessageWhat {

        public static final int MSG_FIRST = 1;

        public static final int MSG_SECOND = 2;

    }
}
