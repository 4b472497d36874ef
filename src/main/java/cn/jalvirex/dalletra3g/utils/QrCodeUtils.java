/*
 * Renders text as QR code bitmaps with the ZXing QRCodeWriter, encoding the input as UTF-8.
 * createQrCode maps each matrix cell straight to a black or white pixel. createQrCodeWithLogo also
 * uses the highest error-correction level, so the code can still decode with its centre covered,
 * and paints a scaled logo over a centre square. Both return null when encoding throws
 * WriterException.
 */
package cn.jalvirex.dalletra3g.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class QrCodeUtils {
    public static Bitmap createQrCode(String input, int widthPixels, final int heightPixels) {
        QRCodeWriter writer = new QRCodeWriter();
        final Map map = new HashMap<>();

        // The character-set hint makes ZXing encode the input as UTF-8, so non-ASCII text such as
        // Chinese is kept.
        map.put(EncodeHintType.CHARACTER_SET, "utf-8");

        try {
            final BitMatrix m = writer.encode(input, BarcodeFormat.QR_CODE, widthPixels, heightPixels, map);

            // Pixels are stored row by row at index y * width + x, e.g. (3, 2) in a 200-wide code
            // lands at 403.
            final int[] pixel = new int[widthPixels * heightPixels];

            for (int y = 0; y < heightPixels; ++y) {
                for (int x = 0; x < widthPixels; ++x) {
                    if (m.get(x, y)) {
                        pixel[y * widthPixels + x] = 0x000000;
                    } else {
                        pixel[y * widthPixels + x] = 0xffffffff;
                    }
                }
            }

            Bitmap bmp = Bitmap.createBitmap(pixel, 0, widthPixels, widthPixels,
                    heightPixels, Bitmap.Config.RGB_565);

            return bmp;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 生成二维码(中间带logo)
     *
     * @param str  二维码数据
     * @param size 图片大小
     * @param mBit logo图片
     * @return 生成的图片
     */
    public static Bitmap createQrCodeWithLogo(String str,
                                              int size, Bitmap mBit) {
        Bitmap bitmap = null;
        try {
            // halfW is a tenth of the size, so the logo covers a square about a fifth of each
            // side. For size 500 and a 500-wide matrix, halfW is 50, the logo is scaled to
            // 100x100, and pixels with x and y strictly between 200 and 300 take logo pixels 1 to
            // 99.
            int halfW = size / 10;

            Hashtable<EncodeHintType, Object> qrParam = new Hashtable<EncodeHintType, Object>();
            qrParam.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置字符编码
            // 设置QR二维码的纠错级别(H为最高级别)
            qrParam.put(EncodeHintType.ERROR_CORRECTION,
                    ErrorCorrectionLevel.H);
            QRCodeWriter writer = new QRCodeWriter();

            // 生成二维码矩阵信息
            BitMatrix matrix = writer.encode(str,
                    BarcodeFormat.QR_CODE, size, size, qrParam);

            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int centerX = width / 2;
            int centerY = height / 2;

            // The two scale factors stretch the logo to 2 * halfW pixels each way, whatever its
            // aspect ratio.
            Matrix m = new Matrix();
            m.setScale(
                    halfW * 2.0F / mBit.getWidth(),
                    halfW * 2.0F / mBit.getHeight());
            mBit = Bitmap.createBitmap(mBit, 0, 0, mBit.getWidth(),
                    mBit.getHeight(), m, false);

            int[] pixels = new int[size * size]; // 该数组保存图片像素
            for (int y = 0; y < size; ++y) { // 从左至右，从上至下一次存储每个像素的值
                for (int x = 0; x < size; ++x) {
                    if (x > centerX - halfW && x < centerX + halfW
                            && y > centerY - halfW && y < centerY + halfW) { // 该位置用于存放图片信息
                        pixels[y * width + x] = mBit.getPixel(x - centerX
                                + halfW, y - centerY + halfW);
                    } else {
                        if (matrix.get(x, y)) { // 某位为1
                            pixels[y * size + x] = 0xff000000;
                        } else {
                            pixels[y * size + x] = 0xffffffff; // 其它图片用白色填充
                        }
                    }
                }
            }

            // 根据上面图片信息数组，生成位图(该图片的长，高，以及存储像素的数组)
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            // setPixels reads size pixels per row from the array, matching the y * size + x layout
            // used above.
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return bitmap;
    }
}
