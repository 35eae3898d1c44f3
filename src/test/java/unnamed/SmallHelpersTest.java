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

    // unnamed-37, unnamed-38: a second click within the interval is dropped; an item's listener reports its own position
    @Test
    public void debouncedAndIndexedClicks() {
        List<String> clicks = new ArrayList<>();
        View view = new View(context);
        view.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                clicks.add("single");
            }
        });
        view.performClick();
        view.performClick();
        new IndexedClickListener((position, v) -> clicks.add("item " + position), 3).onClick(view);
        assertEquals(List.of("single", "item 3"), clicks);
    }

    // unnamed-40: transparent bar, white texts, hidden divider
    @Test
    public void lightTitleBarStyle() {
        LightTitleBarStyle style = new LightTitleBarStyle();
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) style.createBackground(context)).getColor());
        assertEquals(Color.WHITE, style.createTitleView(context).getCurrentTextColor());
        assertEquals(Color.WHITE, style.createLeftTitleView(context).getCurrentTextColor());
        assertEquals(View.INVISIBLE, style.createDividerView(context).getVisibility());
    }

    // unnamed-77: with the force-cache header a stale cached answer is served (even for a POST, which keeps its method)
    @Test
    public void forceCacheHeaderReadsTheCache() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("v1").addHeader("Cache-Control", "max-age=0"));
        server.enqueue(new MockResponse().setBody("v2"));
        server.start();
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(new Cache(Files.createTempDirectory("cache").toFile(), 1 << 20))
                .addInterceptor(new ForceCacheInterceptor()).build();
        String url = server.url("/a").toString();
        assertEquals("v1", client.newCall(new Request.Builder().url(url).build()).execute().body().string());

        Response forced = client.newCall(new Request.Builder().url(url).header("HEADER", "NemoForceuseCache")
                .post(okhttp3.RequestBody.create(new byte[0], null)).build()).execute();
        assertEquals("v1", forced.body().string());
        assertEquals("POST", forced.request().method());
        assertEquals("v2", client.newCall(new Request.Builder().url(url).build()).execute().body().string());
        server.shutdown();
    }

    // unnamed-78: a download answer is written to the target file; an HTTP error is refused
    @Test
    public void downloadIsSavedToTheTarget() throws Throwable {
        File target = new File(Files.createTempDirectory("dl").toFile(), "music/a.mp3");
        FileDownloadCallback callback = new FileDownloadCallback("http://127.0.0.1/a.mp3", target.getPath()) {
        };
        File saved = callback.convertResponse(response(200, "abc"));
        assertEquals(target, saved);
        assertEquals("abc", new String(Files.readAllBytes(saved.toPath())));
        try {
            callback.convertResponse(response(404, ""));
            throw new AssertionError("an HTTP error must not be saved");
        } catch (java.io.IOException expected) {
            assertEquals("abc", new String(Files.readAllBytes(saved.toPath())));
        }
    }

    private static Response response(int code, String body) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/a.mp3").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("m").body(ResponseBody.create(body, null)).build();
    }
}
