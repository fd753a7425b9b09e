/*
 * Holds a single QR code image URL.
 */
package com.fenvalin.redianbusiness.module.entity;

public class MiniCode {

    public String qrCodeUrl;
}
