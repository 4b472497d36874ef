// Stand-in for com.android.support:support-dynamic-animation (android.support.animation.SpringAnimation), which
// Maven Central does not serve. Only the members the app calls are here, written from its call sites.
package android.support.animation;

import android.view.View;

/**
 * Drives a view property with a damped spring (SpringForce) towards the spring's final position.
 */
public final class SpringAnimation extends DynamicAnimation<SpringAnimation> {
    /** Integration step in milliseconds. */
    private static final float STEP_MS = 1f;

    private SpringForce mSpring;

    public SpringAnimation(View view, ViewProperty property) {
        super(view, property);
    }

    public SpringAnimation(View view, ViewProperty property, float finalPosition) {
        super(view, property);
        mSpring = new SpringForce(finalPosition);
    }

    /** The spring, created on first use. */
    public SpringForce getSpring() {
        if (mSpring == null) {
            mSpring = new SpringForce();
        }
        return mSpring;
    }

    public SpringAnimation setSpring(SpringForce force) {
        mSpring = force;
        return this;
    }

    @Override
    public void start() {
        SpringForce spring = getSpring();
        if (Float.isNaN(spring.getFinalPosition())) {
            throw new UnsupportedOperationException("Incomplete SpringAnimation: Either final"
                    + " position or a spring force needs to be set.");
        }
        super.start();
    }

    @Override
    boolean updateValueAndVelocity(long deltaT) {
        SpringForce spring = getSpring();
        float target = spring.mFinalPosition;
        double omega = Math.sqrt(spring.mStiffness);
        double damping = 2 * spring.mDampingRatio * omega;
        double x = mValue - target;
        double v = mVelocity;
        // Semi-implicit Euler over 1 ms steps (time in seconds).
        for (float t = 0; t < deltaT; t += STEP_MS) {
            double dt = Math.min(STEP_MS, deltaT - t) / 1000.0;
            double a = -spring.mStiffness * x - damping * v;
            v += a * dt;
            x += v * dt;
        }
        mValue = (float) (x + target);
        mVelocity = (float) v;
        float threshold = getValueThreshold();
        if (Math.abs(x) < threshold && Math.abs(v) < threshold * 62.5f) {
            mValue = target;
            mVelocity = 0f;
            return true;
        }
        return false;
    }
}
