/*
 * Holds a string key with up to three optional values of any type, and lists string constants for
 * the key. Constructors set the key and zero to three values in order and leave the rest null. All
 * fields can be changed afterwards through the setters, so an instance is not fixed once built.
 */
package com.fenvalin.redianbusiness.base.widget;

/**
 * RxBus 发送参数
 */
public class RxBusInfo {

    /**
     * Identifier of the message; the RxBusStatus constants are named strings for it.
     */
    private String key;
    /**
     * Payload slots that the constructors fill from left to right. value1 and value2 stay null
     * unless the three- or four-argument constructor or a setter sets them.
     */
    private Object value;
    private Object value1;
    private Object value2;

    public RxBusInfo(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public RxBusInfo(String key, Object value,Object value1) {
        this.key = key;
        this.value = value;
        this.value1 = value1;
    }

    public RxBusInfo(String key, Object value,Object value1,Object value2) {
        this.key = key;
        this.value = value;
        this.value1 = value1;
        this.value2 = value2;
    }

    /**
     * Key-only form: all three values stay null.
     */
    public RxBusInfo(String key) {
        this.key = key;
    }

    /**
     * 名称
     */
    public interface RxBusStatus {
        String OPEN_TAKE_OUT_SUCCESS = "open_take_out_success";
        String PRINTER_NEW_ORDER = "printer_new_order";
        String PRINTER_NEW_SCAN_ORDER = "printer_new_scan_order";
        String BIND_SUCCESS = "bind_success";
        String LOG_IN = "log_in";
        String VERIFY_CODE_SUCCESS = "verify_code_success";
        String REAL_NAME_SUCCESS = "real_name_success";
        String UPLOAD_IDCARD_SUCCESS = "upload_idcard_success";
        String UPLOAD_FOOD_LICENSE_SUCCESS = "upload_food_license_success";
        String UPLOAD_BANKINFO_SUCCESS = "upload_bankinfo_success";
        String UPLOAD_INFO_SUCCESS = "upload_info_success";
        String UPDATE_STORE_ALBUM = "update_store_album";
        String SETTING_STORE_INFO_SUCCESS = "setting_store_info_success";
        String SHOP_POST_MODIFY_SUCCESS = "shop_post_modify_success";
        String HAVE_READ_STORE_RULE = "have_read_store_rule";
        String HAVE_SHOW_FORCE_TIPS = "have_show_force_tips";
        String HAVE_READ_TAKEOUT_RULE = "have_read_takeout_rule";
        String HAVE_READ_RULE = "have_read_rule";
        String ENTER_HOME = "enter_home";
        String SUPPLY_SHOP_INFO_SUCCESS = "supply_shop_info_success";
        String APPLY_PAYMENT_CODE_SUCCESS = "apply_payment_code_success";
        String UPDATE_STORE_LABEL = "update_store_label";
        String UPDATE_DESK_CODE = "update_desk_code";
        String LOGOUT_SUCCESS = "logout_success";
        String BUSINESS_SETTING_SUCCESS = "business_setting_success";
        String UPDATE_SETTING_STATUS = "update_setting_status";
        String UPDATE_BUSINESS_TIME = "update_business_time";
        String SELECT_OTHERS_CATEGORY = "select_others_category";
        String UPDATE_CATEGORY = "update_category";
        String UPDATE_SALESCLERK_INFO = "update_salesclerk_info";
        String ADD_CATEGORY = "add_category";
        String UPDATE_GOODS = "update_goods";
        String ADD_GOODS = "add_goods";
        String UPDATE_VOLUME = "update_volume";
        String UPDATE_STORE_MENU = "update_store_menu";
        String UPDATE_STORE_GOODS = "update_store_goods";
        String UPDATE_ORDER = "update_order";
        String CREATE_ACTIVITY_SUCCESS = "create_activity_success";
        String UPDATE_POP_WINDOW = "update_pop_window";
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Values come back as Object, so callers must cast them to the type the sender stored. A wrong
     * cast fails at runtime with ClassCastException.
     */
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getValue1() {
        return value1;
    }

    public void setValue1(Object value1) {
        this.value1 = value1;
    }

    public Object getValue2() {
        return value2;
    }

    public void setValue2(Object value2) {
        this.value2 = value2;
    }
}
