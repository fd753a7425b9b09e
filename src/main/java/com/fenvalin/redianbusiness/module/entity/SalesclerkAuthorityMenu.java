package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 后厨-服务人员权限信息
 * 对应服务端SalesclerkAuthorityMenuDTO
 */
public class SalesclerkAuthorityMenu implements Serializable {
    /**
     * accountId 店员id
     * String	收款后厨账号
     * addTime 店员绑定商家时间
     * long	milliseconds
     * menuNodeList 权限菜单
     * Array [对象] SalesclerkAuthorityMenu.ClerkMenuNode
     * mobile 店员手机号
     * String	后厨手机号
     * name 店员名称
     * String	后厨名称
     */
    public String accountId;
    public long addTime;
    public List<ClerkMenuNode> menuNodeList;
    public String mobile;
    public String name;

    /**
     * A recursive node whose children are the same type. Every node reachable through children
     * must stay Serializable for the parent to serialize.
     */
    public static class ClerkMenuNode implements Serializable {
        /**
         * children ==> List<ClerkMenuNode>
         * enable
         * Integer 0 不可见 1-可见
         * id
         * String 权限id
         * level
         * Integer 菜单级别（服务端暂直接返回一级和二级权限）
         * name
         * String 名称
         * ，与角色id对应
         * parentId
         * String 父级id
         * sort
         * Integer 排序
         */
        public List<ClerkMenuNode> children;
        public int enable;
        public String id;
        public int level;
        public String name;
        public String parentId;
        /**
         * sort is only carried as a value. Nothing in this class orders children by it, so callers
         * sort if they need to.
         */
        public int sort;
    }
}
