package cn.jalvirex.dalletra3g.utils;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's shared background pool: runs tasks at once (execute, runTask) or after a delay in
 * milliseconds (schedule). Its threads are daemons, so they never keep the process alive.
 */
public class ScheduledThreadPool extends ScheduledThreadPoolExecutor {
    private static final int POOL_SIZE = 4;
    private static volatile ScheduledThreadPool instance;

    private ScheduledThreadPool() {
        super(POOL_SIZE, new ThreadFactory() {
            private final AtomicInteger count = new AtomicInteger();

            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "dalletra-pool-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public static ScheduledThreadPool getInstance() {
        if (instance == null) {
            synchronized (ScheduledThreadPool.class) {
                if (instance == null) {
                    instance = new ScheduledThreadPool();
                }
            }
        }
        return instance;
    }

    /** Runs the task on the pool as soon as a thread is free. */
    public void runTask(Runnable task) {
        execute(task);
    }

    /** Runs the task on the pool after delayMillis milliseconds. */
    public ScheduledFuture<?> schedule(Runnable task, long delayMillis) {
        return schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
