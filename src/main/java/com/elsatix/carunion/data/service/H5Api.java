/*
 * Declares a single Retrofit GET whose full address comes from the caller, with a token header and
 * caller-supplied query parameters.
 */
package com.elsatix.carunion.data.service;

import com.elsatix.carunion.data.remote.HttpResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface H5Api {

    @GET
    Observable<HttpResponse> httpGetRequestForH5(@Header("token") String token, @Url String url, @QueryMap Map<String, Object> params);
}
