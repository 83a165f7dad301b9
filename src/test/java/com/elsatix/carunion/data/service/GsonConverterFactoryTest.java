/*
 * Checks how the reply converter unwraps the envelope {"result_code", "message", "data"}. Each
 * test builds a reply string and passes it to convert, which makes a converter for the asked type
 * and feeds it a JSON body. convertFails expects that conversion to throw HttpApiException and
 * returns the exception. The rules covered: a zero code with data gives the data for a typed call
 * and the whole envelope when HttpResponse is asked for. A nonzero code throws with the reply's
 * message, and a zero code without data throws for typed calls only.
 */
package com.elsatix.carunion.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elsatix.carunion.bean.LoginReguest;
import com.elsatix.carunion.data.HttpApiException;
import com.elsatix.carunion.data.remote.HttpResponse;
import com.google.gson.Gson;

import org.junit.Test;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * The converter's rules for the reply envelope {"result_code", "message", "data"}.
 */
public class GsonConverterFactoryTest {

    /**
     * The data part of a successful login reply, shared by the typed and the envelope conversion.
     */
    private static final String LOGIN_DATA =
            "{\"token\":\"t1\",\"updateToken\":\"u1\",\"user\":{\"id\":\"7\",\"contact\":\"13900000001\"}}";

    @Test
    public void typedCallGetsItsDataAndEnvelopeCallGetsTheEnvelope() throws Exception {
        String reply = "{\"result_code\":0,\"message\":\"ok\",\"data\":" + LOGIN_DATA + "}";

        LoginReguest login = (LoginReguest) convert(LoginReguest.class, reply);
        // The same reply is converted twice: once unwrapped to its data, once kept whole as the
        // envelope.
        HttpResponse envelope = (HttpResponse) convert(HttpResponse.class, reply);

        assertEquals("t1", login.getToken());
        assertEquals("13900000001", login.getUser().getContact());
        assertEquals("u1", envelope.getData().getAsJsonObject().get("updateToken").getAsString());
    }

    @Test
    public void errorCodeThrowsTheMessageTheScreenShows() throws Exception {
        String reply = "{\"result_code\":1,\"message\":\"wrong code\",\"data\":null}";

        // Both the typed call and the envelope call must fail alike on a nonzero code, carrying
        // the envelope in the exception.
        for (Type type : new Type[]{LoginReguest.class, HttpResponse.class}) {
            HttpApiException e = convertFails(type, reply);
            assertEquals("wrong code", e.getMessage());
            assertEquals("wrong code", e.getHttpResponse().getMessage());
            assertEquals(1, e.getHttpResponse().getResult_code());
        }
    }

    @Test
    public void successWithoutDataIsCodeZeroForTypedCallsAndTheEnvelopeOtherwise() throws Exception {
        String nullData = "{\"result_code\":0,\"message\":\"no car\",\"data\":null}";
        String noData = "{\"result_code\":0,\"message\":\"no car\"}";

        // A null data field and an absent one are treated the same, and both carry code 0 in the
        // thrown envelope.
        for (String reply : new String[]{nullData, noData}) {
            HttpApiException e = convertFails(LoginReguest.class, reply);
            assertEquals(0, e.getHttpResponse().getResult_code());
            assertEquals("no car", e.getMessage());
        }
        // Asking for the envelope itself accepts null data instead of throwing.
        assertTrue(convert(HttpResponse.class, nullData) instanceof HttpResponse);
    }

    private static Object convert(Type type, String json) throws Exception {
        // The shown calls pass no annotations and a null Retrofit instance to the factory.
        return GsonConverterFactory.create(new Gson())
                .responseBodyConverter(type, new Annotation[0], null)
                .convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    private static HttpApiException convertFails(Type type, String json) throws Exception {
        try {
            convert(type, json);
        } catch (HttpApiException e) {
            return e;
        }
        // Reached only when convert returned normally; fail throws an AssertionError, so the
        // return after it never runs.
        fail("no HttpApiException for " + json);
        return null;
    }
}
