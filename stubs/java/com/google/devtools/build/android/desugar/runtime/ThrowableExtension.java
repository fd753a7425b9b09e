package com.google.devtools.build.android.desugar.runtime;

/**
 * Stand-in for the desugar runtime's throwable helper
 * (com.google.devtools.build.android.desugar.runtime), which compiled code calls in place of
 * Throwable methods.
 */
public final class ThrowableExtension {
    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
