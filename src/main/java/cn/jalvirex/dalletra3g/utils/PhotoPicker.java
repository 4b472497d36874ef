/*
 * Launches gallery, camera and crop activities from a BaseActivity and turns their results into a
 * Bitmap or a File. The camera and crop-on-pick flows write to tempPath and the crop flow writes
 * to cropTempPath, both fixed names in the app's external pictures directory. The request codes
 * passed to startActivityForResult let the caller route each result to handleResult,
 * hasResultImage or resolveResultFile. These store any decoded image in pickedBitmap. takeBitmap
 * then returns that image and deletes both temp files, so it belongs after result handling.
 */
package cn.jalvirex.dalletra3g.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import cn.dalletra.lettinsdk.log.Logger;
import cn.jalvirex.dalletra3g.AppState;
import cn.jalvirex.dalletra3g.base.BaseActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PhotoPicker {
    /**
     * REQUEST_ALBUM is not used here; gallery picks use 302, the camera 301 and cropping 303.
     */
    public static final int REQUEST_ALBUM = 300;
    public static final int REQUEST_CAMERA = 301;
    public static final int REQUEST_GALLERY = 302;
    public static final int REQUEST_CROP = 303;
    BaseActivity activity;
    private final String picturesDir= AppState.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    /**
     * Fixed names, so each new capture or crop overwrites the previous file.
     */
    public final String tempPath =picturesDir + File.separator + "temp.jpg";
    public final String cropTempPath = picturesDir + File.separator + "temp2.jpg";
    /**
     * Both constructors overwrite these screen-size defaults; the one-argument constructor gives
     * 400x300 output.
     */
    private int outputWidth =DensityUtils.getScreenWidth(AppState.getContext());
    private int outputHeight =DensityUtils.getScreenHeight(AppState.getContext());
    Bitmap pickedBitmap;

    public PhotoPicker(BaseActivity activity, int outputWidth, int outputHeight) {
        this.activity = activity;
        File picDir=new File(picturesDir);
        // Creates the directory so later createNewFile calls and output files have a parent.
        if(!picDir.exists())
        picDir.mkdirs();
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
    }

    public PhotoPicker(BaseActivity activity) {
        this(activity, 400, 300);
    }

    public void launchPick(boolean crop) {
        try {
            Intent picIntent = new Intent(Intent.ACTION_PICK, null);
            picIntent.setType("image/*");
            if (crop) {
                File pickedThumbnail = new File(tempPath);
                // The empty file exists before it is passed as "output"; if creating it throws,
                // the catch is empty and no picker is launched.
                pickedThumbnail.createNewFile();
                picIntent.putExtra("crop", "true");
                picIntent.putExtra("outputX", outputWidth);
                picIntent.putExtra("outputY", outputHeight);
                // Asks for the bitmap in the "data" extra as well as the output file; the result
                // handlers check both.
                picIntent.putExtra("return-data", true);
                picIntent.putExtra("scale", true);
                picIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                picIntent.putExtra("noFaceDetection", true);
                picIntent.putExtra("output", toUri(pickedThumbnail.getAbsolutePath()));
            }
            activity.startActivityForResult(picIntent, REQUEST_GALLERY);
        } catch (IOException e) {

        }
    }

    public void launchCamera() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its image to tempPath, which the handlers read when the result intent
        // carries no data.
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, toUri(tempPath));
        openCameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        activity. startActivityForResult(openCameraIntent, REQUEST_CAMERA);
    }

    public void cropTempPhoto() {
        File file = new File(tempPath);
        // launchPick creates tempPath empty, so a length of 0 means nothing was written to it.
        if (file.exists() && file.length() > 0) {
            startCrop(toUri(file.getAbsolutePath()));
        }
    }

    public File getTempFile() {
        File file = new File(tempPath);
        if (file.exists() && file.length() > 0) {
            return file;
        }
        return null;
    }

    /**
     * Tries the content Uri's resolved path first, then a "data" bitmap saved as a jpg, then
     * tempPath if it exists even when empty; a null intent gives null.
     */
    public File resolveResultFile(Intent data) {
        File fileToReturn = null;
        if (data != null) {
            if(data.getData() != null) {
                String path = FilePathResolver.getPathFromUri(activity, data.getData());
                fileToReturn = new File(path);
            }else if (data.hasExtra("data")) {
                pickedBitmap = data.getParcelableExtra("data");
                // The file name comes from a constant expression, so every save overwrites the
                // same jpg in picturesDir.
                fileToReturn = saveBitmap(pickedBitmap,picturesDir,""+"123".hashCode());
            } else if (new File(tempPath).exists()) {
                fileToReturn = new File(tempPath);
            }
        }
        return fileToReturn;

    }

    public void startCrop(Uri inputUri) {
        // Output goes to cropTempPath rather than tempPath, so cropping tempPath itself never
        // writes over its own input.
        File pickedCrop = new File(cropTempPath);
        try {
            pickedCrop.createNewFile();
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(inputUri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("outputX", outputWidth);
            intent.putExtra("outputY",outputHeight );
            intent.putExtra("scale", true);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, toUri(pickedCrop.getAbsolutePath()));

            activity.startActivityForResult(intent, REQUEST_CROP);
        } catch (IOException e) {

        }
    }

    // Returns 1 when a bitmap was loaded, 2 when a crop was started, 0 otherwise.
    public int handleResult(Intent data, boolean isCropping) {
        // With a Uri and no cropping, the path is decoded directly. With cropping, a path equal to
        // tempPath is decoded, and any other path is copied to tempPath and cropped, returning 2
        // so the caller waits for REQUEST_CROP.
        if (data != null) {
            if (data.getData() != null) {
                String path = FilePathResolver.getPathFromUri(activity, data.getData());
                if (!isCropping) {
                    pickedBitmap = BitmapFactory.decodeFile(path);
                    if (pickedBitmap == null) {
                        // If the file at the path cannot be decoded, the bitmap in the "data"
                        // extra is used instead.
                        if (data.hasExtra("data")) {
                            pickedBitmap = data.getParcelableExtra("data");
                            return pickedBitmap != null ? 1 : 0;
                        }
                        return 0;
                    }
                    return 1;
                }
                if (path.equals(tempPath)) {
                    pickedBitmap = BitmapFactory.decodeFile(tempPath);
                    if (pickedBitmap == null) {
                        if (data.hasExtra("data")) {
                            pickedBitmap = data.getParcelableExtra("data");
                            return pickedBitmap != null ? 1 : 0;
                        }
                        return 0;
                    }
                    return 1;
                }
                // Copying first means the crop reads tempPath and writes its result to
                // cropTempPath.
                if (copyFile(path, tempPath)) {
                    startCrop(toUri(tempPath));
                    return 2;
                }
                return 0;
            }

            if (data.hasExtra("data")) {
                pickedBitmap = data.getParcelableExtra("data");
                return 1;
            } else if (new File(tempPath).exists()) {
                if (new File(tempPath).length() > 0) {
                    pickedBitmap = BitmapFactory.decodeFile(tempPath);
                    return pickedBitmap != null ? 1 : 0;
                }
                // An empty tempPath, created by launchPick but never written, is deleted so later
                // calls do not find it.
                new File(tempPath).delete();
                return 0;
            }

        } else if (new File(tempPath).exists()) {
            if (new File(tempPath).length() > 0) {
                pickedBitmap = BitmapFactory.decodeFile(tempPath);
                return pickedBitmap != null ? 1 : 0;
            }
            new File(tempPath).delete();
            return 0;
        }
        return 0;
    }

    /**
     * Any non-zero result code is accepted (0 is Activity.RESULT_CANCELED). The method decodes
     * cropTempPath first, because startCrop writes there, and falls back to the "data" extra.
     */
    public boolean hasResultImage(int resultCode, Intent data) {
        boolean flag = false;
        if (resultCode != 0) {
            if (data == null) {
                // With no intent, the crop output file is the only source.
                pickedBitmap = BitmapFactory.decodeFile(cropTempPath);
                if (pickedBitmap != null) {
                    return pickedBitmap != null
                            && !pickedBitmap.isRecycled();
                }
            } else if (data.getData() != null) {
                pickedBitmap = BitmapFactory.decodeFile(cropTempPath);
                if (pickedBitmap != null) {
                    flag = pickedBitmap != null && !pickedBitmap.isRecycled();
                } else {
                    if (data.hasExtra("data")) {
                        pickedBitmap = data.getParcelableExtra("data");
                        flag = pickedBitmap != null && !pickedBitmap.isRecycled();
                    }
                }
            } else if (data.hasExtra("data")) {
                pickedBitmap = data.getParcelableExtra("data");
                flag = pickedBitmap != null && !pickedBitmap.isRecycled();
            } else {
                pickedBitmap = BitmapFactory.decodeFile(cropTempPath);
                if (pickedBitmap != null) {
                    flag = pickedBitmap != null && !pickedBitmap.isRecycled();
                }
            }
        }
        return flag;
    }

    private boolean copyFile(String src, String des) {
        boolean flag = false;
        File file_src = new File(src);
        File file_des = new File(des);
        // The destination is deleted and recreated so the copy starts from an empty file; any
        // exception is logged and gives false.
        file_des.delete();
        try {
            file_des.createNewFile();
            InputStream in = new FileInputStream(file_src);
            OutputStream out = new FileOutputStream(file_des);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            out.flush();
            out.close();
            flag = true;
        } catch (Exception e) {
            Logger.error("复制文件异常", e + "");
        }
        return flag;
    }

    /**
     * Writes the bitmap as JPEG at quality 100 to picPathSdcard/picName.jpg, replacing any
     * existing file; on IOException the File is still returned.
     */
    public File saveBitmap(Bitmap bm, String picPathSdcard,String picName) {
        File f = new File(picPathSdcard);
        if (!f.exists()) {
            f.mkdirs();
        }
        File pic = new File(picPathSdcard+File.separator+picName+".jpg");
        if(pic.exists()){
            pic.delete();
        }
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(pic));
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return pic;
    }

    private Uri toUri(String path) {
        return Uri.fromFile(new File(path));
    }

    /**
     * Deletes both temp files but keeps pickedBitmap, so a second call returns the same bitmap.
     */
    public Bitmap takeBitmap() {
        if (new File(tempPath).exists()) {
            new File(tempPath).delete();
        }
        if (new File(cropTempPath).exists()) {
            new File(cropTempPath).delete();
        }
        return pickedBitmap;
    }
}
