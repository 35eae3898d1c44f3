/*
 * Unit checks of two small helpers, SingleClickListener and ForceCacheInterceptor. The click test
 * fires two clicks in a row on a plain View. The cache test drives a real OkHttp client with a
 * disk cache against a MockWebServer queued with two answers for three requests. The forced
 * request must come from the cache, so the second queued answer is left for the third request.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class SmallHelpersTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    // unnamed-37: a second click within the interval is dropped
    @Test
    public void debouncedClicks() {
        List<String> clicks = new ArrayList<>();
        View view = new View(context);
        view.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                clicks.add("single");
            }
        });
        // Both clicks fall at the same clock time, inside the interval, so only the first reaches
        // onSingleClick.
        view.performClick();
        view.performClick();
        assertEquals(List.of("single"), clicks);
    }

    // unnamed-77: with the force-cache header a stale cached answer is served (even for a POST, which keeps its method)
    @Test
    public void forceCacheHeaderReadsTheCache() throws Exception {
        MockWebServer server = new MockWebServer();
        // max-age=0 makes the stored v1 stale at once, so without the header a request would go
        // back to the server.
        server.enqueue(new MockResponse().setBody("v1").addHeader("Cache-Control", "max-age=0"));
        server.enqueue(new MockResponse().setBody("v2"));
        server.start();
        // The cache is 1 << 20 bytes (1 MiB) in a fresh temp directory, so no entries from another
        // run are read.
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(new Cache(Files.createTempDirectory("cache").toFile(), 1 << 20))
                .addInterceptor(new ForceCacheInterceptor()).build();
        String url = server.url("/a").toString();
        assertEquals("v1", client.newCall(new Request.Builder().url(url).build()).execute().body().string());

        // The header value is what the interceptor reacts to. The POST carries an empty body, and
        // the answer is still the cached GET answer.
        Response forced = client.newCall(new Request.Builder().url(url).header("HEADER", "NemoForceuseCache")
                .post(okhttp3.RequestBody.create(new byte[0], null)).build()).execute();
        assertEquals("v1", forced.body().string());
        assertEquals("POST", forced.request().method());
        // A plain request after the forced one reaches the server and gets v2, which shows the
        // forced call never used it.
        assertEquals("v2", client.newCall(new Request.Builder().url(url).build()).execute().body().string());
        server.shutdown();
    }

    /**
     * Builds a minimal HTTP/1.1 response for a fixed mp3 URL with the given status code and body.
     */
    private static Response response(int code, String body) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/a.mp3").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("m").body(ResponseBody.create(body, null)).build();
    }
}
