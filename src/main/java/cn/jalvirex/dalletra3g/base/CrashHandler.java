/*
 * A base for uncaught-exception handlers, where subclasses decide in handleException whether they
 * dealt with a crash. When they return false, a Runnable that prepares and loops a Looper is
 * handed to the shared ScheduledThreadPool. The stack trace of the exception and of each cause is
 * then written to a log file named by timestamp under the app's external documents directory.
 */
package cn.jalvirex.dalletra3g.base;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import cn.jalvirex.dalletra3g.utils.ScheduledThreadPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Used to resolve the external files directory when a log is written.
     */
    protected Context context;

    public CrashHandler(final Context context) {
        this.context = context;
    }

    protected abstract boolean handleException(Throwable e);

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // When handleException returns true, no Looper task is started and no log file is written.
        boolean result = handleException(ex);

        if (!result) {
            ScheduledThreadPool.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        Looper.prepare();
                        Looper.loop();
                    }
                });

            dumpStackTrace(ex);
        }
    }
    /**
     * Prints the top exception, then each cause in the chain in turn, all into one string that is
     * saved as a single file.
     */
    private void dumpStackTrace(Throwable exception) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter writer = new PrintWriter(stringWriter);
        // 在崩溃时打印堆栈信息
        exception.printStackTrace(writer);
        Throwable throwable = exception.getCause();

        while (throwable != null) {
            throwable.printStackTrace(writer);
            throwable = throwable.getCause();
        }
        saveLogFile(stringWriter.toString());
        writer.close();
    }
    private String saveLogFile(String body) {
        FileOutputStream fout = null;
        try {
            // The name is the current time in milliseconds, so 12345 gives log/12345.log under the
            // documents directory.
            String fullPath = "log/" + System.currentTimeMillis() + ".log";
            String rootPath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
            // The log folder is created before the stream opens; mkdirs leaves an existing folder
            // as it is.
            new File(rootPath, "log").mkdirs();
            fout = new FileOutputStream(rootPath + File.separator + fullPath);
            fout.write(body.getBytes());
            fout.flush();
            fout.close();
        } catch (Exception e) {
            // Any Exception while writing is printed here and not rethrown, so it does not
            // propagate out of uncaughtException.
            e.printStackTrace();
        } finally {
            if (fout != null) {
                try {
                    fout.close();
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }
}
