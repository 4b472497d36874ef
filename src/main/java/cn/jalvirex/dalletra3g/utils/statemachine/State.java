package cn.jalvirex.dalletra3g.utils.statemachine;

import android.os.Message;

/**
 * Base of the states: enter and exit do nothing and no message is handled unless a subclass says
 * so.
 */
public class State implements IState {

    protected State() {
    }

    @Override
    public void enter() {
    }

    @Override
    public void exit() {
    }

    @Override
    public boolean processMessage(Message msg) {
        return NOT_HANDLED;
    }

    /** The simple class name, e.g. "RunningState". */
    @Override
    public String getName() {
        String name = getClass().getName();
        int lastDollar = name.lastIndexOf('$');
        return name.substring(lastDollar + 1);
    }
}
