package cn.dalletra.lettinsdk.util2;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdGenerator {

    /**
     * The first id is 0. The atomic increment keeps concurrent callers from getting the same id
     * until the int wraps past its maximum.
     */
    private static final AtomicInteger counter = new AtomicInteger();

    /**
     * Get a new id that increases by 1 every time the method is called
     */
    public static int nextId() {
        return counter.getAndIncrement();
    }

}
