/*
 * Plain record for one image: id, name, description and picture URL.
 */
package com.fenvalin.redianbusiness.module.entity;

public class ImageInfo {
   public String id;
   public String name;
   public String description;
   public String picUrl;
}
