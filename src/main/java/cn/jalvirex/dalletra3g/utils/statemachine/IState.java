package cn.jalvirex.dalletra3g.utils.statemachine;

import android.os.Message;

/**
 * One state of a {@link StateMachine}.
 */
public interface IState {

    /** processMessage result: the message was handled. */
    boolean HANDLED = true;

    /** processMessage result: the message goes on to the parent state. */
    boolean NOT_HANDLED = false;

    /** Called when the machine enters this state. */
    void enter();

    /** Called when the machine leaves this state. */
    void exit();

    /**
     * Handles a message while this state is current (or a child of it is and passed it up).
     *
     * @return HANDLED, or NOT_HANDLED to pass the message to the parent state
     */
    boolean processMessage(Message msg);

    String getName();
}
