/*
 * Runs an RGB lighting screen. It builds a light item for each selected device and turns touch
 * positions on a background bitmap into commands sent through DeviceCommanderImpl: brightness plus
 * colour temperature on page 0, packed RGB colour otherwise. All commands go to the device IDs
 * held in devsId. currentPage, devsId, brightness, lastX/lastY and the two send gates (exitTime,
 * isOpt) are shared by the bottom-bar listeners, the content-view listener and the pop-up list
 * handlers. init must run before setLights, because setLights writes to bg, bottomViewModel,
 * bottomViewModel2 and rgbContentViewGroup, which init creates.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalletra.lettinsdk.db.model.V3_0DevInfo;
import cn.dalletra.lettinsdk.listener.ChangeCallback;
import cn.dalletra.lettinsdk.log.Logger;
import cn.dalletra.lettinsdk.util.MacUtils;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.constant.AppConstants;
import cn.jalvirex.dalletra3g.binding.ActivityRgbBinding;
import cn.jalvirex.dalletra3g.device.control.DeviceCommanderImpl;
import cn.jalvirex.dalletra3g.ui.activity.ActivityRgb;
import cn.jalvirex.dalletra3g.ui.activity.RGBPhotosActivity;
import cn.jalvirex.dalletra3g.ui.listener.ActionBarClickListener;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;
import cn.jalvirex.dalletra3g.utils.DensityUtils;
import cn.jalvirex.dalletra3g.widget.CustomBottomWidget;
import cn.jalvirex.dalletra3g.widget.rgb.CustomRelative;
import cn.jalvirex.dalletra3g.widget.rgb.ImageItem;
import cn.jalvirex.dalletra3g.widget.rgb.LightGroup;
import cn.jalvirex.dalletra3g.widget.rgb.LightItem;
import cn.jalvirex.dalletra3g.widget.rgb.RGBContentViewGroup;
import cn.jalvirex.dalletra3g.widget.rgb.RgbViewModel2;
import cn.jalvirex.dalletra3g.widget.rgb.pop.HorizontalListView;
import cn.jalvirex.dalletra3g.widget.rgb.pop.ImageListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RgbViewModel extends BaseViewModel implements ActionBarClickListener {
    /**
     * Last colour packed by RGB() from a sampled pixel. The delayed setColor runnables read it
     * when they run, not when they are posted.
     */
    private int color;
    /**
     * Reset at the start of each setLights call and set when any device's MAC type code is "03" or
     * "60". It decides whether the screen opens on the colour page.
     */
    private boolean isHaveRGB = false;

    /**
     * Background source as a string: either an image URL or a numeric id turned into text. It is
     * set by the page switches and by the picture selection.
     */
    public ObservableField<String> bg;
    /**
     * Picture entries rebuilt by initPicList from the stored comma-separated list, in stored
     * order.
     */
    public List<ImageItem> images;
    /**
     * Index into images of the picture last chosen in the photo bar. The change callback,
     * onPhotoClick and getDefaultBitMap all read it.
     */
    private int picLastIndex = 0;
    private ImageView dragImg;//底部列表拖动图

    private CustomBottomWidget bottomWidget;
    private CustomBottomWidget bottomWidget2;
    private MainBottomWidegetViewModel bottomViewModel;
    private MainBottomWidegetViewModel bottomViewModel2;
    private RGBContentViewGroup rgbContentViewGroup;

    /**
     * Last point sampled on the background, in bitmap pixels. It is set by onDefault and by
     * in-bounds moves in onRGBMove, and reused when a page switch resamples the colour.
     */
    private int lastX;
    private int lastY;
    /**
     * Node height reported by onDefault. onProgress uses it in the temperature formula.
     */
    private int nodeHeight;
    private View tempView;
    /**
     * True when no colour send is pending. It is cleared when a setColor is scheduled and set
     * again on success, on failure, or when onTouch starts a new gesture, so moves made in between
     * are dropped.
     */
    private boolean isOpt = true;// 调色发送状态
    /**
     * Gate for temperature sends: 0 means idle and 1 means a setBrightnessAndColor is scheduled or
     * running. It works like isOpt.
     */
    private int exitTime;
    private LightGroup lightGroup;
    /**
     * Temperature value derived from the touch height. Both formulas clamp it so it never falls
     * below 2700.
     */
    private float persontY = -1;// 调色温下y轴
    private boolean isFirst = true;

    /**
     * Breath-mode name shown in the floating label mTextBreass while its animation plays.
     */
    public ObservableField<String> breassText;
    private TextView mTextBreass;
    /**
     * Window position of the breath button. It is captured only on the first tap and reused for
     * every later animation.
     */
    private int[] breassViewLocation;
    /**
     * Read from the launching intent's extras. onData shows it as the title when a group of lights
     * is opened.
     */
    private String roomName;
    /**
     * Target IDs for every device command. setLights, onRGBMove and onData each replace the whole
     * array, so the most recent of them decides which devices the next command reaches.
     */
    private int[] devsId;

    public RgbViewModel(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void onActionBarClick(View v) {
        // Only actionbar_right_button2 is handled. It switches to colour mode, sets the menu bar
        // option to 4, hides the seek bar and photo bar of the second bar and puts the content
        // view into mode 1.
        switch (v.getId()) {
            case R.id.actionbar_right_button2:
                currentPage = 1;
                bg.set("2130903046");
                bottomViewModel.opt.set(4);
                bottomViewModel2.isShowSeekBar.set(false);
                bottomViewModel2.isShowPhoto.set(false);
                rgbContentViewGroup.setMode(1);
                break;
        }
    }

    /**
     * Selects the active mode: 0 is colour temperature, 1 is colour and 2 is picture.
     * getDefaultBitMap decodes a different background for each value, and the send paths branch on
     * 0 versus everything else.
     */
    private int currentPage = 0;

    /**
     * Wires the view model to the binding and views, then runs initBottom before the change
     * callback and the widget click are registered, because both dereference bottomViewModel2.
     * images is created after initBottom, so initPicList can already push the list into the second
     * bar.
     */
    @Override
    public void init() {
        ((ActivityRgbBinding) mBinding).setViewModel(this);
        bottomWidget = ((ActivityRgbBinding) mBinding).rgbBottom;
        bottomWidget2 = ((ActivityRgbBinding) mBinding).rgbBottom2;
        rgbContentViewGroup = ((ActivityRgbBinding) mBinding).rgbContent;
        arrow = ((ActivityRgbBinding) mBinding).imgArrow;
        dragImg = ((ActivityRgbBinding) mBinding).imgDragRgbNode;
        lightGroup = ((ActivityRgbBinding) mBinding).rgbLight;
        tempView = ((ActivityRgbBinding) mBinding).rgbTempView;

        mTextBreass = ((ActivityRgbBinding) mBinding).titleText;
        breassText = new ObservableField<>();

        roomName = mBaseActivity.getIntent().getExtras().getString("roomName");

        // Gap of 2dp used to space the pop-up list and its arrow from the tapped slot.
        margin = DensityUtils.dpToPx(mContext, 2);

        bg = new ObservableField<>("2130903047");
        initTtitle();
        initBottom();

        // images must exist before the change callback below can fire, since that callback clears
        // and refills the same list.
        images = new ArrayList<>();
        initPicList();

        // When the request manager signals a change, the picture list is reloaded from storage.
        // The picture at picLastIndex is then re-applied as the background, with a non-empty URL
        // taking priority over the resource id, and the refreshed list is handed to the second
        // bar.
        AppState.getRequestManager().register(mBaseActivity, getClass().getName(), new ChangeCallback() {
            @Override
            public void call() {
                initPicList();

                if (images.get(picLastIndex) != null) {
                    if (images.get(picLastIndex).getUrl() != null && !TextUtils.isEmpty(images.get(picLastIndex).getUrl())) {
                        bg.set(images.get(picLastIndex).getUrl());
                    } else {
                        bg.set(images.get(picLastIndex).getResId() + "");
                    }
                }
                bottomViewModel2.setImg(images);
            }
        });

        bottomViewModel2.setWidgetClick(new MainBottomWidegetViewModel.onWidgetClick() {
            @Override
            public void onBreassClick(View v, String name, int mode) {
                // The location is read only once. This assumes the button stays in the same place
                // between taps.
                if (breassViewLocation == null) {
                    breassViewLocation = new int[2];
                    v.getLocationInWindow(breassViewLocation);
                }
                breassText.set(name);

                // The button stays disabled until both animations finish, when the success
                // callback re-enables it. A second tap therefore cannot start an overlapping
                // animation or command.
                v.setEnabled(false);
                // Measuring both views first gives non-zero measured widths for the horizontal
                // centring inside the posted runnable.
                v.measure(DensityUtils.getScreenWidth(mContext), DensityUtils.getScreenHeight(mContext));
                mTextBreass.measure(DensityUtils.getScreenWidth(mContext), DensityUtils.getScreenHeight(mContext));
                mTextBreass.post(new Runnable() {
                    @Override
                    public void run() {
                        // Centres the label over the button. For example, a button at x 100 that
                        // is 80 wide and a label 60 wide give 100 + 40 − 30 = 110.
                        mTextBreass.setX(breassViewLocation[0] + (v.getMeasuredWidth() / 2) - (mTextBreass.getMeasuredWidth() / 2));
                        mTextBreass.setAlpha(1);
                        // The label springs from 45dp above the button (less the status bar) to a
                        // further 100dp higher. Only when that move succeeds does the scale
                        // animation run, and only after that does the breath command go out.
                        AnimationHelper.animateYSpring(mTextBreass, breassViewLocation[1] - DensityUtils.getStatusBarHeight(mContext)-DensityUtils.dpToPx(mContext,45),
                                breassViewLocation[1] - DensityUtils.getStatusBarHeight(mContext)-DensityUtils.dpToPx(mContext,45) - (DensityUtils.dpToPx(mContext, 100)), new ResultCallback<Integer>() {
                                    @Override
                                    public void exception(Throwable e) {

                                    }

                                    @Override
                                    public void receiveDataSuccess(Integer integer) {
                                        super.receiveDataSuccess(integer);
                                        AnimationHelper.springMoveWithScale(mTextBreass, 1, 0, 1, 10000.0F, new ResultCallback<Integer>() {
                                            @Override
                                            public void exception(Throwable e) {

                                            }

                                            @Override
                                            public void receiveDataSuccess(Integer integer) {
                                                super.receiveDataSuccess(integer);
                                                v.setEnabled(true);
                                                // Sends the chosen mode to the current targets. The
                                                // option is 0 for mode 0 and 1 for any other mode,
                                                // and the status flag is true.
                                                breass(devsId, mode, mode == 0 ? 0 : 1, true);
                                            }
                                        });
                                    }
                                });
                    }
                });
            }
        });
        // Decoded only so that resetLocation can use the arrow bitmap's width and height.
        mBtArrow = BitmapFactory.decodeResource(mBaseActivity.getResources(), R.mipmap.rgb_icon_arrow_down);
        listView = ((ActivityRgbBinding) mBinding).llHorizontal;
        relativeLayout = ((ActivityRgbBinding) mBinding).rlHorizontal;
        // This one list backs the adapter. onData replaces its contents in place, so the adapter
        // sees the change after notifyDataSetChanged.
        rgbNodelModels = new ArrayList<>();
        adapter = new ImageListAdapter(mContext, rgbNodelModels);
        listView.setAdapter(adapter);
        // Drag-and-drop out of the pop-up list. A drag is possible only after a long press has set
        // curentModel, and the first move creates curentRect to mark that a drag has started.
        relativeLayout.setListner(new CustomRelative.TouchListener() {
            @Override
            public void onMove(int x, int y) {
                listView.setIsEdite(true);
                if (curentModel != null) {
                    // up() checks only whether curentRect is set. The rectangle is built on the
                    // first move and kept for the rest of the drag.
                    if (curentRect == null) {
                        curentRect = new RectF();
                        curentRect.left = x - curentModel.getWidth() / 2;
                        curentRect.top = y - curentModel.getHeight() / 2 - margin;
                    }
                    dragImg.setVisibility(View.VISIBLE);
                    dragImg.setImageBitmap(curentModel.getPressedBitmap());
                    // Centres the pressed image horizontally on the finger and puts its bottom
                    // edge at the finger. For x 300 and width 60, the image's left edge sits at
                    // 270.
                    dragImg.setTranslationX(x - curentModel.getWidth() / 2);
                    dragImg.setTranslationY(y - curentModel.getHeight());
                }
            }

            @Override
            public void up() {
                // A drop places the dragged light at the drag image's position. Whether or not a
                // drag happened, edit mode and the drag state are always cleared, so the next
                // gesture starts fresh.
                if (curentRect != null) {
                    rgbContentViewGroup.placeSlot(curentModel, (int) dragImg.getX(), (int) dragImg.getY());
                    listView.setmCurentIndex(mCurentIndex);
                    dragImg.setVisibility(View.GONE);
                }
                relativeLayout.setEdite(false);
                listView.setIsEdite(false);
                curentRect = null;
                curentModel = null;
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Unchecks every item so that only the long-pressed one ends up checked.
                for (int j = 0; j < rgbNodelModels.size(); j++) {
                    rgbNodelModels.get(j).setChecked(false);
                }
                mCurentIndex = i;
                rgbNodelModels.get(i).setChecked(true);
                adapter.notifyDataSetChanged();
                Logger.log("---" + rgbNodelModels.get(i).getDevInfo().getDevID());
                // Remembers the pressed item as the drag candidate and hides its cell while it is
                // being dragged. Returning false leaves the long press unconsumed.
                curentModel = rgbNodelModels.get(i);
                listView.hideChild(i);
                return false;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A plain click disables all items, then enables only the clicked one further
                // down.
                for (int j = 0; j < rgbNodelModels.size(); j++) {
                    rgbNodelModels.get(j).setEnabled(false);
                }
                bottomViewModel2.breassOpt.set(MainBottomWidegetViewModel.BREASS_SPEED1);
                // Stops the effect on the previously clicked device (mode 0, option 0) before
                // another device is picked.
                if (lastControlId != null) {
                    breass(lastControlId, 0,0, false);
                }
                lastControlId = new int[1];
                Logger.log("position__" + i + "__" + adapter.getItemAt(i).getDevInfo().getDevID());
                lastControlId[0] = adapter.getItemAt(i).getDevInfo().getDevID();
                // Starts mode 3 with option 1 on the new device after 500ms. The runnable reads
                // the lastControlId field when it runs, so two clicks within 500ms make both
                // delayed calls target the newest device.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        breass(lastControlId, 3,1, false);
                    }
                }, 500);
                relativeLayout.setEdite(true);
                rgbNodelModels.get(i).setEnabled(true);
                adapter.notifyDataSetChanged();
                ((ActivityRgb) (mBaseActivity)).setTitle(rgbNodelModels.get(i).getDevInfo().getName());
                ((ActivityRgb) (mBaseActivity)).updateTitle();
            }
        });

    }

    /**
     * Rebuilds images from the stored selection. On an empty value, the six default codes are
     * stored and the method calls itself once; the second pass finds a non-empty value. Each token
     * maps to a bundled picture if it is one of the six known codes, and anything else becomes a
     * URL item. For example, "20002,photo.jpg" gives a fruit item followed by a URL item.
     */
    private void initPicList() {
        images.clear();
        String result = AppState.getKeyValueStore().getString("rgb_cache_select_pic");
        if (TextUtils.isEmpty(result)) {
            AppState.getKeyValueStore().putString("rgb_cache_select_pic", "20000,20001,20002,20003,20004,20005");
            initPicList();
        } else {
            String[] pics = result.split(",");
            for (String index : pics) {
                ImageItem item = new ImageItem();
                switch (index) {
                    case "20000":
                        item.setResId(R.mipmap.pic_burano);
                        break;

                    case "20001":
                        item.setResId(R.mipmap.pic_chameleon);
                        break;

                    case "20002":
                        item.setResId(R.mipmap.pic_fruit);
                        break;

                    case "20003":
                        item.setResId(R.mipmap.pic_graffiti);
                        break;

                    case "20004":
                        item.setResId(R.mipmap.pic_makeup_boy);
                        break;

                    case "20005":
                        item.setResId(R.mipmap.pic_sunset);
                        break;
                    default:
                        item.setUrl(index);
                        break;
                }

                images.add(item);
            }
        }
        // bottomViewModel2 is created in initBottom. The check lets this method run before the
        // bottom bar exists.
        if (bottomViewModel2 != null) {
            bottomViewModel2.setImg(images);
        }
    }

    /**
     * bmp and bmp2 keep the last normal and pressed light images decoded in setLights.
     */
    private Bitmap bmp, bmp2, mBtArrow;
    private int listHeight;
    /**
     * Non-null only while a drag from the pop-up list is in progress.
     */
    private RectF curentRect;
    /**
     * Light picked by a long press. It is cleared on every up().
     */
    private LightItem curentModel;
    private int margin;
    /**
     * One-element array holding the device last clicked in the pop-up list. It is used to stop
     * that device's effect when another device is clicked.
     */
    private int lastControlId[];

    /**
     * Creates the menu bar model (state 1) and the control bar model (state 2, seek bar shown),
     * attaches their listeners, and only then binds both to their widgets.
     */
    public void initBottom() {
        bottomViewModel = new MainBottomWidegetViewModel();
        bottomViewModel2 = new MainBottomWidegetViewModel();
        bottomViewModel2.isShowSeekBar.set(true);
        bottomViewModel2.refreshState(2);
        bottomViewModel.refreshState(1);
        bottomViewModel.setRgbMenuListner(new MainBottomWidegetViewModel.RGBMenuListner() {
            @Override
            public void onColdAndWarmClick() {
                // currentPage is set before getRGB, because getRGB samples the background that
                // belongs to the current page.
                currentPage = 0;
                bg.set("2130903047");
                bottomViewModel2.opt.set(2);
                setColorBarColor(getRGB(lastX, lastY));
                mBaseActivity.setTitle(getResorce(R.string.color_temperature));
            }

            @Override
            public void onColorClick() {
                currentPage = 1;
                bg.set("2130903046");//选择调色bg
                bottomViewModel2.opt.set(2);
                setColorBarColor(getRGB(lastX, lastY));
                mBaseActivity.setTitle(getResorce(R.string.color_color));
            }

            @Override
            public void onPhotoClick() {
                // Switches to picture mode and shows the picture at picLastIndex, preferring a
                // non-empty URL over the resource id.
                currentPage = 2;
                if (images.get(picLastIndex) != null) {
                    if (images.get(picLastIndex).getUrl() != null && !TextUtils.isEmpty(images.get(picLastIndex).getUrl())) {
                        bg.set(images.get(picLastIndex).getUrl());
                    } else {
                        bg.set(images.get(picLastIndex).getResId() + "");
                    }
                }
                bottomViewModel2.opt.set(3);
                mBaseActivity.setTitle(getResorce(R.string.color_picture));
            }

            @Override
            public void cancleLight() {
                bottomViewModel2.isShowSeekBar.set(true);
                bottomViewModel2.isShowPhoto.set(false);
                bottomViewModel.refreshState(1);
                bottomViewModel.isShowSeekBar.set(false);
                rgbContentViewGroup.setMode(0);
            }

            @Override
            public void confirmPick() {
                rgbContentViewGroup.showLightGroup();
            }
        });

        bottomViewModel2.setSeekBarListner(new MainBottomWidegetViewModel.SeekBarListner() {
            @Override
            public void onProgress(int progressBar) {//亮度监听
                // Maps the seek bar progress to the brightness sent with every command. For
                // example, progress 50 gives 495.0, which is later truncated to 495.
                brightness = progressBar * 9.9;
                if (currentPage == 0) {
                    if (exitTime == 0) {
                        exitTime = 1;
                        // Maps the last touch height to a temperature value. For lastY 400,
                        // nodeHeight 100 and a temp view bottom of 1150: 300 / 1200 = 0.25, 0.25 ×
                        // 3800 + 2700 = 3650, and 9200 − 3650 = 5550.
                        persontY = (9200 - ((float) (lastY - nodeHeight) / (tempView.getBottom() + nodeHeight / 2) * 3800 + 2700));
                        if (persontY < 2700) {
                            persontY = 2700;
                        }
                        // exitTime stays 1 until the callback clears it, so brightness changes
                        // during the 500ms wait and the request itself are dropped.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Sends brightness and the temperature value together. -1 is
                                // passed for the remaining value parameter.
                                new DeviceCommanderImpl().setBrightnessAndColor(AppConstants.isDisconnected(), AppConstants.getMacAddress(), null, devsId, (int) brightness, (int) persontY, -1, new ResultCallback<Integer>() {
                                    @Override
                                    public void exception(Throwable e) {
                                        exitTime = 0;

                                    }

                                    @Override
                                    public void receiveDataSuccess(Integer integer) {
                                        super.receiveDataSuccess(integer);
                                        exitTime = 0;
                                    }
                                });
                            }
                        }, 500);
                    }
                } else {
                    // Colour path. Under the isOpt gate, after 200ms, the latest packed colour is
                    // sent with the current brightness.
                    if (isOpt) {
                        isOpt = false;
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                new DeviceCommanderImpl().setColor(null, devsId, (int) brightness, color, new ResultCallback<Integer>() {
                                    @Override
                                    public void exception(Throwable e) {
                                        isOpt = true;

                                    }

                                    @Override
                                    public void receiveDataSuccess(Integer integer) {
                                        super.receiveDataSuccess(integer);
                                        isOpt = true;
                                    }
                                });
                            }
                        }, 200);
                    }
                }
            }
        });
        bottomViewModel2.setPhotoBarListner(new MainBottomWidegetViewModel.PhotoBarListner() {
            @Override
            public void onPickPhoto() {
                // Opens the photo picker screen. When the stored list changes, the request-manager
                // callback in init reloads it.
                mBaseActivity.navigate(RGBPhotosActivity.class, null, false);
            }

            @Override
            public void onImageSelect(ImageItem data, int position) {
                if (data != null) {
                    // Remembers the chosen index so that switching pages or reloading keeps the
                    // same picture.
                    picLastIndex = position;
                    if (data.getUrl() != null && !TextUtils.isEmpty(data.getUrl())) {
                        bg.set(data.getUrl());
                    } else {
                        bg.set(data.getResId() + "");
                    }
                }
            }
        });
        bottomWidget.bind(mBaseActivity, bottomViewModel);
        bottomWidget2.bind(mBaseActivity, bottomViewModel2);

    }

    private int mCurentIndex;

    /**
     * Casts the host to ActivityRgb, so this view model works only inside that activity. It sets
     * the title background, status bar and title text colours.
     */
    public void initTtitle() {
        ((ActivityRgb) (mBaseActivity)).titleBgColor = R.color.rgb_title_bg;
        ((ActivityRgb) (mBaseActivity)).setStatusBarColor2(true, mBaseActivity.getResources().getColor(R.color.rgb_title_bg));
        ((ActivityRgb) (mBaseActivity)).titleTextColor = R.color.color_white;
    }

    private HorizontalListView listView;
    private CustomRelative relativeLayout;
    private ImageListAdapter adapter;
    private List<LightItem> rgbNodelModels;
    private ImageView arrow;
    /**
     * Pop-up list and arrow positions computed by resetLocation and read later by its posted
     * runnables. listWidth is the width onData last computed for the list.
     */
    private int popX, popY, arrowX, arrowY, listWidth;

    /**
     * Builds one LightItem per selected device, spaced 200px apart along x at y 0, with normal and
     * pressed images. It chooses the opening page, installs the content-view listener and hands
     * the items to the content view. An empty selection gives an empty devsId and no items.
     */
    public void setLights(ArrayList<V3_0DevInfo> selectedDevInfos) {
        isHaveRGB = false;
        List<LightItem> lightItems = new ArrayList<>();
        // devsId starts out as every selected device, so the first commands reach all of them.
        devsId = new int[selectedDevInfos.size()];
        for (int i = 0; i < selectedDevInfos.size(); i++) {
            final V3_0DevInfo lightItem = selectedDevInfos.get(i);
            devsId[i] = lightItem.getDevID();
            LightItem model = new LightItem();
            bmp = BitmapFactory.decodeResource(mBaseActivity.getResources(), R.mipmap.rgb_whitelight_normal);
            bmp2 = BitmapFactory.decodeResource(mBaseActivity.getResources(), R.mipmap.rgb_whitelight_pressed);
            model.setDevInfo(lightItem);
            // Initial layout: device 3 starts at x 600.
            model.setPosX(i * 200);
            model.setPosY(0);
            model.setWidth(bmp2.getWidth());
            model.setHeight(bmp2.getHeight());
            model.setNormalBitmap(bmp);
            model.setPressedBitmap(bmp2);
            // Devices whose MAC type code is "03" or "60" get level 1 and mark the selection as
            // having RGB. Every other code gets level 0.
            switch (MacUtils.getMacType(lightItem.getMac())) {
                case "03":
                case "60":
                    isHaveRGB = true;
                    model.setLevel(1);
                    break;

                case "30":
                case "31":
                case "40":
                case "02":
                    model.setLevel(0);
                    break;
                default:
                    model.setLevel(0);
            }

            lightItems.add(model);
        }

        // With an RGB device, the screen opens on the colour page and checks the second menu
        // entry. Otherwise only the temperature title is set and currentPage is left as it was.
        if (isHaveRGB) {
            currentPage = 1;
            bg.set("2130903046");//选择调色bg
            bottomViewModel2.opt.set(2);
            bottomViewModel.checke2.set(true);
            mBaseActivity.setTitle(getResorce(R.string.color_color));
        }else {
            mBaseActivity.setTitle(getResorce(R.string.color_temperature));
        }
        rgbContentViewGroup.setListner(new RGBContentViewGroup.RgbListener() {// 开启监听

            @Override
            public void onDefault(int lastX, int lastY, int with) {
                RgbViewModel.this.lastX = lastX;
                RgbViewModel.this.lastY = lastY;
                nodeHeight = with;
                setColorBarColor(getRGB(RgbViewModel.this.lastX, RgbViewModel.this.lastY));
            }

            @Override
            public void onTouch(boolean isUp) {
                exitTime = 0;
                isOpt = true;

                if (currentPage == 2) {
                    if (isUp) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Logger.log("ONTOUCH______UP");
                            }
                        });
                    } else {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Logger.log("ONTOUCH______MOVE");
                                bottomViewModel2.refreshState(2);
                            }
                        });
                    }
                }
            }

            @Override
            public void onRGBMove(List<LightItem> nodes, LightItem node, Bitmap bitmap, int x, int y, boolean isUp) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // only sample pixels that lie inside the bitmap
                        if (x > 0 && y > 0 && bitmap != null && !bitmap.isRecycled() && y < bitmap.getHeight() && x < bitmap.getWidth()) {
                            // lastX and lastY change only for points inside the bitmap, so page
                            // switches resample a valid point.
                            lastX = x;
                            lastY = y;
                            int pixel = bitmap.getPixel(x, y);
                            int red = Color.red(pixel);
                            int green = Color.green(pixel);
                            int blue = Color.blue(pixel);
                            Color.alpha(pixel);
                            int itemHeight;
                            if (nodes != null) {
                                // For a group, itemHeight ends up as the height of the last node
                                // in the list.
                                devsId = new int[nodes.size()];
                                itemHeight = 0;
                                for (int j = 0; j < nodes.size(); j++) {
                                    devsId[j] = nodes.get(j).getDevInfo().getDevID();
                                    itemHeight = nodes.get(j).getHeight();
                                }
                            } else if (node != null) {
                                itemHeight = node.getHeight();
                                devsId = new int[1];
                                devsId[0] = node.getDevInfo().getDevID();
                            } else {
                                itemHeight = 0;
                            }
                            Logger.log("DEVID__" + Arrays.toString(devsId) + "__" + currentPage);
                            if (currentPage == 0) {
                                if (exitTime == 0) {
                                    exitTime = 1;
                                    // Same mapping as the seek bar, but based on the moved item's
                                    // height. For y 400, itemHeight 100 and bottom 1250: 300 /
                                    // 1200 = 0.25, which gives 5550.
                                    persontY = (9200 - ((float) (y - itemHeight) / (tempView.getBottom() - itemHeight / 2) * 3800 + 2700));
                                    if (persontY < 2700) {
                                        persontY = 2700;
                                    }
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            new DeviceCommanderImpl().setBrightnessAndColor(AppConstants.isDisconnected(), AppConstants.getMacAddress(), null, devsId, (int) brightness, (int) persontY, -1, new ResultCallback<Integer>() {
                                                @Override
                                                public void exception(Throwable e) {
                                                    exitTime = 0;
                                                }

                                                @Override
                                                public void receiveDataSuccess(Integer integer) {
                                                    super.receiveDataSuccess(integer);
                                                    exitTime = 0;
                                                }
                                            });
                                        }
                                    }, 200);
                                }
                            } else {
                                try {
                                    // The colour is updated on every move, even while a send is
                                    // pending, so the delayed runnable always sends the latest
                                    // colour.
                                    color = RGB(red, green, blue);
                                    if (isOpt) {
                                        isOpt = false;
                                        mHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                new DeviceCommanderImpl().setColor(null, devsId, (int) brightness, color, new ResultCallback<Integer>() {
                                                    @Override
                                                    public void exception(Throwable e) {
                                                        isOpt = true;
                                                    }

                                                    @Override
                                                    public void receiveDataSuccess(Integer integer) {
                                                        super.receiveDataSuccess(integer);
                                                        isOpt = true;
                                                    }
                                                });
                                            }
                                        }, 200);
                                    }
                                } catch (Exception e) {
                                    // Any exception on the colour path is only logged and does not
                                    // stop the gesture.
                                    Logger.log("E__" + e.getMessage());
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onlocation(RgbViewModel2 slot) {
            }

            @Override
            public void onData(List<LightItem> nodes, RgbViewModel2 curentNode, boolean isMove, boolean isChangeTitle) {
                if (nodes != null && nodes.size() >= 1) {//选择了组
                    // Each node's ID goes in at the position indexOf returns for that node.
                    devsId = new int[nodes.size()];
                    for (LightItem item : nodes) {
                        devsId[nodes.indexOf(item)] = item.getDevInfo().getDevID();
                    }
                    rgbNodelModels.clear();
                    rgbNodelModels.addAll(nodes);
                    //多选
                    RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
                    int h = nodes.get(0).getHeight();
                    int with;

                    // The list shows at most four items side by side plus 15dp. For 6 nodes 60px
                    // wide at density 2: 4 × 60 + 30 = 270.
                    if (nodes.size() >= 4) {
                        int w = nodes.get(0).getWidth() * 4;
                        with = DensityUtils.dpToPx(mContext, 15) + w;
                    } else {
                        int w = nodes.get(0).getWidth() * nodes.size();
                        with = DensityUtils.dpToPx(mContext, 15) + w;
                    }
                    mParams.width = with;
                    mParams.height = h;

                    listWidth = with;
                    listHeight = h;
                    RectF slotRect = curentNode.getNormalRect();
                    listView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The new size is applied on the list's message queue, after the
                            // current layout pass.
                            listView.setLayoutParams(mParams);
                        }
                    });

                    resetLocation(slotRect, with, curentNode.getCurrentLight().getWidth(), h, nodes.get(0).getHeight(), isMove);
                    adapter.notifyDataSetChanged();
                    mBaseActivity.setTitle(roomName);
                } else {
                    if (curentNode != null) {
                        devsId = new int[1];
                        if (curentNode.getCurrentLight() != null && curentNode.getCurrentLight().getDevInfo() != null) {
                            devsId[0] = curentNode.getCurrentLight().getDevInfo().getDevID();
                            if (isChangeTitle) {
                                mBaseActivity.setTitle(curentNode.getCurrentLight().getDevInfo().getName());
                            }
                        }
                    }
                    // The list is hidden only if it is showing. Every item is disabled first, so
                    // no highlight remains when the list is next shown.
                    if (listView.getVisibility() == View.VISIBLE) {
                        if (curentNode == null) {
                            // With no current node, devsId becomes an array the size of the list,
                            // with every entry left at 0.
                            devsId = new int[rgbNodelModels.size()];
                        }
                        for (int j = 0; j < rgbNodelModels.size(); j++) {
                            rgbNodelModels.get(j).setEnabled(false);
                        }
                        adapter.notifyDataSetChanged();
                        listView.setVisibility(View.INVISIBLE);
                        arrow.setVisibility(View.INVISIBLE);
                    }
                }
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        listView.requestLayout();
                    }
                });
            }
        });
        // The listener and view model are attached before setSlots, so the content view has them
        // when the light items are handed over.
        rgbContentViewGroup.setRgbViewModel(this);
        rgbContentViewGroup.setSlots(lightItems);
        rgbContentViewGroup.setPathView(((ActivityRgb) (mBaseActivity)).pathView);
        rgbContentViewGroup.setBaseActivity(mBaseActivity);
        rgbContentViewGroup.setLightGroup(lightGroup);

    }

    /**
     * Centres the pop-up list above the slot with the arrow between them. It flips below when
     * there is no room above and clamps to the screen edges. If the slot itself lies past the left
     * or right edge, the list is placed beside it with a side arrow. arrowX is taken from popX
     * before clamping, so the arrow stays over the slot's centre.
     */
    public void resetLocation(RectF slotRect, int listWidth, int curentNodeWidth, int listHeight, int listCount, boolean isMove) {
        //为列表定位
        popX = (int) slotRect.left - listWidth/2 +curentNodeWidth/2;
        // For a slot top of 300, list height 60, arrow height 20 and margin 4: popY = 300 − 60 −
        // 20 − 4 = 216 and arrowY = 276. For a slot left of 100, node width 60 and list width 270:
        // popX = −5, then it is clamped to 0.
        popY = (int) slotRect.top - listHeight - mBtArrow.getHeight() - margin;
        // Continuing the example, arrowX = −5 + 135 − 10 = 120. Its centre at 130 matches the slot
        // centre 100 + 30.
        arrowX = popX + listWidth / 2 - (mBtArrow.getWidth() / 2);
        arrowY = (int) slotRect.top - mBtArrow.getHeight() - margin;
        if (popY < 0) {
            arrow.setImageResource(R.mipmap.rgb_icon_arrow_up);
            popY = (int) slotRect.bottom + arrow.getHeight() + margin;
            arrowY = (int) (slotRect.bottom) + margin;
        } else {
            arrow.setImageResource(R.mipmap.rgb_icon_arrow_down);
        }
        if (popX < 0) {
            popX = 0;
            if (slotRect.left < 0) {
                arrow.setImageResource(R.mipmap.rgb_icon_arrow_left);
                popX = arrow.getWidth() + curentNodeWidth + margin;
                popY = (int) slotRect.top;
                arrowX = margin + curentNodeWidth;
                arrowY = (int) slotRect.top + listHeight / 2 - arrow.getHeight() / 2;
            }
        } else if ((popX + listWidth) > DensityUtils.getScreenWidth(mContext)) {
            popX = DensityUtils.getScreenWidth(mContext) - listWidth;
            if (slotRect.right > DensityUtils.getScreenWidth(mContext)) {
                arrow.setImageResource(R.mipmap.rgb_icon_arrow_right);
                popX = DensityUtils.getScreenWidth(mContext) - arrow.getWidth() - margin - listWidth - curentNodeWidth;
                popY = (int) slotRect.top;
                arrowX = (DensityUtils.getScreenWidth(mContext) - margin - arrow.getWidth() - curentNodeWidth);
                arrowY = (int) slotRect.top + listHeight / 2 - arrow.getHeight() / 2;
            }
        }
        // After 50ms, the list and arrow are shown with a spring only if they were invisible, or
        // are hidden when isMove is false. Positions are set in separate posts so that they are
        // applied on later passes of the message queue.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isMove) {
                    if (arrow.getVisibility() == View.INVISIBLE) {
                        AnimationHelper.startSpring(arrow, 0, 1);
                    }
                    arrow.setVisibility(View.VISIBLE);
                } else {
                    arrow.setVisibility(View.INVISIBLE);
                }

                if (isMove) {
                    if (listView.getVisibility() == View.INVISIBLE) {
                        AnimationHelper.startSpring(listView, 0, 1);
                    }
                    listView.setVisibility(View.VISIBLE);
                } else {
                    listView.setVisibility(View.INVISIBLE);
                }

                arrow.post(new Runnable() {
                    @Override
                    public void run() {

                        arrow.setX(arrowX);
                        arrow.setY(arrowY);
                    }
                });

                listView.post(new Runnable() {
                    @Override
                    public void run() {

                        listView.setX(popX);
                        listView.setY(popY);
                    }
                });

            }
        }, 50);
    }

    /**
     * Starts at 500 until the seek bar first reports progress.
     */
    private double brightness = 500;

    public View getTempView() {
        return tempView;
    }

    /**
     * Packs three 8-bit channels into 0xRRGGBB with the alpha byte left at zero. For example,
     * (255, 128, 0) gives 16711680 + 32768 + 0 = 16744448.
     */
    int RGB(int red, int green, int blue) {
        return (red << 16) | (green << 8) | blue;
    }

    /**
     * Holds the channels and packed colour of one pixel sampled by getRGB.
     */
    public class RGBValue {
        private int red;
        private int green;
        private int blue;
        private int alpha;
        private int color;

        public int getR() {
            return red;
        }

        public void setR(int r) {
            this.red = r;
        }

        public int getG() {
            return green;
        }

        public void setG(int g) {
            this.green = g;
        }

        public int getB() {
            return blue;
        }

        public void setB(int b) {
            this.blue = b;
        }

        public int getA() {
            return alpha;
        }

        public void setA(int a) {
            this.alpha = a;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }

    /**
     * Holds only the most recently decoded background. Each call to getDefaultBitMap recycles the
     * previous one.
     */
    private Bitmap defaultBitMap;

    /**
     * Recycles the previous bitmap, then decodes the background for currentPage. Page 2 decodes
     * the resource id of the picture at picLastIndex, and any other page value returns null.
     */
    public Bitmap getDefaultBitMap() {
        if (defaultBitMap != null) {
            defaultBitMap.recycle();
            defaultBitMap = null;
        }
        switch (currentPage) {
            case 0:
                defaultBitMap = BitmapFactory.decodeResource(mBaseActivity.getResources(), R.mipmap.bg_tem);
                break;

            case 1:
                defaultBitMap = BitmapFactory.decodeResource(mBaseActivity.getResources(), R.mipmap.bg_rgb);
                break;

            case 2:
                defaultBitMap = BitmapFactory.decodeResource(mBaseActivity.getResources(), images.get(picLastIndex).getResId());
                break;
            default:
                break;
        }
        return defaultBitMap;
    }

    /**
     * Decodes a fresh background and reads one pixel. X and Y must lie inside that bitmap, because
     * Bitmap.getPixel rejects coordinates outside it. The returned values are copies, so the
     * bitmap being recycled by the next call does not affect them.
     */
    public RGBValue getRGB(int X, int Y) {
        RGBValue rgbValue = new RGBValue();
        int x = X, y = Y;
        int c = getDefaultBitMap().getPixel(x, y);
        int r = Color.red(c);
        int g = Color.green(c);
        int b = Color.blue(c);
        int a = Color.alpha(c);
        rgbValue.setA(a);
        rgbValue.setB(b);
        rgbValue.setR(r);
        rgbValue.setG(g);
        rgbValue.setColor(RGB(r, g, b));
        return rgbValue;
    }

    public void setColorBarColor(RgbViewModel.RGBValue rgbValue) {
    }

    /**
     * Computes perceived brightness with weights 0.299, 0.587 and 0.114 and returns true from 192
     * upward. For example, (200, 200, 200) gives 200, which is true; (255, 0, 0) gives 76, which
     * is false.
     */
    private static boolean isShenRGB(RgbViewModel.RGBValue rgbValue) {
        int grayLevel = (int) (rgbValue.getR() * 0.299 + rgbValue.getG() * 0.587 + rgbValue.getB() * 0.114);
        if (grayLevel >= 192) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sends an LED effect command to tId with the given mode, option and status flag, using the
     * current disconnection state. Both outcomes are ignored. Callers stop an effect with (0, 0,
     * false), start the list-click effect with (3, 1, false) and send breath-widget choices with
     * status true.
     */
    public void breass(int tId[], int model, int breassOpt, boolean isStatus) {

        new DeviceCommanderImpl().ledControl(AppConstants.isDisconnected(), tId, model, breassOpt, isStatus, new ResultCallback<Integer>() {
            @Override
            public void exception(Throwable e) {

            }

            @Override
            public void receiveDataSuccess(Integer integer) {
                super.receiveDataSuccess(integer);
            }
        });
    }
}
