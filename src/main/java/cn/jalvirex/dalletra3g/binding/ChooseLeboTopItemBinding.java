/*
 * Binds one row layout to a LeboChooseItemViewModel: the constructor collects ten views, the
 * setter and six field-change handlers record what changed as bits in dirtyFlags, and
 * executeBindings turns those bits into fresh values pushed into the views. Bits 0-5 stand for the
 * six observables (icon, hostname, online, geo switch, area name, fence), bit 6 for a new view
 * model and bit 7 for a full rebind. A new model or a full rebind therefore refreshes every view,
 * while a single field change touches only its own views. The geo switch is two-way: an inverse
 * listener copies its checked state back into viewModel.switchGeo. Instances come from the static
 * inflate and bind methods, which require the layout's root tag.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.LeboChooseItemViewModel;

public class ChooseLeboTopItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 9 is found by its view id rather than by a binding tag, so the constructor leaves
        // its tag alone and the view is only exposed, never bound.
        sViewsWithIds.put(R.id.ll_lebochoose_top, 9);
    }

    /**
     * May be null; every bound value then falls back to null, 0 or false, and the row's click
     * listener is cleared.
     */
    private LeboChooseItemViewModel viewModel;
    /**
     * Created lazily and kept for the life of the binding, so a new view model retargets the same
     * instance.
     */
    private ItemClickListener itemClickListener;

    public final View areaLayout;
    public final ImageView ivIcon;
    public final LinearLayout llLeboChooseTop;
    private final LinearLayout itemLayout;
    private final LinearLayout fenceContainer;
    private final ImageView mapImage;
    private final TextView areaNameText;
    private final Switch geoSwitch;
    public final TextView onlineStatus;
    public final TextView hostnameText;

    // bits 0-5: observable fields, bit 6: view model, bit 7: full rebind
    private long dirtyFlags = -1L;

    public ChooseLeboTopItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable slots, matching registration ids 0-5 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6);
        // Gathers the layout's views into a ten-slot array; slots 0-8 come from binding tags and
        // slot 9 from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);

        this.areaLayout = (View) bindings[4];
        // Each tag-bound view's tag is cleared once mapped; llLeboChooseTop keeps its tag.
        this.areaLayout.setTag(null);
        this.ivIcon = (ImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.llLeboChooseTop = (LinearLayout) bindings[9];
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.fenceContainer = (LinearLayout) bindings[5];
        this.fenceContainer.setTag(null);
        this.mapImage = (ImageView) bindings[6];
        this.mapImage.setTag(null);
        this.areaNameText = (TextView) bindings[7];
        this.areaNameText.setTag(null);
        this.geoSwitch = (Switch) bindings[8];
        this.geoSwitch.setTag(null);
        this.onlineStatus = (TextView) bindings[3];
        this.onlineStatus.setTag(null);
        this.hostnameText = (TextView) bindings[2];
        this.hostnameText.setTag(null);
        // Links the root view to this binding, then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing: bit 0x80 alone matches every mask in executeBindings
            // (e.g. 0x80 & 0xc1 != 0), so all views refresh and the switch listeners get
            // installed.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit still waits for executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 70 :
                setViewModel((LeboChooseItemViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x40, which is part of every mask except the listener-install check 0x80, so the
     * next pass rereads all six fields from the new model and moves each registration onto them.
     */
    public void setViewModel(LeboChooseItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public LeboChooseItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGwIcon((ObservableInt) object, fieldId);
            case 1 :
                return onChangeHostname((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeOnline((ObservableInt) object, fieldId);
            case 3 :
                return onChangeSwitchGeo((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeAreaName((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeGeographicFence((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is what an observable sends for a whole-value set, so only that marks bit 0x1; any
     * other id returns false and causes no rebind.
     */
    private boolean onChangeGwIcon(ObservableInt gwIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern for hostname with bit 0x2; the following handlers use 0x4, 0x8, 0x10 and 0x20
     * in slot order.
     */
    private boolean onChangeHostname(ObservableField<String> hostname, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOnline(ObservableInt online, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSwitchGeo(ObservableBoolean switchGeo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAreaName(ObservableField<String> areaName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGeographicFence(ObservableBoolean geographicFence, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LeboChooseItemViewModel viewModel = this.viewModel;
        String onlineText = null;
        Drawable mapDrawable = null;
        String areaNameValue = null;
        String hostnameValue = null;
        boolean switchGeoValue = false;
        ItemClickListener viewModelItemClickViewModel = null;
        int fenceVisibility = 0;
        int ivIconViewModelGwIcon = 0;

        // 0xff covers bits 0-7, so any pending change enters the read phase.
        if ((dirtyFlags & 0xffL) != 0) {
            // Bits 0xc0 (new model or full rebind) retarget the click listener; with a null model
            // the local stays null, which clears the row's listener below.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // reuse one listener instance for this binding
                if (itemClickListener == null) {
                    itemClickListener = new ItemClickListener();
                }
                viewModelItemClickViewModel = itemClickListener.withViewModel(viewModel);
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableInt gwIcon = null;
                if (viewModel != null) {
                    // read viewModel.gwIcon
                    gwIcon = viewModel.gwIcon;
                }
                // Moves slot 0's change listener onto the current gwIcon object, or drops it when
                // null, so later icon changes raise bit 0x1.
                updateRegistration(0, gwIcon);
                if (gwIcon != null) {
                    // The icon value stays 0 when there is no model or no gwIcon field.
                    ivIconViewModelGwIcon = gwIcon.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<String> hostname = null;
                if (viewModel != null) {
                    // read viewModel.hostname
                    hostname = viewModel.hostname;
                }
                updateRegistration(1, hostname);
                if (hostname != null) {
                    hostnameValue = hostname.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableInt online = null;
                if (viewModel != null) {
                    // read viewModel.online
                    online = viewModel.online;
                }
                updateRegistration(2, online);
                // Only exactly 1 counts as online; 0, any other number or a missing field means
                // offline, e.g. online.get() == 2 shows the offline string.
                boolean isOnline = (online != null ? online.get() : 0) == 1;
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (isOnline) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // Both strings come from the onlineStatus view's own resources.
                onlineText = isOnline ? onlineStatus.getResources().getString(R.string.online) : onlineStatus.getResources().getString(R.string.offline);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableBoolean switchGeo = null;
                if (viewModel != null) {
                    // read viewModel.switchGeo
                    switchGeo = viewModel.switchGeo;
                }
                updateRegistration(3, switchGeo);
                if (switchGeo != null) {
                    // A missing switchGeo leaves switchGeoValue false, which picks the closed map
                    // drawable and unchecks the switch.
                    switchGeoValue = switchGeo.get();
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (switchGeoValue) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                mapDrawable = switchGeoValue ? getDrawableFromResource(mapImage, R.drawable.zero_map_open) : getDrawableFromResource(mapImage, R.drawable.zero_map_close);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> areaName = null;
                if (viewModel != null) {
                    // read viewModel.areaName
                    areaName = viewModel.areaName;
                }
                updateRegistration(4, areaName);
                if (areaName != null) {
                    areaNameValue = areaName.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableBoolean geographicFence = null;
                if (viewModel != null) {
                    // read viewModel.geographicFence
                    geographicFence = viewModel.geographicFence;
                }
                updateRegistration(5, geographicFence);
                boolean fenceEnabled = false;
                if (geographicFence != null) {
                    fenceEnabled = geographicFence.get();
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (fenceEnabled) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // GONE rather than INVISIBLE, so both fence views take no space when the fence is
                // off; a missing field counts as off.
                fenceVisibility = fenceEnabled ? View.VISIBLE : View.GONE;
            }
        }
        // Apply phase: each view is written only when its group's bits are set, using the values
        // computed above.
        if ((dirtyFlags & 0xe0L) != 0) {
            areaLayout.setVisibility(fenceVisibility);
            fenceContainer.setVisibility(fenceVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Loading the icon is left to the view model's static helper, which also receives 0
            // when no icon value exists.
            LeboChooseItemViewModel.loadImage(ivIcon, ivIconViewModelGwIcon);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            itemLayout.setOnClickListener(viewModelItemClickViewModel);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Drawable and checked state both follow switchGeoValue, so the map image and the
            // switch always agree after a pass.
            ImageViewBindingAdapter.setImageDrawable(mapImage, mapDrawable);
            CompoundButtonBindingAdapter.setChecked(geoSwitch, switchGeoValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(areaNameText, areaNameValue);
        }
        // Only the full-rebind bit installs the inverse listener; it reads the current view model
        // when it fires, so a model change needs no reinstall.
        if ((dirtyFlags & 0x80L) != 0) {
            CompoundButtonBindingAdapter.setListeners(geoSwitch, (CompoundButton.OnCheckedChangeListener) null, viewModelSwitchGeoGetviewGetIsCheckedViewGetSwitchGeoAttrChanged);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(onlineStatus, onlineText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(hostnameText, hostnameValue);
        }
    }
    // writes the switch state back to viewModel.switchGeo
    private InverseBindingListener viewModelSwitchGeoGetviewGetIsCheckedViewGetSwitchGeoAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Fires on each checked-state change; writing viewModel.switchGeo then triggers
            // onChangeSwitchGeo and a rebind that sets the switch to the state it already has.
            // Nothing is written while the model or its field is null.
            boolean checked = geoSwitch.isChecked();
            LeboChooseItemViewModel viewModel = ChooseLeboTopItemBinding.this.viewModel;
            if (viewModel != null) {
                ObservableBoolean viewModelSwitchGeo = viewModel.switchGeo;
                if (viewModelSwitchGeo != null) {
                    viewModelSwitchGeo.set(checked);
                }
            }
        }
    };
    /**
     * Convenience overloads fill in the default DataBindingComponent.
     */
    public static ChooseLeboTopItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ChooseLeboTopItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ChooseLeboTopItemBinding) DataBindingUtil.inflate(inflater, R.layout.choose_lebo_top_item, root, attachToRoot, bindingComponent);
    }
    public static ChooseLeboTopItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then goes through bind so the root tag is checked.
     */
    public static ChooseLeboTopItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.choose_lebo_top_item, null, false), bindingComponent);
    }
    public static ChooseLeboTopItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ChooseLeboTopItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout's root carries this tag; any other view, including an untagged one, throws
        // rather than being mapped into the wrong slots.
        if (!"layout/choose_lebo_top_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChooseLeboTopItemBinding(bindingComponent, view);
    }
    /**
     * Click handler that forwards to whichever view model it was last given.
     */
    public static class ItemClickListener implements View.OnClickListener {
        private LeboChooseItemViewModel viewModel;
        public ItemClickListener withViewModel(LeboChooseItemViewModel value) {
            this.viewModel = value;
            // Returning null for a null model lets the caller hand the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Passes the clicked view on to the model's onItemClick.
            this.viewModel.onItemClick(view);
        }
    }

}
