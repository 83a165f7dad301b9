package com.elsatix.carunion.data.service;

import com.elsatix.carunion.data.HttpApiException;
import com.elsatix.carunion.data.remote.HttpResponse;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Unwraps the {@link HttpResponse} envelope. A call declared as HttpResponse gets the envelope
 * itself; any other type gets the envelope's data converted to that type. A result code other
 * than 0, or a typed call whose data is missing or null, throws {@link HttpApiException} with the
 * envelope's message.
 */
public final class GsonConverterFactory extends Converter.Factory {

    private static final int CODE_SUCCESS = 0;

    private final Gson gson;

    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                HttpResponse response;
                try {
                    response = gson.fromJson(value.charStream(), HttpResponse.class);
                } finally {
                    value.close();
                }
                if (response.getResult_code() != CODE_SUCCESS) {
                    throw new HttpApiException(response.getMessage(), response);
                }
                if (type == HttpResponse.class) {
                    return response;
                }
                // RxJava cannot emit null, so a success without data is reported as an exception
                // carrying code 0.
                if (response.getData() == null || response.getData().isJsonNull()) {
                    throw new HttpApiException(response.getMessage(), response);
                }
                return gson.fromJson(response.getData(), type);
            }
        };
    }
}
