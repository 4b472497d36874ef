/*
 * Keeps the fragment_share layout in step with a ShareViewModel through Android data binding:
 * title visibility, title alpha, the empty-data text, refresh tips, the connection text and a name
 * text. setViewModel registers the view model itself. executeBindings then registers each of the
 * view model's six observable fields under its own local id, so a change in any of them reaches
 * onFieldChange, which sets that field's bit in dirtyFlags. The next executeBindings pass takes
 * and clears the bits and refreshes only the views whose mask overlaps them, with 0x80 forcing
 * every view. The nested ShareClickListener forwards clicks on both add buttons to the view
 * model's onAdd.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableFloat;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.scrollHelper.ScrollableLayout;
import cn.jalvirex.dalletra3g.viewmodel.ShareViewModel;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;
import cn.jalvirex.dalletra3g.widget.UserSwipeRefreshLayout;

public class FragmentShareBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 9 to 14 are found by view id. Slots 1 to 8 are absent from this map, and they are
        // the views whose tags the constructor clears after lookup.
        sViewsWithIds.put(R.id.ll_share_title, 9);
        sViewsWithIds.put(R.id.id_swipe_refresh, 10);
        sViewsWithIds.put(R.id.id_loading, 11);
        sViewsWithIds.put(R.id.scrollable_share, 12);
        sViewsWithIds.put(R.id.txt_title_share, 13);
        sViewsWithIds.put(R.id.crv, 14);
    }
    // views
    public final CustomRecyclerView recyclerView;
    public final ImageView loadingImage;
    public final UserSwipeRefreshLayout swipeRefreshLayout;
    public final RelativeLayout shareTitleLayout;
    public final TextView refreshTipsText;
    public final ScrollableLayout scrollableShare;
    public final View titleAlphaView;
    public final TextView titleText;
    private final LinearLayout rootLayout;
    private final ImageView titleAddButton;
    private final TextView connectedText;
    private final ImageView addButton;
    private final TextView macNameText;
    private final TextView noDataText;
    public final TextView titleHint;
    // variables
    private ShareClickListener shareClickListener;
    /**
     * Read once at the start of executeBindings, so a view model swapped during a pass takes
     * effect on the next pass.
     */
    private ShareViewModel viewModel;
    // runtime: one dirty bit per observed field, 0x80 requests a full rebind
    private long dirtyFlags = -1;

    public FragmentShareBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven observable local ids: 4 for the view model itself, and 0 to 3, 5 and 6 for its
        // fields, matching the cases in onFieldChange.
        super(bindingComponent, root, 7);
        // Fifteen slots: 0 is the root, 1 to 8 receive bound values and 9 to 14 come from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.recyclerView = (CustomRecyclerView) bindings[14];
        this.loadingImage = (ImageView) bindings[11];
        this.swipeRefreshLayout = (UserSwipeRefreshLayout) bindings[10];
        this.shareTitleLayout = (RelativeLayout) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view that receives a bound value has its lookup tag reset to null once found.
        this.rootLayout.setTag(null);
        this.titleAddButton = (ImageView) bindings[3];
        this.titleAddButton.setTag(null);
        this.connectedText = (TextView) bindings[5];
        this.connectedText.setTag(null);
        this.addButton = (ImageView) bindings[6];
        this.addButton.setTag(null);
        this.macNameText = (TextView) bindings[7];
        this.macNameText.setTag(null);
        this.noDataText = (TextView) bindings[8];
        this.noDataText.setTag(null);
        this.refreshTipsText = (TextView) bindings[4];
        this.refreshTipsText.setTag(null);
        this.scrollableShare = (ScrollableLayout) bindings[12];
        this.titleAlphaView = (View) bindings[1];
        this.titleAlphaView.setTag(null);
        this.titleText = (TextView) bindings[13];
        this.titleHint = (TextView) bindings[2];
        this.titleHint.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x80, so this one bit makes a pass read every
            // field and write every bound view. Assigning it drops the single-field bits it
            // covers.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 56 is accepted, the same id that setViewModel announces through
            // notifyPropertyChanged. Other ids return false and change nothing.
            case 56:
                setViewModel((ShareViewModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(ShareViewModel ViewModel) {
        // Points local observer id 4 at the new view model, so its own change events reach
        // onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Every per-view mask includes bit 0x10, so a new view model makes the next pass
            // re-read all six fields and rewrite every bound view.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(56);
        // Schedules executeBindings, which performs the actual view updates.
        super.requestRebind();
    }

    public ShareViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id has one handler and one dirty bit: 0 isShowTitle 0x1, 1 titleAlf 0x2, 2
        // is_data_exist 0x4, 3 refreshTips 0x8, 4 view model 0x10, 5 mac_name 0x20, 6 isConnect
        // 0x40. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeIsShowTitle((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeTitleAlf((ObservableFloat) object, fieldId);
            case 2:
                return onChangeIsDataExist((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeRefreshTips((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModel((ShareViewModel) object, fieldId);
            case 5:
                return onChangeMacName((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeIsConnect((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsShowTitle(ObservableBoolean IsShowTitle, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the observable's value changed. Only then is the bit set and true
            // returned, and this holds for every handler below.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitleAlf(ObservableFloat TitleAlf, int fieldId) {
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

    private boolean onChangeIsDataExist(ObservableBoolean IsDataExist, int fieldId) {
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

    private boolean onChangeRefreshTips(ObservableField<String> RefreshTips, int fieldId) {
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

    private boolean onChangeViewModel(ShareViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Same bit that setViewModel sets, so a change reported by the view model
                    // itself refreshes every bound view.
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMacName(ObservableField<String> MacName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIsConnect(ObservableBoolean IsConnect, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x40 only appears in mask 0xd0, so a connection change re-reads
                    // isConnect and updates only the connected text.
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The field is zeroed under the lock and everything below works on this local copy, so
            // a change during the pass sets bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults used when the view model or a field is null: title views GONE, alpha 0, noData
        // text VISIBLE, connected text VISIBLE and both texts null.
        int viewModelIsShowTitleViewVISIBLEViewGONE = 0;
        float viewModelTitleAlfGet = 0;
        ObservableBoolean viewModelIsShowTitle = null;
        int viewModelIsDataExistViewINVISIBLEViewVISIBLE = 0;
        java.lang.String viewModelRefreshTips = null;
        boolean viewModelIsConnect = false;
        ShareViewModel viewModel = this.viewModel;
        int viewModelIsConnectViewGONEViewVISIBLE = 0;
        ShareClickListener shareClickListenerAndViewModel = null;
        ObservableFloat viewModelTitleAlf = null;
        java.lang.String viewModelMacName = null;
        ShareClickListener shareClickListener = null;
        ObservableBoolean viewModelIsDataExist = null;
        ObservableField<String> viewModelRefreshTipsField = null;
        ObservableField<String> viewModelMacNameField = null;
        ObservableBoolean viewModelIsConnXML = null;
        // 0xff covers the eight low bits. If none is set, every mask below misses as well and the
        // pass changes nothing.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0x91 means full rebind, new view model or isShowTitle. For example, after only
            // onChangeIsShowTitle the flags are 0x1, so this block and the title visibility writes
            // run and the other blocks are skipped.
            if ((dirtyFlags & 0x91L) != 0) {
                if (viewModel != null) {
                    viewModelIsShowTitle = viewModel.isShowTitle;
                }
                // Registering on every read keeps the observer on whichever observable the current
                // view model holds. A new view model therefore moves the observer to its field.
                updateRegistration(0, viewModelIsShowTitle);
                boolean viewModelIsShowTitleA = false;
                if (viewModelIsShowTitle != null) {
                    viewModelIsShowTitleA = viewModelIsShowTitle.get();
                }
                if ((dirtyFlags & 0x91L) != 0) {
                    if (viewModelIsShowTitleA) {
                        // These branch bits go into the local copy only, since the field has
                        // already been cleared.
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // A shown title uses View.VISIBLE (0) and a hidden one uses View.GONE (8).
                viewModelIsShowTitleViewVISIBLEViewGONE = ((viewModelIsShowTitleA) ? (0x00000000) : (0x00000008));
            }
            // 0x92 means full rebind, new view model or titleAlf. A null observable leaves the
            // alpha at 0.
            if ((dirtyFlags & 0x92L) != 0) {
                if (viewModel != null) {
                    viewModelTitleAlf = viewModel.titleAlf;
                }
                updateRegistration(1, viewModelTitleAlf);
                if (viewModelTitleAlf != null) {
                    viewModelTitleAlfGet = viewModelTitleAlf.get();
                }
            }
            if ((dirtyFlags & 0x94L) != 0) {
                if (viewModel != null) {
                    viewModelIsDataExist = viewModel.is_data_exist;
                }
                updateRegistration(2, viewModelIsDataExist);
                boolean viewModelIsDataExistV = false;
                if (viewModelIsDataExist != null) {
                    viewModelIsDataExistV = viewModelIsDataExist.get();
                }
                if ((dirtyFlags & 0x94L) != 0) {
                    if (viewModelIsDataExistV) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // When data exists, the empty-data text becomes View.INVISIBLE (4) and keeps its
                // space. With no data it is VISIBLE (0).
                viewModelIsDataExistViewINVISIBLEViewVISIBLE = ((viewModelIsDataExistV) ? (0x00000004) : (0x00000000));
            }
            if ((dirtyFlags & 0x98L) != 0) {
                if (viewModel != null) {
                    viewModelRefreshTipsField = viewModel.refreshTips;
                }
                updateRegistration(3, viewModelRefreshTipsField);
                if (viewModelRefreshTipsField != null) {
                    viewModelRefreshTips = viewModelRefreshTipsField.get();
                }
            }
            // 0x90 means full rebind or new view model. The listener is created once and reused.
            // With a null view model this block is skipped, the result stays null and the buttons'
            // click listeners are cleared below.
            if ((dirtyFlags & 0x90L) != 0 && viewModel != null) {
                shareClickListener = this.shareClickListener;
                if (shareClickListener == null) {
                    shareClickListener = new ShareClickListener();
                    this.shareClickListener = shareClickListener;
                }
                shareClickListenerAndViewModel = shareClickListener.setViewModel(viewModel);
            }
            // 0xb0 adds bit 0x20. For example, a mac_name change gives 0x20 & 0xb0 = 0x20, so only
            // the name text is re-read and set.
            if ((dirtyFlags & 0xb0L) != 0) {
                if (viewModel != null) {
                    viewModelMacNameField = viewModel.mac_name;
                }
                updateRegistration(5, viewModelMacNameField);
                if (viewModelMacNameField != null) {
                    viewModelMacName = viewModelMacNameField.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    viewModelIsConnXML = viewModel.isConnect;
                }
                updateRegistration(6, viewModelIsConnXML);
                viewModelIsConnect = false;
                if (viewModelIsConnXML != null) {
                    viewModelIsConnect = viewModelIsConnXML.get();
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModelIsConnect) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // When connected, the connected text is hidden with View.GONE (8). When
                // disconnected it is shown (0).
                viewModelIsConnectViewGONEViewVISIBLE = ((viewModelIsConnect) ? (0x00000008) : (0x00000000));
            }
        }
        // Each write below uses the same mask as the read above, so every view receives the value
        // computed in this pass.
        if ((dirtyFlags & 0x90L) != 0) {
            this.titleAddButton.setOnClickListener(shareClickListenerAndViewModel);
            this.addButton.setOnClickListener(shareClickListenerAndViewModel);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.titleAddButton.setVisibility(viewModelIsShowTitleViewVISIBLEViewGONE);
            this.titleHint.setVisibility(viewModelIsShowTitleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.connectedText.setVisibility(viewModelIsConnectViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            TextViewBindingAdapter.setText(this.macNameText, viewModelMacName);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            this.noDataText.setVisibility(viewModelIsDataExistViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            TextViewBindingAdapter.setText(this.refreshTipsText, viewModelRefreshTips);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            // View.setAlpha exists from API 11, so older platforms skip the alpha write.
            if (getBuildSdkInt() >= 11) {
                this.titleAlphaView.setAlpha(viewModelTitleAlfGet);
            }
        }
    }

    public static FragmentShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and creates the binding, honouring
        // attachToRoot.
        return (FragmentShareBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_share, root, attachToRoot, bindingComponent);
    }

    public static FragmentShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShareBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and then checked by bind, so a wrong root tag throws.
        return bind(inflater.inflate(R.layout.fragment_share, null, false), bindingComponent);
    }

    public static FragmentShareBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShareBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails as well. Any other layout's tag throws a RuntimeException that includes
        // the tag found.
        if (!"layout/fragment_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShareBinding(bindingComponent, view);
    }
    // Listener Stub Implementations

    public static class ShareClickListener implements android.view.View.OnClickListener {
        /**
         * Set from executeBindings before the listener is attached to the buttons.
         */
        private ShareViewModel viewModel;

        public ShareClickListener setViewModel(ShareViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null view model makes the caller install no listener rather
            // than one with nothing to call.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, one of the two add buttons that share this instance, on to
            // onAdd.
            this.viewModel.onAdd(arg0);
        }
    }
}
