/*
 * Resizes and fades a profile header according to a progress value. init inflates
 * R.layout.person_head, measures it unconstrained to get its natural height, and sizes the avatar
 * and the bottom title row from the measured numbers. updateScroll turns an offset within a range
 * into a percentage. That percentage resizes the avatar, fades the title and a sub-layout, and the
 * fraction left is reported to a ProgressListener.
 */
package cn.jalvirex.dalletra3g.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.DensityUtils;

import java.text.NumberFormat;

public class CustomPersonHeader extends RelativeLayout {
    /**
     * Natural heights, measured once in init with UNSPECIFIED specs of size 0, so each view
     * reports the size it wants.
     */
    private int headerHeight;
    private int titleHeight;
    /**
     * headerHeight less 10 dp; one hundredth of it is the unit for every avatar size below.
     */
    private int usableHeight;
    private int widthSpec, heightSpec;
    private ImageView avatar;
    private LinearLayout.LayoutParams avatarParams;
    private LinearLayout subLayout;
    private LinearLayout bottomLayout;
    private Context context;
    private TextView leftTitle;
    private float scrollPercent;

    public CustomPersonHeader(Context context) {
        super(context);
        init(context);
    }

    public CustomPersonHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomPersonHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public void init(Context context) {
        this.context = context;
        widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        View contentView = LayoutInflater.from(context).inflate(R.layout.person_head, null);
        subLayout = (LinearLayout) contentView.findViewById(R.id.ll_person_head_sub);
        leftTitle = (TextView) contentView.findViewById(R.id.txt_person_left_title);
        // Measured before the content is attached, so titleHeight is the title's natural height;
        // it is later reused as the bottom row's fixed height.
        leftTitle.measure(widthSpec, heightSpec);
        titleHeight = leftTitle.getMeasuredHeight();
        contentView.measure(widthSpec, heightSpec);
        headerHeight = contentView.getMeasuredHeight();
        usableHeight = headerHeight - DensityUtils.dpToPx(context, 10);
        avatar = (ImageView) contentView.findViewById(R.id.img_person_head);
        bottomLayout = (LinearLayout) contentView.findViewById(R.id.ll_title_bottom);
        avatarParams = (LinearLayout.LayoutParams) avatar.getLayoutParams();
        // Example: a usableHeight of 200 px gives percent 2 and a square avatar of 260 px, which
        // is 130 units.
        float percent = usableHeight / 100f;
        avatarParams.height = (int) (percent * 130);
        avatarParams.width = (int) (percent * 130);
        avatar.setLayoutParams(avatarParams);
        avatar.measure(widthSpec, heightSpec);

        addView(contentView);
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
        titleParams.height = titleHeight;
        bottomLayout.setLayoutParams(titleParams);
    }


    /**
     * Example with usableHeight 200: an offset of 25 in a range of 100 gives scrollPercent 25, an
     * avatar of (130 - 25) * 2 = 210 px, and an alpha of 0.75 for the title and the sub-layout.
     */
    public void updateScroll(int offset, int range) {

        NumberFormat instance = NumberFormat.getInstance();

        instance.setMaximumFractionDigits(0);

        scrollPercent = (float) offset / (float) range * 100.0f;

        float percent = usableHeight / 100.0f;

        avatarParams = (LinearLayout.LayoutParams) avatar.getLayoutParams();
        // The avatar shrinks linearly from 130 to 80 units over the first half of the range and
        // then holds at 80; both branches agree at exactly 50.
        if (scrollPercent <= 50) {
            int pos = (int) ((130 - scrollPercent) * percent);
            avatarParams.height = pos;
            avatarParams.width = pos;
            avatar.setLayoutParams(avatarParams);
        } else {
            avatarParams.height = (int) (percent * 80);
            avatarParams.width = (int) (percent * 80);
            avatar.setLayoutParams(avatarParams);
        }
        float alpha = 0;
        // per is the fraction of the range still left. At or below 0.3 (scrollPercent 70 or more),
        // both fades drop straight to 0.
        float per = (float) ((100.0f - scrollPercent) * 0.01);
        if (per <= 0.3) {
            alpha = 0;
            subLayout.setAlpha(0);
        } else {
            alpha = per;
            subLayout.setAlpha(alpha);
        }


        if (per <= 0.3) {
            alpha = 0;
            leftTitle.setAlpha(0);
        } else {
            alpha = per;
            leftTitle.setAlpha(alpha);
        }

        // The listener gets per unclamped, so the value goes below 0 when offset exceeds range.
        if(listener != null){
            listener.onProgress(per);
        }
        if (range - offset <= (titleHeight - DensityUtils.dpToPx(context, 10))) {
        }
    }

    public void setName(String name) {
        leftTitle.setText(name);
    }

    /**
     * Returns a fixed 45 dp in pixels, not the measured titleHeight.
     */
    public int getTitleHeight() {
        return DensityUtils.dpToPx(context, 45);
    }

    private ProgressListener listener;
    public void setListner(ProgressListener l){
        this.listener = l;
    }
    public interface ProgressListener{
        void onProgress(float value);
    }
}
