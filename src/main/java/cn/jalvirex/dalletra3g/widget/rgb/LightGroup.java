/*
 * Animates a set of light views from their own rectangles toward the top-left corner of a target
 * rectangle, then removes them. setupLights copies the given items, creates and places one
 * background View per item, and builds a horizontal and a vertical spring for each. 200 ms later,
 * startAnimations launches the pairs one after another. When the last horizontal spring ends, the
 * FinishListener is told and reset() empties the group for the next setupLights call.
 */
package cn.jalvirex.dalletra3g.widget.rgb;

import android.content.Context;
import android.graphics.RectF;
import android.support.animation.DynamicAnimation;
import android.support.animation.SpringAnimation;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.dalletra.lettinsdk.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LightGroup extends ViewGroup {

    /**
     * The key is the caller's index for each light and also sets spring stiffness. The map is null
     * until the first setupLights.
     */
    private HashMap<Integer, LightItem> lightMap;

    /**
     * Both lists are filled in the same loop, so position i in each belongs to the same view.
     */
    private ArrayList<SpringAnimation> inAnimators = new ArrayList<>();
    private ArrayList<SpringAnimation> outAnimators = new ArrayList<>();
    private FinishListener finishListener;

    int currentIndex = 0;


    private Context context;
    /**
     * Milliseconds between the starts of consecutive animation pairs.
     */
    int delay = 200;

    private RectF bounds;

    public LightGroup(Context context) {
        super(context, null, 0);
        this.context = context;
    }


    public LightGroup(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;

    }

    public LightGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Runs only when the group's own bounds changed. Each child is placed at its item's
        // rectangle truncated to ints, and a child without a view ends the whole pass.
        if (changed && lightMap != null) {
            for (LightItem item : lightMap.values()) {
                if (item != null) {
                    View currentView = item.getView();
                    if (currentView == null) {
                        return;
                    }
                    RectF rect = item.getBounds();
                    Logger.log("LIGHT_GOUP_"+rect.left + "__"+rect.top +"__"+rect.right +"__"+rect.bottom);
                    currentView.layout((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
                }
            }
        }
    }


    public void setupLights(HashMap<Integer, LightItem> map, RectF rectF) {
        bounds = rectF;
        // The fresh items copy only bounds and drawable, so views are attached to these copies,
        // not to the caller's items. The RectF objects themselves are shared.
        lightMap = new HashMap<>();
        for (Map.Entry<Integer, LightItem> entry : map.entrySet()) {
            LightItem item = entry.getValue();
            LightItem temp = new LightItem();
            temp.setBounds(item.getBounds());
            temp.setDrawable(item.getDrawable());
            lightMap.put(entry.getKey(), temp);
        }
        for (Map.Entry<Integer, LightItem> entry : lightMap.entrySet()) {
            LightItem item = entry.getValue();
            View currentView = new View(context);
            currentView.setBackground(item.getDrawable());
            addView(currentView);
            item.setView(currentView);
        }
        for (Map.Entry<Integer, LightItem> entry : lightMap.entrySet()) {
            LightItem item = entry.getValue();
            // Positions the view at once, so the springs start from the item's rectangle before
            // onLayout runs.
            item.getView().layout((int) item.getBounds().left, (int) item.getBounds().top, (int) item.getBounds().right, (int) item.getBounds().bottom);
            item.getView().clearAnimation();
            // Each spring targets the target corner minus the item's corner. With rectF.left 100
            // and item left 300, the view moves by -200 on x.
            outAnimators.add(createOutAnimator(item.getView(), ((int) rectF.top) - ((int) item.getBounds().top), entry.getKey()));
            inAnimators.add(createInAnimator(item.getView(), ((int) rectF.left) - ((int) item.getBounds().left), entry.getKey()));
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startAnimations();
            }
        }, 200);
    }

    /**
     * 开始灯光动画
     */
    public void startAnimations() {
        // Pair i starts delay*i ms after this call. With delay 200, the pair at i = 2 starts at
        // 400 ms.
        for (int i = 0; i < inAnimators.size(); i++) {
            currentIndex = i;
            final SpringAnimation inAnimator = inAnimators.get(i);
            final SpringAnimation outAnimator = outAnimators.get(i);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    inAnimator.start();
                    outAnimator.start();
                    // With a nonzero delay this is true only for the last pair, because indexOf
                    // returns the animator's own position. Its end listener fires the finish
                    // callback and the reset.
                    if (delay * inAnimators.indexOf(inAnimator) == delay * (inAnimators.size() - 1)) {
                        inAnimator.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
                            @Override
                            public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                                if (finishListener != null) {
                                    finishListener.onFinished();
                                }
                                reset();
                            }
                        });
                    }
                }
            }, delay * inAnimators.indexOf(inAnimator));

        }

    }

    public SpringAnimation createInAnimator(View target, int distance, int index) {
        float stiffness;
        if (index == 0) {
            stiffness = 50f;
        } else {
            // Key 0 gets the softest spring. Other keys stiffen toward 200 as the key nears the
            // map size: with 4 lights, key 1 gives 200 - 3*12.5 = 162.5 and key 3 gives 187.5.
            stiffness = 200f - ((lightMap.size() - index) * 12.5f);
        }
        SpringAnimation inAnimator = new SpringAnimation(target, SpringAnimation.TRANSLATION_X, distance);
        inAnimator.getSpring().setStiffness(stiffness);
        inAnimator.getSpring().setDampingRatio(1f);
        return inAnimator;
    }

    public SpringAnimation createOutAnimator(View target, int distance, int index) {
        float stiffness;
        if (index == 0) {
            stiffness = 50f;
        } else {
            stiffness = 200f - ((lightMap.size() - index) * 12.5f);
        }
        SpringAnimation outAnimator = new SpringAnimation(target, SpringAnimation.TRANSLATION_Y, distance);
        outAnimator.getSpring().setStiffness(stiffness);
        outAnimator.getSpring().setDampingRatio(1f);
        return outAnimator;
    }

    public void reset() {
        // Also discards the animators, so startAnimations does nothing afterwards until
        // setupLights runs again.
        this.removeAllViews();
        lightMap.clear();
        inAnimators.clear();
        outAnimators.clear();
        bounds = null;
    }

    public void setListner(FinishListener listener) {
        this.finishListener = listener;
    }

    public interface FinishListener {
        void onFinished();
    }
}
