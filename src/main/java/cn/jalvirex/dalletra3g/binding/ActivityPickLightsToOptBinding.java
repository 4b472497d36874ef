/*
 * Binds the light-picking screen to a PickLightsToOptViewModel through Android data binding: the
 * picked-count text, the pick-all row with its icon and label, and the cancel-all text with its
 * color and click handler. The low bits of dirtyFlags mark five observed sources plus a
 * full-refresh bit. executeBindings then sets higher bits on its local copy to record which way
 * each condition went, and those bits choose the drawables and colors written at the end. When
 * isEnble is false it overrides the select-all look, and cancel-all is greyed when nothing is
 * picked or isEnble is false. The recycler and the scrollable layout are public fields but receive
 * no bound values here.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollableLayout;
import cn.jalvirex.dalletra3g.viewmodel.PickLightsToOptViewModel;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;

public class ActivityPickLightsToOptBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The two views found only by id, the scrollable layout and the recycler, fill slots 6 and 7
     * of the bindings array. Unlike the tagged views, their tags are not cleared in the
     * constructor.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.scrollableLayout, 6);
        viewsWithIds.put(R.id.recycler_pick_device, 7);
    }

    private final LinearLayout rootLayout;
    private final TextView cancelAllText;
    public final CustomRecyclerView recyclerPickDevice;
    private final TextView pickNumText;
    private final LinearLayout pickAllLayout;
    private final ImageView selectAllIcon;
    public final ScrollableLayout scrollableLayout;
    private final TextView selectAllText;
    private PickLightsToOptViewModel viewModel;
    private PickAllListener pickAllListener;
    private CancelAllListener cancelAllListener;
    /**
     * Bit 0x1 is pickNum, 0x2 the view model, 0x4 isEnble, 0x8 pickNumTxt, 0x10 isSelectAll and
     * 0x20 refresh everything. Bits from 0x40 up are set only on the local copy inside
     * executeBindings and are never stored back.
     */
    private long dirtyFlags = -1;

    public ActivityPickLightsToOptBinding(DataBindingComponent bindingComponent, View root) {
        // There are five local observable slots, 0 to 4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.cancelAllText = (TextView) bindings[5];
        cancelAllText.setTag(null);
        this.recyclerPickDevice = (CustomRecyclerView) bindings[7];
        this.pickNumText = (TextView) bindings[1];
        pickNumText.setTag(null);
        this.pickAllLayout = (LinearLayout) bindings[2];
        pickAllLayout.setTag(null);
        this.selectAllIcon = (ImageView) bindings[3];
        selectAllIcon.setTag(null);
        this.scrollableLayout = (ScrollableLayout) bindings[6];
        this.selectAllText = (TextView) bindings[4];
        selectAllText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone matches every top-level mask (0x3f, 0x27, 0x22, 0x36 and 0x2a), so the
            // next pass recomputes every bound view.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 69 is accepted; any other id returns false.
            case 69:
                setViewModel((PickLightsToOptViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PickLightsToOptViewModel viewModel) {
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 sits in every mask, so a new view model reruns every branch of executeBindings.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    public PickLightsToOptViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots are 0 pickNum, 1 view model, 2 isEnble, 3 pickNumTxt and 4 isSelectAll. In
        // each handler below, only fieldId 0, a whole-object change, sets the slot's bit and
        // returns true to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangePickNum((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModel((PickLightsToOptViewModel) object, fieldId);
            case 2:
                return onChangeIsEnble((ObservableBoolean) object, fieldId);
            case 3:
                return onChangePickNumTxt((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeIsSelectAll((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangePickNum(ObservableInt pickNum, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(PickLightsToOptViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIsEnble(ObservableBoolean IsEnble, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangePickNumTxt(ObservableField<String> pickNumTxt, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIsSelectAll(ObservableBoolean isSelectAll, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the bits and clears them under the lock, so changes made during the pass set
        // fresh bits for another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt viewModelPickNum = null;
        boolean viewModelPickNumInt0 = false;
        PickAllListener viewModelPickAllListener = null;
        boolean viewModelIsSelectAllGet = false;
        PickLightsToOptViewModel viewModel = this.viewModel;
        boolean viewModelIsEnbleNot = false;
        CancelAllListener viewModelCancelAllListener = null;
        String viewModelPickNumTxtGet = null;
        ObservableBoolean viewModelIsEnble = null;
        boolean viewModelIsEnbleGet = false;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x27 stands for pickNum, the view model, isEnble or a full refresh, which are the
            // inputs to the cancel-all color.
            if ((dirtyFlags & 0x27L) != 0) {
                if (viewModel != null) {
                    viewModelPickNum = viewModel.pickNum;
                }
                updateRegistration(0, viewModelPickNum);
                // A missing view model or field counts as 0. 0x800 or 0x400 then records whether
                // the count is zero or non-zero.
                viewModelPickNumInt0 = (viewModelPickNum != null ? viewModelPickNum.get() : 0) == 0;
                if ((dirtyFlags & 0x27L) != 0) {
                    if (viewModelPickNumInt0) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }
            // The listeners are created once and reused. With a null view model both locals stay
            // null, and the click handlers are removed below.
            if ((dirtyFlags & 0x22L) != 0 && viewModel != null) {
                if (pickAllListener == null) {
                    pickAllListener = new PickAllListener();
                }
                viewModelPickAllListener = pickAllListener.setViewModel(viewModel);

                if (cancelAllListener == null) {
                    cancelAllListener = new CancelAllListener();
                }
                viewModelCancelAllListener = cancelAllListener.setViewModel(viewModel);
            }
            // 0x36 covers the view model, isEnble, isSelectAll and a full refresh. isEnble is read
            // once and recorded two ways: 0x2000 for enabled or 0x1000 for disabled, and 0x8000
            // when its negation is true or 0x4000 when it is false. These flags gate the
            // select-all block.
            if ((dirtyFlags & 0x36L) != 0) {
                if (viewModel != null) {
                    viewModelIsEnble = viewModel.isEnble;
                }
                updateRegistration(2, viewModelIsEnble);
                if (viewModelIsEnble != null) {
                    viewModelIsEnbleGet = viewModelIsEnble.get();
                }
                if ((dirtyFlags & 0x36L) != 0) {
                    if (viewModelIsEnbleGet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                viewModelIsEnbleNot = !viewModelIsEnbleGet;
                if ((dirtyFlags & 0x36L) != 0) {
                    if (viewModelIsEnbleNot) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            // 0x2a covers pickNumTxt; the text is null when there is no view model or no field.
            if ((dirtyFlags & 0x2aL) != 0) {
                ObservableField<String> viewModelPickNumTxt = null;
                if (viewModel != null) {
                    viewModelPickNumTxt = viewModel.pickNumTxt;
                }
                updateRegistration(3, viewModelPickNumTxt);
                if (viewModelPickNumTxt != null) {
                    viewModelPickNumTxtGet = viewModelPickNumTxt.get();
                }
            }
        }
        // When the count is non-zero, cancel-all also depends on isEnble, which the 0x36 block
        // skips if only pickNum changed. Example: pickNum goes from 0 to 3, so the flags are 0x1.
        // 0x1 & 0x36 is 0, the count is non-zero so 0x400 is set, and this block reads isEnble. If
        // isEnble is false, isEnbleNot becomes true and cancel-all is greyed.
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewModel != null) {
                viewModelIsEnble = viewModel.isEnble;
            }
            updateRegistration(2, viewModelIsEnble);
            if (viewModelIsEnble != null) {
                viewModelIsEnbleGet = viewModelIsEnble.get();
            }
            if ((dirtyFlags & 0x36L) != 0) {
                if (viewModelIsEnbleGet) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }

            viewModelIsEnbleNot = !viewModelIsEnbleGet;
            if ((dirtyFlags & 0x36L) != 0) {
                if (viewModelIsEnbleNot) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        // This stays 0 when 0x27 is clear, and in that case it is not written to the view either.
        int cancelAllTextColor;
        if ((dirtyFlags & 0x27L) != 0) {
            // Cancel-all is greyed out when nothing is picked or the view model is disabled
            boolean cancelAllDisabled = viewModelPickNumInt0 || viewModelIsEnbleNot;
            // 0x200 and 0x100 only record the outcome on the local copy; the color itself is
            // chosen directly from cancelAllDisabled.
            if ((dirtyFlags & 0x27L) != 0) {
                if (cancelAllDisabled) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Disabled gives dev_not_select; otherwise the text is color_blue.
            cancelAllTextColor = cancelAllDisabled ? getColorFromResource(cancelAllText, R.color.dev_not_select) : getColorFromResource(cancelAllText, R.color.color_blue);
        } else {
            cancelAllTextColor = 0;
        }
        Drawable selectAllIconDrawable;
        int selectAllTextColor;
        // Runs when isEnble is true (0x2000) or its negation is false (0x4000), and both flags are
        // set only if the isEnble read ran in this pass. When isEnble is false, the icon and the
        // color start as null and 0 and are filled by the override further down.
        if ((dirtyFlags & 0x6000L) != 0) {
            ObservableBoolean viewModelIsSelectAll = null;
            if (viewModel != null) {
                viewModelIsSelectAll = viewModel.isSelectAll;
            }
            // Slot 4 now observes the current isSelectAll field, so toggling it sets bit 0x10,
            // which is inside 0x36.
            updateRegistration(4, viewModelIsSelectAll);
            if (viewModelIsSelectAll != null) {
                viewModelIsSelectAllGet = viewModelIsSelectAll.get();
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                if (viewModelIsSelectAllGet) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                if (viewModelIsSelectAllGet) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // With isEnble true, a selected state shows icon_radio_highlight with color_blue text,
            // and an unselected state shows icon_radio_normal with color_white text. 0x80/0x40 and
            // 0x20000/0x10000 only record these branches.
            selectAllIconDrawable = (dirtyFlags & 0x2000L) != 0
                    ? viewModelIsSelectAllGet ? getDrawableFromResource(selectAllIcon, R.drawable.icon_radio_highlight) : getDrawableFromResource(selectAllIcon, R.drawable.icon_radio_normal) : null;
            selectAllTextColor = (dirtyFlags & 0x4000L) != 0
                    ? viewModelIsSelectAllGet ? getColorFromResource(selectAllText, R.color.color_blue) : getColorFromResource(selectAllText, R.color.color_white) : 0;
        } else {
            selectAllTextColor = 0;
            selectAllIconDrawable = null;
        }
        // When isEnble is false, icon_radio_abnormal and dev_not_select replace both values
        // whatever isSelectAll holds. Example: isEnble false sets 0x1000 and 0x8000, the block
        // above is skipped, and both values are filled here.
        if ((dirtyFlags & 0x36L) != 0) {
            if (!viewModelIsEnbleGet) {
                selectAllIconDrawable = getDrawableFromResource(selectAllIcon, R.drawable.icon_radio_abnormal);
            }
            if (viewModelIsEnbleNot) {
                selectAllTextColor = getColorFromResource(selectAllText, R.color.dev_not_select);
            }
        } else {
            // These reset values are never applied, because the writes below need the same 0x36
            // bits.
            selectAllTextColor = 0;
            selectAllIconDrawable = null;
        }
        // The writes follow the masks: 0x2a for the count text, 0x22 for the listeners, 0x36 for
        // the select-all icon and color, and 0x27 for the cancel-all color.
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.pickNumText, viewModelPickNumTxtGet);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.pickAllLayout.setOnClickListener(viewModelPickAllListener);
            this.cancelAllText.setOnClickListener(viewModelCancelAllListener);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.selectAllIcon, selectAllIconDrawable);
            this.selectAllText.setTextColor(selectAllTextColor);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            this.cancelAllText.setTextColor(cancelAllTextColor);
        }
    }

    public static ActivityPickLightsToOptBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. The four-argument form inflates
        // activity_picklights_to_opt through DataBindingUtil, which returns the typed binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPickLightsToOptBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPickLightsToOptBinding) DataBindingUtil.inflate(inflater, R.layout.activity_picklights_to_opt, root, attachToRoot, bindingComponent);
    }

    public static ActivityPickLightsToOptBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPickLightsToOptBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root and binds it.
        return bind(inflater.inflate(R.layout.activity_picklights_to_opt, null, false), bindingComponent);
    }

    public static ActivityPickLightsToOptBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPickLightsToOptBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string; any other view, including an
        // untagged one, raises a RuntimeException.
        if (!"layout/activity_picklights_to_opt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPickLightsToOptBinding(bindingComponent, view);
    }

    /**
     * Forwards a click on the cancel-all text to the view model's cancleAll. setViewModel returns
     * null for a null view model, so its result can go straight to setOnClickListener.
     */
    public static class CancelAllListener implements android.view.View.OnClickListener {
        private cn.jalvirex.dalletra3g.viewmodel.PickLightsToOptViewModel viewModel;

        public CancelAllListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.PickLightsToOptViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            viewModel.cancleAll(arg0);
        }
    }

    /**
     * Forwards a click on the pick-all row to pickAll, with the same null rule in setViewModel.
     */
    public static class PickAllListener implements android.view.View.OnClickListener {
        private cn.jalvirex.dalletra3g.viewmodel.PickLightsToOptViewModel viewModel;

        public PickAllListener setViewModel(cn.jalvirex.dalletra3g.viewmodel.PickLightsToOptViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            viewModel.pickAll(arg0);
        }
    }
}
