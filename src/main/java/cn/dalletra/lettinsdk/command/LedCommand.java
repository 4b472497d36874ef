/*
 * Builds the LED on and off requests. Each one fills a CmdJson with the LED control code and a
 * random short, sets opt, packs it with ByteUtils2.pack using shorts 1 and 0, and returns the
 * encoded bytes.
 */
package cn.dalletra.lettinsdk.command;

import cn.dalletra.lettinsdk.DalletraModel.CmdJson;
import cn.dalletra.lettinsdk.util.ByteUtils2;

/**
 * Light control command builders.
 */
public class LedCommand {
    
    /**
     * 构建开灯命令
     * @return 开灯命令字节数组
     */
    public static byte[] buildLedOnCommand() {
        CmdJson cmdJson = new CmdJson("ReqA", "LedContrl", CommandCodes.LED_CONTROL, "0", ByteUtils2.generateRandomShort());
        CmdJson.obj obj = new CmdJson.obj();
        // Setting opt to 1 is the only difference from buildLedOffCommand, which sets 0.
        obj.setOpt(1);
        cmdJson.setObj(obj);
        byte[] cmds = ByteUtils2.pack((short)1, (short)0, cmdJson);
        return ByteUtils2.encode(cmds);
    }
    
    /**
     * 构建关灯命令
     * @return 关灯命令字节数组
     */
    public static byte[] buildLedOffCommand() {
        CmdJson cmdJson = new CmdJson("ReqA", "LedContrl", CommandCodes.LED_CONTROL, "0", ByteUtils2.generateRandomShort());
        CmdJson.obj obj = new CmdJson.obj();
        obj.setOpt(0);
        cmdJson.setObj(obj);
        byte[] cmds = ByteUtils2.pack((short)1, (short)0, cmdJson);
        return ByteUtils2.encode(cmds);
    }
}
