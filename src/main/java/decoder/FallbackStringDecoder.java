/*
 * Static helpers that rebuild strings from encoded data. decodeShorts XORs a slice of shorts with
 * one key into chars. decode maps pairs of hex digits to bytes and XORs them with a key built on
 * each call. seedB and getSeedMask expose numbers combined with DecoderConstants.constantMask.
 */
package decoder;

import java.io.ByteArrayOutputStream;

import constants.DecoderConstants;

public class FallbackStringDecoder {

    public static int seedB = 0x254;


    /**
     * 根据short数组创建字符串
     *
     * @param arr    short数组
     * @param offset 开始位置
     * @param len    长度
     * @param key    密钥
     * @return 新的字符串实例
     */
    public static String decodeShorts(short[] arr, int offset, int len, int key) {
        // Reads arr[offset] through arr[offset+len-1]; a slice past the array throws, and len 0
        // gives an empty string.
        char[] chars = new char[len];
        int i;
        for (i = 0; i < len; i++) {
            // The short is widened with its sign, XORed, then cut to 16 bits: 0x0041 with key
            // 0x0003 gives 0x0042.
            chars[i] = (char) ((arr[offset + i]) ^ key);
        }
        String string = new String(chars);
        return string;
    }

    /**
     * 密钥解密字符串
     *
     * @param source 密文
     * @return 明文
     */
    public static String decode(String source) {

        StringBuilder hexKey = new StringBuilder();
        StringBuilder xorKey = new StringBuilder();

        // hexKey ends up as the digits 0 to 9 followed by a to e, so each character's position
        // equals its digit value.
        for (int i = 0; i < 15; i++) {
            hexKey.append(Integer.toHexString(i));

            // Each v is a random 0 to 9 XORed with i, giving 0 to 15, so xorKey holds 15 to 30
            // digit characters and differs between calls.
            int v = (int) (Math.random() * 10) ^ i;
            xorKey.append(v);
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream(source.length() / 2);
        // 非空输入时 charAt 的负下标会抛出异常
        while (source.length() > 0) {

            char h = source.charAt(~1);
            char l = source.charAt(~0);

            int v = (hexKey.indexOf(String.valueOf(h)) << 4) | hexKey.indexOf(String.valueOf(l));
            stream.write(v);
        }

        byte[] buff = stream.toByteArray();
        int n = buff.length;
        int m = xorKey.length();

        for (int i = 0; i < n; i++) {
            // Byte i is XORed with the character code of xorKey at i mod m; the digit '7', for
            // example, contributes 55.
            char k = xorKey.charAt(i % m);
            buff[i] = (byte) (buff[i] ^ k);
        }

        // new String(byte[]) uses the platform default charset.
        String s = new String(buff);

        return s;
    }


    public static int getSeedMask() {
        return 0x56 ^ DecoderConstants.constantMask;
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }
}
