package cn.jalvirex.dalletra3g.utils;

import android.os.Message;

import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.model.DalletraStatus;
import cn.jalvirex.dalletra3g.utils.statemachine.State;
import cn.jalvirex.dalletra3g.utils.statemachine.StateMachine;

public class ModeStateMachine extends StateMachine {
    private static final String TAG = ModeStateMachine.class.getSimpleName();
    /**
     * Starts as STATE_ACTIVE to match setInitialState(activeState). It changes only in transition,
     * so getState reflects the last handled message.
     */
    private int currentState = STATE_ACTIVE;

    public static final int STATE_INITIAL = 0;
    public static final int STATE_IDLE = 6;
    public static final int STATE_ACTIVE = 7;

    public void toIdle() {
        sendMessage(STATE_IDLE);
    }

    public void toActive() {
        sendMessage(STATE_ACTIVE);
    }

    public void toDone() {
        sendMessage(STATE_DONE);
    }

    public int getState() {
        return currentState;
    }

    public static final int STATE_DONE = 8;

    private State initialState = new InitialModeState();

    private State idleState = new IdleState();
    private State activeState = new ActiveState();
    private State doneState = new DoneState();


    public ModeStateMachine() {
        super(TAG);
        // The three working states are all registered with initialState as their parent.
        addState(initialState, null);
        addState(idleState, initialState);
        addState(activeState, initialState);
        addState(doneState, initialState);
        setInitialState(activeState);
        start();
    }

    public class ActiveState extends State {
        @Override
        public boolean processMessage(Message msg) {
            switch (msg.what) {
                case STATE_IDLE:
                    transitionTo(idleState);
                    transition(STATE_ACTIVE,STATE_IDLE);
                    break;
                case STATE_ACTIVE:
                    transitionTo(activeState);
                    transition(STATE_ACTIVE,STATE_ACTIVE);
                    break;

                default:
                    return false;
            }
            return true;
        }


    }

    class InitialModeState extends State {

        @Override
        public boolean processMessage(Message msg) {
            // Posts an event whose previous and new codes are both the current code, without
            // changing state.
            transition(currentState, currentState);

            return true;
        }
    }

    /**
     * Done leaves only to idle; a toActive message is not handled here.
     */
    public class DoneState extends State {


        @Override
        public boolean processMessage(Message msg) {
            switch (msg.what) {
                case STATE_IDLE:
                    transitionTo(idleState);
                    transition(STATE_DONE, STATE_IDLE);
                    break;
                case STATE_DONE:
                    transitionTo(doneState);
                    transition(STATE_DONE, STATE_DONE);
                    break;
                default:
                    return false;
            }
            return true;
        }
    }

    public class IdleState extends State {


        @Override
        public boolean processMessage(Message msg) {
            switch (msg.what) {
                case STATE_IDLE:
                    transitionTo(idleState);
                    transition(STATE_IDLE,STATE_IDLE);
                    break;
                case STATE_ACTIVE:
                    transitionTo(activeState);
                    transition(STATE_IDLE,STATE_ACTIVE);
                    break;
                case STATE_DONE:
                    transitionTo(doneState);
                    transition(STATE_IDLE,STATE_DONE);
                    break;
                default:
                    return false;
            }
            return true;
        }
    }




    /**
     * Example: toIdle while active posts status 6 with preStatus 7. The state field carries the
     * base machine's getCurrentState() value at posting time.
     */
    private void transition(int preState, int newState) {
        currentState = newState;

        DalletraStatus dalletraStatus = new DalletraStatus();
        dalletraStatus.setStatus(newState);
        dalletraStatus.setState(getCurrentState());
        dalletraStatus.setPreStatus(preState);
        AppState.getRequestManager().post(dalletraStatus);
    }


}
