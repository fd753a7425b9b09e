package zj.com.command.sdk;

/**
 * Stand-in for the printer SDK's ESC/POS command builders (zj.com.command.sdk).
 */
public class PrinterCommand {

    /** ESC J n: print what is buffered and feed the paper n dots (n is 0..255). */
    public static byte[] POS_Set_PrtAndFeedPaper(int feed) {
        return new byte[]{0x1B, 0x4A, (byte) feed};
    }
}
