/*
 * Builds the broadcast request frame. It turns the broadcast action code into bytes and passes
 * them with an all-FF destination MAC to ByteUtils2.wrapPayload.
 */
package cn.dalletra.lettinsdk.command;

import cn.dalletra.lettinsdk.util.ByteUtils2;

/**
 * Broadcast command builder.
 */
public class BroadcastCommand {

    public static byte[] buildBroadcastCommand() {
        // 构建目标MAC地址（广播）
        String destMac = "FF:FF:FF:FF:FF:FF:FF:FF";

        byte[] actionCode = ByteUtils2.shortToBytes(CommandCodes.BROADCAST);

        // 打印动作码调试信息
        ByteUtils2.printfAtLevel(1, "CMDCODE: [0x%x 0x%x]\n", new Object[]{actionCode[0], actionCode[1]});
        ByteUtils2.flushStdout();

        // 构建仅包含目标MAC和动作码的有效载荷（不含长度）
        byte[] payload = null;

        // The payload is left null, so only the destination MAC and the action code are handed to
        // wrapPayload.
        byte[] wrappedPayload = ByteUtils2.wrapPayload(
                ByteUtils2.colonHexToBytes(destMac), // 目标MAC作为目的MAC
                actionCode,
                payload
        );

        return wrappedPayload;
    }
}
