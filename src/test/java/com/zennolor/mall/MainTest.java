/*
 * Checks MainActivity's four-tab host, the share screen's two buttons, and the messages shown when
 * requests fail in ResponseErrorListenerImpl or in a presenter. The tab test walks a fixed
 * sequence of taps and, after each one, checks all four tabs through parallel arrays. The request
 * tests point mall.api.url at their own loopback servers, and the base class's cleanUp points it
 * back afterwards.
 */
package com.zennolor.mall;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zennolor.mall.app.ResponseErrorListenerImpl;
import com.zennolor.mall.project.home.mvp.ui.activity.MainActivity;
import com.zennolor.mall.project.login.mvp.ui.activity.AdvertisingActivity;
import com.zennolor.mall.project.login.mvp.ui.activity.LoginActivity;
import com.zennolor.mall.project.login.mvp.ui.activity.ShreActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import mallapi.MallApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

public class MainTest extends MallTest {
    /**
     * Index i of all four arrays belongs to the same tab, in the order Home, Classification, Car,
     * Mine.
     */
    private static final int[] TABS = {R.id.home_tab, R.id.classification_tab, R.id.car_tab, R.id.mine_tab};
    private static final int[] ICONS = {R.id.ivHome, R.id.ivClassification, R.id.ivCar, R.id.ivMine};
    private static final int[] LABELS = {R.id.tvHome, R.id.tvClassification, R.id.tvCar, R.id.tvMine};
    private static final String[] TAGS = {"HomeFragment", "ClassificationFragment", "CarFragment", "MineFragment"};

    /** Home first; each tab shows its own injected fragment (added once), hides the rest, moves the selection; destroy runs the callbacks. */
    @Test
    public void tabHost() {
        List<String> log = timber();
        ActivityController<MainActivity> controller = controller(MainActivity.class, null);
        MainActivity main = controller.get();
        assertNotNull(ReflectionHelpers.getField(main, "mPresenter"));
        FragmentManager fm = main.getSupportFragmentManager();
        // -1 checks the start state without a tap. The repeated taps (1, 1 and 0, 0) check that
        // tapping the selected tab again changes nothing.
        int[] steps = {-1, 1, 2, 3, 1, 1, 0, 0};
        int current = 0;
        for (int tap : steps) {
            if (tap >= 0) {
                click(main, TABS[tap]);
                current = tap;
            }
            for (int i = 0; i < 4; i++) {
                Fragment f = fm.findFragmentByTag(TAGS[i]);
                boolean on = i == current;
                assertEquals(TAGS[i], on, main.findViewById(ICONS[i]).isSelected());
                assertEquals(TAGS[i], on, main.findViewById(LABELS[i]).isSelected());
                if (on) {
                    assertFalse(f.isHidden());
                    assertNotNull(ReflectionHelpers.getField(f, "mPresenter"));
                    // The fragment's first visible text must match the tab's label, showing the
                    // tab holds its own fragment.
                    assertEquals(((TextView) main.findViewById(LABELS[i])).getText(), texts(f.getView()).get(0));
                } else {
                    // A tab not yet tapped has no fragment; one tapped earlier stays added but
                    // hidden.
                    assertTrue(TAGS[i], f == null || f.isHidden());
                }
            }
        }
        // Eight steps but only four fragments, so each was added once.
        assertEquals(4, fm.getFragments().size());
        // Car is left selected before the rotation; the checks below show Home is still the tab
        // shown afterwards.
        click(main, TABS[2]);
        // Rotated: the four restored tabs are used again, Home shows, and the tabs still switch.
        main = controller.recreate().get();
        fm = main.getSupportFragmentManager();
        assertEquals(4, fm.getFragments().size());
        for (int i = 0; i < 4; i++) assertEquals(TAGS[i], i != 0, fm.findFragmentByTag(TAGS[i]).isHidden());
        click(main, TABS[3]);
        assertTrue(fm.findFragmentByTag(TAGS[0]).isHidden());
        assertFalse(fm.findFragmentByTag(TAGS[3]).isHidden());
        controller.pause().stop().destroy();
        // Each tab must have logged a message that starts with its tag and { (the start of
        // Fragment.toString) and ends with onFragmentDestroyed.
        for (String tag : TAGS) {
            assertTrue(tag, log.stream().anyMatch(m -> m.startsWith(tag + "{") && m.endsWith("onFragmentDestroyed")));
        }
        assertTrue(log.stream().anyMatch(m -> m.contains("MainActivity") && m.endsWith("onActivityDestroyed")));
    }

    /** Both share buttons reach WxShareUtils.shareWeb, which says WeChat is missing here. */
    @Test
    public void shareButtons() {
        ShreActivity share = start(ShreActivity.class, null);
        for (int id : new int[]{R.id.tv_weixin, R.id.tv_zhifubao}) {
            // Cleared each time, so toast() reads this button's toast and not the one before.
            ShadowToast.reset();
            click(share, id);
            assertEquals("您还没有安装微信", toast());
        }
    }

    /** The ad request against an API stand-in that fails, answers bad JSON or is gone shows the listener's message. */
    @Test
    @LazyApplication(ON)
    public void failedRequests() {
        // A separate server on a free port (0), so its failure modes leave the shared server
        // untouched. Under @LazyApplication(ON), the application is created on first use, after
        // the property below is set.
        MallApiServer own = MallApiServer.start(0);
        System.setProperty("mall.api.url", own.baseUrl());
        own.setFailure(MallApiServer.Failure.HTTP_ERROR);
        adRequestShows("服务器发生错误");
        own.setFailure(MallApiServer.Failure.BAD_JSON);
        adRequestShows("数据解析错误");
        // Once stopped, nothing listens on that port, so the next request cannot connect.
        own.stop();
        adRequestShows("网络不可用");
        // The timeout case goes to the listener directly, with the application as context.
        new ResponseErrorListenerImpl().handleResponseError(RuntimeEnvironment.getApplication(), new SocketTimeoutException());
        assertEquals("请求网络超时", toast());
    }

    /** A reply the presenter cannot handle (slider page without data) lands in its catch and shows String_exception. */
    @Test
    @LazyApplication(ON)
    public void presenterException() throws Exception {
        // Binds loopback on a free port; every path gets status 200 with the body {"code":200} and
        // no data field.
        HttpServer fixed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fixed.createContext("/", ex -> {
            byte[] body = "{\"code\":200}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        fixed.start();
        System.setProperty("mall.api.url", "http://127.0.0.1:" + fixed.getAddress().getPort() + "/apiserver/");
        try {
            LoginActivity login = start(LoginActivity.class, null);
            type(login, R.id.et_phone, "15200000701");
            // Typing the phone sends a request whose reply already toasts; this waits for that
            // toast before the tap.
            waitFor(() -> ShadowToast.shownToastCount() > 0);
            click(login, R.id.rb_code);
            waitFor(() -> login.getString(R.string.String_exception).equals(toast()));
        } finally {
            // Stops the server with no delay, even when an assertion fails.
            fixed.stop(0);
        }
    }

    /**
     * Toasts are reset first, so the count and the text belong to this start's ad request.
     */
    private static void adRequestShows(String message) {
        ShadowToast.reset();
        start(AdvertisingActivity.class, null);
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(message, toast());
    }
}
