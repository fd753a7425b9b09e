/*
 * A selectable store label with its id, text and a flag for whether it is currently selected.
 */
package com.fenvalin.redianbusiness.module.entity;

public class StoreLabel {
    public String id;

    public String label;

    public boolean selected;
}
