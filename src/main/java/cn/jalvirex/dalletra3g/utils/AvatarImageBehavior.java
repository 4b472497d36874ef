/*
 * CoordinatorLayout behavior that moves and resizes a CircleImageView child whenever a Toolbar
 * sibling changes. On each change updateAvatar first lets captureInitialValues record starting
 * positions and sizes. It then turns the toolbar's current Y into a progress ratio and derives the
 * avatar's Y, width and height from it. The captured fields persist across calls.
 */
package cn.jalvirex.dalletra3g.utils;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.widget.CircleImageView;

public class AvatarImageBehavior extends CoordinatorLayout.Behavior{


    private static final int AVATAR_MAX_SIZE = 80;
    private final Context mContext;
    private int mStartXPosition;
    private int mEndXPosition;
    private int mStartYPosition;
    private int mStartHeight;
    private int mFinalHeight;
    private static final float SCALE_FACTOR = .3f;

    private int mFinalPadding;

    public AvatarImageBehavior(Context context, AttributeSet attrs) {
        mContext = context;
        initDefaults();
    }

    private void initDefaults() {
        initCollapseDistance();
    }
    private float collapseDistance;

    private void initCollapseDistance(){
        collapseDistance=60.0F;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // The child is cast to CircleImageView, so attaching this behavior to another view type
        // throws ClassCastException.
        return isDependOnToolbar(parent, (CircleImageView) child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return updateAvatar(parent, (CircleImageView) child, dependency);
    }


    public boolean isDependOnToolbar(CoordinatorLayout parent, CircleImageView child, View dependency) {
        return dependency instanceof Toolbar;
    }
    /**
     * Toolbar centre Y captured on the first update. A value of 0 means it has not been captured
     * yet.
     */
    private float toolbarOffset;

    public boolean updateAvatar(CoordinatorLayout parent, CircleImageView child, View dependency) {

            captureInitialValues(child,dependency);
            // This is the toolbar's first centre Y minus the system status bar height. Dividing
            // the toolbar's current Y by it gives a ratio of 1 at that height and 0 at Y 0. At
            // ratio 0 the avatar's centre sits at half the toolbar's height, and at ratio 1 it is
            // back at its original top edge.
            int statusBarHeight=(int)(toolbarOffset-getStatusBarHeight());
            float dependencyVerticalRealPosition=dependency.getY()/statusBarHeight;
            float mCurrentYPosition=(mStartYPosition-mStartHeight)*(1F-dependencyVerticalRealPosition)+child.getHeight()/2;
            float mCurrentXPosition=(mStartXPosition-mEndXPosition)*(1F-dependencyVerticalRealPosition)+child.getWidth()/2;
            float mCurrentHeight=(mFinalHeight-mFinalPadding)*(1F-dependencyVerticalRealPosition);

            child.setY(mStartYPosition-mCurrentYPosition);
            child.setX(mStartXPosition);
            CoordinatorLayout.LayoutParams ip=(CoordinatorLayout.LayoutParams) child.getLayoutParams();
            // Width and height are set equal. They range from 32 at ratio 0 up to the captured
            // child height at ratio 1. For example, a 96 px child at ratio 0.5 gets 96 - (96 - 32)
            // * 0.5 = 64.
            ip.width=(int)(mFinalHeight-mCurrentHeight);
            ip.height=(int)(mFinalHeight-mCurrentHeight);
            child.setLayoutParams(ip);

        return true;
    }

    /**
     * Each field is filled on a call where it is still 0, so a value that is truly 0 is read again
     * on later calls.
     */
    private void captureInitialValues(CircleImageView child,View dependency) {

        if(mStartXPosition==0){
            mStartXPosition=(int)child.getX();
        }

        if(mEndXPosition==0){
            // On the first call mFinalPadding is still 0 because it is assigned further down, so
            // the half-padding term adds nothing then.
            mEndXPosition=mContext.getResources().getDimensionPixelOffset(R.dimen.abc_action_bar_content_inset_material)+mFinalPadding/2;
        }

        if(mStartYPosition==0){
            mStartYPosition =(int)(child.getY()+child.getHeight()/2);
        }
        if(mStartHeight==0){
            mStartHeight=dependency.getHeight()/2;
        }
        if(mFinalHeight==0){
            mFinalHeight=child.getHeight();
        }
        if(mFinalPadding==0){
            mFinalPadding=32;
        }
        if(toolbarOffset==0){
            toolbarOffset=dependency.getY()+dependency.getHeight()/2;
        }
    }

    /**
     * Looks up the platform status_bar_height dimension by name and returns 0 if the resource is
     * not found.
     */
    public int getStatusBarHeight() {

        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }


}
