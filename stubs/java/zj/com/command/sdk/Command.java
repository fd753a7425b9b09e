package zj.com.command.sdk;

/**
 * Stand-in for the printer SDK's ESC/POS command table (zj.com.command.sdk). The arrays are shared
 * and the last byte of ESC_Align, GS_ExclamationMark and GS_V_n is the parameter a caller sets
 * before sending.
 */
public class Command {
    /** ESC @: reset the printer. */
    public static byte[] ESC_Init = new byte[]{0x1B, 0x40};
    /** Line feed. */
    public static byte[] LF = new byte[]{0x0A};
    /** ESC a n: align left (0), centre (1) or right (2). */
    public static byte[] ESC_Align = new byte[]{0x1B, 0x61, 0x00};
    /** GS ! n: character size, width in the high nibble, height in the low nibble. */
    public static byte[] GS_ExclamationMark = new byte[]{0x1D, 0x21, 0x00};
    /** GS V n: cut the paper (0 full cut). */
    public static byte[] GS_V_n = new byte[]{0x1D, 0x56, 0x00};
}
