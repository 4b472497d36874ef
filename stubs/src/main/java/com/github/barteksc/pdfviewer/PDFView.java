// Stand-in for android-pdf-viewer's PDFView (com.github.barteksc.pdfviewer), which Maven Central
// does not serve and which renders with pdfium. Only the members the app calls are here: a
// document is taken from a file or a stream and loaded (read into memory); nothing is drawn.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PDFView extends RelativeLayout {
    private byte[] document;
    private int currentPage;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file, null);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(null, stream);
    }

    /** The document bytes last loaded, or null. */
    public byte[] getDocument() {
        return document;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public class Configurator {
        private final File file;
        private final InputStream stream;
        private int defaultPage = 0;

        private Configurator(File file, InputStream stream) {
            this.file = file;
            this.stream = stream;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public void load() {
            try (InputStream in = file != null ? new FileInputStream(file) : stream) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                document = out.toByteArray();
                currentPage = defaultPage;
            } catch (IOException | NullPointerException e) {
                document = null;
            }
            invalidate();
        }
    }
}
