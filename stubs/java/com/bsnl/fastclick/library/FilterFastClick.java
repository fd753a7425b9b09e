/* Stands in for the bsnl fastclick library: marks a click handler whose quick repeats it filters (no weaving here). */
package com.bsnl.fastclick.library;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface FilterFastClick {
}
