/*
 * Tests the in-app web screen and its JavaScript bridge, the object named CarUnion. post() hands
 * the bridge a JSON message from a separate thread. The message's key picks the handler: "0001"
 * sends the described request to the backend, "0005" toasts its data, and "0003" gets no handler.
 * The app answers by loading a javascript:proxy(...) URL into the WebView, which answer() waits
 * for and unwraps. The tests check the answer's code, message, result_code and data, and the toast
 * on a failed request. They also check that a page under the app's API address gets the bridge,
 * while another host gets none and has mixed content and file-URL universal access turned off.
 */
package com.elsatix.carunion.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.elsatix.carunion.AppTest;
import com.elsatix.carunion.R;
import com.elsatix.carunion.databinding.H5FragBinding;
import com.elsatix.carunion.main.MainActivity;
import com.elsatix.carunion.utils.DateUtil;
import com.elsatix.carunion.web.js.JavaScriptObject;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class H5Test extends AppTest {

    /**
     * Start of the URL the app loads to call the page's function, named by the "proxy" field each
     * request carries.
     */
    private static final String PROXY = "javascript:proxy(";

    @Test
    public void theCheckInPageChecksInThroughTheBridge() throws Exception {
        WebView page = checkInPage();

        // what the page's Sign in button posts, and the toast it then asks for
        post(page, "{\"key\":\"0001\",\"code\":\"sign\",\"data\":{\"method\":\"GET\","
                + "\"url\":\"credit/sign\",\"proxy\":\"proxy\",\"path\":{}}}");
        JsonObject signed = answer(page);
        // The check-in itself answers with 5 credits added.
        assertEquals(5, signed.getAsJsonObject("data").get("addCredit").getAsInt());
        post(page, "{\"key\":\"0005\",\"code\":\"toast\",\"data\":\"Signed in: +5 points\"}");
        waitForToast("Signed in: +5 points");

        // the page then reloads this month's check-ins: today's is among them
        post(page, "{\"key\":\"0001\",\"code\":\"signHistory\",\"data\":{\"method\":\"GET\","
                + "\"url\":\"credit/signHistory\",\"proxy\":\"proxy\",\"path\":{\"start\":\""
                + DateUtil.formatDate(DateUtil.thisMouth()) + "\",\"end\":\"" + DateUtil.today()
                + "\",\"pageNum\":1,\"pageSize\":31}}}");
        JsonArray records = answer(page).getAsJsonObject("data").getAsJsonArray("signRecord");
        // Only today's check-in exists for a new user, so exactly one record comes back.
        assertEquals(1, records.size());
        assertEquals(DateUtil.today(), records.get(0).getAsJsonObject().get("date").getAsString());
    }

    @Test
    public void theKeyPicksTheHandler() throws Exception {
        WebView page = checkInPage();

        // "0003" has no handler, though it carries a check-in request; "0005" toasts its data
        post(page, "{\"key\":\"0003\",\"code\":\"share\",\"data\":{\"method\":\"GET\","
                + "\"url\":\"credit/sign\",\"proxy\":\"proxy\"}}");
        // Both messages are posted before the wait; exactly one toast afterwards shows the "0003"
        // message ran no request and raised no toast.
        post(page, "{\"key\":\"0005\",\"code\":\"toast\",\"data\":\"Hello\"}");

        waitForToast("Hello");
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void theCallbackCarriesTheAnswersDataCodeAndMessage() throws Exception {
        WebView page = checkInPage();

        post(page, "{\"key\":\"0001\",\"code\":\"c-17\",\"data\":{\"method\":\"GET\","
                + "\"url\":\"credit/overview\",\"proxy\":\"proxy\"}}");
        JsonObject overview = answer(page);
        // The answer echoes the request's code, which lets the page match answers to requests.
        assertEquals("c-17", overview.get("code").getAsString());
        assertEquals("ok", overview.get("message").getAsString());
        assertEquals(0, overview.get("result_code").getAsInt());
        assertEquals(300, overview.getAsJsonObject("data").getAsJsonObject("credit").get("totalCredit").getAsInt());

        // an answer without data: the callback has no data, but still the code and message
        post(page, "{\"key\":\"0001\",\"code\":\"c-18\",\"data\":{\"method\":\"GET\","
                + "\"url\":\"user/addFeedback\",\"proxy\":\"proxy\",\"path\":{\"content\":\"hi\"}}}");
        JsonObject sent = answer(page);
        assertEquals("c-18", sent.get("code").getAsString());
        assertEquals("ok", sent.get("message").getAsString());
        // The answer for a request whose reply has no data carries no data field at all, rather
        // than a null one.
        assertFalse(sent.has("data"));
    }

    @Test
    public void aListAnswerReachesThePageAndAFailedRequestIsToasted() throws Exception {
        WebView page = checkInPage();

        post(page, "{\"key\":\"0001\",\"code\":\"ads\",\"data\":{\"method\":\"GET\","
                + "\"url\":\"advertise/all\",\"proxy\":\"proxy\"}}");
        JsonArray ads = answer(page).getAsJsonArray("data");
        // A list answer reaches the page as a JSON array in data.
        assertTrue(ads.get(0).getAsJsonObject().has("link"));

        int toasts = ShadowToast.shownToastCount();
        cutBackend();
        post(page, "{\"key\":\"0001\",\"code\":\"sign\",\"data\":{\"method\":\"GET\","
                + "\"url\":\"credit/sign\",\"proxy\":\"proxy\",\"path\":{}}}");
        // The failed check-in shows exactly one toast.
        waitUntil("the failure's toast", () -> ShadowToast.shownToastCount() == toasts + 1);
    }

    @Test
    public void onlyTheAppsOwnPagesGetTheBridgeAndNoPageMixesContentOrReachesFiles() throws Exception {
        // The carunion.api system property gives the app's backend address; a page under it gets
        // the bridge.
        WebView ad = adPage(System.getProperty("carunion.api") + "ad/4.html");
        assertTrue(shadowOf(ad).getJavascriptInterface("CarUnion") instanceof JavaScriptObject);

        // A page on any other host gets no bridge and is kept from file-URL universal access and
        // mixed content.
        WebView agreement = adPage("http://web.vendor.example/aggrement/index.html");
        assertNull(shadowOf(agreement).getJavascriptInterface("CarUnion"));
        assertFalse(agreement.getSettings().getAllowUniversalAccessFromFileURLs());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, agreement.getSettings().getMixedContentMode());
    }

    /**
     * The page of a link the app opens, as an ad or the user agreement does.
     */
    private static WebView adPage(String url) {
        // Opens the web screen as an ad link does: the ACTION_AD action with the URL as the H5_URL
        // extra.
        H5FragBinding binding = binding(start(H5Activity.class, new Intent(app(), H5Activity.class)
                .setAction(H5Fragment.ACTION_AD).putExtra(H5Fragment.H5_URL, url)), R.id.fl_h5);
        assertEquals(url, shadowOf(binding.wbH5).getLastLoadedUrl());
        return binding.wbH5;
    }

    /**
     * A new user's check-in page, opened from the Account tab.
     */
    private static WebView checkInPage() throws Exception {
        MainActivity main = newLoggedInUser();
        tapOnAccountTab(main, R.id.tv_account_check_in);
        H5FragBinding binding = binding(start(H5Activity.class, started(H5Activity.class)), R.id.fl_h5);
        assertEquals(string(R.string.title_sign), text(binding.toolbar.tvTitle));
        // The check-in page is the bundled calendar page, loaded from the app's assets.
        assertEquals("file:///android_asset/html/calendar.android.html",
                shadowOf(binding.wbH5).getLastLoadedUrl());
        return binding.wbH5;
    }

    /**
     * Posts a message to the page's CarUnion object the way the page's script does: from a thread
     * other than the main one.
     */
    private static void post(WebView page, final String message) throws Exception {
        final JavaScriptObject carUnion = (JavaScriptObject) shadowOf(page).getJavascriptInterface("CarUnion");
        // join() makes sure postMessage has returned before the test goes on; the answer itself
        // can come later, which is why answer() waits for it.
        Thread bridge = new Thread(() -> carUnion.postMessage(message));
        bridge.start();
        bridge.join();
    }

    /**
     * Waits for the app to call the page's proxy function and returns the JSON string it passed.
     */
    private static JsonObject answer(final WebView page) throws Exception {
        // Waits until the last loaded URL is a call to the page's proxy function.
        waitUntil("the page's callback", () -> shadowOf(page).getLastLoadedUrl().startsWith(PROXY));
        String call = shadowOf(page).getLastLoadedUrl();
        assertTrue(call.endsWith(")"));
        // Loading a blank page clears the last loaded URL, so the next answer() cannot mistake
        // this call for a new one.
        page.loadUrl("about:blank");
        // The argument inside proxy(...) is a JSON string literal. The first parse unquotes it to
        // the raw text, and the second parses that text into the answer object.
        String argument = new JsonParser().parse(call.substring(PROXY.length(), call.length() - 1)).getAsString();
        return new JsonParser().parse(argument).getAsJsonObject();
    }
}
