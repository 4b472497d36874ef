/*
 * Backs the bottom control panel of a main screen through data binding: observable fields drive
 * the bound views, and click handlers pass user actions on to listener interfaces that the host
 * sets. The constructor starts the brightness progress at 50 and keeps its "%" text and the
 * seek-bar listener in step. setBinding must run before most other calls, because it looks up the
 * views, stores the activity and registers the callbacks on opt and breassOpt. After that,
 * refreshState sets opt, which slides the seek-bar panel, the photo panel or the second radio
 * group into view. onBreassClick steps through the breathing modes and reports a tip and step
 * through onWidgetClick.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.base.BaseActivity;
import cn.jalvirex.dalletra3g.binding.BottomWidgetViewBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.utils.AnimationHelper;
import cn.jalvirex.dalletra3g.widget.rgb.ImageItem;
import cn.jalvirex.dalletra3g.widget.rgb.RgbListAdapter;
import cn.jalvirex.dalletra3g.widget.rgb.pop.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class MainBottomWidegetViewModel {

    /**
     * The SHOW_ values are the states opt can take; SHOW_DELETE has no branch in the opt callback,
     * so setting it only runs rbCheck.
     */
    public static final int SHOW_DELETE = 0;
    public static final int SHOW_RGB_MENU = 1;
    public static final int SHOW_SEEKBAR = 2;
    public static final int SHOW_PHOTO = 3;
    public static final int SHOW_RGB_LIGHT = 4;

    /**
     * Breathing modes advance in the order 1000, 1001, 1002, 1003 and then back to 1000; 999 marks
     * the button as disabled, and clicks are then ignored.
     */
    public static final int BREASS_CLOSE = 1000;
    public static final int BREASS_SPEED1 = 1001;
    public static final int BREASS_SPEDD2 = 1002;
    public static final int BREASS_SPEDD3 = 1003;
    public static final int BREASS_NOT_ENBLE = 999;

    public ObservableInt size = new ObservableInt();
    public ObservableInt opt = new ObservableInt();
    /**
     * Holds the drawable resource id from getBreassImage, turned into a decimal string.
     */
    public ObservableField<String> breassUrl = new ObservableField<>();
    public ObservableField<String> sizeTxt = new ObservableField<>();

    public ObservableInt progress = new ObservableInt();
    public ObservableField<String> progressTxt = new ObservableField<String>();
    public ObservableBoolean isShowSeekBar = new ObservableBoolean();
    public ObservableBoolean isShowPhoto = new ObservableBoolean();

    /**
     * checke1 to checke3 act as a three-way choice that rbCheck keeps to at most one true; check4
     * and check5 are not touched by it.
     */
    public ObservableBoolean checke1 = new ObservableBoolean(true);
    public ObservableBoolean checke2 = new ObservableBoolean();
    public ObservableBoolean checke3 = new ObservableBoolean();
    public ObservableBoolean check4 = new ObservableBoolean();
    public ObservableBoolean check5 = new ObservableBoolean();
    public ObservableInt breassOpt = new ObservableInt();
    public ObservableBoolean isDepColor = new ObservableBoolean();
    public ObservableBoolean isMove = new ObservableBoolean();
    public ObservableBoolean isHaveDev = new ObservableBoolean();

    private BottomWidgetViewBinding binding;
    private SeekBarListner seekBarListner;
    private bottomListner listner;
    private List<ImageItem> images = new ArrayList<>();
    private RgbListAdapter adapter;
    private HorizontalListView horizontalListView;
    private SeekBar seekBar;
    public LinearLayout llSeekBar;
    public LinearLayout llPhoto;
    private PhotoBarListner photoBarListner;
    private RadioGroup radioGroup;
    /**
     * Each instance keeps its own activity. The most recent setBinding call on this instance
     * decides which activity is used.
     */
    private BaseActivity context;
    private RGBMenuListner rgbMenuListner;
    private RadioGroup radioGroup2;
    private onWidgetClick widgetClick;

    public MainBottomWidegetViewModel() {

        progress.set(50);
        progressTxt.set(progress.get() + "%");
        // Every progress change rewrites the text, for example 75 becomes "75%", and forwards the
        // value to seekBarListner if one is set.
        progress.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                progressTxt.set(progress.get() + "%");
                if (seekBarListner != null) {
                    seekBarListner.onProgress(progress.get());
                }
            }
        });

    }

    /**
     * All view lookups go through the binding root, so the ids must exist in that layout or the
     * fields stay null and later animations or setImg would have no view to use.
     */
    public void setBinding(BottomWidgetViewBinding binding, BaseActivity baseActivity) {
        this.binding = binding;
        context = baseActivity;
        llSeekBar = (LinearLayout) binding.getRoot().findViewById(R.id.ll_seek_bar);
        llPhoto = (LinearLayout) binding.getRoot().findViewById(R.id.ll_photo);
        seekBar = (SeekBar) binding.getRoot().findViewById(R.id.sb_brightness);
        radioGroup = (RadioGroup) binding.getRoot().findViewById(R.id.rg_bottom);
        radioGroup2 = (RadioGroup) binding.getRoot().findViewById(R.id.rg_bottom_2);
        horizontalListView = (HorizontalListView) binding.getRoot().findViewById(R.id.horizontal_list_bottom);
        // The callback is registered before breassOpt is set, so setting it to BREASS_CLOSE on a
        // fresh instance (value 0) fires it and fills breassUrl.
        breassOpt.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                breassUrl.set(getBreassImage(breassOpt.get()) + "");
            }
        });
        breassOpt.set(BREASS_CLOSE);
        // Observable setters notify only when the value changes, so this explicit set also covers
        // the case where breassOpt already held BREASS_CLOSE.
        breassUrl.set(getBreassImage(BREASS_CLOSE) + "");
        opt.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // rbCheck runs on every opt change, before the panel switch.
                rbCheck();
                switch (opt.get()) {
                    case SHOW_RGB_MENU:
                    case SHOW_SEEKBAR:
                        // If the photo panel is showing, it is first animated with 1f, 500f (the
                        // reverse of the 500f, 1f used to show a panel); only when that succeeds
                        // does the seek bar come in and the two flags swap. An animation failure
                        // leaves both flags as they were.
                        if (isShowPhoto.get()) {
                            AnimationHelper.animateYSpring(llPhoto, 1f, 500f, new ResultCallback<Integer>() {
                                @Override
                                public void receiveDataSuccess(Integer integer) {
                                    super.receiveDataSuccess(integer);
                                    AnimationHelper.animateYSpring(llSeekBar, 500f, 1f, null);
                                    isShowPhoto.set(false);
                                    isShowSeekBar.set(true);
                                }

                                @Override
                                public void exception(Throwable t) {

                                }
                            });
                        } else {
                            // With no panel showing, the seek bar is animated in and isShowSeekBar
                            // is set straight away, without waiting for the animation to end.
                            AnimationHelper.animateYSpring(llSeekBar, 500f, 1f, new ResultCallback<Integer>() {
                                @Override
                                public void exception(Throwable t) {

                                }

                                @Override
                                public void receiveDataSuccess(Integer integer) {
                                    super.receiveDataSuccess(integer);
                                }
                            });
                            isShowSeekBar.set(true);
                        }

                        break;
                    case SHOW_PHOTO:
                        // Mirrors the seek-bar branch: the seek bar is hidden first when it is
                        // showing, and otherwise the photo panel is shown and flagged at once.
                        if (isShowSeekBar.get()) {
                            AnimationHelper.animateYSpring(llSeekBar, 1f, 500f, new ResultCallback<Integer>() {
                                @Override
                                public void receiveDataSuccess(Integer integer) {
                                    super.receiveDataSuccess(integer);
                                    AnimationHelper.animateYSpring(llPhoto, 500f, 1f, null);
                                    isShowPhoto.set(true);
                                    isShowSeekBar.set(false);
                                }

                                @Override
                                public void exception(Throwable t) {

                                }
                            });
                        } else {
                            AnimationHelper.animateYSpring(llPhoto, 500f, 1f, new ResultCallback<Integer>() {
                                @Override
                                public void receiveDataSuccess(Integer integer) {
                                    super.receiveDataSuccess(integer);
                                }

                                @Override
                                public void exception(Throwable t) {

                                }
                            });
                            isShowPhoto.set(true);
                        }

                        break;
                    case SHOW_RGB_LIGHT:
                        // Only slides radioGroup2 in; neither panel flag changes.
                        AnimationHelper.animateYSpring(radioGroup2, 1000f, 1f, new ResultCallback<Integer>() {

                            @Override
                            public void exception(Throwable t) {

                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * Needs setBinding first, because the adapter uses the stored activity and the list view found
     * there. The click handler indexes the list passed here, so a click at position 2 reports
     * images.get(2).
     */
    public void setImg(final List<ImageItem> images) {
        this.images = images;
        adapter = new RgbListAdapter(context, this.images);
        horizontalListView.setAdapter(adapter);
        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (photoBarListner != null) {
                    photoBarListner.onImageSelect(images.get(position), position);
                }
            }
        });
    }

    public void onDelete(View v) {
        if (listner != null) {
            listner.onDelete();
        }
    }

    public void setSize(int angle) {
        Logger.debug("size__" + angle);
        size.set(angle);
        // For example, a size of 30 shows as "30 selected".
        sizeTxt.set(AppState.getContext().getString(R.string.bottom_selected_count, size.get()));
    }

    /**
     * Because opt notifies only on a change, calling this twice with the same state runs the panel
     * animation once.
     */
    public void refreshState(int b) {
        opt.set(b);
    }

    public void setListner(bottomListner listner) {
        this.listner = listner;
    }

    public void setSeekBarListner(SeekBarListner seekBarListner) {
        this.seekBarListner = seekBarListner;
    }

    public void setPhotoBarListner(PhotoBarListner photoBarListner) {
        this.photoBarListner = photoBarListner;
    }

    public void setRgbMenuListner(RGBMenuListner rgbMenuListner) {
        this.rgbMenuListner = rgbMenuListner;
    }

    public void cancleLight(View v) {
        if (rgbMenuListner != null) {
            rgbMenuListner.cancleLight();
        }
    }

    public void confirmPick(View v) {
        if (rgbMenuListner != null) {
            rgbMenuListner.confirmPick();
        }
    }

    public void onColdAndWarmClick(View v) {
        if (rgbMenuListner != null) {
            rgbMenuListner.onColdAndWarmClick();
        }
    }

    public void onColorClick(View v) {
        if (rgbMenuListner != null) {
            rgbMenuListner.onColorClick();
        }
    }

    public void onPhotoClick(View v) {
        if (rgbMenuListner != null) {
            rgbMenuListner.onPhotoClick();
        }
    }

    public void onPickPhotoClick(View v) {
        if (photoBarListner != null) {
            photoBarListner.onPickPhoto();
        }
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }


    public interface SeekBarListner {
        void onProgress(int p);
    }

    public interface bottomListner {
        void onDelete();
    }

    public interface PhotoBarListner {
        void onImageSelect(ImageItem item, int position);

        void onPickPhoto();
    }

    public interface RGBMenuListner {
        void cancleLight();

        void confirmPick();

        void onColdAndWarmClick();

        void onColorClick();

        void onPhotoClick();
    }

    public void onBgClick(View v) {

    }

    /**
     * Example: from BREASS_SPEDD3 (1003), next is 1004, which is above 1003, so the mode wraps to
     * BREASS_CLOSE with step 0 and the off tip. A value outside 999 to 1003, such as 0 before
     * setBinding, moves to 1 and matches no case, so step stays 0 and tip stays empty.
     */
    public void onBreassClick(View v) {
        if (breassOpt.get() == BREASS_NOT_ENBLE) {
            return;
        }
        AnimationHelper.animatePress(v, null);

        int next = breassOpt.get() + 1;
        if (next > BREASS_SPEDD3) {
            breassOpt.set(BREASS_CLOSE);
        } else {
            breassOpt.set(next);
        }

        int step = 0;
        String tip = "";
        // The step numbers run opposite to the labels: X1 sends 3, X2 sends 2 and X3 sends 1,
        // while off sends 0.
        switch (breassOpt.get()) {
            case BREASS_CLOSE:
                step = 0;
                tip = context.getResources().getString(R.string.color_breass_off);
                break;
            case BREASS_SPEDD2:
                step = 2;
                tip = String.format(context.getResources().getString(R.string.color_breass_step), "X2");
                break;
            case BREASS_SPEDD3:
                step = 1;
                tip = String.format(context.getResources().getString(R.string.color_breass_step), "X3");
                break;
            case BREASS_SPEED1:
                step = 3;
                tip = String.format(context.getResources().getString(R.string.color_breass_step), "X1");
                break;
        }
        if (widgetClick != null) {
            widgetClick.onBreassClick(v, tip, step);
        }
    }

    /**
     * Any value with no case, such as 0, gets the disabled image, the same as BREASS_NOT_ENBLE.
     */
    public int getBreassImage(int typeInt) {
        int klxId = R.mipmap.rgb_btn_breath_disable;
        switch (typeInt) {
            case BREASS_CLOSE:
                klxId = R.mipmap.rgb_btn_breath_off;
                break;
            case BREASS_SPEDD2:
                klxId = R.mipmap.rgb_btn_breath_02;
                break;
            case BREASS_SPEDD3:
                klxId = R.mipmap.rgb_btn_breath_03;
                break;
            case BREASS_SPEED1:
                klxId = R.mipmap.rgb_btn_breath_01;
                break;
            case BREASS_NOT_ENBLE:
                klxId = R.mipmap.rgb_btn_breath_disable;
                break;
        }
        return klxId;
    }

    public interface onWidgetClick {
        void onBreassClick(View v, String tip, int step);
    }

    public void setWidgetClick(onWidgetClick widgetClick) {
        this.widgetClick = widgetClick;
    }

    /**
     * Priority runs checke1, then checke2, then checke3: the first one that is true clears the
     * other two, so if checke1 and checke3 are both true, checke3 is cleared. If all three are
     * false, nothing changes.
     */
    public void rbCheck() {
        if (checke1.get()) {
            checke2.set(false);
            checke3.set(false);
        } else if (checke2.get()) {
            checke1.set(false);
            checke3.set(false);
        } else if (checke3.get()) {
            checke1.set(false);
            checke2.set(false);
        }
    }
}
