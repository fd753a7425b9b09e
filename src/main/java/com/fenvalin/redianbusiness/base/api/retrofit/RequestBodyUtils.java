/*
 * Builds OkHttp request bodies marked as UTF-8 JSON. A raw string is sent unchanged, while a map
 * or any object is first serialized with Gson. Each call makes its own Gson, so the only shared
 * state is the parsed media type.
 */
package com.fenvalin.redianbusiness.base.api.retrofit;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyUtils {
    /**
     * Parsed once and reused by all three factory methods, so every body carries the same content
     * type.
     */
    private static final MediaType MEDIA_TYPE = MediaType
            .parse("application/json; charset=UTF-8");

    /**
     * 根据Map 创建Request body
     *
     * @param map
     * @return
     */
    public static RequestBody getMapRequestBody(Map map) {
        Gson gson = new Gson();
        String json = gson.toJson(map);
        return RequestBody.create(MEDIA_TYPE, json);
    }

    /**
     * 通过字符串创建RequestBody
     *
     * @return
     */
    public static RequestBody getRequestBody(String params) {
        return RequestBody.create(MEDIA_TYPE, params);
    }

    /**
     * 通过bean创建RequestBody
     * @param <T>
     * @param t
     * @return
     */
    public static <T> RequestBody getBeanRequestBody(T t) {
        Gson gson = new Gson();
        String json = gson.toJson(t);
        return RequestBody.create(MEDIA_TYPE, json);
    }
}
