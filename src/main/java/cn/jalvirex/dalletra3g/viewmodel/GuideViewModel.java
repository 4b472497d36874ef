/*
 * Runs a step-by-step setup guide on one screen. Each step appends prompt rows, inputs and choice
 * rows to a vertical container and slides them into view with spring animations. guideState holds
 * the current step, and the same integer constants also serve as view ids, so onClick, the
 * bottom-bar handlers and the animation-end handler all branch on them. The usual sequence is:
 * when connected, a greeting and six-digit code entry; code confirmation; a device name; a home or
 * office room grid; device discovery rows; a Wi-Fi scan and password; and a summary panel. Device
 * calls go through a DeviceSync whose callbacks append more rows. Status changes arriving in
 * dalletraStutas either reset the guide to the not-found step or leave the screen.
 */
package cn.jalvirex.dalletra3g.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IContentProvider;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.animation.DynamicAnimation;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.dalletra.lettinsdk.DalletraModel.RecivePakage;
import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.utils.DeviceResources;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.binding.ActivityGuideBinding;
import cn.jalvirex.dalletra3g.callback.ResultCallback;
import cn.jalvirex.dalletra3g.device.control.DeviceSync;
import cn.jalvirex.dalletra3g.device.control.DeviceSyncImpl;
import cn.jalvirex.dalletra3g.model.DalletraStatus;
import cn.jalvirex.dalletra3g.model.RoomModel;
import cn.jalvirex.dalletra3g.ui.activity.ActivityLogin;
import cn.jalvirex.dalletra3g.ui.activity.GuideActivity;
import cn.jalvirex.dalletra3g.ui.activity.GuideConfirmRoomActivity;
import cn.jalvirex.dalletra3g.ui.activity.DalletraActivity;
import cn.jalvirex.dalletra3g.ui.activity.ResetLeboTeachActivity;
import cn.jalvirex.dalletra3g.ui.activity.RoomDragActivity;
import cn.jalvirex.dalletra3g.ui.adapter.GuideChooseRomeAdapter;
import cn.jalvirex.dalletra3g.ui.adapter.WifiAdapter;
import cn.jalvirex.dalletra3g.utils.DensityUtils;
import cn.jalvirex.dalletra3g.widget.codeinputlib.CodeInput;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;
import pl.droidsonroids.gif.GifDrawable;

/**
 * Implements View.OnClickListener so that every row built by functionTextView and the Wi-Fi
 * refresh link send their clicks to onClick, which switches on the clicked view's id.
 */
public class GuideViewModel extends BaseViewModel implements View.OnClickListener {
    /**
     * Observable GIF sources exposed to the layout. Like connectState, they are created in init
     * rather than at declaration, so they are null until init has run.
     */
    public ObservableField<String> topGif;
    public ObservableField<String> bottomGIf;
    /**
     * Set by dalletraStutas: true only on status 2, false on -1 and 1. start checks it again
     * inside each delayed task, so the greeting steps stop if the link drops during the delays.
     */
    public ObservableBoolean connectState;
    /**
     * Full screen size in pixels. The slide animations use it as the off-screen start or end
     * offset, for example translationY = screenHeight places a row just below the visible area.
     */
    private int screenHeight;
    private int screenWidth;
    /**
     * Current guide step, holding one of the constants declared below. The bottom buttons, onClick
     * and animationHandler read it to decide what to do next.
     */
    public ObservableInt guideState = new ObservableInt();
    private LinearLayout mLettersLayout;
    private RelativeLayout rlBottomNavagation;
    /**
     * Static so that the static binding adapter loadImage can build its resolver. It is only
     * assigned in init, so loadImage needs init to have run first.
     */
    private static Context context;
    private GifImageView gifBottom;
    private LinearLayout mLayoutDisplay;
    /**
     * Measure specs of size 0 with mode UNSPECIFIED. They let measure() report a view's natural
     * size regardless of its parent, which is how the bottom GIF and bottom bar heights are read.
     */
    private int width;
    private int height;
    private ScrollView scrollView;
    /**
     * Bound state of the connection query in start: true when the reported count is above zero,
     * otherwise false.
     */
    public ObservableBoolean isBinding = new ObservableBoolean();
    /**
     * Bottom-bar visibility flags and label. They are switched per step by animationHandler and by
     * the step builders.
     */
    public ObservableBoolean isShowBottomGif = new ObservableBoolean();
    public ObservableBoolean isShowBottomCenter = new ObservableBoolean();
    public ObservableBoolean isShowBottomRight = new ObservableBoolean();
    public ObservableField<String> bottomRightText = new ObservableField<>();
    /**
     * Copy of the flag passed to the latest refresh call. animationHandler only acts while it is
     * true and clears it, so each refresh(true) produces at most one follow-up.
     */
    private boolean isFresh = false;
    /**
     * Guards the confirmation prompt so it is appended only once, even if the first code entry
     * fires its ready callback again. showNotFindLebo sets it back to true.
     */
    private boolean isSafePassword = true;
    private AlertDialog.Builder builder;
    /**
     * Fifteen room names. grid builds one cell model per name, in this order, with its position
     * equal to the array index.
     */
    private String[] roomData = new String[]{"厨房", "卧室", "其他", "娱乐室", "多功能室", "客厅", "走廊",
            "餐厅", "儿童房", "阳台", "办公室", "花园", "书房", "洗手间", "健身房"};

    /**
     * Only hands the binding to the base class. The views, observables and animation list are set
     * up later in init.
     */
    public GuideViewModel(ViewDataBinding binding) {
        super(binding);
    }

    /**
     * Values from 11 to 39 that act both as guideState steps and as view ids for rows, so
     * findViewById with a step constant returns the row built for that step.
     */
    public static final int CHOOSE_ROOM_HOME = 11;
    public static final int CHOOSE_ROOM_WORK = 12;
    public static final int CHOOSE_ROOM_INDEX = 13;
    public static final int CHOOSE_ROOM_GIRD_HOME = 14;
    public static final int REFIND_LEBO = 15;
    public static final int FIND_LEBO_TEACH = 16;
    public static final int LEBO_NOT_FIND = 17;
    public static final int ON_FIND_DALLETRA = 18;
    public static final int REON_FIND_DALLETRA = 19;
    public static final int CONNECT_WIFI = 20;
    public static final int PASS_CONNECT_WIFI = 21;
    public static final int INPUT_LEBO_NAME = 22;
    public static final int INPUT_LEBO_WIFI = 23;
    public static final int IS_SHOW_WIFI = 24;
    public static final int ON_FIND_LEBO = 25;
    public static final int ON_DISPLAY_CONNECT_WIFI = 26;
    public static final int ON_SHOW_DISPLAY = 27;
    public static final int ON_DALLETRA_FINDED = 28;
    public static final int CHOOSE_ROOM_GIRD_WORK = 29;
    public static final int INPUT_LEBO_WIFI_PASSWORD_TITLE = 30;
    public static final int CREATE_SELF_CENTER = 31;
    public static final int CREATE_ACOUNT = 32;
    public static final int LOGIN = 33;
    public static final int ENTER_CENTER_CONTROL = 34;
    public static final int CHOOSE_ROOM = 35;
    public static final int ON_FIND_DALLETRA_END = 36;
    public static final int ON_SHOW_CHOOSE_ROOM_END = 37;
    public static final int REFRESH_WIFI = 38;
    public static final int WIFI_LAYOUT = 39;

    /**
     * Both hold Arrays.toString of the entered characters. An empty value means that code has not
     * been entered yet since the last reset.
     */
    private String confimPassword;
    private String safePassword;
    /**
     * Once a flag is set, refreshLayout disables the matching input, so a finished field cannot be
     * edited while later rows animate in.
     */
    private boolean isSaveLeboName;
    private boolean isSaveWifi;
    private boolean isShowDisplay;
    private boolean isConfirmSafePassword;
    /**
     * Cell models for the home and office grids. grid refills both lists with the same model
     * objects, so a count set in one grid shows in the other.
     */
    private ArrayList<GuideChooseRoomeModel> homeRoomsData;
    private ArrayList<GuideChooseRoomeModel> workRoomsData;
    private GuideChooseRomeAdapter chooseRomeHomeAdapter;
    private GuideChooseRomeAdapter chooseRomeWorkAdapter;
    /**
     * Index of the last tapped grid cell, written by each cell's click listener and read by the
     * bottom center button to delete that cell's entry.
     */
    public ObservableInt gridItemPositioin = new ObservableInt();
    private List<WifiItemViewModel> wifiItemViewModels;
    private WifiAdapter wifiAdapter;
    private RecyclerView recyclerWifi;
    /**
     * Result of the last Wi-Fi configuration. It picks the summary layout in showDisplay and
     * decides whether animationHandler moves on to the summary.
     */
    private ObservableBoolean isConnectWifi = new ObservableBoolean();
    /**
     * Cached password field and its title. They are created on the first network tap and then
     * shown, hidden or retitled, instead of being inflated again.
     */
    private EditText mEdtInputWifi;
    private TextView mTextInputWifiTitle;
    /**
     * BSSID of the tapped network, passed as the first argument to configureWifi.
     */
    private String wifiMac;
    /**
     * Rooms expanded to one entry per unit, rebuilt on each bottom right click in a grid step and
     * sent to the confirmation screen.
     */
    private ArrayList<RoomModel> roomModels;
    private int getFindDalletraNum;
    /**
     * Device command channel for connection state, Wi-Fi scanning and Wi-Fi configuration. It is
     * created at the end of init, so start and findWifi need init to have run first.
     */
    private DeviceSync leboV3DalletraControl;

    /**
     * Must run before start or any builder. It creates the observables and the animation list,
     * caches views from the binding, reads the screen size and installs the keyboard and touch
     * listeners.
     */
    @Override
    public void init() {
        topGif = new ObservableField<>();
        bottomGIf = new ObservableField<>();
        connectState = new ObservableBoolean();
        ((ActivityGuideBinding) mBinding).setViewModel(this);
        // Copies the instance context into the static field so that the static loadImage and the
        // margin conversions can use it.
        context = mContext;
        DisplayMetrics dm = mBaseActivity.getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        mLettersLayout = ((ActivityGuideBinding) mBinding).letterLayout;
        mLayoutDisplay = ((ActivityGuideBinding) mBinding).letterLayoutDisplay;
        gifBottom = ((ActivityGuideBinding) mBinding).bottomGif;
        scrollView = ((ActivityGuideBinding) mBinding).scrollView;
        rlBottomNavagation = ((ActivityGuideBinding) mBinding).bindingLayout;
        mLetterAnims = new ArrayList<>();
        // These specs are reused by start, grid, showNotFindLebo, showFindDalletra and connectWIfi
        // to measure views before sizing the letter layout.
        width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // Fires only when the keyboard state changes. When the keyboard appears, every row is
        // re-slid from the bottom so the focused input stays in view.
        addOnSoftKeyBoardVisibleListener(mBaseActivity, new IKeyBoardVisibleListener() {

            @Override
            public void onSoftKeyBoardVisible(boolean visible, int windowBottom) {
                if (visible) {
                    mBaseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // refresh(false) replays the springs without setting isFresh, so
                            // animationHandler does not move focus again or switch the bottom bar.
                            refreshLayout(1);
                            refresh(false);
                        }
                    });
                }
            }
        });
        // the guide content is moved by animations only, so user scrolling is blocked
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        // Created here, after the views, because start calls it right away to query the connection
        // state.
        leboV3DalletraControl = new DeviceSyncImpl();
    }

    /**
     * Data binding adapter for the imageUrl attribute. It parses the URL into a Uri and decodes
     * the GIF through a resolver built on the static context. On an IOException the trace is
     * printed and the image view is left unchanged.
     */
    @BindingAdapter({"imageUrl"})
    public static void loadImage(GifImageView imageView, String url) {
        ContentResolver resolver = new ContentResolver(context) {
            @Nullable
            @Override
            public String[] getStreamTypes(@NonNull Uri uri, @NonNull String mimeTypeFilter) {
                return super.getStreamTypes(uri, mimeTypeFilter);
            }

            protected IContentProvider acquireProvider(Context context, String name) {
                throw new AbstractMethodError();
            }

            protected IContentProvider acquireUnstableProvider(Context c, String auth) {
                throw new AbstractMethodError();
            }

            public boolean releaseProvider(IContentProvider provider) {
                throw new AbstractMethodError();
            }

            public boolean releaseUnstableProvider(IContentProvider provider) {
                throw new AbstractMethodError();
            }

            public void unstableProviderDied(IContentProvider provider) {
                throw new AbstractMethodError();
            }
        };
        GifDrawable drawable = null;
        try {
            // The drawable reads the Uri through the resolver above; a read failure ends up in the
            // catch below.
            drawable = new GifDrawable(resolver, Uri.parse(url));
            // A loop count of 1000 makes the GIF replay that many times before it stops.
            drawable.setLoopCount(1000);
            imageView.setImageDrawable(drawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onBottomLeftClick(View view) {
    }

    /**
     * Deletes the entry of the selected cell. In the home grid step it uses the home adapter, and
     * in any other step it uses the office adapter. Positions at or beyond the data size are
     * ignored.
     */
    public void onBottomCenterCLick(View view) {
        if (guideState.get() == CHOOSE_ROOM_GIRD_HOME) {
            // Only the upper bound is checked; gridItemPositioin is always set from a cell's own
            // position, which starts at 0.
            if (chooseRomeHomeAdapter != null && gridItemPositioin.get() < chooseRomeHomeAdapter.getData().size()) {
                chooseRomeHomeAdapter.getData().get(gridItemPositioin.get()).onDel();
            }
        } else {
            if (chooseRomeWorkAdapter != null && gridItemPositioin.get() < chooseRomeWorkAdapter.getData().size()) {
                chooseRomeWorkAdapter.getData().get(gridItemPositioin.get()).onDel();
            }
        }
    }

    /**
     * Advances the step shown on the bottom right button. In a grid step it sends the chosen rooms
     * to the confirmation screen. In the later states it continues discovery, opens room
     * arrangement, or moves on to Wi-Fi.
     */
    public void onBottomRightClick(View view) {
        if (guideState.get() == CHOOSE_ROOM_GIRD_HOME || guideState.get() == CHOOSE_ROOM_GIRD_WORK) {
            List<GuideChooseRoomeModel> mRooms;
            if (guideState.get() == CHOOSE_ROOM_GIRD_HOME) {
                mRooms = chooseRomeHomeAdapter.getData();
            } else {
                mRooms = chooseRomeWorkAdapter.getData();
            }
            if (mRooms != null) {
                ArrayList<RoomModel> rooms = new ArrayList<>();
                roomModels = new ArrayList<>();
                boolean hasRoom = false;
                for (GuideChooseRoomeModel model : mRooms) {
                    // Keeps only cells with a non-empty, non-zero count. A count that is not
                    // numeric makes parseInt throw here.
                    if (!TextUtils.isEmpty(model.stringNum.get()) && Integer.parseInt(model.stringNum.get()) != 0) {
                        RoomModel roomModel = new RoomModel();
                        roomModel.setRoomName(model.roomName.get());
                        roomModel.setRoomNum(model.stringNum.get());
                        rooms.add(roomModel);
                        hasRoom = true;
                    }
                }
                // Expands each kept room into one entry per unit. For example, a kitchen with
                // count "3" adds three entries, each named kitchen and each with roomNum "3".
                for (RoomModel model : rooms) {
                    int num = Integer.parseInt(model.getRoomNum());
                    for (int i = 0; i < num; i++) {
                        RoomModel roomModel = new RoomModel();
                        roomModel.setRoomNum(num + "");
                        roomModel.setRoomName(model.getRoomName());
                        roomModels.add(roomModel);
                    }
                }
                if (hasRoom) {
                    Intent intent = new Intent(mBaseActivity, GuideConfirmRoomActivity.class);
                    // ArrayList is Serializable, so this picks the Serializable overload of
                    // putExtra; the list is read back under the key "rooms".
                    intent.putExtra("rooms", roomModels);
                    // The literal 18 is the request code the hosting activity sees in
                    // onActivityResult for the confirmation screen.
                    mBaseActivity.startActivityForResult(intent, 18);
                } else {
                    Toast.makeText(context, "请选择房间", Toast.LENGTH_SHORT).show();
                }
            }

        } else if (guideState.get() == ON_DALLETRA_FINDED) {
            // isFirst 0 leaves the existing device rows in place; only the re-search row is
            // hidden.
            findDalletra(true, 0);
        } else if (guideState.get() == ON_FIND_DALLETRA_END) {
            // chooseRome sets the state to ON_FIND_DALLETRA_END again and relaunches the room
            // arrangement screen.
            chooseRome();
        } else if (guideState.get() == ON_SHOW_CHOOSE_ROOM_END) {
            // After the room summary, the next step is the Wi-Fi prompt.
            connectWIfi();
        }
    }

    /**
     * Reacts to link status updates. -1 and 1 drop to the not-found step, 2 leaves for the main
     * screen, and 3 notifies the guide activity. Cases other than 1 act only when the status
     * differs from the previous one. UI changes are run through runOnUiThread.
     */
    @Override
    public void dalletraStutas(final DalletraStatus stutas) {
        switch (stutas.getStatus()) {
            case -1:
                // Only a change into -1 acts, so repeated -1 reports do not stack dialogs.
                if (stutas.getStatus() != stutas.getPreStatus()) {
                    // Showing a dialog on a finishing activity is skipped, but the state reset
                    // below still runs.
                    if (!((GuideActivity) mBaseActivity).isFinishing()) {
                        showNoNetWorkDlg(mContext);
                    }
                    connectState.set(false);
                    mBaseActivity.runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    showNotFindLebo();
                                }
                            }
                    );
                }
                break;
            // There is no change check here. Repeated 1 reports are absorbed by showNotFindLebo,
            // which returns early when already in LEBO_NOT_FIND.
            case 1:
                connectState.set(false);
                mBaseActivity.runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                showNotFindLebo();
                            }
                        }
                );
                break;
            case 2:
                // Entering status 2 marks the link up and opens DalletraActivity.
                if (stutas.getStatus() != stutas.getPreStatus()) {
                    connectState.set(true);
                    mBaseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBaseActivity.navigate(DalletraActivity.class);
                        }
                    });
                }
                break;
            case 3:
                // Hands the change to the guide activity; this view model keeps no state for
                // status 3.
                if (stutas.getStatus() != stutas.getPreStatus()) {
                    ((GuideActivity) mBaseActivity).onLinkStatusChanged();
                }
                break;
            default:
                break;
        }
    }

    public void onResum() {

    }

    /**
     * Starts the greeting sequence. It queries the bound state, sizes the letter layout to the
     * bottom GIF's natural height, and, if connected, slides two lines in from the left. After
     * 1500 ms it adds the device line, a prompt and the safe-code input, then replays the springs.
     * Each refresh is posted 500 ms after its rows are added.
     */
    public void start() {
        // The exception branch is empty, so a failed query leaves isBinding unchanged. A count of
        // 0 or less counts as unbound.
        leboV3DalletraControl.queryConnectState(new ResultCallback<Integer>() {
            @Override
            public void exception(Throwable t) {

            }

            @Override
            public void receiveDataSuccess(Integer integer) {
                super.receiveDataSuccess(integer);
                Logger.log("integer***" + integer);
                if (integer <= 0) {
                    isBinding.set(false);
                } else {
                    isBinding.set(true);
                }
            }
        });
        // Measuring with the UNSPECIFIED specs gives the GIF's own height h, and the letter layout
        // is fixed to h so its rows start above the GIF.
        gifBottom.measure(width, height);
        int h = gifBottom.getMeasuredHeight();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, h);
        mLettersLayout.setLayoutParams(lp);
        isShowBottomGif.set(true);
        // The container is cleared first so that calling start again does not duplicate the
        // greeting rows.
        mLettersLayout.removeAllViews();
        if (connectState.get()) {
            getHorizontalAnimate(getTextView(mLettersLayout, "您好，我是lettin", 0));
            getHorizontalAnimate(getTextView(mLettersLayout, "我将持续为您提供各类关于智能照明的服务与帮助", 1));
            // After 500 ms the two greeting springs run; the connectState check skips the replay
            // if the link dropped in the meantime.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (connectState.get())
                        refresh(true);
                }
            }, 500);
        }

        // At 1500 ms three more springs join the list, so the refresh 500 ms later starts five:
        // two greeting lines that are already in place and three new ones. With five springs the
        // stagger is 100 ms.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (connectState.get()) {
                    getVerticalAnimate(getTextView(mLettersLayout, "Dalletra 帮您连接到" + AppState.getDalletraController().getDevName(), 2));
                    getVerticalAnimate(getTextView(mLettersLayout, "现在，您可以自由输入6位由数字组成的安全码", 3));
                    getVerticalAnimate(inputSafePassword(mLettersLayout, 4));
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (connectState.get())
                                refresh(true);
                        }
                    }, 500);
                }
            }
        }, 1500);
    }

    /**
     * Inflates a guide item, shows its plain text view with fixed color and 16 sp text, and
     * appends the whole item to the given container. The id goes on the inner text view, not on
     * the returned item.
     */
    public View getTextView(LinearLayout view, String text, int id) {
        View item = LayoutInflater.from(mContext)
                .inflate(R.layout.item_guide, null);
        TextView textView = (TextView) item.findViewById(R.id.txt_guide);
        textView.setVisibility(View.VISIBLE);
        textView.setTextColor(0xffc26fff);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setText(text);
        LinearLayout.LayoutParams plp =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are given in dp and converted through DensityUtils: 38 dp on each side and 44 dp
        // above, which spaces the prompt lines.
        plp.setMargins(DensityUtils.dp2px(context, 38),
                DensityUtils.dp2px(context, 44),
                DensityUtils.dp2px(context, 38),
                DensityUtils.dp2px(context, 0));
        textView.setLayoutParams(plp);
        textView.setId(id);
        view.addView(item);

        return item;
    }


    /**
     * Appends a right-aligned code input. Its ready callback stores the entered code and, on the
     * first entry, appends the confirmation prompt and input once. Later entries are compared with
     * the confirmation code: a mismatch clears this input, a match moves on to the name step.
     */
    public View inputSafePassword(LinearLayout view, int id) {
        View item = LayoutInflater.from(mContext)
                .inflate(R.layout.item_guide, null);
        final CodeInput codeInput = (CodeInput) item.findViewById(R.id.password_guide);

        codeInput.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams plp
                = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        plp.setMargins(DensityUtils.dp2px(context, 38),
                DensityUtils.dp2px(context, 0),
                DensityUtils.dp2px(context, 38),
                DensityUtils.dp2px(context, 0));
        plp.gravity = Gravity.RIGHT;
        codeInput.setLayoutParams(plp);
        codeInput.setCodeReadyListener(new CodeInput.CodeReadyListener() {
            @Override
            public void onCodeReady(Character[] out) {
                // Arrays.toString turns the characters into text such as "[1, 2, 3, 4, 5, 6]". The
                // two codes are compared in this form, which matches them character by character.
                safePassword = Arrays.toString(out);
                // confimPassword is null or empty until the confirmation input completes, so the
                // first completed entry takes this branch.
                if (TextUtils.isEmpty(safePassword) || TextUtils.isEmpty(confimPassword)) {
                    if (isSafePassword) {
                        getVerticalAnimate(getTextView(mLettersLayout, "请确认安全码", 5));
                        getVerticalAnimate(inputConfirmPassword(mLettersLayout, 6));
                        refreshLayout(1);
                        refresh(true);
                        // Cleared after the first pass so that re-entering the first code does not
                        // append a second confirmation block.
                        isSafePassword = false;
                    }
                } else {
                    // Reached only once both codes exist; a mismatch clears only this first input.
                    if (!safePassword.equals(confimPassword)) {
                        codeInput.reset();
                    } else {
                        showInputLeboName();
                    }

                }

            }
        });
        item.setId(id);
        view.addView(item);
        return item;
    }

    /**
     * Appends the confirmation code input. It is compared with safePassword, which is always set
     * here because this input is only created from the first input's callback.
     */
    public View inputConfirmPassword(LinearLayout view, int id) {
        View item = LayoutInflater.from(mContext)
                .inflate(R.layout.item_guide, null);
        final CodeInput mcodeInput = (CodeInput) item.findViewById(R.id.password_guide);

        mcodeInput.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams plp
                = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        plp.setMargins(DensityUtils.dp2px(context, 38),
                DensityUtils.dp2px(context, 0),
                DensityUtils.dp2px(context, 38),
                DensityUtils.dp2px(context, 0));
        plp.gravity = Gravity.RIGHT;
        mcodeInput.setLayoutParams(plp);
        mcodeInput.setCodeReadyListener(new CodeInput.CodeReadyListener() {
            @Override
            public void onCodeReady(Character[] out) {
                confimPassword = Arrays.toString(out);
                // A mismatch clears only the confirmation digits; the first code stays as entered.
                if (!safePassword.equals(confimPassword)) {
                    mcodeInput.reset();
                } else {
                    showInputLeboName();
                }
            }
        });
        item.setId(id);
        view.addView(item);
        return item;
    }

    /**
     * Also reachable from both code callbacks, so entering matching codes twice can append the
     * name step twice.
     */
    public void showInputLeboName() {
        // Set before refreshLayout so that its pass already disables every code input on the
        // screen.
        isConfirmSafePassword = true;
        getVerticalAnimate(getTextView(mLettersLayout, "请为您的网关设备输入名称\n（如：家里的灯）", 7));
        getVerticalAnimate(inputLeboName(mLettersLayout, INPUT_LEBO_NAME));
        refreshLayout(1);
        refresh(true);
    }

    /**
     * Appends the device name field with id INPUT_LEBO_NAME. The IME Done action appends the two
     * environment choices, and refreshLayout then locks the field because isSaveLeboName is set.
     */
    public View inputLeboName(LinearLayout view, int id) {
        View item = LayoutInflater.from(mContext)
                .inflate(R.layout.item_guide, null);
        final EditText ediText = (EditText) item.findViewById(R.id.edt_guide);
        ediText.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams plp
                = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        plp.setMargins(DensityUtils.dp2px(context, 38),
                DensityUtils.dp2px(context, 0),
                DensityUtils.dp2px(context, 38),
                DensityUtils.dp2px(context, 0));
        plp.gravity = Gravity.RIGHT;
        ediText.setLayoutParams(plp);
        ediText.setGravity(Gravity.RIGHT);
        ediText.setHint("家里的灯");
        ediText.setInputType(InputType.TYPE_CLASS_TEXT);
        ediText.setTextColor(0xff9e1aff);
        // The size is in raw pixels (COMPLEX_UNIT_PX), unlike the prompts, which use 16 sp.
        ediText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 36);
        ediText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Only the Done action advances; other editor actions and hardware key events fall
                // through.
                if (id == EditorInfo.IME_ACTION_DONE) {
                    getVerticalAnimate(getTextView(mLettersLayout, "已为您保存了设备名称", 9));
                    getVerticalAnimate(getTextView(mLettersLayout, "您的系统硬件已经准备就绪", 10));
                    // The two choices carry the ids CHOOSE_ROOM_HOME and CHOOSE_ROOM_WORK, which
                    // onClick maps to showGridHOme and showGridWork.
                    getVerticalAnimate(functionTextView(mLettersLayout, "家庭环境", 0xff43cfe6, 88, 0, CHOOSE_ROOM_HOME, Gravity.LEFT, R.drawable.guide_blue_next));
                    getVerticalAnimate(functionTextView(mLettersLayout, "办公环境", 0xff43cfe6, 44, 98, CHOOSE_ROOM_WORK, Gravity.LEFT, R.drawable.guide_blue_next));
                    isSaveLeboName = true;
                    refreshLayout(1);
                    refresh(false);
                }
                // Returning false lets the default editor handling run as well, such as closing
                // the keyboard on Done.
                return false;
            }
        });
        ediText.setId(id);
        view.addView(item);
        return item;
    }

    /**
     * Appends the Wi-Fi password field. On Done it rejects empty input, sends the chosen BSSID and
     * password to configureWifi, and appends progress lines right away. The reply later appends a
     * success line or restores the field after an error.
     */
    public View inputWifiPassword(LinearLayout view, int id) {
        View item = LayoutInflater.from(mContext)
                .inflate(R.layout.item_guide, null);
        final EditText ediText = (EditText) item.findViewById(R.id.edt_guide);
        ediText.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams plp
                = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        plp.setMargins(DensityUtils.dp2px(context, 38),
                DensityUtils.dp2px(context, 0),
                DensityUtils.dp2px(context, 38),
                DensityUtils.dp2px(context, 0));
        plp.gravity = Gravity.RIGHT;
        ediText.setLayoutParams(plp);
        ediText.setGravity(Gravity.RIGHT);
        ediText.setHint("input");
        ediText.setInputType(InputType.TYPE_CLASS_TEXT);
        ediText.setTextColor(0xff9e1aff);
        ediText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 36);
        ediText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_DONE) {
                    // An empty password shows a toast and returns without setting isSaveWifi, so
                    // the field stays editable.
                    if (TextUtils.isEmpty(ediText.getText().toString())) {
                        Toast.makeText(mBaseActivity, "请输入密码", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    // isSaveWifi is set before the reply arrives, which locks the list and this
                    // field unless the request ends in an error.
                    isSaveWifi = true;
                    Logger.log("MAC----" + wifiMac);
                    // The two empty and constant arguments are passed exactly as shown. The reply
                    // arrives in the callback below, after the progress lines appended at the end
                    // of this handler.
                    leboV3DalletraControl.configureWifi(wifiMac, ediText.getText().toString(), "", 1, 1, new ResultCallback<RecivePakage>() {
                        @Override
                        public void exception(Throwable t) {
                            // Error handling is posted to mHandler, and it undoes both the flag
                            // and the lock that refreshLayout applied to this field.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    isSaveWifi = false;
                                    ediText.setClickable(true);
                                    ediText.setEnabled(true);
                                    ediText.setFocusable(true);
                                    ediText.setFocusableInTouchMode(true);
                                    Toast.makeText(mBaseActivity, "连接失败，请重试", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void receiveDataSuccess(RecivePakage recivePakage) {
                            super.receiveDataSuccess(recivePakage);
                            if (recivePakage != null) {
                                // Flag 1 adds the success line and runs refresh(true). In the
                                // IS_SHOW_WIFI step, animationHandler then waits 1000 ms and
                                // switches to the summary. Flag 0 only records the failure; other
                                // flags and a null package change nothing.
                                if (recivePakage.getFlag() == 1) {
                                    isConnectWifi.set(true);
                                    getVerticalAnimate(getTextView(mLettersLayout, "连接成功", -1));
                                    refreshLayout(1);
                                    refresh(true);
                                } else if (recivePakage.getFlag() == 0) {
                                    isConnectWifi.set(false);
                                }
                            }
                        }
                    });
                    // Rows with id -1 have no onClick case, so they are display only.
                    getVerticalAnimate(getTextView(mLettersLayout, "正在连接网络中...", -1));
                    getVerticalAnimate(getTextView(mLettersLayout, "连接过程可能会花费1分钟", -1));
                    // This pass disables the password field, because isSaveWifi is already true.
                    refreshLayout(1);
                    refresh(false);
                }
                return false;
            }
        });
        ediText.setId(id);
        view.addView(item);
        return item;
    }

    /**
     * Appends a tappable text row with the given color, top and bottom margins in dp, gravity and
     * optional right-hand icon. The id is set on the inner text view and clicks go to onClick, so
     * an id of -1 gives a row that does nothing when tapped.
     */
    public View functionTextView(LinearLayout view, String text, int color, int top, int bottom, int id, int horizontalGravity, int resouceId) {
        View item = LayoutInflater.from(mContext)
                .inflate(R.layout.item_guide, null);
        TextView textView = (TextView) item.findViewById(R.id.txt_guide2);
        textView.setVisibility(View.VISIBLE);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setText(text);
        LinearLayout.LayoutParams plp =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        plp.setMargins(DensityUtils.dp2px(context, 38),
                DensityUtils.dp2px(context, top),
                DensityUtils.dp2px(context, 38),
                DensityUtils.dp2px(context, bottom));
        plp.gravity = horizontalGravity;
        textView.setLayoutParams(plp);
        textView.setGravity(horizontalGravity);
        // A resource id of -1 means no icon. setCompoundDrawables needs explicit bounds, so the
        // drawable is sized to its minimum width and height first.
        if (resouceId != -1) {
            Drawable drawable = context.getResources().getDrawable(resouceId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        } else
            textView.setCompoundDrawables(null, null, null, null);
        // Because the id is on the text view, findViewById with this id returns a TextView, as the
        // cast in onClick's CONNECT_WIFI case expects.
        textView.setId(id);
        textView.setOnClickListener(this);
        view.addView(item);
        return item;
    }

    /**
     * Greys the text and swaps the icon; the click listener stays attached, so callers must guard
     * repeated taps themselves.
     */
    public void changeViewunclick(TextView view, int resouceId) {
        view.setTextColor(Color.GRAY);
        if (resouceId != -1) {
            Drawable drawable = context.getResources().getDrawable(resouceId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawables(null, null, drawable, null);
        } else
            view.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Builds one grid cell per room name, appends a 4-column RecyclerView item with the given id,
     * and gives it a new adapter only when the matching adapter field is null. The bottom margin
     * leaves room for the measured bottom bar.
     */
    public View grid(LinearLayout view, int id) {
        homeRoomsData = new ArrayList<>();
        workRoomsData = new ArrayList<>();
        for (int i = 0; i < roomData.length; i++) {
            GuideChooseRoomeModel model = new GuideChooseRoomeModel();
            model.roomName.set(roomData[i]);
            model.stringNum.set("");
            model.position.set(i);
            // Each cell reports its own index, so the bottom center button deletes from the last
            // tapped cell.
            model.setListner(new GuideChooseRoomeModel.GridItemCLickListner() {
                @Override
                public void onItemclick(int position) {
                    gridItemPositioin.set(position);
                }
            });
            // The same model is added to both lists, so both grids share cell state.
            homeRoomsData.add(model);
            workRoomsData.add(model);
        }

        View item = LayoutInflater.from(mContext)
                .inflate(R.layout.item_guide, null);
        RecyclerView recyclerRooms = (RecyclerView) item.findViewById(R.id.recycler_guide);
        recyclerRooms.setNestedScrollingEnabled(false);
        recyclerRooms.setHasFixedSize(true);
        // With 15 names and 4 columns the grid has four rows: 4, 4, 4 and 3 cells.
        recyclerRooms.setLayoutManager(new GridLayoutManager(context, 4));
        // Adapters are created only when null. showNotFindLebo nulls both, which lets a new round
        // of the guide build fresh ones.
        if (id == CHOOSE_ROOM_GIRD_HOME) {
            if (chooseRomeHomeAdapter == null) {
                chooseRomeHomeAdapter = new GuideChooseRomeAdapter(homeRoomsData);
                recyclerRooms.setAdapter(chooseRomeHomeAdapter);
            }
        } else if (chooseRomeWorkAdapter == null) {
            chooseRomeWorkAdapter = new GuideChooseRomeAdapter(workRoomsData);
            recyclerRooms.setAdapter(chooseRomeWorkAdapter);
        }
        recyclerRooms.setVisibility(View.VISIBLE);
        // The bottom bar height is measured at its natural size and added into the bottom margin,
        // so the last grid row is not covered by the bar.
        rlBottomNavagation.measure(width, height);
        int bottomHeight = rlBottomNavagation.getMeasuredHeight();
        RelativeLayout.LayoutParams plp
                = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        plp.setMargins(DensityUtils.dp2px(context, 38),
                DensityUtils.dp2px(context, 100),
                DensityUtils.dp2px(context, 38),
                DensityUtils.dp2px(context, 100 + bottomHeight));
        recyclerRooms.setLayoutParams(plp);
        // The id goes on the RecyclerView itself, so showGridWork and showGridHOme can find each
        // grid by its step constant.
        recyclerRooms.setId(id);
        view.addView(item);
        return item;
    }

    /**
     * Springs queued for the next refresh call. The builders append to it, while refreshLayout and
     * refreshAnima clear and rebuild it from the current children.
     */
    private ArrayList<android.support.animation.SpringAnimation> mLetterAnims;
    /**
     * Shared between refresh and animationHandler. After a refresh loop it holds the last index,
     * so the end message matches the handler's last-index check.
     */
    private int index = 0;

    /**
     * Places the view one screen width to the left and queues a spring back to 0 with damping 0.5,
     * which gives a visible overshoot. The spring only starts when refresh runs.
     */
    public void getHorizontalAnimate(View view) {
        view.setTranslationX(-screenWidth);
        android.support.animation.SpringAnimation flingAnimation = new android.support.animation.SpringAnimation(view, android.support.animation.SpringAnimation.TRANSLATION_X, 0f);
        flingAnimation.getSpring().setStiffness(200f);
        flingAnimation.getSpring().setDampingRatio(0.5f);
        mLetterAnims.add(flingAnimation);
    }

    /**
     * Places the view one screen height below and queues a spring up to 0. The damping of 0.75
     * overshoots less than the horizontal slide.
     */
    public void getVerticalAnimate(View view) {
        view.setTranslationY(screenHeight);
        android.support.animation.SpringAnimation flingAnimation = new android.support.animation.SpringAnimation(view, android.support.animation.SpringAnimation.TRANSLATION_Y, 0f);
        flingAnimation.getSpring().setStiffness(200f);
        flingAnimation.getSpring().setDampingRatio(0.75f);
        mLetterAnims.add(flingAnimation);
    }

    /**
     * Starts every queued spring, staggered by its position in the list. The last spring gets an
     * end listener that, when isAniRefresh is true, messages animationHandler so the step can
     * finish.
     */
    public void refresh(final boolean isAniRefresh) {
        int time;
        // The step shrinks as the list grows: 2 springs use 300 ms (delays 0 and 300), 5 use 100
        // ms (0 to 400), and 8 use 50 ms (0 to 350).
        if (mLetterAnims.size() < 3) {
            time = 300;
        } else if (mLetterAnims.size() > 6) {
            time = 50;
        } else
            time = 100;
        isFresh = isAniRefresh;
        index = 0;
        // index ends at size minus 1, which is the value the end listener sends. With an empty
        // list nothing is scheduled and no message is sent.
        for (int i = 0; i < mLetterAnims.size(); i++) {
            index = i;
            final int position = i;
            final android.support.animation.SpringAnimation animationViewHoder = mLetterAnims.get(i);
            mLettersLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animationViewHoder.start();
                    // The list size is read again when the task runs, so a list changed in the
                    // meantime can move which spring counts as last.
                    if (position == mLetterAnims.size() - 1) {
                        animationViewHoder.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
                            @Override
                            public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                                if (isAniRefresh)
                                    animationHandler.sendEmptyMessage(index);
                            }
                        });
                    }
                }
            }, mLetterAnims.indexOf(animationViewHoder) * time);
        }

    }

    /**
     * Runs after the last staggered spring ends. It focuses the first visible code input or text
     * field in the newest row, or scrolls to the bottom, and then updates the bottom bar or moves
     * on according to guideState. All of this happens only when the newest child is a
     * LinearLayout.
     */
    private Handler animationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ignores the message unless index still points at the last queued spring.
            if (index == mLetterAnims.size() - 1) {
                final View finalView = mLettersLayout.getChildAt(mLettersLayout.getChildCount() - 1);
                // Clearing isFresh first makes the focus and step logic run once per
                // refresh(true).
                if (isFresh) {
                    isFresh = false;
                    if (finalView instanceof LinearLayout) {
                        for (int i = 0; i < ((LinearLayout) (finalView)).getChildCount(); i++) {
                            View view = ((LinearLayout) (finalView)).getChildAt(i);
                            if (view.getVisibility() != View.GONE) {
                                // Only the first visible input is handled. A code input gets a
                                // numeric password input type, while a text field gets the
                                // keyboard after 500 ms so the slide has settled.
                                if (view instanceof CodeInput || view instanceof EditText) {
                                    view.requestFocus();
                                    if (view instanceof CodeInput) {
                                        ((CodeInput) view).setInputType(
                                                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                                    } else {
                                        mHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mBaseActivity.showKeyboard();
                                            }
                                        }, 500);
                                    }
                                    break;
                                } else {
                                    // A scroll to the bottom is posted for every visible child
                                    // that is not an input, so that new rows end up in view.
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                        }
                                    });
                                }
                            }
                        }
                        // Per-step follow-up: it sets bottom-bar flags, continues discovery with
                        // findDalletra(true, 1), or switches to the summary after a successful
                        // Wi-Fi setup.
                        switch (guideState.get()) {
                            case LEBO_NOT_FIND:
                                if (!connectState.get())
                                    isShowBottomGif.set(true);

                                break;
                            case CONNECT_WIFI:
                                isShowBottomCenter.set(false);
                                isShowBottomRight.set(false);
                                break;
                            case CHOOSE_ROOM_GIRD_WORK:
                                isShowBottomCenter.set(true);
                                isShowBottomRight.set(true);
                                bottomRightText.set("选好了");
                                break;
                            case CHOOSE_ROOM_GIRD_HOME:
                                isShowBottomCenter.set(true);
                                isShowBottomRight.set(true);
                                bottomRightText.set("选好了");
                                break;
                            case ON_FIND_DALLETRA:
                                findDalletra(true, 1);
                                break;
                            case ON_DALLETRA_FINDED:
                                isShowBottomRight.set(true);
                                break;
                            case IS_SHOW_WIFI:
                                // Only a successful configureWifi sets isConnectWifi, so a failure
                                // keeps the guide on the Wi-Fi list.
                                if (isConnectWifi.get()) {
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideLetterLayout();
                                            showDisplay();
                                        }
                                    }, 1000);
                                }
                                break;
                            case ON_FIND_LEBO:
                                if (!connectState.get())
                                    isShowBottomGif.set(false);
                                break;
                        }
                    }
                }
            }
        }
    };

    /**
     * Rebuilds the spring list from all current children and runs it with refresh(true).
     * fromBottom 1 sends every row from its place down off screen, last row first. Any other value
     * brings every row up from below in order. The isFresh parameter is not read.
     */
    public void refreshAnima(int fromBottom, final boolean isFresh) {
        mLetterAnims.clear();
        if (fromBottom == 1) {
            // Iterating from the last child makes the lowest row leave first, since refresh
            // staggers by list order.
            for (int j = mLettersLayout.getChildCount() - 1; j >= 0; j--) {
                View view = mLettersLayout.getChildAt(j);
                view.setTranslationY(0f);
                android.support.animation.SpringAnimation flingAnimation = new android.support.animation.SpringAnimation(view, android.support.animation.SpringAnimation.TRANSLATION_Y, screenHeight);
                flingAnimation.getSpring().setStiffness(200f);
                flingAnimation.getSpring().setDampingRatio(0.75f);
                mLetterAnims.add(flingAnimation);
            }
        } else {
            for (int j = 0; j < mLettersLayout.getChildCount(); j++) {
                View view = mLettersLayout.getChildAt(j);
                view.setTranslationY(screenHeight);
                android.support.animation.SpringAnimation flingAnimation = new android.support.animation.SpringAnimation(view, android.support.animation.SpringAnimation.TRANSLATION_Y, 0f);
                flingAnimation.getSpring().setStiffness(200f);
                flingAnimation.getSpring().setDampingRatio(0.75f);
                mLetterAnims.add(flingAnimation);
            }
        }
        refresh(true);
    }

    /**
     * Shortcut that also resets the letter layout height to wrap its content.
     */
    public void refreshLayout(int fromBottom) {
        refreshLayout(fromBottom, true);
    }

    boolean isVisiableForLast = false;

    /**
     * Resets every child to a start offset and queues a spring back to 0. With fromBottom 1
     * earlier rows start 300 px low and the newest starts a full screen low; otherwise all rows
     * start one screen width to the left. It also disables inputs whose step is complete and
     * strips the background of text fields.
     */
    public void refreshLayout(int fromBottom, boolean toKeyboard) {
        mLetterAnims.clear();
        for (int j = 0; j < mLettersLayout.getChildCount(); j++) {
            View view = mLettersLayout.getChildAt(j);
            if (fromBottom == 1) {
                // Earlier rows rise only 300 px, so the old content shifts a little while the
                // newest row travels the full height.
                if (j < mLettersLayout.getChildCount() - 1) {
                    view.setTranslationY(300);
                } else
                    view.setTranslationY(screenHeight);

            } else {
                view.setTranslationX(-screenWidth);
            }
            if (view instanceof LinearLayout) {
                for (int i = 0; i < ((LinearLayout) (view)).getChildCount(); i++) {
                    final View childView = ((LinearLayout) (view)).getChildAt(i);
                    // After code confirmation every code input in the container is disabled,
                    // including the first one.
                    if (childView instanceof CodeInput && isConfirmSafePassword) {
                        ((CodeInput) childView).setClickable(false);
                        ((CodeInput) childView).setEnabled(false);
                        ((CodeInput) childView).setEnabled(false);
                        ((CodeInput) childView).setFocusable(false);
                        ((CodeInput) childView).setFocusableInTouchMode(false);
                        ((CodeInput) childView).invalidate();
                    }

                    if (childView instanceof EditText) {
                        // The fields are told apart by id: INPUT_LEBO_NAME locks after the name is
                        // saved, and INPUT_LEBO_WIFI locks once a configuration request is sent.
                        switch (childView.getId()) {
                            case INPUT_LEBO_NAME:
                                if (isSaveLeboName) {
                                    ((EditText) childView).setClickable(false);
                                    ((EditText) childView).setEnabled(false);
                                    ((EditText) childView).setEnabled(false);
                                    ((EditText) childView).setFocusable(false);
                                    ((EditText) childView).setFocusableInTouchMode(false);
                                    ((EditText) childView).invalidate();
                                }
                                break;
                            case INPUT_LEBO_WIFI:
                                if (isSaveWifi) {
                                    ((EditText) childView).setClickable(false);
                                    ((EditText) childView).setEnabled(false);
                                    ((EditText) childView).setEnabled(false);
                                    ((EditText) childView).setFocusable(false);
                                    ((EditText) childView).setFocusableInTouchMode(false);
                                    ((EditText) childView).invalidate();
                                }
                                break;
                        }
                        // Applies to every text field, locked or not; the fields then show only
                        // their text.
                        childView.setBackground(null);
                    }
                }
            } else if (view instanceof RelativeLayout) {
                for (int i = 0; i < ((RelativeLayout) (view)).getChildCount(); i++) {
                    final View childView = ((RelativeLayout) (view)).getChildAt(i);
                    if (childView instanceof RecyclerView) {

                    }
                }
            }

            if (fromBottom == 0) {
                android.support.animation.SpringAnimation flingAnimation = new android.support.animation.SpringAnimation(view, android.support.animation.SpringAnimation.TRANSLATION_X, 0f);
                flingAnimation.getSpring().setStiffness(200f);
                flingAnimation.getSpring().setDampingRatio(0.5f);
                mLetterAnims.add(flingAnimation);
            } else {
                android.support.animation.SpringAnimation flingAnimation = new android.support.animation.SpringAnimation(view, android.support.animation.SpringAnimation.TRANSLATION_Y, 0f);
                flingAnimation.getSpring().setStiffness(200f);
                flingAnimation.getSpring().setDampingRatio(0.75f);
                mLetterAnims.add(flingAnimation);
            }
            // When toKeyboard is true, the fixed GIF-sized height set by earlier steps is replaced
            // with WRAP_CONTENT so that added rows are not clipped.
            if (toKeyboard) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mLettersLayout.setLayoutParams(lp);
            }
        }
    }

    /**
     * Watches global layout changes of the window's decor view and calls the listener only when
     * keyboard visibility changes. The second argument passed to the listener is the height hidden
     * by the keyboard.
     */
    public void addOnSoftKeyBoardVisibleListener(Activity activity, final IKeyBoardVisibleListener listener) {

        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int displayHeight = rect.bottom - rect.top;
                int height = decorView.getHeight();
                // Worked example: a decor view of 2000 px with a visible frame of 1200 px gives a
                // keyboardHeight of 800 and a ratio of 0.6, so the keyboard counts as visible.
                int keyboardHeight = height - displayHeight;
                // the keyboard counts as shown when less than 80% of the window stays visible
                boolean visible = ((double) displayHeight / height) < 0.8;
                // isVisiableForLast holds the previous result, so repeated layout passes with the
                // keyboard still shown do not re-trigger the slide.
                if (visible != isVisiableForLast) {
                    listener.onSoftKeyBoardVisible(visible, keyboardHeight);
                }
                isVisiableForLast = visible;
            }
        });
    }

    /**
     * Shows the office grid. With no grid yet it appends a prompt and the grid and animates them
     * up. If only the home grid exists, it builds the office grid and swaps them horizontally. If
     * both exist, it hides home and slides the office grid in from the right.
     */
    public void showGridWork() {
        guideState.set(CHOOSE_ROOM_GIRD_WORK);
        RecyclerView works = (RecyclerView) mLettersLayout.findViewById(CHOOSE_ROOM_GIRD_WORK);
        RecyclerView home = (RecyclerView) mLettersLayout.findViewById(CHOOSE_ROOM_GIRD_HOME);
        if (works == null) {
            // The new office grid is not added to the spring list. It is moved here directly,
            // after grid has appended it to the container.
            if (home != null) {
                grid(mLettersLayout, CHOOSE_ROOM_GIRD_WORK);
                works = (RecyclerView) mLettersLayout.findViewById(CHOOSE_ROOM_GIRD_WORK);
                home.setTranslationX(0f);
                final android.support.animation.SpringAnimation homeAnimator = new android.support.animation.SpringAnimation(home, android.support.animation.SpringAnimation.TRANSLATION_X, -screenWidth);
                homeAnimator.getSpring().setStiffness(200f);
                homeAnimator.getSpring().setDampingRatio(0.5f);
                homeAnimator.start();
                // The home grid is hidden as soon as its spring starts, so the outgoing slide
                // cannot be seen.
                home.setVisibility(View.GONE);
                works.setVisibility(View.VISIBLE);
                works.setTranslationX(screenWidth);
                final android.support.animation.SpringAnimation workAnimator = new android.support.animation.SpringAnimation(works, android.support.animation.SpringAnimation.TRANSLATION_X, 0f);
                workAnimator.getSpring().setStiffness(200f);
                workAnimator.getSpring().setDampingRatio(0.5f);
                workAnimator.start();
            } else {
                // This branch runs a full refresh(true), whose end sets the bottom center and
                // right buttons for the office step.
                getVerticalAnimate(getTextView(mLettersLayout, "请为您当前的使用空间选择一个或者更多的房间", CHOOSE_ROOM_INDEX));
                getVerticalAnimate(grid(mLettersLayout, CHOOSE_ROOM_GIRD_WORK));
                refreshLayout(1);
                refresh(true);
            }
        } else {
            if (home != null) {
                home.setTranslationX(0f);
                final android.support.animation.SpringAnimation homeAnimator = new android.support.animation.SpringAnimation(home, android.support.animation.SpringAnimation.TRANSLATION_X, -screenWidth);
                homeAnimator.getSpring().setStiffness(200f);
                homeAnimator.getSpring().setDampingRatio(0.5f);
                homeAnimator.start();
                home.setVisibility(View.GONE);
            }
            works.setVisibility(View.VISIBLE);
            works.setTranslationX(screenWidth);
            final android.support.animation.SpringAnimation workAnimator = new android.support.animation.SpringAnimation(works, android.support.animation.SpringAnimation.TRANSLATION_X, 0f);
            workAnimator.getSpring().setStiffness(200f);
            workAnimator.getSpring().setDampingRatio(0.5f);
            workAnimator.start();
        }
    }

    /**
     * Mirror of showGridWork for the home grid. When both grids exist, the home grid slides in
     * from the left and the office grid goes out to the right.
     */
    public void showGridHOme() {
        guideState.set(CHOOSE_ROOM_GIRD_HOME);
        RecyclerView works = (RecyclerView) mLettersLayout.findViewById(CHOOSE_ROOM_GIRD_WORK);
        RecyclerView home = (RecyclerView) mLettersLayout.findViewById(CHOOSE_ROOM_GIRD_HOME);

        if (home == null) {
            if (works != null) {
                grid(mLettersLayout, CHOOSE_ROOM_GIRD_HOME);
                home = (RecyclerView) mLettersLayout.findViewById(CHOOSE_ROOM_GIRD_HOME);
                works.setTranslationX(0f);
                final android.support.animation.SpringAnimation workAnimator = new android.support.animation.SpringAnimation(works, android.support.animation.SpringAnimation.TRANSLATION_X, -screenWidth);
                workAnimator.getSpring().setStiffness(200f);
                workAnimator.getSpring().setDampingRatio(0.5f);
                workAnimator.start();
                works.setVisibility(View.GONE);
                home.setVisibility(View.VISIBLE);
                home.setTranslationX(screenWidth);
                final android.support.animation.SpringAnimation homeAnimator = new android.support.animation.SpringAnimation(home, android.support.animation.SpringAnimation.TRANSLATION_X, 0f);
                homeAnimator.getSpring().setStiffness(200f);
                homeAnimator.getSpring().setDampingRatio(0.5f);
                homeAnimator.start();
            } else {
                getVerticalAnimate(getTextView(mLettersLayout, "请为您当前的使用空间选择一个或者更多的房间", CHOOSE_ROOM_INDEX));
                getVerticalAnimate(grid(mLettersLayout, CHOOSE_ROOM_GIRD_HOME));
                refreshLayout(1);
                refresh(true);
            }
        } else {
            if (works != null) {
                works.setTranslationX(0f);
                // The office grid leaves to the right here, whereas showGridWork moves the home
                // grid out to the left.
                final android.support.animation.SpringAnimation workAnimator = new android.support.animation.SpringAnimation(works, android.support.animation.SpringAnimation.TRANSLATION_X, screenWidth);
                workAnimator.getSpring().setStiffness(200f);
                workAnimator.getSpring().setDampingRatio(0.5f);
                workAnimator.start();
                works.setVisibility(View.GONE);
            }
            home.setVisibility(View.VISIBLE);
            home.setTranslationX(-screenWidth);
            final android.support.animation.SpringAnimation homeAnimator = new android.support.animation.SpringAnimation(home, android.support.animation.SpringAnimation.TRANSLATION_X, 0f);
            homeAnimator.getSpring().setStiffness(200f);
            homeAnimator.getSpring().setDampingRatio(0.5f);
            homeAnimator.start();
        }
    }

    /**
     * Dispatches clicks from function rows and the Wi-Fi refresh link by view id. Ids with no
     * case, including -1, do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case REFIND_LEBO:
                findLebo();
                break;
            case REON_FIND_DALLETRA:
                findDalletra(true, 1);
                break;
            case CHOOSE_ROOM_HOME:
                showGridHOme();
                break;
            case CHOOSE_ROOM_WORK:
                showGridWork();
                break;
            case FIND_LEBO_TEACH:
                Intent intent = new Intent(mBaseActivity, ResetLeboTeachActivity.class);
                mBaseActivity.startActivityForResult(intent, FIND_LEBO_TEACH);
                break;
            case CONNECT_WIFI:

                // The state check makes this branch run once. Later taps on the greyed option
                // neither add a second header nor start a second scan.
                if (guideState.get() != IS_SHOW_WIFI) {
                    changeViewunclick((TextView) mLettersLayout.findViewById(CONNECT_WIFI), R.drawable.guide_icon_next_gray);
                    guideState.set(IS_SHOW_WIFI);
                    View item = LayoutInflater.from(mContext)
                            .inflate(R.layout.item_guide, null);
                    LinearLayout ll_horizontal = (LinearLayout) item.findViewById(R.id.ll_horizontal);
                    ll_horizontal.setVisibility(View.VISIBLE);
                    // The header's refresh link uses id REFRESH_WIFI, so a tap rescans without
                    // rebuilding the header.
                    TextView titleView = (TextView) item.findViewById(R.id.txt_horizontal_1);
                    TextView refreshView = (TextView) item.findViewById(R.id.txt_horizontal_2);
                    titleView.setTextColor(0xffc26fff);
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    titleView.setText("请选择可用网络");
                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(DensityUtils.dp2px(context, 38),
                            DensityUtils.dp2px(context, 0),
                            DensityUtils.dp2px(context, 0),
                            DensityUtils.dp2px(context, 0));
                    titleView.setLayoutParams(layoutParams);

                    refreshView.setTextColor(0xffc26fff);
                    refreshView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    refreshView.setText("点击刷新");
                    LinearLayout.LayoutParams refLayoutParams =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    refLayoutParams.setMargins(DensityUtils.dp2px(context, 44),
                            DensityUtils.dp2px(context, 0),
                            DensityUtils.dp2px(context, 0),
                            DensityUtils.dp2px(context, 0));
                    refreshView.setLayoutParams(refLayoutParams);
                    refreshView.setId(REFRESH_WIFI);
                    refreshView.setOnClickListener(this);
                    mLettersLayout.addView(item);
                    getVerticalAnimate(item);
                    // This refresh also replays any springs left over from earlier steps, and
                    // those are already at their end position.
                    refresh(true);
                    findWifi();
                }

                break;
            case REFRESH_WIFI:
                findWifi();
                break;

            case PASS_CONNECT_WIFI:
                // Skipping Wi-Fi goes straight to the summary with isConnectWifi false, so the
                // network line is shown as the next action.
                hideLetterLayout();
                showDisplay();
                break;
            case ON_DISPLAY_CONNECT_WIFI:
                // Only an unconnected state lets the network line return to the guide; once
                // connected the line does nothing.
                if (!isConnectWifi.get()) {
                    hideDisplay();
                }
                break;
            case CREATE_SELF_CENTER:
                // createSelfCenter clears and refills the letter layout, which hideDisplay has
                // just made visible again.
                hideDisplay();
                createSelfCenter();
                break;
            case LOGIN:
                login();
                break;
            case ENTER_CENTER_CONTROL:
                mBaseActivity.navigate(DalletraActivity.class);
                break;
        }
    }

    public void login() {
        // The two extra arguments are passed exactly as shown; what navigate does with them is
        // defined on the activity.
        mBaseActivity.navigate(ActivityLogin.class, null, false);
    }

    /**
     * Slides every current row down and out. The resulting refresh(true) ends with ON_FIND_LEBO,
     * which hides the bottom GIF while not connected.
     */
    public void findLebo() {
        guideState.set(ON_FIND_LEBO);
        refreshAnima(1, false);
    }

    /**
     * Replaces the guide with the summary panel: fixed done lines, then network and next-step
     * lines whose colors, icons and ids depend on isConnectWifi, and an exit line. The panel
     * slides in from the right while the letter layout is hidden.
     */
    public void showDisplay() {
        isShowDisplay = true;
        mLayoutDisplay.removeAllViews();
        mLayoutDisplay.setVisibility(View.VISIBLE);
        mLettersLayout.setVisibility(View.GONE);
        getTextView(mLayoutDisplay, "Lettin设备规划完成，您已经完成如下配置", -1);
        functionTextView(mLayoutDisplay, "您的系统硬件已准备就绪！", 0xff888888, 100, 0, -1, Gravity.LEFT, R.drawable.guide_icon_success);
        functionTextView(mLayoutDisplay, "生成您的房间！", 0xff888888, 50, 0, -1, Gravity.LEFT, R.drawable.guide_icon_success);
        functionTextView(mLayoutDisplay, "规划Lettin设备！", 0xff888888, 50, 0, -1, Gravity.LEFT, R.drawable.guide_icon_success);
        // When connected, the network line is grey, and CREATE_SELF_CENTER plus the invite line
        // are highlighted as next steps. Otherwise the network line is highlighted and the rest
        // are grey.
        if (isConnectWifi.get()) {
            functionTextView(mLayoutDisplay, "连接互联！", 0xff888888, 50, 0, ON_DISPLAY_CONNECT_WIFI, Gravity.LEFT, R.drawable.guide_icon_success);
            functionTextView(mLayoutDisplay, "建立个人中心！", 0xff43cfe6, 50, 0, CREATE_SELF_CENTER, Gravity.LEFT, R.drawable.guide_blue_next);
            functionTextView(mLayoutDisplay, "邀请家人或朋友！", 0xff43cfe6, 50, 0, -1, Gravity.LEFT, R.drawable.guide_blue_next);
        } else {
            functionTextView(mLayoutDisplay, "连接互联！", 0xff43cfe6, 50, 0, ON_DISPLAY_CONNECT_WIFI, Gravity.LEFT, R.drawable.guide_blue_next);
            functionTextView(mLayoutDisplay, "建立个人中心！", 0xff888888, 50, 0, CREATE_SELF_CENTER, Gravity.LEFT, R.drawable.guide_icon_next_gray);
            functionTextView(mLayoutDisplay, "邀请家人或朋友！", 0xff888888, 50, 0, -1, Gravity.LEFT, R.drawable.guide_icon_next_gray);
        }

        // This row's id routes to DalletraActivity through onClick whatever its grey styling
        // suggests.
        functionTextView(mLayoutDisplay, "进入控制中心！", 0xff888888, 150, 150, ENTER_CENTER_CONTROL, Gravity.LEFT, R.drawable.guide_icon_next_gray);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayoutDisplay.setLayoutParams(lp);
        // The panel is given a wrapped height and then moved one screen width right before its
        // spring brings it to 0.
        mLayoutDisplay.setTranslationX(screenWidth);
        android.support.animation.SpringAnimation flingAnimation = new android.support.animation.SpringAnimation(mLayoutDisplay, android.support.animation.SpringAnimation.TRANSLATION_X, 0f);
        flingAnimation.getSpring().setStiffness(200f);
        flingAnimation.getSpring().setDampingRatio(0.5f);
        flingAnimation.start();
    }

    /**
     * Clears isShowDisplay, so showNotFindLebo knows the summary is no longer up.
     */
    public void hideDisplay() {
        isShowDisplay = false;
        mLayoutDisplay.setVisibility(View.GONE);
        mLettersLayout.setVisibility(View.VISIBLE);
        mLettersLayout.setTranslationX(-screenWidth);
        android.support.animation.SpringAnimation flingAnimation = new android.support.animation.SpringAnimation(mLettersLayout, android.support.animation.SpringAnimation.TRANSLATION_X, 0f);
        flingAnimation.getSpring().setStiffness(200f);
        flingAnimation.getSpring().setDampingRatio(0.5f);
        flingAnimation.start();
    }

    /**
     * Starts the letter layout one screen width to the right and springs it back to 0; it does not
     * change visibility.
     */
    public void showLetterLayout() {

        mLettersLayout.setTranslationX(screenWidth);
        android.support.animation.SpringAnimation flingAnimation = new android.support.animation.SpringAnimation(mLettersLayout, android.support.animation.SpringAnimation.TRANSLATION_X, 0f);
        flingAnimation.getSpring().setStiffness(200f);
        flingAnimation.getSpring().setDampingRatio(0.5f);
        flingAnimation.start();
    }

    /**
     * Springs the letter layout out to the left; visibility is left to the caller, as showDisplay
     * does with GONE.
     */
    public void hideLetterLayout() {
        mLettersLayout.setTranslationX(0);
        android.support.animation.SpringAnimation flingAnimation = new android.support.animation.SpringAnimation(mLettersLayout, android.support.animation.SpringAnimation.TRANSLATION_X, -screenWidth);
        flingAnimation.getSpring().setStiffness(200f);
        flingAnimation.getSpring().setDampingRatio(0.5f);
        flingAnimation.start();
    }

    /**
     * Rebuilds the letter layout with the account prompt and three choices and slides it in from
     * the right. The rows are not queued as springs, so they appear in place.
     */
    public void createSelfCenter() {

        mLettersLayout.removeAllViews();
        getTextView(mLettersLayout, "为了您能体验更多更有趣的功能，Lettin建议您创建一个个人帐号", -1);
        functionTextView(mLettersLayout, "创建帐号", 0xff43cfe6, 128, 0, CREATE_ACOUNT, Gravity.LEFT, R.drawable.guide_blue_next);
        functionTextView(mLettersLayout, "已有帐号，登录", 0xff43cfe6, 88, 88, LOGIN, Gravity.LEFT, R.drawable.guide_blue_next);
        functionTextView(mLettersLayout, "跳过，进入控制中心", 0xff888888, 102, 88, ENTER_CENTER_CONTROL, Gravity.LEFT, R.drawable.guide_icon_next_gray);
        showLetterLayout();
    }

    /**
     * Resets the guide to the not-found step. It clears grid adapters, code strings and lock
     * flags, closes the summary if shown, rebuilds the help rows and slides them up. The state
     * guard makes repeated calls no-ops until the step changes.
     */
    public void showNotFindLebo() {
        if (guideState.get() != LEBO_NOT_FIND) {
            chooseRomeHomeAdapter = null;
            chooseRomeWorkAdapter = null;
            isConnectWifi.set(false);
            isSafePassword = true;

            isSaveLeboName = false;
            isSaveWifi = false;
            isConfirmSafePassword = false;
            isShowBottomCenter.set(false);
            isShowBottomRight.set(false);
            // Empty strings send the next code entry back through the first-entry branch of
            // inputSafePassword.
            confimPassword = "";
            safePassword = "";

            mBaseActivity.hideKeyboard();
            // The summary panel is visible only while isShowDisplay is true; both layouts are
            // restored before the help rows are built.
            if (isShowDisplay) {
                hideDisplay();
                showLetterLayout();
            }
            guideState.set(LEBO_NOT_FIND);
            mLettersLayout.removeAllViews();
            getVerticalAnimate(functionTextView(mLettersLayout, "重新查找", 0xff43cfe6, 0, 0, REFIND_LEBO, Gravity.RIGHT, -1));
            getVerticalAnimate(getTextView(mLettersLayout, "Lettin未找到任何网关设备，请确保完成以下操作，并点击重新查找", -1));
            getVerticalAnimate(getTextView(mLettersLayout, "确保您的Lettin设备已经通电", -1));
            getVerticalAnimate(getTextView(mLettersLayout, "确保与您的Lettin设备在无线信号接收范围内", -1));
            getVerticalAnimate(getTextView(mLettersLayout, "请尝试重置Lettin设备后再次连接", -1));
            getVerticalAnimate(functionTextView(mLettersLayout, "如何重置？", 0xff43cfe6, 88, 0, FIND_LEBO_TEACH, Gravity.LEFT, -1));
            // The help rows share the GIF's natural height as both fixed and minimum height, so
            // they sit above the bottom GIF.
            gifBottom.measure(width, height);
            int h = gifBottom.getMeasuredHeight();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, h);
            mLettersLayout.setLayoutParams(lp);
            mLettersLayout.setMinimumHeight(h);
            // Six rows are queued, so refresh uses the 100 ms step (delays 0 to 500). Its end runs
            // the LEBO_NOT_FIND case, which shows the bottom GIF while not connected.
            refreshAnima(0, true);
        }
    }

    /**
     * Starts discovery. It sets the step and the bottom-right label, and lays out a hidden
     * re-search row and a prompt at the GIF height. refresh(true) then ends in the
     * ON_FIND_DALLETRA case, which calls findDalletra(true, 1).
     */
    public void showFindDalletra() {
        guideState.set(ON_FIND_DALLETRA);
        isShowBottomCenter.set(false);
        isShowBottomRight.set(false);
        bottomRightText.set("下一步");
        mLettersLayout.removeAllViews();
        getHorizontalAnimate(functionTextView(mLettersLayout, "再次查找", 0xff43cfe6, 0, 32, REON_FIND_DALLETRA, Gravity.CENTER_HORIZONTAL, -1));
        // INVISIBLE keeps the row's space, so the prompt does not jump when the row is shown again
        // later.
        mLettersLayout.findViewById(REON_FIND_DALLETRA).setVisibility(View.INVISIBLE);
        getVerticalAnimate(getTextView(mLettersLayout, "请确认Lettin是否为您超找到了所有的灯", -1));
        gifBottom.measure(width, height);
        int h = gifBottom.getMeasuredHeight();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, h);
        mLettersLayout.setLayoutParams(lp);
        mLettersLayout.setMinimumHeight(h);
        refresh(true);
    }

    /**
     * Adds or updates one row per device type from a discovery reply, keyed by the first two
     * characters of each MAC. The counts are local to this call, so an existing row shows the
     * count from the latest reply only. Any valid MAC moves the step to ON_DALLETRA_FINDED, and
     * the bottom-right button then appears when the springs end.
     */
    public void addDalletra(final RecivePakage recivePakage, final boolean isFresh) {
        Map<Integer, Integer> mapDalletra = new HashMap<>();
        if (recivePakage != null && recivePakage.getObj() != null && recivePakage.getObj().getArr() != null) {
            List<RecivePakage.Arrs> arrs = recivePakage.getObj().getArr();
            getFindDalletraNum = recivePakage.getObj().getNum();
            for (RecivePakage.Arrs arr : arrs) {
                if (!TextUtils.isEmpty(arr.getMac())) {
                    String mac = arr.getMac();
                    if ((mac.length() >= 2)) {
                        // the first two characters of the mac give the device type, which selects the row id
                        String dalletraType = mac.substring(0, 2);
                        guideState.set(ON_DALLETRA_FINDED);
                        // The prefix must be a decimal number, or parseInt throws. For example,
                        // "07" gives 7 + 18 = 25 and "08" gives 26.
                        int id = Integer.parseInt(dalletraType) + 18;
                        LinearLayout linearLayout = (LinearLayout) mLettersLayout.findViewById(id);
                        int num = 1;
                        // Example: the MAC prefixes "07", "07", "08" produce a row with id 25 and
                        // count 2 and a row with id 26 and count 1.
                        Integer integer = mapDalletra.get(id);
                        if (integer == null) {
                            num = 1;
                            mapDalletra.put(id, num);
                        } else {
                            num = integer + 1;
                            mapDalletra.put(id, num);
                        }
                        // The first MAC of a type appends its row. Later MACs of that type find
                        // the row by id and rewrite its name and count.
                        if (linearLayout == null) {
                            addDalletraView(mLettersLayout, DeviceResources.getDeviceName(mac), (num + ""), id);
                        } else {
                            TextView name = (TextView) linearLayout.findViewById(R.id.txt_guide_dalletra);
                            ImageView icon = (ImageView) linearLayout.findViewById(R.id.img_guide_dalletra);
                            TextView numS = (TextView) linearLayout.findViewById(R.id.txt_guide_dalletra_num);
                            name.setText(DeviceResources.getDeviceName(mac));
                            numS.setText((num + ""));
                            getHorizontalAnimate(linearLayout);
                        }
                    }
                }
            }
            // Every row, old and new, is re-slid in from the left. The replay is delayed 500 ms
            // and passes the caller's isFresh on to refresh.
            refreshLayout(0);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refresh(isFresh);
                }
            }, 500);
        }
    }

    /**
     * Hides the re-search row. When isFirst is 1 it also returns to ON_FIND_DALLETRA, drops all
     * rows after the first two and hides the bottom right button.
     */
    public void findDalletra(final boolean isFresh, int isFirst) {
        View view = mLettersLayout.findViewById(REON_FIND_DALLETRA);
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
        if (isFirst == 1) {
            guideState.set(ON_FIND_DALLETRA);
            // Removes from the end down to index 2, keeping the re-search row and the prompt. With
            // five children, indexes 4, 3 and 2 are removed.
            for (int i = mLettersLayout.getChildCount() - 1; i > 1; i--) {
                if (mLettersLayout.getChildAt(i) != null)
                    mLettersLayout.removeViewAt(i);
            }
            isShowBottomRight.set(false);
        }
        if ((view.getVisibility() == View.INVISIBLE
                && isFirst == 0)
                || isFirst == 1) {
        }
    }

    /**
     * Requests a network scan. Errors are ignored, and a non-null reply is handed to showWifiView
     * on mHandler.
     */
    public void findWifi() {
        leboV3DalletraControl.scanWifiNetworks(new ResultCallback<RecivePakage>() {
            @Override
            public void exception(Throwable t) {
            }

            @Override
            public void receiveDataSuccess(final RecivePakage recivePakage) {
                super.receiveDataSuccess(recivePakage);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (recivePakage != null)
                            showWifiView(recivePakage);
                    }
                });
            }
        });
    }

    /**
     * Device row showing the name and count. Here the id goes on the whole row, which addDalletra
     * looks up as a LinearLayout.
     */
    public View addDalletraView(LinearLayout view, String name, String num, int id) {
        View item = LayoutInflater.from(mContext)
                .inflate(R.layout.item_guide, null);
        LinearLayout ll_guide = (LinearLayout) item.findViewById(R.id.ll_guide);
        ll_guide.setVisibility(View.VISIBLE);
        TextView nameView = (TextView) item.findViewById(R.id.txt_guide_dalletra);
        ImageView icon = (ImageView) item.findViewById(R.id.img_guide_dalletra);
        TextView numS = (TextView) item.findViewById(R.id.txt_guide_dalletra_num);
        numS.setText(num);
        nameView.setTextColor(0xffc26fff);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        nameView.setText(name);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DensityUtils.dp2px(context, 38),
                DensityUtils.dp2px(context, 44),
                DensityUtils.dp2px(context, 38),
                DensityUtils.dp2px(context, 0));
        item.setLayoutParams(layoutParams);
        // Setting the id on the whole inflated item is what lets addDalletra find and update the
        // row later.
        item.setId(id);
        view.addView(item);
        return item;
    }

    /**
     * Moves to the Wi-Fi step. It hides the bottom-right button, fixes the layout to the GIF
     * height, and rebuilds the prompt with the connect and skip choices. The springs slide in from
     * the left, and their end runs the CONNECT_WIFI case, which hides the bottom buttons.
     */
    public void connectWIfi() {
        guideState.set(CONNECT_WIFI);
        isShowBottomRight.set(false);
        gifBottom.measure(width, height);
        int h = gifBottom.getMeasuredHeight();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, h);
        mLettersLayout.setLayoutParams(lp);
        mLettersLayout.setMinimumHeight(h);
        mLettersLayout.removeAllViews();
        getTextView(mLettersLayout, "将Lettin连接无线网络，体验更多充满趣味的功能应用", -1);
        functionTextView(mLettersLayout, "连接网络", 0xff43cfe6, 128, 0, CONNECT_WIFI, Gravity.LEFT, R.drawable.guide_blue_next);
        functionTextView(mLettersLayout, "跳过", 0xff43cfe6, 88, 88, PASS_CONNECT_WIFI, Gravity.LEFT, R.drawable.guide_blue_next);
        refreshLayout(0);
        refresh(true);
    }

    /**
     * The result of the room arrangement screen comes back to the hosting activity with request
     * code CHOOSE_ROOM (35).
     */
    public void chooseRome() {
        guideState.set(ON_FIND_DALLETRA_END);
        Intent intent = new Intent(mBaseActivity, RoomDragActivity.class);
        mBaseActivity.startActivityForResult(intent, CHOOSE_ROOM);
    }

    /**
     * Shows a single summary line and slides it in from the left 500 ms later. guideState
     * ON_SHOW_CHOOSE_ROOM_END makes the bottom right button continue to connectWIfi.
     */
    public void showChooseRoomResult() {
        guideState.set(ON_SHOW_CHOOSE_ROOM_END);
        mLettersLayout.removeAllViews();
        getTextView(mLettersLayout, "找到Lettin设备40个，已有30归入您创建的房间其余设备在设备仓库您可在“我的Lettin”“设备管理”中查看", -1);
        refreshLayout(0);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh(true);
            }
        }, 500);
    }

    /**
     * Shows scanned networks in a list inside a container with id WIFI_LAYOUT. The container is
     * inflated once, and a rescan reuses it and its model list, appending the new results. Tapping
     * a network collapses the list and opens the password field. The arrow toggles between the
     * full list and the password field.
     */
    public void showWifiView(RecivePakage recivePakage) {

        // The cast of the list's layout params to RelativeLayout.LayoutParams depends on the
        // list's parent in the item layout.
        View item = mLettersLayout.findViewById(WIFI_LAYOUT);
        if (item == null) {
            item = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_guide, null);
            item.setId(WIFI_LAYOUT);
            LinearLayout ll_horizontal = (LinearLayout) item.findViewById(R.id.ll_horizontal);
            ll_horizontal.setVisibility(View.VISIBLE);
            wifiItemViewModels = new ArrayList<>();
            recyclerWifi = (RecyclerView) item.findViewById(R.id.recycler_guide);
            recyclerWifi.setNestedScrollingEnabled(false);
            recyclerWifi.setHasFixedSize(true);
            recyclerWifi.setLayoutManager(new LinearLayoutManager(mBaseActivity));
            recyclerWifi.setVisibility(View.VISIBLE);
            mLettersLayout.addView(item);
        } else {
            recyclerWifi = (RecyclerView) item.findViewById(R.id.recycler_guide);
        }
        RelativeLayout.LayoutParams layoutParams
                = (RelativeLayout.LayoutParams) recyclerWifi.getLayoutParams();
        layoutParams.setMargins(DensityUtils.dp2px(context, 38),
                DensityUtils.dp2px(context, 0),
                DensityUtils.dp2px(context, 0),
                DensityUtils.dp2px(context, 0));
        // The height is a raw 300 px; a chosen network shrinks it to 50 px so that only the top
        // row shows above the password field.
        layoutParams.height = 300;
        recyclerWifi.setLayoutParams(layoutParams);

        // A reply without an object or array throws here. findWifi only filters out a null
        // package.
        for (int i = 0; i < recivePakage.getObj().getArr().size(); i++) {
            WifiItemViewModel model = new WifiItemViewModel();
            model.bssId.set(recivePakage.getObj().getArr().get(i).getBSSID());
            model.wifiName.set(recivePakage.getObj().getArr().get(i).getSSID());
            model.position.set(i);
            model.isShowView.set(true);
            model.setListner(new WifiItemViewModel.modelListner() {
                @Override
                public void onArrow(boolean isShow) {
                    Logger.log("isShow---" + isShow + "-----isSafeWIfi--" + isSaveWifi);

                    // While a configuration request is pending or has succeeded, both the arrow
                    // and item taps are ignored, so the chosen network cannot change.
                    if (!isSaveWifi) {
                        for (int i = 0; i < wifiItemViewModels.size(); i++) {
                            // Every item gets the opposite of isShow: an open arrow hides the rows
                            // and shows the password field, and a closed arrow shows the rows
                            // again.
                            wifiItemViewModels.get(i).isShowView.set(!isShow);
                        }
                        if (!isShow) {
                            mBaseActivity.hideKeyboard();
                            RelativeLayout.LayoutParams layoutParams
                                    = (RelativeLayout.LayoutParams) recyclerWifi.getLayoutParams();
                            layoutParams.height = 300;
                            layoutParams.setMargins(DensityUtils.dp2px(context, 38),
                                    DensityUtils.dp2px(context, 0),
                                    DensityUtils.dp2px(context, 0),
                                    DensityUtils.dp2px(context, 0));
                            recyclerWifi.setLayoutParams(layoutParams);
                            // Before any network has been tapped the field does not exist yet, so
                            // only the list is resized.
                            if (mEdtInputWifi == null || mTextInputWifiTitle == null)
                                return;
                            mEdtInputWifi.setVisibility(View.GONE);
                            mTextInputWifiTitle.setVisibility(View.GONE);
                        } else {
                            if (mEdtInputWifi == null || mTextInputWifiTitle == null)
                                return;
                            mEdtInputWifi.setVisibility(View.VISIBLE);
                            mTextInputWifiTitle.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams
                                    = (RelativeLayout.LayoutParams) recyclerWifi.getLayoutParams();
                            layoutParams.height = 50;
                            layoutParams.setMargins(DensityUtils.dp2px(context, 38),
                                    DensityUtils.dp2px(context, 0),
                                    DensityUtils.dp2px(context, 0),
                                    DensityUtils.dp2px(context, 0));
                            recyclerWifi.setLayoutParams(layoutParams);
                            mEdtInputWifi.requestFocus();
                            mBaseActivity.showKeyboard();
                        }
                    }
                }

                @Override
                public void onItemClick(int position) {
                    if (!isSaveWifi) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                recyclerWifi.scrollToPosition(0);
                            }
                        });
                        for (int i = 0; i < wifiItemViewModels.size(); i++) {
                            wifiItemViewModels.get(i).isShowView.set(false);
                        }
                        // The BSSID of the tapped row becomes the target for the next
                        // configureWifi call.
                        wifiMac = wifiItemViewModels.get(position).bssId.get();
                        RelativeLayout.LayoutParams layoutParams
                                = (RelativeLayout.LayoutParams) recyclerWifi.getLayoutParams();
                        layoutParams.height = 50;
                        layoutParams.setMargins(DensityUtils.dp2px(context, 38),
                                DensityUtils.dp2px(context, 0),
                                DensityUtils.dp2px(context, 0),
                                DensityUtils.dp2px(context, 0));
                        recyclerWifi.setLayoutParams(layoutParams);
                        // The first tap appends the title and field and caches them. Later taps
                        // reuse them and only change the network name in the title.
                        if (mEdtInputWifi == null || mTextInputWifiTitle == null) {
                            getVerticalAnimate(getTextView(mLettersLayout, "请输入" + wifiItemViewModels.get(position).wifiName.get() + "的密码", INPUT_LEBO_WIFI_PASSWORD_TITLE));
                            inputWifiPassword(mLettersLayout, INPUT_LEBO_WIFI);
                            mEdtInputWifi = (EditText) mLettersLayout.findViewById(INPUT_LEBO_WIFI);
                            mTextInputWifiTitle = (TextView) mLettersLayout.findViewById(INPUT_LEBO_WIFI_PASSWORD_TITLE);

                        } else {
                            mEdtInputWifi.setVisibility(View.VISIBLE);
                            mTextInputWifiTitle.setVisibility(View.VISIBLE);
                            mTextInputWifiTitle.setText("请输入" + wifiItemViewModels.get(position).wifiName.get() + "的密码");
                        }
                        // Focus and keyboard wait 200 ms so that the newly added field is laid out
                        // first.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mEdtInputWifi.requestFocus();
                                mBaseActivity.showKeyboard();
                            }
                        }, 200);


                    }
                }
            });
            wifiItemViewModels.add(model);
            // Only the first result of the first scan hides the list and schedules the 500 ms
            // reveal and slide, since wifiAdapter is set at the end of the same iteration.
            if (wifiAdapter == null) {
                recyclerWifi.setVisibility(View.GONE);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerWifi.setVisibility(View.VISIBLE);
                        refreshLayout(1);
                        refresh(true);
                    }
                }, 500);

            }
            wifiAdapter = new WifiAdapter(wifiItemViewModels);
            recyclerWifi.setAdapter(wifiAdapter);
        }
    }

    /**
     * Shows the no-network dialog. The positive button opens the system Wi-Fi settings through an
     * explicit component, and the negative button has a null listener, so it only closes the
     * dialog.
     */
    public void showNoNetWorkDlg(final Context context) {
        builder = new AlertDialog.Builder(context);
        builder.setTitle("提示").setMessage("当前无网络")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        // API level 11 is the cut-off between the two component names used to open
                        // the Wi-Fi screen.
                        if (Build.VERSION.SDK_INT >= 11) {
                            intent.setClassName("com.android.settings",
                                    "com.android.settings.Settings$WifiSettingsActivity");
                        } else {
                            intent.setClassName("com.android.settings",
                                    "com.android.settings.wifi.WifiSettings");
                        }
                        context.startActivity(intent);
                    }
                }).setNegativeButton("知道了", null).show();
    }

    /**
     * Callback from addOnSoftKeyBoardVisibleListener. Despite its name, the second argument
     * receives the keyboard height in pixels, not a window coordinate.
     */
    interface IKeyBoardVisibleListener {
        void onSoftKeyBoardVisible(boolean visible, int windowBottom);
    }
}
