/*
 * Tracks a ready, running and stopped status cycle on the project's StateMachine base and
 * publishes each transition as a DalletraStatus through AppState's request manager, as
 * ModeStateMachine does for modes. toReady, toRunning, toStopped and reset send the target code as
 * a message. The current state's processMessage then moves the machine and records the change.
 * Codes here are negative (-1 to -3), so they never collide with ModeStateMachine's 6 to 8, though
 * both use 0 for the initial state.
 */
package cn.jalvirex.dalletra3g.utils;

import android.os.Message;

import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.model.DalletraStatus;
import cn.jalvirex.dalletra3g.utils.statemachine.State;
import cn.jalvirex.dalletra3g.utils.statemachine.StateMachine;

public class StatusStateMachine extends StateMachine {
    private static final String TAG = StatusStateMachine.class.getSimpleName();
    /**
     * -4 matches none of the STATE_ constants. It stays until the first handled message, because
     * only the processMessage handlers call transition.
     */
    private int currentState = -4;

    public static final int STATE_INITIAL = 0;
    public static final int STATE_READY = -1;
    public static final int STATE_RUNNING = -2;

    public void toReady() {
        sendMessage(STATE_READY);
    }

    public void toRunning() {
        sendMessage(STATE_RUNNING);
    }

    public void toStopped() {
        sendMessage(STATE_STOPPED);
    }

    /**
     * Back to the state the machine starts in.
     */
    public void reset() {
        // Sends STATE_READY, which every working state handles, so reset lands in ReadyState from
        // any of them.
        toReady();
    }

    public static final int STATE_STOPPED = -3;

    private State initialState = new InitialState();

    private State readyState = new ReadyState();
    private State runningState = new RunningState();
    private State stoppedState = new StoppedState();





    public StatusStateMachine() {
        super(TAG);
        // All three working states share initialState as their parent, and the machine starts in
        // ReadyState.
        addState(initialState, null);
        addState(readyState,initialState);
        addState(runningState,initialState);
        addState(stoppedState,initialState);
        setInitialState(readyState);
        start();
    }

    /**
     * Running accepts every target. A repeat of the current code still posts an event with
     * identical previous and new codes.
     */
    public class RunningState extends State{

        @Override
        public boolean processMessage(Message msg) {
            switch (msg.what) {
                case STATE_READY:
                    transitionTo(readyState);
                    transition(STATE_RUNNING,STATE_READY);
                    break;
                case STATE_RUNNING:
                    transitionTo(runningState);
                    transition(STATE_RUNNING,STATE_RUNNING);
                    break;
                case STATE_STOPPED:
                    transitionTo(stoppedState);
                    transition(STATE_RUNNING,STATE_STOPPED);
                    break;
                default:
                    return false;
            }
            return true;
        }


    }

    class InitialState extends State {

        @Override
        public boolean processMessage(Message msg) {
            // Always posts 0 to 0, whatever the message, without changing state.
            transition(STATE_INITIAL, STATE_INITIAL);

            return true;
        }
    }

    public class StoppedState extends State {
        @Override
        public boolean processMessage(Message msg) {
            // Unlike the other states, Stopped returns true for every code, so STATE_INITIAL and
            // unknown codes are consumed with no transition and no event.
            switch (msg.what) {
                case STATE_READY:
                    transitionTo(readyState);
                    transition(STATE_STOPPED,STATE_READY);
                    break;
                case STATE_RUNNING:
                    transitionTo(runningState);
                    transition(STATE_STOPPED,STATE_RUNNING);
                    break;
                case STATE_STOPPED:
                    transitionTo(stoppedState);
                    transition(STATE_STOPPED,STATE_STOPPED);
                    break;
                case STATE_INITIAL:
                    break;
            }
            return true;
        }
    }




    public class ReadyState extends State {


        @Override
        public boolean processMessage(Message msg) {
            // Ready returns false for any code other than the three targets.
            switch (msg.what) {
                case STATE_READY:
                    transitionTo(readyState);
                    transition(STATE_READY,STATE_READY);
                    break;
                case STATE_RUNNING:
                    transitionTo(runningState);
                    transition(STATE_READY,STATE_RUNNING);
                    break;
                case STATE_STOPPED:
                    transitionTo(stoppedState);
                    transition(STATE_READY,STATE_STOPPED);
                    break;
                default:
                    return false;
            }
            return true;
        }
    }



    /**
     * Example: toRunning from ready posts status -2 with preStatus -1, and currentState becomes
     * -2.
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
