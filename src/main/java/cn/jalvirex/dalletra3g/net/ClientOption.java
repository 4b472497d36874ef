package cn.jalvirex.dalletra3g.net;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;

/**
 * Connection settings shared by the Retrofit services: the pool of kept-alive connections.
 */
public class ClientOption {

    private static final int MAX_IDLE_CONNECTIONS = 5;
    private static final long KEEP_ALIVE_MINUTES = 5;

    public static ConnectionPool create() {
        return new ConnectionPool(MAX_IDLE_CONNECTIONS, KEEP_ALIVE_MINUTES, TimeUnit.MINUTES);
    }
}
