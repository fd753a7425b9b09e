/*
 * Serializable store menu picture: id, name, description, image URL and a special flag.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;

public class StoreMenu implements Serializable {

    public String id;
    public String picDesc;
    public String picName;
    public String picUrl;
    public boolean special;

}
