/*
 * Binds the camera screen layout to a CameraViewmodel: the constructor maps six views, and
 * executeBindings pushes view-model state into them whenever dirty bits are set. Bit 0x1 marks a
 * new or changed view model, 0x2 a change in its is_sure_enable flag, and 0x4 a full invalidation.
 * setViewModel, the onChange handlers and invalidateAll set these bits under the object lock and
 * request a rebind. On a rebind, the cancel, shutter and upload views get click listeners that
 * forward to the view model, and the upload view is enabled from is_sure_enable. The surface and
 * preview views are only exposed as public fields.
 */
package cn.jalvirex.dalletra3g.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalvirex.dalletra3g.R;
import cn.jalvirex.dalletra3g.utils.camera.CameraSurfaceView;
import cn.jalvirex.dalletra3g.viewmodel.CameraViewmodel;

public class ActivityCameraBinding extends ViewDataBinding
{
    private static final IncludedLayouts includes = null;
    /**
     * Lists the views that have no binding expression, which mapBindings must find by id; each
     * value is the view's slot in the returned array (surface at 4, iv at 5).
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    private final TextView cancelButton;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-invalidation bit 0x4.
     */
    private long dirtyFlags = -1L;
    /**
     * Each of the three listener fields is created on the first rebind that has a view model and
     * reused afterwards; later rebinds only swap its view model.
     */
    private ActivityCameraBinding.CancelClickListener cancelListener;
    private final LinearLayout bottomBar;
    public final ImageView preview;
    private final ImageView shutterButton;
    private ActivityCameraBinding.ShutterClickListener shutterListener;
  public final CameraSurfaceView surfaceView;
    private CameraViewmodel viewModel;
    private final TextView uploadButton;
  private ActivityCameraBinding.UploadClickListener uploadListener;

    static
    {
        viewIds.put(R.id.surface, 4);
        viewIds.put(R.id.iv, 5);
    }

    public ActivityCameraBinding(DataBindingComponent paramDataBindingComponent, View paramView)
    {
        // The 2 is the number of observable slots this binding watches: slot 0 for the view model
        // and slot 1 for its is_sure_enable field.
        super(paramDataBindingComponent, paramView, 2);
        // mapBindings walks the inflated tree into a 6-slot array; slots 0 to 3 are views found by
        // binding tag, and slots 4 and 5 come from viewIds.
        Object[] arrayOfObject = mapBindings(paramDataBindingComponent, paramView, 6, includes, viewIds);
        this.preview = ((ImageView)arrayOfObject[5]);
        this.bottomBar = ((LinearLayout)arrayOfObject[0]);
        // Binding tags are cleared once their views are mapped; slots 4 and 5 were found by id, so
        // they are not cleared.
        this.bottomBar.setTag(null);
        this.cancelButton = ((TextView)arrayOfObject[1]);
        this.cancelButton.setTag(null);
        this.shutterButton = ((ImageView)arrayOfObject[2]);
        this.shutterButton.setTag(null);
        this.uploadButton = ((TextView)arrayOfObject[3]);
        this.uploadButton.setTag(null);
        this.surfaceView = ((CameraSurfaceView)arrayOfObject[4]);
        // setRootTag stores this binding on the root view; invalidateAll comes last so the first
        // pass binds every view.
        setRootTag(paramView);
        invalidateAll();
    }

    public static ActivityCameraBinding bind(View paramView)
    {
        return bind(paramView, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCameraBinding bind(View paramView, DataBindingComponent paramDataBindingComponent)
    {
        // A root without this layout's tag was not inflated from it, so binding fails with a
        // RuntimeException instead of casting the wrong views.
        if ("layout/activity_camera_0".equals(paramView.getTag()))
            return new ActivityCameraBinding(paramDataBindingComponent, paramView);
        throw new RuntimeException("view tag isn't correct on view:" + paramView.getTag());
    }

    public static ActivityCameraBinding inflate(LayoutInflater paramLayoutInflater)
    {
        return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCameraBinding inflate(LayoutInflater paramLayoutInflater, DataBindingComponent paramDataBindingComponent)
    {
        // Inflates with no parent and without attaching, then checks and binds the root through
        // bind.
        return bind(paramLayoutInflater.inflate(R.layout.activity_camera, null, false), paramDataBindingComponent);
    }

    public static ActivityCameraBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean)
    {
        return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCameraBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, DataBindingComponent paramDataBindingComponent)
    {
        return (ActivityCameraBinding)DataBindingUtil.inflate(paramLayoutInflater, R.layout.activity_camera, paramViewGroup, paramBoolean, paramDataBindingComponent);
    }

    private boolean onChangeIsSureEnable(ObservableBoolean paramObservableBoolean, int paramInt)
    {
        // Only property id 0 reaches the flag update, because the empty case simply falls out of
        // the switch; any other id returns false and leaves the flags untouched.
        switch (paramInt)
        {
            default:
                return false;
            case 0:
        }
        synchronized (this)
        {
            // Sets only bit 0x2, so the next pass refreshes the upload view's enabled state but
            // leaves the click listeners alone.
            this.dirtyFlags = (0x2L | this.dirtyFlags);
        }
        return true;
    }

    private boolean onChangeViewModel(CameraViewmodel paramCameraViewmodel, int paramInt)
    {
        switch (paramInt)
        {
            default:
                return false;
            case 0:
        }
        synchronized (this)
        {
            // Bit 0x1 makes the next pass rebuild all three listeners and re-read is_sure_enable.
            this.dirtyFlags = (0x1L | this.dirtyFlags);
        }
        return true;
    }

    @Override
    protected void executeBindings()
    {
        long l;
        synchronized (this)
        {
            // Flags are copied and cleared under the lock, and the rest runs outside it; a change
            // arriving mid-pass sets fresh bits and causes another pass rather than being lost.
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CameraViewmodel localCameraViewmodel = this.viewModel;
        ActivityCameraBinding.UploadClickListener localUploadClickListener1 = null;
        ActivityCameraBinding.CancelClickListener localCancelClickListener1 = null;
        ActivityCameraBinding.ShutterClickListener localShutterClickListener1;
        boolean bool;
        // 0x7 covers every bit, so this block runs on any dirty state; the listener part
        // additionally needs 0x1 or 0x4 and a non-null view model.
        if ((0x7L & l) != 0L)
        {
            if (((l & 0x5L) != 0L) && (localCameraViewmodel != null))
            {
                ActivityCameraBinding.UploadClickListener localUploadClickListener2;
                if (this.uploadListener == null)
                {
                    localUploadClickListener2 = new ActivityCameraBinding.UploadClickListener();
                    this.uploadListener = localUploadClickListener2;
                }
                else
                {
                    localUploadClickListener2 = this.uploadListener;
                }
                // The view model is non-null here, so setViewModel hands back the reused listener
                // itself.
                localUploadClickListener1 = localUploadClickListener2.setViewModel(localCameraViewmodel);
                ActivityCameraBinding.ShutterClickListener localShutterClickListener2;
                if (this.shutterListener == null)
                {
                    localShutterClickListener2 = new ActivityCameraBinding.ShutterClickListener();
                    this.shutterListener = localShutterClickListener2;
                }
                else
                {
                    localShutterClickListener2 = this.shutterListener;
                }
                localShutterClickListener1 = localShutterClickListener2.setViewModel(localCameraViewmodel);
                ActivityCameraBinding.CancelClickListener localCancelClickListener2;
                if (this.cancelListener == null)
                {
                    localCancelClickListener2 = new ActivityCameraBinding.CancelClickListener();
                    this.cancelListener = localCancelClickListener2;
                }
                else
                {
                    localCancelClickListener2 = this.cancelListener;
                }
                localCancelClickListener1 = localCancelClickListener2.setViewModel(localCameraViewmodel);
            }
            else
            {
                // When there is no view model, or only 0x2 is set, all three listeners are null
                // here; these nulls reach the views only when 0x1 or 0x4 is set.
                localUploadClickListener1 = null;
                localShutterClickListener1 = null;
                localCancelClickListener1 = null;
            }
            ObservableBoolean localObservableBoolean;
            if (localCameraViewmodel != null)
                localObservableBoolean = localCameraViewmodel.is_sure_enable;
            else
                localObservableBoolean = null;
            // Re-registers slot 1 on the current is_sure_enable, or clears it when passed null, so
            // later flips reach onFieldChange with slot 1.
            updateRegistration(1, localObservableBoolean);
            // A missing view model or field leaves bool false, which disables the upload view.
            if (localObservableBoolean != null)
                bool = localObservableBoolean.get();
            else
                bool = false;
        }
        else
        {
            localShutterClickListener1 = null;
            bool = false;
        }
        // Listeners are applied only for 0x1 or 0x4. Example: is_sure_enable becoming true sets
        // just 0x2, so this block is skipped and the next test calls setEnabled(true).
        if ((l & 0x5L) != 0L)
        {
            this.cancelButton.setOnClickListener(localCancelClickListener1);
            this.shutterButton.setOnClickListener(localShutterClickListener1);
            this.uploadButton.setOnClickListener(localUploadClickListener1);
        }
        if ((l & 0x7L) != 0L)
            this.uploadButton.setEnabled(bool);
    }

    public CameraViewmodel getViewModel()
    {
        return this.viewModel;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Replaces rather than ORs the flags, because 0x4 alone marks everything dirty: every
            // test in executeBindings includes it.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Any set bit means executeBindings has not run since the last change.
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
    {
        // The first argument is the observable slot given to updateRegistration: 0 is the view
        // model and 1 is is_sure_enable.
        switch (paramInt1)
        {
            default:
                return false;
            case 0:
                return onChangeViewModel((CameraViewmodel)paramObject, paramInt2);
            case 1:
        }
        return onChangeIsSureEnable((ObservableBoolean)paramObject, paramInt2);
    }

    @Override
    public boolean setVariable(int paramInt, Object paramObject)
    {
        // Variable id 5 is the only one this binding accepts and is routed to setViewModel;
        // returning false tells the caller the id is not handled here.
        switch (paramInt)
        {
            default:
                return false;
            case 5:
        }
        setViewModel((CameraViewmodel)paramObject);
        return true;
    }

    public void setViewModel(CameraViewmodel paramCameraViewmodel)
    {
        // Registering in slot 0 makes a change notification on the view model reach
        // onChangeViewModel; passing null drops the old registration.
        updateRegistration(0, paramCameraViewmodel);
        this.viewModel = paramCameraViewmodel;
        synchronized (this)
        {
            this.dirtyFlags = (0x1L | this.dirtyFlags);
        }
        // Announces the change under the same id 5 that setVariable accepts, then schedules the
        // rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Shared pattern of the three listeners: setViewModel stores the target and returns this, or
     * null for a null view model so the view ends up with no listener, and onClick forwards the
     * clicked view to one view-model method.
     */
    public static class CancelClickListener
            implements View.OnClickListener
    {
        private CameraViewmodel value;

        public CancelClickListener setViewModel(CameraViewmodel paramCameraViewmodel)
        {
            this.value = paramCameraViewmodel;
            if (paramCameraViewmodel == null)
                return null;
            return this;
        }

        @Override
        public void onClick(View paramView)
        {
            this.value.onCancel(paramView);
        }
    }

    public static class ShutterClickListener
            implements View.OnClickListener
    {
        private CameraViewmodel value;

        public ShutterClickListener setViewModel(CameraViewmodel paramCameraViewmodel)
        {
            this.value = paramCameraViewmodel;
            if (paramCameraViewmodel == null)
                return null;
            return this;
        }

        @Override
        public void onClick(View paramView)
        {
            this.value.onShutter(paramView);
        }
    }

    public static class UploadClickListener
            implements View.OnClickListener
    {
        private CameraViewmodel value;

        public UploadClickListener setViewModel(CameraViewmodel paramCameraViewmodel)
        {
            this.value = paramCameraViewmodel;
            if (paramCameraViewmodel == null)
                return null;
            return this;
        }

        @Override
        public void onClick(View paramView)
        {
            this.value.uploadPic(paramView);
        }
    }
}
