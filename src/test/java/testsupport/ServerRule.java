package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.network.ApiConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import server.ApiServer;
import unnamed.UserManager;

/**
 * Shared test helper: starts the server replacement (stubs/server) on a free loopback port, points
 * the app's base-URL setting and the WeChat host setting at it, and stops it afterwards. Also logs a user in, waits for
 * network answers (delivered on the main looper) and launches a fragment in its host activity.
 */
public class ServerRule extends ExternalResource {

    private ApiServer server;

    @Override
    protected void before() throws Throwable {
        server = new ApiServer().start();
        ApiConfig.setBaseUrl(server.baseUrl());
        System.setProperty("garrilix.wechat.baseUrl", server.baseUrl());
        UserManager.getInstance().clearUser();
        // the server config is a static of the app: each test starts from the defaults (the start loads it anew)
        unnamed.AdConfig.setNewConfig(false);
        clearEventBus();
        // the double-click guard keeps its last click across tests (a static), but each test's clock starts anew
        com.garrilix.common.utils.AppStateUtils.resetState();
    }

    /** Unregisters what earlier tests' pages left on the app-wide (static) EventBus, so they don't answer this test's events. */
    static void clearEventBus() throws ReflectiveOperationException {
        java.lang.reflect.Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object s : new java.util.ArrayList<>(((java.util.Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(s);
        }
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    protected void after() {
        // a request still in flight would answer on the main looper while the next test is being set up: finish it here
        okhttp3.Dispatcher calls = com.garrilix.common.network.HttpClientFactory.get().dispatcher();
        await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        server.stop();
    }

    public ApiServer server() {
        return server;
    }

    /** A fresh user with the given phone, set as the app's current user. */
    public ApiServer.User login(String phone) {
        ApiServer.User user = server.createUser(phone);
        UserManager.getInstance().saveUser(user.uid, "tk-" + user.uid);
        return user;
    }

    /**
     * Runs the main looper until the condition holds (network answers arrive on it). The limit only
     * stops a hang: a loaded machine can take many seconds for the first call of a JVM.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 60 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the host activity, adds the fragment to its content view and returns the fragment once resumed. */
    public static <F extends Fragment> F launchFragment(Class<? extends FragmentActivity> host, F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(host).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, fragment.getClass().getSimpleName())
                .commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** The home tab binds the step counter (a device): answer its binding with the stand-in service. */
    public static void bindStepCounter() {
        android.app.Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, com.today.step.lib.TodayStepService.class),
                Robolectric.setupService(com.today.step.lib.TodayStepService.class).onBind(null));
    }

    /** The list row (of a RecyclerView, or of a list inside one of its rows) under the page that shows the text, or null. */
    public static android.view.View listRow(android.view.View page, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        page.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) return null;
        android.view.View v = found.get(0);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (android.view.View) v.getParent();
        return v;
    }
}
