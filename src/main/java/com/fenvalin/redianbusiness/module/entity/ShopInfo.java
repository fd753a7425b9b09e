/*
 * Serializable record of a shop: its contact person, merchant name, UnionPay merchant type and
 * MCC, storefront and interior photo URLs, and its business address with coordinates.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;

public class ShopInfo implements Serializable {

    public String contacter;                  //联系人姓名

    public String mobile;                      //联系人手机号

    public String email;
    public String merchantsName;                  //商户主体名称

    public String unionpayMerType;                        //银联商户类型

    public String mccCode;                     //银联MCC码

    public String mccName;                     //银联MCC码名称

    public String shopFrontPicUrl;             //门头照

    public String shopDetailPicUrl;            //内景图

    public String shopDetailPicUrl2;           //内景图

    /**
     * Latitude and longitude are strings, so they must be parsed before any numeric use.
     */
    public String latitude;                  //营业地址纬度

    public String longitude;                 //营业地址经度

    public String province;                   //营业地址省Id

    public String city;
    public String area;

    public String houseNumber;              //门牌号

    public String address;
}
