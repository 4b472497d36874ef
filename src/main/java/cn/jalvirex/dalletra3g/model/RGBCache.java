/*
 * Holds the device being operated on together with two slider coordinates. Both coordinate setters
 * recompute cacheGroupNo, so it follows whichever coordinate changed last combined with the stored
 * value of the other.
 */
package cn.jalvirex.dalletra3g.model;

import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;

/**
 * 彩灯的通道模型
 */
public class RGBCache extends BaseModel {
    /**
     * 当前操作的设备对象
     */
    private V3_0DevInfo devInfo;
    /**
     * 滑竿组合的最新坐标
     */
    private float lastX,lastY;
    /**
     * 由坐标之和得出的当前组别
     */
    private int cacheGroupNo;

    public V3_0DevInfo getDevInfo() {
        return devInfo;
    }

    public void setDevInfo(V3_0DevInfo devInfo) {
        this.devInfo = devInfo;
    }

    public float getLastX() {
        return lastX;
    }

    public void setLastX(float lastX) {


        this.lastX = lastX;
        // The (int) cast truncates toward zero. For example, lastX 1.6 with lastY 2.7 sums to 4.3,
        // so cacheGroupNo becomes 4, while -0.5 with 0 gives 0.
        cacheGroupNo=(int) (lastY+lastX);

    }

    public float getLastY() {
        return lastY;
    }

    public void setLastY(float lastY) {

        this.lastY = lastY;
        cacheGroupNo=(int) (lastX+lastY);
    }

    public int getCacheGroupNo() {
        return cacheGroupNo;
    }

    /**
     * A value set here lasts only until the next setLastX or setLastY call recomputes it.
     */
    public void setCacheGroupNo(int cacheGroupNo) {
        this.cacheGroupNo = cacheGroupNo;
    }
}
