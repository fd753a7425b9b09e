/*
 * Holds a module's name and alias and its environments. getEnvironments returns the live list, so
 * anything added to it becomes part of the module itself.
 */
package com.zenbetec.environmentswitcher.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Environment switcher library: a module and the environments it can switch between.
 */
public class ModuleBean {
    private final String name;
    private final String alias;
    private final List<EnvironmentBean> environments = new ArrayList<>();

    public ModuleBean(String name, String alias) {
        this.name = name;
        this.alias = alias;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public List<EnvironmentBean> getEnvironments() {
        return environments;
    }
}
