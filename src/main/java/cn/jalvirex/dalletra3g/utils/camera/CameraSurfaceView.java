/*
 * Shows a portrait camera preview on this view's surface and captures a full-quality JPEG that is
 * handed to a listener as a Bitmap. Surface creation opens the camera through getCamera and starts
 * the preview, and surface destruction releases it. takePicture first runs configureCamera, which
 * uses findBestSize to pick picture and preview sizes and resizes the view, then fires the
 * shutter, raw and JPEG callbacks. The JPEG callback decodes the data, notifies the PicCallback
 * and releases the camera, so startPreview has to reopen it before the next capture.
 */
package cn.jalvirex.dalletra3g.utils.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.List;

/**
 * 自定义相机预览功能的SurfaceView
 */
public class CameraSurfaceView extends SurfaceView implements
        Camera.AutoFocusCallback, SurfaceHolder.Callback {
    //用于控制照相功能的快门，当快门动作和图像数据可用时调用
    private Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        // Holds the thread that delivers the shutter event for one second; an interruption is only
        // printed.
        @Override
        public void onShutter() {
            try {
                Thread.sleep(1000);  //暂停1秒
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    };
    private Context context;
    /**
     * Null whenever no camera is held; releaseCamera clears it, so startPreview and takePicture
     * fetch it again through getCamera.
     */
    private Camera camera;
    private SurfaceHolder holder;
    /**
     * Read once in the constructor and passed to configureCamera on every capture, so a later
     * rotation does not change them.
     */
    private int screenWidth;
    private int screenHeight;
    //只有当照相是2进制数据可用时调用，处理原始的未被压缩的图片数据。必须处理ShutterCallback才会调用
    private Camera.PictureCallback rawCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
        }
    };
    //当jpeg产生时调用，这个可以获取jpeg编码数据
    private Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // The full JPEG is decoded on every capture, but pictureTaken is set and the image
            // delivered only when a listener is registered.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (callback != null) {
                pictureTaken = true;
                callback.onPicCallback(bitmap);
            }
            // The camera is released after each capture, with or without a listener.
            releaseCamera();
        }
    };

    //对焦完成的回调，不做处理
    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }

    public boolean pictureTaken = false;

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readScreenSize(context); //得到屏幕尺寸大小
        initHolder();  //使得holder可用
    }

    private void readScreenSize(Context context) {
        WindowManager wManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // In portrait widthPixels is the shorter side, which the height/width ratio in
        // configureCamera depends on.
        wManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    private void initHolder() {
        holder = getHolder();
        // Registering this view here is what makes surfaceCreated start the preview and
        // surfaceDestroyed release the camera.
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        //SURFACE_TYPE_PUSH_BUFFERS: Surface自己不维护缓存区
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        //开始预览
        startPreview();
    }

    //当surface发生改变的时候调用
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Acts only on the change that comes with creation; later size or format changes leave the
        // preview alone.
        if (holder.getSurface() != null && holder.isCreating()) {
            try {
                camera.setPreviewDisplay(holder); //设置预览覆盖面
            } catch (IOException e) {
                e.printStackTrace();
            }
            //在SurfaceView中显示Camera的预览，就需要用到startPreview()方法 。
            camera.startPreview();
        }
    }

    //当surface消亡的时候调用
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    //解决照片预览时被拉伸的问题
    private void configureCamera(Camera camera, int width, int height) {
        Camera.Parameters parameters = camera.getParameters();

        //因为deviceHeight = width, deviceWidth = height;
        float ratio = (float) height / width;

        // Example: on a 1080x1920 screen the ratio is 1920/1080, so a 1920x1080 picture size
        // matches, and the view becomes 1080/1920*1920 = 1080 wide by 1920 high.
        Camera.Size size = findBestSize(parameters.getSupportedPictureSizes(), ratio);
        if (size == null) {
            // With neither an exact nor a 4:3 match, the camera's current picture size is kept.
            size = parameters.getPictureSize();
        }

        parameters.setPictureSize(size.width, size.height);
        //根据照片的宽高比和屏幕高度，确定surface尺寸
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) ((float) size.height / size.width * height), height);
        setLayoutParams(params);

        //按同样的宽高比选择预览尺寸
        size = findBestSize(parameters.getSupportedPreviewSizes(), ratio);
        // If no preview size matches, the current preview size stays, whatever its ratio.
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
        }

        parameters.setJpegQuality(100); //照片质量,数值越大质量越高

        //连续自动对焦
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.stopPreview(); //预览中不能改预览尺寸
        camera.setParameters(parameters);
        camera.startPreview();
    }

    //查找宽高比匹配的尺寸，找不到时取4:3的尺寸
    private Camera.Size findBestSize(List<Camera.Size> sizes, float ratio) {
        // Ratios are compared as exact floats in list order, and the first hit wins; 1280x720
        // matches the 1920/1080 target because both divisions round to the same float. Returns
        // null when neither the target nor 4:3 (for example 1600x1200) appears.
        float currentRatio;
        Camera.Size currentSize = null;
        for (Camera.Size size : sizes) {
            currentRatio = (float) size.width / size.height;
            if (currentRatio - ratio == 0) {
                currentSize = size;
                break;
            }
        }

        if (currentSize == null) {
            for (Camera.Size size : sizes) {
                currentRatio = (float) size.width / size.height;
                if (currentRatio == 4.0f / 3) {
                    currentSize = size;
                    break;
                }
            }
        }

        return currentSize;
    }

    //实例化camera,获得Camera对象
    private Camera getCamera() {
        if (camera == null) {
            // Camera.open() with no argument opens the first back-facing camera, and it is called
            // only while none is held.
            camera = Camera.open();
        }
        return camera;
    }

    //释放Camera
    public void releaseCamera() {
        // The null check makes every call after the first do nothing, since both the JPEG callback
        // and surfaceDestroyed call this.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    //开始相机预览
    public void startPreview() {
        //camera释放之后需要重新获取
        camera = getCamera();
        if (holder != null) {
            try {
                camera.setPreviewDisplay(holder);

                Camera.Parameters params = camera.getParameters();
                if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }

                camera.cancelAutoFocus();
                //竖屏预览
                camera.setDisplayOrientation(90);
                camera.setParameters(params);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // These run outside the try, so the preview restarts even if attaching the display
            // threw.
            camera.stopPreview();
            camera.startPreview();
        }
    }

    //照相
    public void takePicture() throws Exception {
        camera = getCamera();
        // Sizes are chosen at capture time; this also resizes the view and leaves the preview
        // running, as takePicture needs.
        configureCamera(camera, screenWidth, screenHeight);
        camera.takePicture(shutterCallback, rawCallback, jpegCallback);
    }

    public Thread waitThread;
    public Thread idleThread;

    public void startThreads() {
        waitThread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    waitThread.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        idleThread = new Thread() {
            @Override
            public void run() {
                super.run();

            }
        };

    }

    /**
     * Registered through setCallback; it receives the decoded image at most once per takePicture.
     */
    public interface PicCallback {
        void onPicCallback(Bitmap bitmap);
    }

    PicCallback callback;

    public void setCallback(PicCallback callback) {
        this.callback = callback;
    }
}
