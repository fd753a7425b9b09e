/*
 * Holds a title and a list of SystemResult entries; the list starts as an empty ArrayList rather
 * than null.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.util.ArrayList;
import java.util.List;

public class Agreement {

    public String title;
    public List<SystemResult> subList = new ArrayList<>();

}
