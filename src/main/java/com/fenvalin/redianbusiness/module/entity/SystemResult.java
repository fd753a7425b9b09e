/*
 * A system protocol entry with its id, name, value, title and identifier. All of these are
 * strings.
 */
package com.fenvalin.redianbusiness.module.entity;

public class SystemResult {
    /**
     * 系统协议id
     */
    public String id;

    /**
     * 系统协议名字
     */
    public String name;


    /**
     * 系统协议键值对
     */
    public String value;


    /**
     * 系统协议标题
     */
    public String title;

    /**
     * 系统协议标识
     */
    public String protocolIdentify;


}
