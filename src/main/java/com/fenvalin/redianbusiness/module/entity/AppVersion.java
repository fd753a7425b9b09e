/*
 * Serializable holder of five snake_case String fields, each with a plain getter and setter. The
 * fields are also public, so the accessors and direct field access reach the same state. The
 * accessors add no checks and no conversion.
 */
package com.fenvalin.redianbusiness.module.entity;

import java.io.Serializable;

public class AppVersion  implements Serializable {
    public String mini_version;
    public String current_version;
    public String update_message;
    /**
     * Kept as a String rather than a boolean, so any reading of it as a flag happens in callers.
     */
    public String compel;
    public String download_url;

    public String getMini_version() {
        return mini_version;
    }

    public void setMini_version(String mini_version) {
        this.mini_version = mini_version;
    }

    public String getCurrent_version() {
        return current_version;
    }

    public void setCurrent_version(String current_version) {
        this.current_version = current_version;
    }

    public String getUpdate_message() {
        return update_message;
    }

    public void setUpdate_message(String update_message) {
        this.update_message = update_message;
    }

    public String getCompel() {
        return compel;
    }

    public void setCompel(String compel) {
        this.compel = compel;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }
}
