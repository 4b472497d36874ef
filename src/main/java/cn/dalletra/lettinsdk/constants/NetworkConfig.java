package cn.dalletra.lettinsdk.constants;

/**
 * Network Configuration Constants
 * 网络配置常量
 * 
 * Network-related configuration
 */
public class NetworkConfig {
    
    // ==================== Port Configuration ====================
    /** Port 8888 */
    public static final int PORT_8888 = 8888;
    
    /** Port 6000 */
    public static final int PORT_6000 = 6000;
    
    /** Port 7000 */
    public static final int PORT_7000 = 7000;
    
    /** Port 30021 */
    public static final int PORT_30021 = 30021;

    /** Port 30022 */
    public static final int PORT_30022 = 30022;

    /** Broadcast address */
    public static final String BROADCAST_ADDRESS = "255.255.255.255";

    /** Gateway address (its own Wi-Fi); the setting dalletra.gateway.host points it elsewhere */
    public static final String GATEWAY_ADDRESS = cn.dalletra.lettinsdk.ConfigStore.getGatewayHost("192.168.100.1");
}
