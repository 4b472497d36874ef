package cn.jalvirex.dalletra3g.model;

/**
 * Event a state machine posts on every transition: the new status, the one before it and the
 * machine's current state object.
 */
public class DalletraStatus {

    private int status;
    private int preStatus;
    private Object state;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPreStatus() {
        return preStatus;
    }

    public void setPreStatus(int preStatus) {
        this.preStatus = preStatus;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }
}
