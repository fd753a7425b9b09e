package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's native bridge (com.baidu.location). The native library is
 * not here, so it yields no key and whatever needs one stays unavailable.
 */
public class Jni {
    public static String getldkaiv() {
        return null;
    }
}
