package cn.jalvirex.dalletra3g.utils.statemachine;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A hierarchical state machine that handles its messages on its own thread.
 * <p>
 * States are added with a parent (or null for a root) and one is chosen as the initial state;
 * startMachine enters the initial state and its ancestors, root first. Each message goes to the
 * current state's processMessage; a state that returns NOT_HANDLED passes it to its parent. A
 * transitionTo made while a message is handled takes effect once processing ends: the states
 * being left are exited, deepest first, and the new ones entered, outermost first. During
 * processMessage, getCurrentState still gives the state the message arrived in.
 */
public class StateMachine {

    private static class StateInfo {
        final State state;
        final StateInfo parent;
        boolean active;

        StateInfo(State state, StateInfo parent) {
            this.state = state;
            this.parent = parent;
        }
    }

    private final Map<State, StateInfo> states = new HashMap<>();
    private final Handler handler;
    private StateInfo initialState;
    private volatile StateInfo currentState;
    private StateInfo destState;
    private volatile boolean started;
    private List<Message> deferred = new ArrayList<>();

    protected StateMachine(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        this.handler = new Handler(thread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                processMessage(msg);
                return true;
            }
        });
    }

    /**
     * Adds a state below parent; parent is null for a root and is added first if it is new.
     */
    protected final synchronized void addState(State state, State parent) {
        StateInfo parentInfo = null;
        if (parent != null) {
            parentInfo = states.get(parent);
            if (parentInfo == null) {
                addState(parent, null);
                parentInfo = states.get(parent);
            }
        }
        if (!states.containsKey(state)) {
            states.put(state, new StateInfo(state, parentInfo));
        }
    }

    protected final synchronized void setInitialState(State state) {
        initialState = states.get(state);
    }

    /**
     * Enters the initial state on the machine's thread, ahead of any message already sent.
     */
    public void startMachine() {
        if (started) {
            return;
        }
        started = true;
        handler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                synchronized (StateMachine.this) {
                    if (initialState != null) {
                        enterFrom(null, initialState);
                        currentState = initialState;
                    }
                    for (int i = deferred.size() - 1; i >= 0; i--) {
                        handler.sendMessageAtFrontOfQueue(deferred.get(i));
                    }
                    deferred = null;
                }
            }
        });
    }

    public void start() {
        startMachine();
    }

    public final void sendMessage(int what) {
        handler.sendMessage(handler.obtainMessage(what));
    }

    /**
     * Chooses the state to move to once the message now being handled is done.
     */
    protected final void transitionTo(IState state) {
        destState = states.get(state);
    }

    /**
     * The current (innermost) state, or null before the machine has started.
     */
    public final IState getCurrentState() {
        StateInfo info = currentState;
        return info == null ? null : info.state;
    }

    private synchronized void processMessage(Message msg) {
        StateInfo info = currentState;
        if (info == null) {
            if (deferred != null) {
                deferred.add(Message.obtain(msg));
            }
            return;
        }
        while (info != null && !info.state.processMessage(msg)) {
            info = info.parent;
        }
        if (destState != null) {
            StateInfo dest = destState;
            destState = null;
            // exit up to (not including) the nearest active ancestor above the destination, so a
            // transition to the current state exits and enters it again
            StateInfo common = dest.parent;
            while (common != null && !common.active) {
                common = common.parent;
            }
            StateInfo leaving = currentState;
            while (leaving != null && leaving != common) {
                leaving.state.exit();
                leaving.active = false;
                leaving = leaving.parent;
            }
            enterFrom(common, dest);
            currentState = dest;
        }
    }

    private void enterFrom(StateInfo activeAncestor, StateInfo dest) {
        List<StateInfo> path = new ArrayList<>();
        for (StateInfo s = dest; s != null && s != activeAncestor; s = s.parent) {
            path.add(0, s);
        }
        for (StateInfo s : path) {
            s.state.enter();
            s.active = true;
        }
    }
}
