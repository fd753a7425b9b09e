package com.zenbetec.environmentswitcher.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Environment switcher library: one environment of a @Module, its base url, the alias shown in
 * the switcher and whether release builds use it.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Environment {
    String url();

    String alias() default "";

    boolean isRelease() default false;
}
