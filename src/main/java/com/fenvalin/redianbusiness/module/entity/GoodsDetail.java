package com.fenvalin.redianbusiness.module.entity;

/**
 * The detail of one goods item as the server returns it. The code only passes it on to the
 * goods edit screens and reads none of its fields.
 */
public class GoodsDetail {
}
