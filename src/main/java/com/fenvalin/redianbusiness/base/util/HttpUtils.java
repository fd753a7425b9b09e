/*
 * Holds query-string helpers and an MD5 request signer. toMap splits the part of a URL after its
 * first question mark into key-value pairs, and getValueByName looks one name up in that map,
 * returning an empty string when it is absent. replaceAccessTReg rewrites the value of one
 * parameter in place. Md5.getSign orders parameters by key, joins the non-empty ones with a fixed
 * key suffix, and hashes the result with Md5.code into an upper-case hex signature.
 */
package com.fenvalin.redianbusiness.base.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class HttpUtils {

    /**
     * 获取URL下的参数Map
     */
    public static Map<String, String> toMap(String url) {
        // Returns null, not an empty map, when there is no equals sign at all.
        if (url == null || url.indexOf("=") <= -1) {
            return null;
        }

        Map<String, String> map = new HashMap<>();
        // With no question mark indexOf gives -1, so the whole string is parsed.
        url = url.substring(url.indexOf("?") + 1);
        String[] arr = url.split("&");
        for (String str : arr) {
            // Pairs without a value are skipped, a later duplicate key overwrites an earlier one,
            // and values are not URL-decoded; for a=b=c only b is kept.
            String[] arrSplit = str.split("=");
            if (arrSplit.length > 1) {
                map.put(arrSplit[0], arrSplit[1]);
            }
        }
        return map;
    }

    public static String getValueByName(String url, String name) {
        // Any exception from parsing is logged and treated as a missing name.
        try {
            Map<String, String> map = toMap(url);
            if (map != null && map.containsKey(name)) {
                return map.get(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static String replaceAccessTReg(String oldUrl, String param, String newValue) {
        // The URL comes back unchanged when it or the new value is blank, or when param= does not
        // occur; for example a?x=1&y=2 with x and 9 gives a?x=9&y=2, and when the parameter is
        // last nothing follows the new value.
        String newUrl = oldUrl;
        //如果链接和新参数值都不为空则替换
        if (StringUtils.isNotBlank(oldUrl) && StringUtils.isNotBlank(newValue)) {
            //判断 链接中 是否包含该参数
            if (oldUrl.indexOf(param + "=") == -1) {
                return newUrl;
            }

            //根据参数获取起始位置
            int paramStartIndex = oldUrl.indexOf(param + "=");
            //创建字符串容器
            StringBuilder builder = new StringBuilder();

            //拼接参数
            builder.append(oldUrl.substring(0, paramStartIndex));
            builder.append(param + "=");
            builder.append(newValue);

            //根据参数获取截止位置
            int paramEndIndex = oldUrl.indexOf("&", paramStartIndex);
            //如果后面还有参数截取参数追加到builder中
            if (paramEndIndex != -1) {
                builder.append(oldUrl.substring(paramEndIndex));
            }

            newUrl = builder.toString();
        }
        return newUrl;
    }


    /**
     * 计算签名
     */
    public static class Md5 {
        /**
         * Returns the 32-character lower-case hex MD5 of the UTF-8 bytes of source; checked
         * exceptions are rethrown unchecked.
         */
        public static String code(String source) {
            char hexChar[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
            try {
                MessageDigest mDigest = MessageDigest.getInstance("MD5");
                byte[] md = mDigest.digest(source.getBytes("UTF-8"));
                // 把数组每一字节换成16进制连成md5字符串
                int k = 0;
                // 每个字节用16进制表示的话，使用两个字符
                char md5Chars[] = new char[md.length * 2];
                // Each byte is widened with its sign, so >>> 4 then & 0xf keeps just the high
                // nibble: byte 0xAB becomes int 0xFFFFFFAB, shifts to 0x0FFFFFFA and masks to 10,
                // giving the characters a then b.
                for (byte digestByte : md) {
                    // 取字节中高4位的数字转换
                    md5Chars[k++] = hexChar[digestByte >>> 4 & 0xf];
                    // 取字节中低4位的数字转换
                    md5Chars[k++] = hexChar[digestByte & 0xf];
                }
                return new String(md5Chars);
            } catch (NoSuchAlgorithmException nsae) {
                throw new RuntimeException("NoSuchAlgorithmException", nsae);
            } catch (UnsupportedEncodingException uee) {
                throw new RuntimeException("UnsupportedEncodingException", uee);
            }
        }

        /**
         * Keys are sorted by String.compareTo, so upper-case letters come before lower-case, and
         * entries whose value prints empty are left out; for example b=2, a=1 and an empty c give
         * a=1&b=2& followed by the key part, which is hashed and upper-cased.
         */
        public static String getSign(HashMap<String, Object> paraMap) {
            List<Map.Entry<String, Object>> infoIds = new ArrayList<>(paraMap.entrySet());
            Collections.sort(infoIds, new Comparator<Map.Entry<String, Object>>() {
                @Override
                public int compare(Map.Entry<String, Object> o1, Map.Entry<String, Object> o2) {
                    return (o1.getKey()).compareTo(o2.getKey());
                }
            });
            StringBuffer sb = new StringBuffer("");
            for (Map.Entry<String, Object> entry : infoIds) {
                String value = entry.getValue().toString();
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                sb.append(entry.getKey()).append("=").
                        append(entry.getValue()).append("&");
            }
            sb.append("key=").append("YOUR_SIGN_KEY");
            String sign = code(sb.toString());
            sign = sign.toUpperCase();
            return sign;
        }

    }


}
