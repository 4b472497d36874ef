/*
 * Drives a run/pause/stop lifecycle on a message-driven state machine. The public methods post the
 * status codes as messages, and the current state's processMessage switches on the code to pick a
 * transition. Each handled message goes through publishStatus, which records the new status in the
 * shared `status` field and posts a DalletraStatus through the request manager. The constructor
 * builds all four states and starts the machine in the paused state.
 */
package cn.jalvirex.dalletra3g.utils;

import android.os.Message;

import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.model.DalletraStatus;
import cn.jalvirex.dalletra3g.utils.statemachine.State;
import cn.jalvirex.dalletra3g.utils.statemachine.StateMachine;

public class DalletraStateMachine extends StateMachine {

    /**
     * These codes double as the message `what` values that start, pause and stop send and that the
     * states switch on; no method here sends STATE_IDLE.
     */
    public static final int STATE_IDLE = 0x000;
    public static final int STATE_RUNNING = 0x003;
    public static final int STATE_PAUSED = 0x004;
    public static final int STATE_STOPPED = 0x005;

    private static final String TAG = DalletraStateMachine.class.getSimpleName();
    /**
     * Starts as paused to match setInitialState(pausedState), so getStatus returns 4 before any
     * message; only publishStatus changes it.
     */
    private int status=STATE_PAUSED;

    private State initialState;
    private State runningState;
    private State pausedState;
    private State stoppedState;


    public  DalletraStateMachine(){
        super(TAG);
        initialState = new InitialState();
        runningState =new RunningState();
        pausedState =new PausedState();
        stoppedState=new StoppedState();
        // initialState has no parent and is registered as the parent of the other three states.
        addState(initialState,null);
        addState(runningState,initialState);
        addState(pausedState,initialState);
        addState(stoppedState,initialState);
        setInitialState(pausedState);
        // Must come after every addState and setInitialState call, because the machine is started
        // with the states registered so far.
        startMachine();
    }

    public void start(){
        sendMessage(STATE_RUNNING);
    }

    public void pause(){
        sendMessage(STATE_PAUSED);
    }

    public void stop(){
        sendMessage(STATE_STOPPED);
    }

    /**
     * Sends no message and leaves `status` unchanged.
     */
    public void reset(){
    }

    /**
     * The gateway is connected and its tables are synced: the machine runs.
     */
    public void onConnectSuccess(){
        start();
    }

    /**
     * Connecting or syncing failed: the machine goes back to paused.
     */
    public void onConnectFailure(){
        pause();
    }

    public int getStatus() {
        return status;
    }

    /**
     * c is the previous status and t the new one; for example, pause() while running calls
     * publishStatus(3, 4), which sets status to 4 and posts preStatus 3.
     */
    private void publishStatus(int c,int t){
        status=t;
        DalletraStatus dalletraStatus = new DalletraStatus();
        dalletraStatus.setStatus(t);
        dalletraStatus.setState(getCurrentState());
        dalletraStatus.setPreStatus(c);
        AppState.getRequestManager().post(dalletraStatus);
    }

    class InitialState extends State {
        @Override
        public boolean processMessage(Message message) {
            // Makes no transition and republishes the current status as both previous and new,
            // returning true for any message.
            publishStatus(status,status);
            return true;
        }
    }

    public class PausedState extends State {
        @Override
        public boolean processMessage(Message message) {
           // Paused handles only run and pause; STATE_STOPPED (5) reaches default and returns
           // false, so stop() makes no transition from here.
           switch (message.what){
               case STATE_RUNNING:
                    transitionTo(runningState);
                   publishStatus(STATE_PAUSED,STATE_RUNNING);
                   break;

               case STATE_PAUSED:
                    // Re-entering paused still publishes 4 to 4, so listeners get a status even
                    // when nothing changes.
                    transitionTo(pausedState);
                   publishStatus(STATE_PAUSED,STATE_PAUSED);
                    break;
               default:
                   return false;
           }

            return true;
        }
    }

    public class RunningState extends State {
        @Override
        public boolean processMessage(Message message) {
            // Running is the only state that handles all three codes.
            switch (message.what){
                case STATE_RUNNING:
                    transitionTo(runningState);
                    publishStatus(STATE_RUNNING,STATE_RUNNING);
                    break;
                case STATE_PAUSED:
                    transitionTo(pausedState);
                    publishStatus(STATE_RUNNING,STATE_PAUSED);
                    break;
                case STATE_STOPPED:
                    transitionTo(stoppedState);
                    publishStatus(STATE_RUNNING,STATE_STOPPED);
                    break;
                default:
                    return false;
            }
            return true;
        }
    }


    public class StoppedState extends  State{
        @Override
        public boolean processMessage(Message message) {
            // Stopped can only restart or re-stop; pause (4) returns false.
            switch (message.what){
                case STATE_RUNNING:
                    transitionTo(runningState);
                    publishStatus(STATE_STOPPED,STATE_RUNNING);
                    break;
                case STATE_STOPPED:
                    transitionTo(stoppedState);
                    publishStatus(STATE_STOPPED,STATE_STOPPED);
                    break;
                default:
                    return false;
            }
            return true;
        }
    }
}
