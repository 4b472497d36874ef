/*
 * Declares one send operation that returns a boolean and may throw IOException.
 */
package cn.jalvirex.dalletra3g.packet;

import cn.jalvirex.dalletra3g.service.ApiListener;

import java.io.IOException;

/**
 * 报文发送者
 */
public interface PacketSender extends ApiListener {
    boolean send() throws IOException;
}
