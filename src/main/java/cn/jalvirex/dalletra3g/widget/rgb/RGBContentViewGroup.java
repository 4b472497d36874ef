/*
 * Shows light bulbs as LightView children over a background image, lets the user drag a bulb to
 * set its hue and brightness from its position, and drop one bulb onto another to merge them into
 * a group. In a second mode, taps sample the colour of a background bitmap and add circle markers.
 * All bulb state lives in slotMap, keyed by slot position, which setSlots fills and the touch
 * handler updates. Results go out through RgbListener. setListner, setRgbViewModel and setPathView
 * should be called before setSlots and before touches, because the drag and drop paths read those
 * fields.
 */
package cn.jalvirex.dalletra3g.widget.rgb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.dalletra.lettinsdk.util.ByteUtils2;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import android.support.animation.SpringAnimation;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;
import cn.jalvirex.dalletra3g.utils.DensityUtils;
import cn.jalvirex.dalletra3g.viewmodel.RgbViewModel;
import cn.jalvirex.dalletra3g.widget.lettinrgb.PathView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Children are not placed by measure passes: every bulb and marker view is placed with explicit
 * layout() calls from rectangles stored in its model or item, and onLayout only re-applies the
 * stored rectangles.
 */
public class RGBContentViewGroup extends ViewGroup {

    private static final int SPAN_COUNT = 3;
    private static final int MIN_SPAN = 1;

    //白光
    public static final int TYPE_WHITE = 0;
    //彩光
    public static final int TYPE_COLOR = 1;

    //图片放大倍数
    public static int scaleY = 1;
    /**
     * Both factors are static, so every instance shares them; only the private
     * setBackgroundBitmap(Bitmap) writes them.
     */
    public static int scaleX = 1;
    //手指偏移值
    private static int deltaX = 0;
    /**
     * Set on each ACTION_MOVE as previous minus current position, so a positive value means the
     * finger moved left or up; the handler below declares its own local deltaY, which is separate
     * from this field.
     */
    private static int deltaY = 0;
    /**
     * Screen-absolute coordinates of the latest event, refreshed at the start of every
     * onTouchEvent call; downRawX and downRawY keep the values from ACTION_DOWN.
     */
    private int rawX, rawY;
    private int downRawX, downRawY;
    //触点
    private float downX, downY;
    //移动是否进行
    private boolean moved;
    //是否触摸中
    private boolean touching;
    //0:拖动灯泡 1:取色
    private int mode;
    //normalBitmap:未点亮状态
    private Bitmap normalBitmap;
    //pressedBitmap:点亮状态
    private Bitmap pressedBitmap;
    private Bitmap cachedBitmap;
    private Bitmap spareBitmap;
    //RGB背景
    private Bitmap backgroundBitmap;
    //具体灯泡
    private List<LightItem> slots;
    /**
     * Overlay supplied by setLightGroup; showLightGroup dereferences it, so it must be set before
     * that call.
     */
    private LightGroup lightGroup;
    //上下文
    private BaseActivity baseActivity;
    /**
     * Kept from init for creating child views and for the dp and px conversions done throughout.
     */
    private Context context;
    //RGB
    private RgbViewModel2 lastActiveSlot;
    //点中的view
    private LightView activeView;
    //屏幕的宽高
    public int screenWidth;
    /**
     * Read from AppState in init; setBackgroundBitmap(Bitmap) scales a bitmap to this size.
     */
    public int screenHeight;
    /**
     * Every listener call in this class first checks for null, so an unset listener only silences
     * notifications; it must be set before setSlots if the onDefault position report is wanted.
     */
    private RgbListener listener;
    //灯泡半径 灯泡高度
    private float halfSlotWidth = 0, slotHeight = 0;
    //灯泡类型
    private int groupType = -1;
    /**
     * Its getTempView().getBottom() is the lowest point a dragged bulb may reach and the base for
     * the marker grid, so it must be set before a drag in mode 0 or a type-1 marker is added.
     */
    private RgbViewModel viewModel;
    /**
     * Stays true until a changed layout runs with every slot view in place; the first such pass
     * posts the initial notifyData.
     */
    private boolean firstLayout = true;
    /**
     * Overlay shown while a bulb is dragged and fed the dragged model and finger position; the
     * ACTION_UP path hides it and recycles its bitmap.
     */
    private PathView pathView;
    /**
     * Key equals each model's getPosition(): keys 0..n-1 are the bulbs from setSlots, key n is the
     * combined slot created when n > 1, and merges append at slotMap.size(); put(getPosition(),
     * model) therefore replaces an entry rather than adding one.
     */
    private HashMap<Integer, RgbViewModel2> slotMap = new HashMap<>();
    /**
     * Markers added by taps in mode 1 (addLight type 0), keyed by lightCount; clearLights empties
     * it.
     */
    private HashMap<Integer, LightItem> lightMap = new HashMap<>();
    /**
     * Each type-1 addLight appends the current lightMap object itself to this list.
     */
    private List<HashMap<Integer, LightItem>> lightHistory = new ArrayList<>();
    /**
     * Markers added by addLight type 1, keyed by pendingCount; its size decides the grid cell
     * computed by getLightGroupLeft and getLightTopGroup.
     */
    private HashMap<Integer, LightItem> pendingLights = new HashMap<>();
    private int lightCount;
    private int pendingCount;
    /**
     * Marker diameter and stroke in dp, chosen per call by addLight from its type.
     */
    private int circleSize = 0;
    private int strokeWidth = 0;
    /**
     * Marker cell size in dp, computed in init from six cells separated by seven 22 dp gaps across
     * the screen width.
     */
    private int lightSize;
    /**
     * Rectangle of the first marker added since the last reset; the handler's type-1 branch sets
     * it back to null, and showLightGroup hands it to lightGroup.
     */
    private RectF selectionRect;
    private ArrayList<SpringAnimation> animators = new ArrayList<>();
    private ArrayList<SpringAnimation> pendingAnimators = new ArrayList<>();
    private int counter = 0;
    private int lastAnimId = 0;
    /**
     * Message what 1 carries a marker view and pulses it with a spring scale; any other what
     * carries a LightItem whose view springs to its grid cell.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                final View view = (View) msg.obj;
                // Scales the view to 0.95 and back to 1.0; when the callback reports id 1 the same
                // message is re-sent, so the pulse repeats for as long as the helper keeps
                // reporting 1.
                AnimationHelper.springScaleWithCallback(view, new ResultCallback() {
                    @Override
                    public void receiveDataSuccess(Object data) {
                        handleSuccess((Integer) data);
                    }

                    @Override
                    public void exception(Throwable t) {
                    }

                    public void handleSuccess(Integer id) {
                        super.receiveDataSuccess(id);
                        if (id == 1) {
                            Message message = new Message();
                            message.obj = view;
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                    }
                }, 0.95f, 0.95f, 1.0f, 1.0f, 50.0f);

            } else {
                LightItem item = (LightItem) msg.obj;
                // Offsets are relative to the view's laid-out position, so the view's left ends at
                // the grid column x and its top ends at the temp view's bottom minus the grid row
                // offset.
                int delatX = getLightGroupLeft() - (int) item.getBounds().left;
                int deltaY = viewModel.getTempView().getBottom() - (int) item.getBounds().top - getLightTopGroup();

                // createScaleAnimator animates TRANSLATION_X and createFadeAnimator animates
                // TRANSLATION_Y; offset 0 gives both a stiffness of 50.
                createScaleAnimator(item.getView(), delatX, 0).start();
                createFadeAnimator(item.getView(), deltaY, 0).start();
                // Clearing it lets the next addLight record a fresh selection rectangle.
                selectionRect = null;
            }
        }
    };

    /**
     * All three constructors end in init, so screen size, lightSize and the optional background
     * attribute are set the same way.
     */
    public RGBContentViewGroup(Context context) {
        super(context, null);
        init(context, null, 0);
    }

    public RGBContentViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context, attrs, 0);
    }

    public RGBContentViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Reads the screen size from AppState, computes lightSize, and applies the first styleable
     * attribute of RGBView as a background key.
     */
    public void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        this.screenWidth = AppState.getPhoneMode().getWidthPixel();
        this.screenHeight = AppState.getPhoneMode().getHeightPixel();
        // Example: a 1080 px wide screen at density 3 gives 22 dp = 66 px, (1080 - 462) / 6 = 103
        // px, which px2dp turns into about 34 dp.
        lightSize = DensityUtils.px2dp(context, (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 22.0f) * 7) / 6);
        slotMap.clear();
        if (attrs != null) {
            // Only index 0 of the styled attributes is read, as a string; recycle returns the
            // TypedArray after use.
            TypedArray a = context.obtainStyledAttributes(attrs, cn.jalvirex.dalletra3g.R.styleable.RGBView, defStyleAttr, 0);
            setBackgroundBitmap(a.getString(0));
            a.recycle();
        }
    }

    @Override
    public boolean hasOverlappingRendering() {
        // Returning false tells the framework it may apply alpha without drawing into an offscreen
        // buffer.
        return false;
    }

    public void setRgbViewModel(RgbViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Compares the string with fixed keys and sets the matching mipmap as the view background; an
     * empty, null or unmatched string leaves the background unchanged. backgroundBitmap is not
     * touched, so colour sampling still uses the bitmap decoded in loadBitmaps.
     */
    public void setBackgroundBitmap(String res) {
        if (!TextUtils.isEmpty(res)) {
            switch (res) {
                case "2130903479":
                    setBackgroundResource(R.mipmap.pic_burano);
                    break;
                case "2130903480":
                    setBackgroundResource(R.mipmap.pic_chameleon);
                    break;
                case "2130903481":
                    setBackgroundResource(R.mipmap.pic_fruit);
                    break;
                case "2130903482":
                    setBackgroundResource(R.mipmap.pic_graffiti);
                    break;
                case "2130903483":
                    setBackgroundResource(R.mipmap.pic_makeup_boy);
                    break;
                case "2130903484":
                    setBackgroundResource(R.mipmap.pic_sunset);
                    break;
                case "2130903047":
                    setBackgroundResource(R.mipmap.bg_tem);
                    break;
                case "2130903046":
                    setBackgroundResource(R.mipmap.bg_rgb);
                    break;
            }
        }
    }

    /**
     * If either dimension already equals the screen, the factors are 1. Otherwise the bitmap is
     * scaled to exactly screen size before the division, so the integer results are 1 too; for
     * example, 720x1280 scaled to 1080x1920 gives 1920 / 1920 = 1.
     */
    private void setBackgroundBitmap(Bitmap bitmap) {
        if (bitmap.getHeight() == screenHeight || bitmap.getWidth() == screenWidth) {
            scaleY = 1;
            scaleX = 1;
        } else {
            bitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight, true);
            scaleY = screenHeight / bitmap.getHeight();
            scaleX = screenWidth / bitmap.getWidth();
        }

        //背景图
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        // setBackground exists from API 16; earlier releases only have setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(drawable);
        } else {
            //noinspection deprecation
            setBackgroundDrawable(drawable);
        }
        // The background size can change the view's measured size, so a new layout pass is
        // requested.
        requestLayout();
    }

    public void setPathView(PathView pathView) {
        this.pathView = pathView;
    }

    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * Builds a model and slot for every item, records the combined slot key (slots.size()) as each
     * item's group id, then creates all views. groupType takes the first item's level and becomes
     * 4 at the first differing level; it then stays 4 unless a later level is 4. For example,
     * levels [0,0,1] give 0, 0, 4. The field is not reset here, so a second call starts from the
     * previous value.
     */
    public void setSlots(List<LightItem> slots) {
        // Assigned before the loop because createSlot reads slots.size() to decide whether a bulb
        // starts pressed.
        this.slots = slots;
        for (int i = 0; i < slots.size(); i++) {
            LightItem data = slots.get(i);
            if (groupType == -1) {
                groupType = data.getLevel();
            }
            if (groupType != data.getLevel()) {
                groupType = 4;//灯组
            } else {
                groupType = data.getLevel();
            }
            RgbViewModel2 slot = createSlot(data, i);
            slot.getCurrentLight().setGroupId(slots.size());
            slotMap.put(i, slot);
        }

        // With two or more bulbs, a combined slot is added at key n. It copies the bitmaps and
        // size of slot 0, is centred horizontally at one third of the screen height, holds a copy
        // of the item list, and is the only slot that starts pressed and visible.
        if (slotMap.size() > 1) {
            RgbViewModel2 slot = new RgbViewModel2();
            RgbViewModel2 data = slotMap.get(0);
            LightItem item = new LightItem();
            item.setNormalBitmap(data.getCurrentLight().getNormalBitmap());
            item.setPressedBitmap(data.getCurrentLight().getPressedBitmap());
            item.setDevInfo(data.getCurrentLight().getDevInfo());
            item.setWidth(data.getCurrentLight().getWidth());
            item.setHeight(data.getCurrentLight().getHeight());
            item.setGroupId(slotMap.size());
            slot.setCurrentLight(item);

            RectF normalRect = new RectF();
            // Example: a 1080 px wide screen and a 120 px wide light give left = 540 - 60 = 480,
            // right = 600.
            normalRect.left = DensityUtils.getScreenWidth(context) / 2 - slot.getCurrentLight().getWidth() / 2;
            normalRect.top = DensityUtils.getScreenHeight(context) / 3;
            normalRect.right = normalRect.left + slot.getCurrentLight().getWidth();
            normalRect.bottom = normalRect.top + slot.getCurrentLight().getHeight();
            if (listener != null) {
                listener.onDefault((int) normalRect.right, (int) normalRect.bottom, data.getCurrentLight().getHeight());
            }
            slot.setNormalRect(normalRect);
            List<LightItem> slots2 = new ArrayList<>();
            slots2.addAll(this.slots);
            slot.setLights(slots2);

            // Maps an all-white level 0 to white group state 2 and an all-colour level 1 to colour
            // group state 3; a mixed set keeps 4.
            if (groupType == TYPE_WHITE) {//全是白灯
                groupType = 2;
            } else if (groupType == TYPE_COLOR) {
                groupType = 3;
            }

            slot.setOn(true);
            slot.setState(groupType);
            slot.setPressedRect(data.getPressedRect());
            slot.setSelectedRect(data.getSelectedRect());
            slot.setPosition(slotMap.size());
            slot.setPressed(true);
            slotMap.put(slotMap.size(), slot);
        }
        // Views are created only after every model exists, so addSlotView sees the final map size,
        // which is 1 only when there is a single bulb.
        for (Map.Entry<Integer, RgbViewModel2> entry : slotMap.entrySet()) {
            RgbViewModel2 model = entry.getValue();
            model.setView(addSlotView(model));
        }
    }

    /**
     * A lone bulb is always visible and reports its rectangle through onDefault. With several
     * slots, only pressed models are visible. The view is laid out at once from normalRect, so it
     * appears in place without waiting for onLayout.
     */
    public LightView addSlotView(RgbViewModel2 model2) {
        final LightView slotView = new LightView(context, model2);
        if (slotMap.size() == 1) {
            slotView.setVisibility(VISIBLE);
            if (listener != null) {
                listener.onDefault((int) model2.getNormalRect().right, (int) model2.getNormalRect().bottom, model2.getCurrentLight().getHeight());
            }
        } else {
            if (model2.isPressed()) {
                slotView.setVisibility(VISIBLE);
            } else {
                slotView.setVisibility(GONE);
            }
        }
        addView(slotView);
        slotView.layout((int) model2.getNormalRect().left, (int) model2.getNormalRect().top, (int) model2.getNormalRect().right, (int) model2.getNormalRect().bottom);
        return slotView;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The loop returns early if any model has no view yet, which also leaves firstLayout true
        // for a later pass.
        if (changed) {
            if (slotMap != null) {
                for (final RgbViewModel2 model : slotMap.values()) {
                    if (model != null) {
                        LightView slotView = model.getView();
                        if (slotView == null) {
                            return;
                        }
                        RectF normalRect = model.getNormalRect();
                        slotView.layout((int) normalRect.left, (int) normalRect.top, (int) normalRect.right, (int) normalRect.bottom);
                    }
                }
            }
            if (firstLayout) {
                if (slotMap != null) {
                    // Key size-1 is the highest key: the combined slot when there are several
                    // bulbs, or the only bulb. post defers notifyData until this layout pass has
                    // finished.
                    final RgbViewModel2 lastSelectedSlot = slotMap.get(slotMap.size() - 1);
                    if (lastSelectedSlot != null) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                notifyData(lastSelectedSlot.getLights(), lastSelectedSlot, true, false);
                            }
                        });
                    }
                }
                firstLayout = false;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    //事件拦截器
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so children get touches first and this view's onTouchEvent receives
        // them only when no child consumes the event.
        return false;
    }

    /**
     * Returns true only on ACTION_DOWN when mode is 1 or a visible slot is hit. Per standard
     * Android dispatch, a false result on ACTION_DOWN stops the rest of the gesture from reaching
     * this method, so the move and up branches only run after a handled down.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        float mx = event.getX();
        float my = event.getY();
        rawX = (int) event.getRawX();
        rawY = (int) event.getRawY();
        //获取事件类型
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://点下按钮
                touching = true;
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();
                downX = mx;//点击的位置
                downY = my;//点击的位置
                // In colour-pick mode the gesture is claimed without hit-testing bulbs, so
                // ACTION_UP can add a marker at the release point.
                if (mode == 1) {
                    handled = true;
                    break;
                }
                // The previously active slot is switched off and redrawn before the hit slot is
                // switched on and brought to the front, so at most one slot is on after a down.
                RgbViewModel2 slot = findSlotAt((int) mx, (int) my);
                if (slot != null) {
                    if (activeView != null) {
                        if (lastActiveSlot != null) {
                            lastActiveSlot.setOn(false);
                            activeView.setRgbViewModel(lastActiveSlot);
                            activeView.postInvalidateOnAnimation();
                            slotMap.put(lastActiveSlot.getPosition(), lastActiveSlot);
                        }
                    }
                    activeView = slot.getView();
                    if (activeView != null) {
                        slot.setOn(true);
                        activeView.setRgbViewModel(slot);
                        activeView.postInvalidateOnAnimation();
                        slotMap.put(slot.getPosition(), slot);
                        activeView.bringToFront();
                        lastActiveSlot = slot;
                        handled = true;
                    }
                }

                break;
            case MotionEvent.ACTION_MOVE://移动
                // Deltas are per event, not from the down point, because downX and downY are
                // overwritten each move; moving from x 100 to 104 gives deltaX -4.
                deltaX = (int) (downX - mx);
                deltaY = (int) (downY - my);
                downX = mx;
                downY = my;
                // Any step over 1 px sends onData with an empty list and a null model, since
                // notifyData turns the null list into an empty one.
                if (Math.abs(deltaX) > 1 || Math.abs(deltaY) > 1) {
                    if (listener != null) {
                        notifyData(null, null, false, false);
                    }
                }
                // moved latches on the first single step above 3 px, and onTouch(false) fires once
                // per gesture; a slow drag whose every step is 3 px or less never sets it.
                if (!moved && (Math.abs(deltaX) > 3 || Math.abs(deltaY) > 3)) {
                    moved = true;
                    if (activeView != null) {
                        if (lastActiveSlot != null) {
                            if (listener != null) {
                                listener.onTouch(false);
                            }
                        }
                    }
                }

                // The drag rectangle is centred on the finger with its bottom at the finger; x
                // becomes brightness and the bottom becomes hue. The bottom is clamped to the temp
                // view. Example with height 90 and temp bottom 800: at y 770, 770 - 45 + 18 = 743
                // < 800, so the bottom is 770; at y 830, 830 - 45 + 18 = 803, so the bottom is
                // pinned to 800 and hue becomes 830.
                if (mode == 0) {
                    if (activeView != null) {
                        if (moved) {
                            if (lastActiveSlot != null) {
                                halfSlotWidth = lastActiveSlot.getCurrentLight().getWidth() / 2;
                                slotHeight = lastActiveSlot.getCurrentLight().getHeight();

                                RgbViewModel2 model = activeView.getRgbViewModel();
                                RectF newRect = new RectF(activeView.getLeft(), activeView.getTop(), activeView.getRight(), activeView.getBottom());
                                newRect.left = (int) (mx - halfSlotWidth);
                                newRect.right = (int) (mx + halfSlotWidth);
                                model.setBrightness(mx);
                                if (my >= slotHeight) {
                                    if (my - slotHeight / 2f + slotHeight / 5f >= viewModel.getTempView().getBottom()) {
                                        newRect.top = (int) (viewModel.getTempView().getBottom() - slotHeight);
                                        newRect.bottom = viewModel.getTempView().getBottom();
                                        model.setHue(viewModel.getTempView().getBottom() + slotHeight / 3);
                                    } else {
                                        newRect.top = (int) (my - slotHeight);
                                        newRect.bottom = (int) my;
                                        model.setHue(my);
                                    }
                                } else {
                                    // Above one bulb height, the rectangle is pinned to the top:
                                    // its top is height minus height, that is 0, and its bottom
                                    // and hue are the bulb height.
                                    newRect.top = (int) (lastActiveSlot.getCurrentLight().getHeight() - slotHeight);
                                    newRect.bottom = lastActiveSlot.getCurrentLight().getHeight();
                                    model.setHue(lastActiveSlot.getCurrentLight().getHeight());
                                }
                                model.setNormalRect(newRect);
                                activeView.setRgbViewModel(model);
                                // The real view is hidden while pathView draws the dragged bulb;
                                // ACTION_UP makes it visible again.
                                if (activeView.getRgbViewModel().getView().getVisibility() == VISIBLE) {
                                    activeView.getRgbViewModel().getView().setVisibility(GONE);
                                }
                                if (pathView != null) {
                                    pathView.setVisibility(VISIBLE);
                                    // A snapshot of this whole view is taken only while pathView
                                    // holds no bitmap, and is stored on the model as its selected
                                    // bitmap.
                                    if (pathView.getBitmap() == null) {
                                        model.setSelectedBitmap(snapshot(this));
                                    }
                                    pathView.setRgbViewMode(model);
                                    pathView.setBigX((int) mx);
                                    pathView.setBigY((int) my);
                                }
                                // A group reports its light list with a null single light; a
                                // single bulb reports a null list with its current light.
                                if (activeView.getRgbViewModel().getLights().size() > 0) {
                                    if (listener != null) {
                                        listener.onRGBMove(activeView.getRgbViewModel().getLights(), null, activeView.getRgbViewModel().getSelectedBitmap(), pathView.getCurentX(), pathView.getCurentY(), false);
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.onRGBMove(null, activeView.getRgbViewModel().getCurrentLight(), activeView.getRgbViewModel().getSelectedBitmap(), pathView.getCurentX(), pathView.getCurentY(), false);
                                    }
                                }
                                // Marked hidden for the duration of the drag and written back to
                                // the map; ACTION_UP clears the flag.
                                model.setHidden(true);
                                slotMap.put(model.getPosition(), model);
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP://放开按钮
                if (mode == 1) {
                    if (!moved) {
                        // A tap without movement in colour-pick mode adds a small type-0 marker at
                        // the release point.
                        addLight((int) mx, (int) my, 0);
                    }
                } else if (mode == 0) {
                    if (!moved) {
                        if (activeView != null) {
                            if (listener != null) {
                                // A tap on a bulb without movement reports that slot. revert is
                                // passed touching, which ACTION_DOWN set to true.
                                notifyData(activeView.getRgbViewModel().getLights(), activeView.getRgbViewModel(), true, touching);
                            }
                        }

                    }
                    if (activeView != null) {
                        // The final position is reported only while pathView still holds a live
                        // bitmap, using the release coordinates.
                        if (pathView != null && pathView.getBitmap() != null && !pathView.getBitmap().isRecycled()) {
                            if (activeView.getRgbViewModel().getLights().size() > 0) {
                                if (listener != null) {
                                    listener.onRGBMove(activeView.getRgbViewModel().getLights(), null, pathView.getBitmap(), (int) mx, (int) my, false);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onRGBMove(null, activeView.getRgbViewModel().getCurrentLight(), pathView.getBitmap(), (int) mx, (int) my, false);
                                }
                            }
                        }
                    }
                    if (activeView != null) {
                        RgbViewModel2 model2 = activeView.getRgbViewModel();
                        // Commits the last dragged rectangle to the view.
                        activeView.layout((int) model2.getNormalRect().left, (int) model2.getNormalRect().top, (int) model2.getNormalRect().right, (int) model2.getNormalRect().bottom);
                        model2.setHidden(false);
                        if (activeView.getRgbViewModel().getView().getVisibility() == GONE) {
                            activeView.getRgbViewModel().getView().setVisibility(VISIBLE);
                        }
                        // The dragged view is visible again here, so a drop inside its own
                        // rectangle finds itself (same position) and only redraws. Any other
                        // visible slot under the finger is a merge target.
                        RgbViewModel2 newFocusedSlot = findSlotAt((int) mx, (int) my);
                        if (newFocusedSlot == null || newFocusedSlot.getPosition() == model2.getPosition()) {
                            activeView.postInvalidateOnAnimation();
                        } else {
                            RgbViewModel2 newSelected = newFocusedSlot;
                            LightItem lightItem = model2.getCurrentLight();
                            LightItem crrItem = newFocusedSlot.getCurrentLight();
                            //合并后灯组的类型 2:白光灯组 3:彩光灯组 4:混合灯组
                            int type;
                            // Computes the merged group state from both slots' states and the
                            // lights' levels; conditions are tested in order, so the first match
                            // wins. Example: a single colour bulb (state 1, level 1) dropped on
                            // another single colour bulb misses every state test and matches crr
                            // level 1 with dragged level 1, giving 3. A white group (2) receiving
                            // a single white bulb (state 0) gives 2.
                            if (newFocusedSlot.getState() == 4 || model2.getState() == 4) {
                                type = 4;
                            } else if (newFocusedSlot.getState() == 3 && model2.getState() == 3) {
                                type = 3;
                            } else if (newFocusedSlot.getState() == 3 && model2.getState() == 2) {
                                type = 4;
                            } else if (newFocusedSlot.getState() == 3 && lightItem.getLevel() == 0) {
                                type = 4;
                            } else if (newFocusedSlot.getState() == 3 && lightItem.getLevel() == 1) {
                                type = 3;
                            } else if (newFocusedSlot.getState() == 3 && lightItem.getLevel() == 2) {
                                type = 4;
                            } else if (newFocusedSlot.getState() == 2 && model2.getState() == 0) {
                                type = 2;
                            } else if (newFocusedSlot.getState() == 2 && model2.getState() == 1) {
                                type = 4;
                            } else if (newFocusedSlot.getState() == 2 && model2.getState() == 2) {
                                type = 2;
                            } else if (newFocusedSlot.getState() == 2 && model2.getState() == 3) {
                                type = 4;
                            } else if (crrItem.getLevel() == 0 && lightItem.getLevel() == 0) {
                                type = 2;
                            } else if (crrItem.getLevel() == 0 && lightItem.getLevel() == 1) {
                                type = 4;
                            } else if (crrItem.getLevel() == 0 && model2.getState() == 2) {
                                type = 2;
                            } else if (crrItem.getLevel() == 0 && model2.getState() == 3) {
                                type = 4;
                            } else if (crrItem.getLevel() == 1 && lightItem.getLevel() == 0) {
                                type = 4;
                            } else if (crrItem.getLevel() == 1 && lightItem.getLevel() == 1) {
                                type = 3;
                            } else if (crrItem.getLevel() == 1 && model2.getState() == 2) {
                                type = 4;
                            } else if (crrItem.getLevel() == 1 && model2.getState() == 3) {
                                type = 3;
                            } else if (newFocusedSlot.getState() == 3 && lightItem.getLevel() == 0) {
                                type = 4;
                            } else if (newFocusedSlot.getState() == 3 && lightItem.getLevel() == 1) {
                                type = 3;
                            } else if (newFocusedSlot.getState() == 2 && lightItem.getLevel() == 0) {
                                type = 2;
                            } else if (newFocusedSlot.getState() == 2 && lightItem.getLevel() == 1) {
                                type = 4;
                            } else {
                                type = 0;
                            }

                            // Both source views are hidden; the merged model built below takes
                            // their place.
                            model2.getView().setVisibility(GONE);
                            newFocusedSlot.getView().setVisibility(GONE);

                            RgbViewModel2 newModel = new RgbViewModel2();
                            int id = 0;
                            List<LightItem> items = new ArrayList<>();
                            // A single-bulb target makes a new group keyed at slotMap.size(). A
                            // group target keeps its own key, re-tags its lights with that key and
                            // carries them into the new model.
                            if (newSelected.getLights().size() == 0) {
                                id = slotMap.size();
                            } else {
                                id = newSelected.getPosition();
                                items.addAll(newSelected.getLights());
                                for (LightItem item : items) {
                                    item.setGroupId(id);
                                }
                                newModel.getLights().addAll(items);
                            }
                            // A dragged group contributes all its lights; a single dragged bulb
                            // contributes a new LightItem copying its bitmaps, device info and
                            // size.
                            if (model2.getLights().size() > 0) {
                                items.clear();
                                items.addAll(model2.getLights());
                                for (LightItem item : items) {
                                    item.setGroupId(id);
                                }
                                newModel.getLights().addAll(items);
                            } else {
                                LightItem item = new LightItem();
                                item.setNormalBitmap(lightItem.getNormalBitmap());
                                item.setPressedBitmap(lightItem.getPressedBitmap());
                                item.setDevInfo(lightItem.getDevInfo());
                                item.setWidth(lightItem.getWidth());
                                item.setHeight(lightItem.getHeight());
                                item.setGroupId(id);
                                newModel.getLights().add(item);
                            }


                            // Unpressing both keeps setMode(0) from re-showing them; their entries
                            // stay in the map so placeSlot can still find a bulb by device id.
                            newFocusedSlot.setPressed(false);
                            model2.setPressed(false);
                            slotMap.put(model2.getPosition(), model2);
                            slotMap.put(newFocusedSlot.getPosition(), newFocusedSlot);

                            // The group's displayed light copies the target's light; it joins the
                            // light list only when the target was a single bulb, whose own light
                            // would otherwise be missing. For example, dropping bulb 0 on bulb 1
                            // when keys 0..3 exist gives key 4 with lights [copy of 0, copy of 1].
                            LightItem item = new LightItem();
                            item.setNormalBitmap(crrItem.getNormalBitmap());
                            item.setPressedBitmap(crrItem.getPressedBitmap());
                            item.setDevInfo(crrItem.getDevInfo());
                            item.setWidth(crrItem.getWidth());
                            item.setHeight(crrItem.getHeight());
                            item.setGroupId(id);
                            if (newSelected.getLights().size() == 0) {
                                newModel.getLights().add(item);
                            }

                            // The target's rectangle is copied field by field, so dragging the
                            // group later does not move the target's stored rectangle.
                            RectF normalRect = new RectF();
                            normalRect.left = newFocusedSlot.getNormalRect().left;
                            normalRect.right = newFocusedSlot.getNormalRect().right;
                            normalRect.top = newFocusedSlot.getNormalRect().top;
                            normalRect.bottom = newFocusedSlot.getNormalRect().bottom;

                            newModel.setNormalRect(normalRect);
                            newModel.setPressedRect(newFocusedSlot.getPressedRect());
                            newModel.setSelectedRect(newFocusedSlot.getSelectedRect());
                            newModel.setState(type);
                            newModel.setCurrentLight(item);
                            newModel.setPressed(true);
                            // Merging into an existing group reuses its view and key. A new group
                            // gets a fresh view, and its position is slotMap.size(), equal to id
                            // because the puts above only replaced existing keys.
                            if (newSelected.getLights().size() > 0) {
                                newModel.setHidden(false);
                                newModel.setView(newSelected.getView());
                                newModel.getView().setVisibility(VISIBLE);
                                newModel.setPosition(newSelected.getPosition());
                                newModel.getView().setRgbViewModel(newModel);
                                slotMap.put(newSelected.getPosition(), newModel);

                            } else {
                                newModel.setView(addSlotView(newModel));
                                newModel.getView().setVisibility(VISIBLE);
                                newModel.setPosition(slotMap.size());
                                slotMap.put(slotMap.size(), newModel);
                            }

                        }
                    }
                    pathView.setVisibility(GONE);

                    // The bitmap is recycled 500 ms later, after the overlay has been hidden.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (pathView != null) {
                                pathView.recycleBitmap();
                            }
                        }
                    }, 500);
                    if (activeView != null) {
                        if (lastActiveSlot != null) {
                            if (listener != null) {
                                listener.onTouch(true);
                            }
                        }
                    }

                }
                // Reset for every mode, so the next gesture starts unmoved.
                moved = false;
                touching = false;
                break;
        }
        return handled;
    }

    /**
     * Returns the first entry, in HashMap iteration order, whose rectangle contains the point and
     * whose view is visible, or null if none does; every model in the map must already have a
     * view.
     */
    private RgbViewModel2 findSlotAt(int x, int y) {
        RgbViewModel2 slot = null;
        for (Map.Entry<Integer, RgbViewModel2> entry : slotMap.entrySet()) {
            RgbViewModel2 crr = entry.getValue();
            if (crr.getNormalRect().contains(x, y) && crr.getView().getVisibility() == VISIBLE) {
                slot = crr;
                break;
            }
        }
        return slot;
    }

    /**
     * Copies the list, or starts empty when it is null, then removes duplicates through a
     * LinkedHashSet, which keeps first-occurrence order and relies on LightItem equality, before
     * calling onData.
     */
    public void notifyData(List<LightItem> lights, RgbViewModel2 viewModel2, boolean current, boolean revert) {
        List<LightItem> items = new ArrayList<>();
        if (lights != null) {
            items.addAll(lights);
        }
        Set<LightItem> set = new LinkedHashSet<>();
        set.addAll(items);
        items.clear();
        items.addAll(set);
        if (listener != null) {
            listener.onData(items, viewModel2, current, revert);
        }
    }

    /**
     * Draws the background first, or white when there is none, then the view itself, into an
     * RGB_565 bitmap of the view's size. Per the Bitmap API, a view with zero width or height
     * makes createBitmap throw.
     */
    public static Bitmap snapshot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);

        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Decodes the sampling bitmap once and reuses it until it is recycled, then picks the normal
     * and pressed bulb images for the type: 0 white, 1 colour, 2 white group, 3 colour group, 4
     * mixed group. Any other type leaves the previous pair in place, and createSlot reads whatever
     * pair is current.
     */
    public void loadBitmaps(int type) {
        if (backgroundBitmap == null || backgroundBitmap.isRecycled()) {
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_rgb);
        }
        switch (type) {
            // 白光
            case TYPE_WHITE:
                pressedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.rgb_whitelight_pressed);
                normalBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.rgb_whitelight_normal);
                break;
            // 彩光
            case TYPE_COLOR:
                pressedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.rgb_colorlight_pressed);
                normalBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.rgb_colorlight_normal);
                break;
            //灯组白光
            case 2:
                pressedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.rgb_whitelight_group_pressed);
                normalBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.rgb_whitelight_group_normal);
                break;
            //灯组彩光
            case 3:
                pressedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.rgb_colorlight_group_pressed);
                normalBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.rgb_colorlight_group_normal);
                break;
            //灯组混合
            case 4:
                pressedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.rgb_mix_group_pressed);
                normalBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.rgb_mix_group_normal);
                break;
        }
    }

    /**
     * Takes a device's bulb out of its group and shows its individual slot at (x, y). A slot
     * matches when its state is below 2, its position is below slots.size() and its device id is
     * equal; the last match in iteration order wins. Nothing is shown when no slot matches.
     */
    public void placeSlot(LightItem data, int x, int y) {
        if (data == null) {
            return;
        }

        RgbViewModel2 emptySlot = null;

        for (Map.Entry<Integer, RgbViewModel2> entry : slotMap.entrySet()) {
            RgbViewModel2 crr = entry.getValue();

            if (crr.getState() < 2 && crr.getPosition() < slots.size()) {
                Integer id0 = crr.getCurrentLight().getDevInfo().getDevID();
                Integer id1 = data.getDevInfo().getDevID();
                if (id0.equals(id1)) {
                    emptySlot = crr;
                }
            }
        }
        //清除此灯组数据
        RgbViewModel2 groupModel = slotMap.get(data.getGroupId());
        if (groupModel != null && groupModel.getLights() != null) {
            Iterator<LightItem> iterator = groupModel.getLights().iterator();
            while (iterator.hasNext()) {
                LightItem item = iterator.next();
                Integer id0 = item.getDevInfo().getDevID();
                Integer id1 = data.getDevInfo().getDevID();
                if (id0.equals(id1)) {
                    iterator.remove();
                }
            }
            //分组空一个灯
            if (groupModel.getLights().size() == 1) {
                LightItem lightItem = groupModel.getLights().get(0);
                groupModel.setState(-1);
                groupModel.setPressed(false);
                groupModel.getCurrentLight().setChecked(false);
                groupModel.getLights().clear();
                placeSlot(lightItem, (int) groupModel.getNormalRect().left, (int) groupModel.getNormalRect().top);
                groupModel.getView().setVisibility(GONE);
            }
            notifyData(groupModel.getLights(), groupModel, true, false);
            slotMap.put(data.getGroupId(), groupModel);
        }
        //把数据放回对应的灯泡
        if (emptySlot != null) {
            LightView slotView = emptySlot.getView();
            slotView.setVisibility(VISIBLE);
            emptySlot.setOn(false);

            RectF normalRect = emptySlot.getNormalRect();
            normalRect.left = x;
            normalRect.top = y;
            normalRect.right = x + emptySlot.getCurrentLight().getWidth();
            normalRect.bottom = y + emptySlot.getCurrentLight().getHeight();

            emptySlot.setNormalRect(normalRect);
            emptySlot.setPressed(true);
            slotView.layout((int) normalRect.left, (int) normalRect.top,
                    (int) normalRect.right, (int) normalRect.bottom);
            // Group id -1 finds no entry in slotMap, so a later placeSlot for this item skips the
            // group cleanup.
            emptySlot.getCurrentLight().setGroupId(-1);
            emptySlot.getCurrentLight().setChecked(false);
            emptySlot.setState(0);
            slotMap.put(emptySlot.getPosition(), emptySlot);
        }
    }

    /**
     * The slot rectangle comes from the item's position and size. The pressed and selected
     * rectangles are in view-local coordinates, centring the bitmap horizontally and aligning its
     * bottom with the slot; for example, a 120 px slot with an 80 px image gives left 20. The
     * chosen bitmaps are also stored on the item.
     */
    public RgbViewModel2 createSlot(LightItem data, int position) {
        RgbViewModel2 slot = new RgbViewModel2();
        loadBitmaps(data.getLevel());
        RectF normalRect = new RectF();
        normalRect.left = data.getPosX();
        normalRect.top = data.getPosY();
        normalRect.right = normalRect.left + data.getWidth();
        normalRect.bottom = normalRect.top + data.getHeight();
        //整个灯泡的位置
        slot.setNormalRect(normalRect);
        slot.setBrightness(data.getPosX());
        slot.setHue(data.getPosY());
        RectF pressedRect = new RectF();
        pressedRect.left = 0 + data.getWidth() / 2 - normalBitmap.getWidth() / 2;
        pressedRect.top = 0 + data.getHeight() - normalBitmap.getHeight();
        pressedRect.right = pressedRect.left + normalBitmap.getWidth();
        pressedRect.bottom = pressedRect.top + normalBitmap.getHeight();

        RectF selectedRect = new RectF();
        selectedRect.left = 0 + data.getWidth() / 2 - pressedBitmap.getWidth() / 2;
        selectedRect.top = 0 + data.getHeight() - pressedBitmap.getHeight();
        selectedRect.right = selectedRect.left + pressedBitmap.getWidth();
        selectedRect.bottom = selectedRect.top + pressedBitmap.getHeight();
        data.setPressedBitmap(pressedBitmap);
        data.setNormalBitmap(normalBitmap);
        //只有一个灯泡
        if (slots.size() == 1) {
            slot.setPressed(true);
        } else {
            slot.setPressed(false);
        }
        slot.setPressedRect(pressedRect);
        slot.setSelectedRect(selectedRect);
        slot.setState(data.getLevel());
        slot.setCurrentLight(data);
        slot.setPosition(position);
        slot.setNormalBitmap(normalBitmap);
        slot.setPressedBitmap(pressedBitmap);
        return slot;
    }

    /**
     * Removes every mode-1 tap marker view and empties lightMap; pendingLights and lightHistory
     * are left as they are.
     */
    public void clearLights() {
        for (Map.Entry<Integer, LightItem> entry : lightMap.entrySet()) {
            LightItem currentItem = entry.getValue();
            currentItem.getView().clearAnimation();
            removeViewInLayout(currentItem.getView());
        }
        lightMap.clear();
        lightCount = 0;
        animators.clear();
        pendingAnimators.clear();
    }

    /**
     * Hands the current markers and selection rectangle to lightGroup, then clears the markers.
     * setupLights receives lightMap before clearLights empties that same map. When the group
     * finishes, a type-1 marker is added at the selection's top-left, so selectionRect must still
     * be set at that moment.
     */
    public void showLightGroup() {
        AnimationHelper.startSpring(this, 1, 0.4f);
        lightGroup.setVisibility(VISIBLE);
        lightGroup.setupLights(lightMap, selectionRect);
        lightGroup.setListner(new LightGroup.FinishListener() {
            @Override
            public void onFinished() {
                lightGroup.setVisibility(GONE);
                AnimationHelper.startSpring(RGBContentViewGroup.this, 0.4f, 1);
                addLight((int) selectionRect.left, (int) selectionRect.top, 1);
            }
        });
        clearLights();
    }

    /**
     * offset 0 gives stiffness 50; otherwise it is 200 - (marker count - offset) * 12.5. For
     * example, 10 markers and offset 4 give 125. A damping ratio of 1 is critical damping, so the
     * view settles without overshoot.
     */
    public SpringAnimation createScaleAnimator(View targetView, int finalPosition, int offset) {
        float stiffness = 50;
        if (offset == 0) {
            stiffness = 50;
        } else {
            stiffness = 200 - (lightMap.size() - offset) * 12.5f;
        }
        SpringAnimation animator = new SpringAnimation(targetView, SpringAnimation.TRANSLATION_X, finalPosition);
        animator.getSpring().setStiffness(stiffness);
        animator.getSpring().setDampingRatio(1);
        return animator;
    }

    /**
     * Same stiffness rule as createScaleAnimator, applied to vertical translation.
     */
    public SpringAnimation createFadeAnimator(View targetView, int finalPosition, int offset) {
        float stiffness = 0.0f;
        if (offset == 0) {
            stiffness = 50;
        } else {
            stiffness = 200 - (lightMap.size() - offset) * 12.5f;
        }
        SpringAnimation animator = new SpringAnimation(targetView, SpringAnimation.TRANSLATION_Y, finalPosition);
        animator.getSpring().setStiffness(stiffness);
        animator.getSpring().setDampingRatio(1);
        return animator;
    }

    /**
     * Adds a circle marker filled with the background colour sampled under (x, y). Type 0 is
     * allowed only while lightMap holds 16 or fewer markers, which caps it at 17; type 1 has no
     * cap. Both types need backgroundBitmap decoded by loadBitmaps, otherwise the call does
     * nothing.
     */
    public void addLight(int x, int y, int type) {
        if ((lightMap.size() <= 16 || type == 1) && backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            if (type == 0) {
                circleSize = 16;
                strokeWidth = 1;
            } else {
                circleSize = lightSize;
                strokeWidth = 2;
            }
            LightItem item = new LightItem();
            RectF rect = new RectF();
            rect.left = x;
            rect.top = y;
            rect.right = rect.left + DensityUtils.dp2px(context, circleSize);
            rect.bottom = rect.top + DensityUtils.dp2px(context, circleSize);
            // Only the first marker after a reset becomes the selection; it holds the same RectF
            // object as that marker.
            if (selectionRect == null) {
                selectionRect = new RectF();
                selectionRect = rect;
            }
            item.setBounds(rect);
            View view = new View(context);
            // The background is cast to GradientDrawable below, so this resource must inflate as a
            // shape drawable.
            view.setBackgroundResource(R.drawable.auto_color_circle);
            // x and y are view coordinates. The bitmap is decoded unscaled, so its size can differ
            // from the view's, and the point is scaled to the bitmap before sampling.
            int pixel = backgroundBitmap.getPixel(
                    Math.min(x * backgroundBitmap.getWidth() / getWidth(), backgroundBitmap.getWidth() - 1),
                    Math.min(y * backgroundBitmap.getHeight() / getHeight(), backgroundBitmap.getHeight() - 1));
            // Example: a 720 px wide bitmap, a 1080 px wide view and x = 540 give a sampled column
            // of 360; the min keeps x = getWidth() on the last column.
            int redValue = Color.red(pixel);
            int greenValue = Color.green(pixel);
            int blueValue = Color.blue(pixel);
            int alpha = Color.alpha(pixel);
            String hexString = ByteUtils2.concatHex(redValue, greenValue, blueValue);
            int parseInt = Integer.parseInt(hexString, 16);
            GradientDrawable drawable = (GradientDrawable) view.getBackground();
            drawable.setStroke(DensityUtils.dp2px(context, strokeWidth), Color.WHITE);
            // The fill takes the sampled pixel with its alpha; the white stroke width is the
            // per-type dp value converted to px.
            drawable.setColor(Color.argb(alpha, redValue, greenValue, blueValue));
            item.setDrawable(drawable);
            addView(view);
            view.layout((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
            item.setView(view);
            // Type 0 markers join lightMap and start the pulse loop (what 1). Type 1 markers are
            // recorded in pendingLights and sent as what 2 to slide into their grid cell.
            if (type == 0) {
                lightMap.put(lightCount, item);
                lightCount++;
                Message message = new Message();
                message.obj = view;
                message.what = 1;
                handler.sendMessage(message);
            } else {
                lightHistory.add(lightMap);
                pendingLights.put(pendingCount, item);
                pendingCount++;
                Message message = new Message();
                message.obj = item;
                message.what = 2;
                handler.sendMessage(message);
            }
        }
    }

    public void setLightGroup(LightGroup group) {
        this.lightGroup = group;
    }

    public void setListner(RgbListener listener) {
        this.listener = listener;
    }

    /**
     * Column = (pending count - 1) % 6, x = 22 * column + lightSize * column + 22 dp. Example: the
     * 8th marker with lightSize 34 gives column 1, 22 + 34 + 22 = 78 dp. Callers add to
     * pendingLights first, so the count is at least 1.
     */
    public int getLightGroupLeft() {
        int remainder = (pendingLights.size() - 1) % 6;
        int x = 22 * remainder + (lightSize * remainder + 22);
        return DensityUtils.dp2px(context, x);
    }

    /**
     * Row = (pending count - 1) / 6, y = 22 * row + lightSize * row + lightSize + 22 dp. Example:
     * the 8th marker with lightSize 34 gives row 1, 22 + 34 + 34 + 22 = 112 dp.
     */
    public int getLightTopGroup() {
        int divide = (pendingLights.size() - 1) / 6;
        int y = 22 * divide + (lightSize * divide + lightSize + 22);
        return DensityUtils.dp2px(context, y);
    }

    /**
     * Mode 0 drags bulbs and mode 1 picks colours. onData is called with a null list directly, not
     * through notifyData. Mode 0 re-shows pressed slots whose state is not -1, so merged-away and
     * dissolved slots stay hidden; mode 1 hides every slot. Markers are cleared in both cases.
     */
    public void setMode(int mode) {
        this.mode = mode;
        if (listener != null) {
            listener.onData(null, null, false, false);
        }
        for (Map.Entry<Integer, RgbViewModel2> entry : slotMap.entrySet()) {
            RgbViewModel2 model2 = entry.getValue();
            if (mode == 0) {
                if (model2.getState() != -1 && model2.isPressed()) {
                    model2.getView().setVisibility(VISIBLE);
                }
            } else {
                model2.getView().setVisibility(GONE);
            }
        }
        clearLights();
    }

    /**
     * Callbacks to the host: onData reports a selection, onRGBMove a drag or drop position,
     * onDefault a default slot's corner and height, and onTouch false once a drag starts and true
     * when it ends.
     */
    public interface RgbListener {
        void onData(List<LightItem> dats, RgbViewModel2 viewModel, boolean current, boolean revert);

        void onRGBMove(List<LightItem> datas, LightItem data, Bitmap bitmap, int curentX, int curentY, boolean rte);

        void onlocation(RgbViewModel2 viewModel2);

        void onDefault(int right, int bottom, int height);

        void onTouch(boolean res);
    }
}
