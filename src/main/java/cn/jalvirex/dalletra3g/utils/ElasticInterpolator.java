/*
 * Maps animation progress x with a damped sine, (2^(-10x)·sin((x−p/4)·2π/p)+1)·0.4. It starts at 0
 * and settles near 0.4 rather than 1; for example, x=1 gives about 0.4002.
 */
package cn.jalvirex.dalletra3g.utils;

import android.view.animation.LinearInterpolator;

public class ElasticInterpolator extends LinearInterpolator {

    /**
     * Input span of one oscillation, so smaller values give more wobbles.
     */
    private float period = (float)0.15;// 可调整周期

    @Override
    public float getInterpolation(float input) {
        return (float) ((Math.pow(2, -10 * input) * Math.sin((input - period
                / 4)
                * (2 * Math.PI)
                / period) + 1) * 0.4);
    }
}
