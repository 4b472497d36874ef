// Stand-in for com.android.support:support-dynamic-animation (android.support.animation.SpringForce), which Maven
// Central does not serve. Only the members the app calls are here.
package android.support.animation;

/**
 * A damped spring: its stiffness, its damping ratio (1 = critically damped, below 1 = bouncy) and
 * the final position it pulls towards.
 */
public final class SpringForce {
    float mStiffness = 1500f;
    float mDampingRatio = 0.5f;
    float mFinalPosition = Float.NaN;

    public SpringForce() {
    }

    public SpringForce(float finalPosition) {
        mFinalPosition = finalPosition;
    }

    public SpringForce setStiffness(float stiffness) {
        if (stiffness <= 0) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
        }
        mStiffness = stiffness;
        return this;
    }

    public SpringForce setDampingRatio(float dampingRatio) {
        if (dampingRatio < 0) {
            throw new IllegalArgumentException("Damping ratio must be non-negative");
        }
        mDampingRatio = dampingRatio;
        return this;
    }

    public SpringForce setFinalPosition(float finalPosition) {
        mFinalPosition = finalPosition;
        return this;
    }

    public float getFinalPosition() {
        return mFinalPosition;
    }
}
