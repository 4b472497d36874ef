/*
 * Binds the device-moving layout to a MoveDevViewModel. Seven views get text, an image source or a
 * visibility from the view model's observable fields. The drag layout and the two recycler views
 * are only found by id and exposed for other code to drive. Each observable has its own slot 0 to
 * 8 and one bit of mDirtyFlags, with bit 512 meaning a full rebind. onFieldChange sets a bit, and
 * executeBindings refreshes only the views whose mask (their own bit plus view model 32 plus 512)
 * is hit. Get an instance from inflate or bind, then call setViewModel.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.viewmodel.MoveDevViewModel;
import cn.jalvirex.dalletra3g.viewmodel.RGBPhotoItemViewModel;
import cn.jalvirex.dalletra3g.widget.CustomDragDev;
import cn.jalvirex.dalletra3g.widget.CustomRecyclerView;

public class MoveDevBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * Maps the ids of the drag layout and both recycler views to slots 8 to 10; filled in the
     * static block.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CustomDragDev dragLayout;
    public final RecyclerView dalletraRecycler;
    public final CustomRecyclerView roomRecycler;
    public final LinearLayout longPressLayout;
    private final RelativeLayout rootLayout;
    private final TextView urlText;
    private final TextView roomInfoText;
    private final ImageView photoImage;
    private final TextView nameText;
    public final TextView devInfoText;
    public final TextView selectNumText;
    private MoveDevViewModel mViewModel;
    /**
     * Pending bits: 1 isLongPress, 2 curentUrl, 4 optStr, 8 selectNum, 16 curentName, 32 view
     * model, 64 roomInfoTxt, 128 isShowTips, 256 devInfoTxt, 512 full rebind; read and written
     * only under synchronized(this).
     */
    private long mDirtyFlags;

    public MoveDevBinding(DataBindingComponent bindingComponent, View root) {
        // 9 observable slots, 0 to 8, one per case in onFieldChange.
        super(bindingComponent, root, 9);
        this.mDirtyFlags = -1L;
        // 11 views: the root at 0, the bound views at 1 to 7, and the views from sViewsWithIds at
        // 8 to 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // The id-only views are stored as mapped; only the bound views below have their lookup
        // tags cleared.
        this.dragLayout = (CustomDragDev)bindings[8];
        this.dalletraRecycler = (RecyclerView)bindings[10];
        this.roomRecycler = (CustomRecyclerView)bindings[9];
        this.longPressLayout = (LinearLayout)bindings[5];
        this.longPressLayout.setTag(null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.urlText = (TextView)bindings[1];
        this.urlText.setTag(null);
        this.roomInfoText = (TextView)bindings[2];
        this.roomInfoText.setTag(null);
        this.photoImage = (ImageView)bindings[6];
        this.photoImage.setTag(null);
        this.nameText = (TextView)bindings[7];
        this.nameText.setTag(null);
        this.devInfoText = (TextView)bindings[3];
        this.devInfoText.setTag(null);
        this.selectNumText = (TextView)bindings[4];
        this.selectNumText.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 with bit 512 and requests the first pass, which fills every bound view.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 alone refreshes everything, because every mask in executeBindings contains
            // 0x200.
            this.mDirtyFlags = 512L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 39 is accepted; any other id returns false and changes nothing.
        switch (variableId) {
            case 39:
                this.setViewModel((MoveDevViewModel) value);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(MoveDevViewModel viewModel) {
        // Moves the slot 5 registration to the new view model, so its whole-object changes arrive
        // in onChangeViewModel.
        this.updateRegistration(5, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 32L;
        }

        // Reports the change under id 39, the same id setVariable accepts, then schedules
        // executeBindings.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public MoveDevViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean rebindVal = false;
        // Slot numbers match the updateRegistration calls, and each slot sets bit 1 shifted left
        // by the slot number: slot 6 (roomInfoTxt) sets 64, slot 8 (devInfoTxt) sets 256.
        switch (localFieldId) {
            case 0:
                rebindVal = this.onChangeIsLongPress((ObservableBoolean) observable, fieldId);
                break;
            case 1:
                rebindVal = this.onChangeCurentUrl((ObservableField) observable, fieldId);
                break;
            case 2:
                rebindVal = this.onChangeOptStr((ObservableField) observable, fieldId);
                break;
            case 3:
                rebindVal = this.onChangeSelectNum((ObservableField) observable, fieldId);
                break;
            case 4:
                rebindVal = this.onChangeCurentName((ObservableField) observable, fieldId);
                break;
            case 5:
                rebindVal = this.onChangeViewModel((MoveDevViewModel) observable, fieldId);
                break;
            case 6:
                rebindVal = this.onChangeRoomInfoTxt((ObservableField) observable, fieldId);
                break;
            case 7:
                rebindVal = this.onChangeIsShowTips((ObservableBoolean) observable, fieldId);
                break;
            case 8:
                rebindVal = this.onChangeDevInfoTxt((ObservableField) observable, fieldId);
        }

        return rebindVal;
    }

    private boolean onChangeIsLongPress(ObservableBoolean isLongPress, int fieldId) {
        boolean rebindVal;
        // Field id 0 is the library's whole-object change; every other id returns false and
        // schedules no pass. The other handlers below follow the same rule.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 1L;
                }

                rebindVal = true;
                break;
            default:
                rebindVal = false;
        }
        return rebindVal;
    }

    private boolean onChangeCurentUrl(ObservableField<String> curentUrl, int fieldId) {
        boolean rebindVal;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 2L;
                }

                rebindVal = true;
                break;
            default:
                rebindVal = false;
        }
        return rebindVal;
    }

    private boolean onChangeOptStr(ObservableField<String> optStr, int fieldId) {
        boolean rebindVal;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 4L;
                }

                rebindVal = true;
                break;
            default:
                rebindVal = false;
        }
        return rebindVal;
    }

    private boolean onChangeSelectNum(ObservableField<String> selectNum, int fieldId) {
        boolean rebindVal;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 8L;
                }

                rebindVal = true;
                break;
            default:
                rebindVal = false;
        }
        return rebindVal;
    }

    private boolean onChangeCurentName(ObservableField<String> curentName, int fieldId) {
        boolean rebindVal;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 16L;
                }

                rebindVal = true;
                break;
            default:
                rebindVal = false;
        }
        return rebindVal;
    }

    private boolean onChangeViewModel(MoveDevViewModel viewModel, int fieldId) {
        boolean rebindVal;
        // A whole-object change of the view model sets 32, which is in every mask, so every field
        // is re-read and re-registered.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 32L;
                }

                rebindVal = true;
                break;
            default:
                rebindVal = false;
        }
        return rebindVal;
    }

    private boolean onChangeRoomInfoTxt(ObservableField<String> roomInfoTxt, int fieldId) {
        boolean rebindVal;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 64L;
                }

                rebindVal = true;
                break;
            default:
                rebindVal = false;
        }
        return rebindVal;
    }

    private boolean onChangeIsShowTips(ObservableBoolean isShowTips, int fieldId) {
        boolean rebindVal;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 128L;
                }

                rebindVal = true;
                break;
            default:
                rebindVal = false;
        }
        return rebindVal;
    }

    private boolean onChangeDevInfoTxt(ObservableField<String> devInfoTxt, int fieldId) {
        boolean rebindVal;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 256L;
                }

                rebindVal = true;
                break;
            default:
                rebindVal = false;
        }
        return rebindVal;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the pending bits under the lock; changes during the pass set new
            // bits and trigger another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ObservableBoolean viewModelIsLongPress = null;
        String valString = null;

        String viewModelDevInfoTxtGet = null;
        String viewModelSelectNumGet  = null;

        String viewModelRoomInfoTxtGet = null;
        MoveDevViewModel viewModel16 = this.mViewModel;

        int viewModelIsShowTipsViewVISIBLEViewINVISIBLE = 0;
        String viewModelCurentNameGet = null;
        int viewModelIsLongPressViewVISIBLEViewINVISIBLE = 0;
        String viewModelCurentUrlGet = null;
        String viewModelOptStrGet = null;
        // 0x3ff is every bit from 1 to 512, so this block runs whenever anything is pending.
        if ((0x3ffL & dirtyFlags) != 0) {
            ObservableBoolean viewModelIsShowTips;
            // 0x221 is full 0x200, view model 0x20 and isLongPress 0x1; each branch below follows
            // this pattern with its own bit.
            if ((0x221L & dirtyFlags) != 0) {
                viewModelIsLongPress = (viewModel16 != null) ? viewModel16.isLongPress : null;

                // Registering on every pass attaches slot 0 to the current model's field and
                // detaches one from an earlier model.
                this.updateRegistration(0, viewModelIsLongPress);


                boolean viewModelIsLongPressGet = false;
                if (viewModelIsLongPress != null) {
                    viewModelIsLongPressGet = viewModelIsLongPress.get();
                }
                if ((0x221L & dirtyFlags) != 0) {
                    if (viewModelIsLongPressGet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // False or missing gives INVISIBLE, which hides the long-press layout but keeps
                // its space.
                viewModelIsLongPressViewVISIBLEViewINVISIBLE = viewModelIsLongPressGet?View.VISIBLE : View.INVISIBLE;
            }
            if ((0x222L & dirtyFlags) != 0) {
                // curentUrl is used as the image source, not as text.
                ObservableField<String> viewModelCurentUrl = (viewModel16 != null) ? viewModel16.curentUrl : null;

                this.updateRegistration(1, viewModelCurentUrl);


                if (viewModelCurentUrl != null) {
                    viewModelCurentUrlGet = viewModelCurentUrl.get();
                }
            }
            // 0x224 is optStr, whose value is shown in urlText.
            if ((0x224L & dirtyFlags) != 0) {
                ObservableField<String> viewModelOptStr = (viewModel16 != null) ? viewModel16.optStr : null;

                this.updateRegistration(2, viewModelOptStr);


                if (viewModelOptStr != null) {
                    viewModelOptStrGet = viewModelOptStr.get();
                }
            }
            // 0x228 is selectNum; it sets selectNumText's text but not its visibility.
            if ((0x228L & dirtyFlags) != 0) {
                ObservableField<String> viewModelSelectNum = (viewModel16 != null) ? viewModel16.selectNum : null;

                this.updateRegistration(3, viewModelSelectNum);


                if (viewModelSelectNum != null) {
                    viewModelSelectNumGet = viewModelSelectNum.get();
                }
            }
            if ((0x230L & dirtyFlags) != 0) {
                ObservableField<String> viewModelCurentName = (viewModel16 != null) ? viewModel16.curentName : null;

                this.updateRegistration(4, viewModelCurentName);


                if (viewModelCurentName != null) {
                    viewModelCurentNameGet = viewModelCurentName.get();
                }
            }
            // 0x260 is 0x200, roomInfoTxt 0x40 and view model 0x20.
            if ((0x260L & dirtyFlags) != 0) {
                ObservableField<String> viewModelRoomInfoTxt = (viewModel16 != null) ? viewModel16.roomInfoTxt : null;

                this.updateRegistration(6, viewModelRoomInfoTxt);


                if (viewModelRoomInfoTxt != null) {
                    viewModelRoomInfoTxtGet = viewModelRoomInfoTxt.get();
                }
            }
            // 0x2a0 is 0x200, isShowTips 0x80 and 0x20; it controls selectNumText's visibility
            // apart from its text.
            if ((0x2a0L & dirtyFlags) != 0) {
                viewModelIsShowTips = (viewModel16 != null) ? viewModel16.isShowTips : null;

                this.updateRegistration(7, viewModelIsShowTips);

                boolean viewModelIsShowTipsGet = false;
                if (viewModelIsShowTips != null) {
                    viewModelIsShowTipsGet = viewModelIsShowTips.get();
                }
                if ((0x2a0L & dirtyFlags) != 0) {
                    if (viewModelIsShowTipsGet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                viewModelIsShowTipsViewVISIBLEViewINVISIBLE = viewModelIsShowTipsGet?View.VISIBLE : View.INVISIBLE;
            }
            // 0x320 is 0x200, devInfoTxt 0x100 and 0x20.
            if ((0x320L & dirtyFlags) != 0) {
                ObservableField<String> viewModelDevInfoTxt = (viewModel16 != null) ? viewModel16.devInfoTxt : null;

                this.updateRegistration(8, viewModelDevInfoTxt);


                if (viewModelDevInfoTxt != null) {
                    viewModelDevInfoTxtGet = viewModelDevInfoTxt.get();
                }
            }
        }
        // Views are written only for the masks hit in this pass: a selectNum change (8) sets
        // selectNumText's text and leaves every other view alone.
        if ((0x221L & dirtyFlags) != 0) {
            this.longPressLayout.setVisibility(viewModelIsLongPressViewVISIBLEViewINVISIBLE);
        }
        if ((0x224L & dirtyFlags) != 0) {
            // urlText shows optStr, not curentUrl.
            TextViewBindingAdapter.setText(this.urlText, viewModelOptStrGet);
        }
        if ((0x260L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.roomInfoText, viewModelRoomInfoTxtGet);
        }
        if ((0x222L & dirtyFlags) != 0) {
            // The URL, null included, goes to the image view through RGBPhotoItemViewModel's
            // static setSrc.
            RGBPhotoItemViewModel.setSrc(this.photoImage, viewModelCurentUrlGet);
        }
        if ((0x230L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelCurentNameGet);
        }
        if ((0x320L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.devInfoText, viewModelDevInfoTxtGet);
        }
        if ((0x228L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.selectNumText, viewModelSelectNumGet);
        }
        if ((0x2a0L & dirtyFlags) != 0) {
            // INVISIBLE when isShowTips is false or absent, so the text keeps its space.
            this.selectNumText.setVisibility(viewModelIsShowTipsViewVISIBLEViewINVISIBLE);
        }
    }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();

        // Found by id into slots 8 to 10; no value is ever bound to these views.
        sViewsWithIds.put(R.id.drag_layout, 8);
        sViewsWithIds.put(R.id.guide_recycler_room, 9);
        sViewsWithIds.put(R.id.guide_recycler_dalletra, 10);
    }

    public static MoveDevBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MoveDevBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates the layout and creates the binding itself.
        return (MoveDevBinding)DataBindingUtil.inflate(inflater, R.layout.activity_move_dev, root, attachToRoot, bindingComponent);
    }

    public static MoveDevBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MoveDevBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_move_dev, (ViewGroup)null, false), bindingComponent);
    }

    public static MoveDevBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MoveDevBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's root binding tag, with a RuntimeException
        // naming the tag found.
        if (!"layout/activity_move_dev_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new MoveDevBinding(bindingComponent, view);
        }
    }
}
