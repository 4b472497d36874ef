// Stand-in for android-gif-drawable (pl.droidsonroids.gif.GifDrawable), whose real AAR needs a native library
// that Robolectric cannot load. It decodes the first frame of the GIF only; only what the app calls is here.
package pl.droidsonroids.gif;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * A drawable of a GIF read from a content URI (here: its first frame).
 */
public class GifDrawable extends BitmapDrawable {

    public GifDrawable(ContentResolver resolver, Uri uri) throws IOException {
        super(decode(resolver, uri));
    }

    /** How many times the animation plays; a still picture has nothing to repeat. */
    public void setLoopCount(int loopCount) {
    }

    private static Bitmap decode(ContentResolver resolver, Uri uri) throws IOException {
        InputStream in = resolver.openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not an image: " + uri);
            }
            return bitmap;
        } finally {
            in.close();
        }
    }
}
