/*
 * Holds signing page URLs, one for PC and one for mobile H5.
 */
package com.fenvalin.redianbusiness.module.entity;

public class UnionSignUrl {

    public String signPCUrl; //PC端URL
    public String signH5Url;//H5移动端URL
}
