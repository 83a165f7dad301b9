package com.elsatix.carunion.data.remote;

import com.google.gson.JsonElement;

/**
 * The envelope every reply comes in: {"result_code": 0, "message": "...", "data": ...}. A code of
 * 0 means success. data stays a raw JsonElement; an explicit JSON null gives JsonNull, a missing
 * key gives null.
 */
public class HttpResponse {

    private int result_code;
    private String message;
    private JsonElement data;

    public int getResult_code() {
        return result_code;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }
}
