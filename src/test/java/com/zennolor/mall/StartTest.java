/*
 * Checks application start-up and the web screens: the app component built when the application is
 * created, the splash screen's permission request, the advertising screen's image and countdown,
 * and H5Activity's web view states, back navigation and link routing. Tests start real activities,
 * drive them through Robolectric shadows and the paused main looper clock, and use nextActivity to
 * read the intent a screen starts or to require one for a given class. answer, assertSplashBg and
 * assertWebShows hold the checks that several tests share. PERMISSIONS ties the manifest, the
 * splash request and the H5 request to one list.
 */
package com.zennolor.mall;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.cache.IntelligentCache;
import com.jess.arms.utils.ArmsUtils;
import com.squareup.leakcanary.RefWatcher;
import com.zennolor.mall.app.GlobalHttpHandlerImpl;
import com.zennolor.mall.app.ResponseErrorListenerImpl;
import com.zennolor.mall.app.utils.DataUtils;
import com.zennolor.mall.app.utils.MapManagerUtils;
import com.zennolor.mall.net.Api;
import com.zennolor.mall.net.local.AppPreferences;
import com.zennolor.mall.project.home.mvp.presenter.H5Presenter;
import com.zennolor.mall.project.home.mvp.ui.activity.H5Activity;
import com.zennolor.mall.project.login.mvp.ui.activity.AdvertisingActivity;
import com.zennolor.mall.project.login.mvp.ui.activity.InvoiceActivity;
import com.zennolor.mall.project.login.mvp.ui.activity.LoginActivity;
import com.zennolor.mall.project.login.mvp.ui.activity.ServiceActivity;
import com.zennolor.mall.project.login.mvp.ui.activity.ServiceClauseActivity;
import com.zennolor.mall.project.login.mvp.ui.activity.SplashActivity;
import com.zennolor.mall.project.login.mvp.ui.activity.UserAgreementActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends MallTest {
    /**
     * Compared as a list with the splash and H5 requests, so their order must match too.
     */
    private static final List<String> PERMISSIONS = Arrays.asList(H5Presenter.PERMISSIONS_STORAGE);

    // The manifest's application with GlobalConfiguration, AppLifecyclesImpl and callbacks; the launcher; granted -> ad.
    @Test
    public void launch() throws Exception {
        // The log is captured before anything starts so that lifecycle messages from the splash
        // screen are collected.
        List<String> log = timber();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        AppComponent component = ArmsUtils.obtainAppComponentFromContext(app);
        assertTrue(component.rxErrorHandler().getResponseErrorListener() instanceof ResponseErrorListenerImpl);
        assertTrue(ReflectionHelpers.getField(component.okHttpClient().interceptors().get(0), "mHandler") instanceof GlobalHttpHandlerImpl);
        // The component's OkHttp client must use a 15000 ms connect timeout.
        assertEquals(15000, component.okHttpClient().connectTimeoutMillis());
        // Null values are written out rather than dropped, and a map with a list key is written as
        // an array of key and value pairs: key [1] with value 2 gives [[[1],2]], as Gson does with
        // complex map key serialization on.
        assertEquals("{\"a\":null}", component.gson().toJson(Collections.singletonMap("a", null)));
        assertEquals("[[[1],2]]", component.gson().toJson(Collections.singletonMap(Collections.singletonList(1), 2)));
        // The RefWatcher is kept in the component extras under IntelligentCache's keep key.
        assertTrue(component.extras().get(IntelligentCache.getKeyOfKeep(RefWatcher.class.getName())) instanceof RefWatcher);
        // The location client is read from a private static field, and the wait ends once it has
        // been started.
        waitFor(((AMapLocationClient) ReflectionHelpers.getStaticField(MapManagerUtils.class, "locationClient"))::isStarted);
        assertNotNull(AppPreferences.getInstance());
        assertEquals(app, ReflectionHelpers.getStaticField(DataUtils.class, "context"));
        PackageManager pm = app.getPackageManager();
        // Every permission asked for at run time must also be declared in the manifest.
        assertTrue(Arrays.asList(pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions).containsAll(PERMISSIONS));

        Intent launcher = pm.getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = start(SplashActivity.class, launcher);
        // Resume messages are logged as the activity's string followed by " - onActivityResumed".
        assertTrue(log.contains(splash + " - onActivityResumed"));
        assertEquals(PERMISSIONS, Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions));
        // Nothing starts until the permission request is answered.
        assertNull(nextActivity(splash));
        // After the answer a fragment creation has been logged, which shows the fragment callbacks
        // are registered too.
        answer(splash, PackageManager.PERMISSION_GRANTED);
        assertTrue(log.stream().anyMatch(m -> m.endsWith(" - onFragmentCreated")));
    }

    // Refusals of both kinds at once still open the ad, once.
    @Test
    public void splashRefused() {
        SplashActivity splash = start(SplashActivity.class, null);
        // Flagging one permission for a rationale while every permission is denied mixes both
        // kinds of refusal in one answer.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.CAMERA", true);
        answer(splash, PackageManager.PERMISSION_DENIED);
    }

    /**
     * Answers the pending request with the same result for every permission, then requires exactly
     * one AdvertisingActivity intent, no further intent, and the splash screen finishing.
     */
    private static void answer(SplashActivity splash, int result) {
        answerPermissions(splash, result);
        nextActivity(splash, AdvertisingActivity.class);
        assertNull(nextActivity(splash));
        assertTrue(splash.isFinishing());
    }

    // The stand-in's ad image shows, the label counts 5 s down, then H5Activity opens and the ad closes.
    @Test
    public void ad() {
        AdvertisingActivity ad = start(AdvertisingActivity.class, null);
        TextView label = ad.findViewById(R.id.start_skip_count_down);
        assertEquals("跳过 5s", label.getText().toString());
        ImageView image = ad.findViewById(R.id.iv_advertising);
        // splash_bg is the placeholder until the ad's own picture (540 high) arrives.
        waitFor(() -> image.getDrawable() != null && ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight() == 540);
        // Advancing the paused main looper clock runs the timer's ticks: 1 s gives 4s, three more
        // give 1s, and the fifth second ends the countdown.
        ShadowLooper.idleMainLooper(1000);
        assertEquals("跳过 4s", label.getText().toString());
        ShadowLooper.idleMainLooper(3000);
        assertEquals("跳过 1s", label.getText().toString());
        // At 4 s nothing has started yet; only the last second opens H5Activity.
        assertNull(nextActivity(ad));
        ShadowLooper.idleMainLooper(1000);
        nextActivity(ad, H5Activity.class);
        assertTrue(ad.isFinishing());
    }

    // Empty value or no network -> splash_bg; the label skips at once; leaving early cancels the timer.
    @Test
    public void adFallbackSkipAndLeave() {
        server.setAdImage("");
        // A controller is used instead of start so the screen can be paused, stopped and destroyed
        // at the end.
        ActivityController<AdvertisingActivity> empty = controller(AdvertisingActivity.class, null);
        assertSplashBg(empty.get());
        // A real image URL is set, so the offline screen shows splash_bg because of the missing
        // network and not because of an empty URL.
        server.setAdImage(server.baseUrl().replace("apiserver/", "images/puzzle1.png"));
        shadowOf((ConnectivityManager) empty.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<AdvertisingActivity> offline = controller(AdvertisingActivity.class, null);
        assertSplashBg(offline.get());
        // Tapping the label skips the rest of the countdown.
        click(offline.get(), R.id.start_skip_count_down);
        nextActivity(offline.get(), H5Activity.class);
        assertTrue(offline.get().isFinishing());
        // Both screens are destroyed before their five seconds are up; advancing 6000 ms then
        // starts nothing more, which shows leaving stops the timer.
        empty.pause().stop().destroy();
        offline.pause().stop().destroy();
        ShadowLooper.idleMainLooper(6000);
        assertNull(nextActivity(empty.get()));
        assertNull(nextActivity(offline.get()));
    }

    /**
     * Compares the centre pixel of each bitmap, each taken from its own size, so the shown bitmap
     * and splash_bg need not have the same dimensions.
     */
    private static void assertSplashBg(Activity ad) {
        ImageView image = ad.findViewById(R.id.iv_advertising);
        waitFor(() -> image.getDrawable() != null);
        Bitmap expected = ((BitmapDrawable) ad.getResources().getDrawable(R.drawable.splash_bg)).getBitmap();
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    // H5Activity asks for PERMISSIONS_STORAGE and loads HOME_URL (its bridge handlers: BridgeTest).
    @Test
    public void h5() {
        H5Activity h5 = start(H5Activity.class, null);
        assertEquals(PERMISSIONS, Arrays.asList(shadowOf(h5).getLastRequestedPermission().requestedPermissions));
        WebView web = h5.findViewById(R.id.webView);
        assertEquals(Api.HOME_URL, shadowOf(web).getLastLoadedUrl());
        // Mixed content is never allowed, so an https page may not load http resources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
    }

    // Start -> loading, error -> network view (kept by its finish), start and finish -> content; back walks the history.
    @Test
    public void h5States() {
        H5Activity h5 = start(H5Activity.class, null);
        WebView web = h5.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        View progress = h5.findViewById(R.id.progress);
        View network = h5.findViewById(R.id.tv_network);
        client.onPageStarted(web, Api.HOME_URL, null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // An error reported during a load keeps the network view after that load finishes, while
        // progress is still hidden.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", Api.HOME_URL);
        client.onPageFinished(web, Api.HOME_URL);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, network.getVisibility());
        // A later load without an error shows the web view again and hides the network view.
        client.onPageStarted(web, Api.HOME_URL, null);
        client.onPageFinished(web, Api.HOME_URL);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, network.getVisibility());

        // With two history entries the first back press calls goBack and keeps the screen; the
        // second, as asserted, finishes it.
        shadowOf(web).pushEntryToHistory(Api.HOME_URL);
        shadowOf(web).pushEntryToHistory("https://app.mall.example/goods.html");
        h5.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(h5.isFinishing());
        h5.onBackPressed();
        assertTrue(h5.isFinishing());
    }

    // tel: and mailto: links open dialer/mail; invoice and chat links open their screens on that URL; others load in place.
    @Test
    public void h5Links() {
        H5Activity h5 = start(H5Activity.class, null);
        WebView web = h5.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Each pair holds a link and the action of the intent it must start, with the link itself
        // as the data.
        String[][] links = {{"tel:4001234567", Intent.ACTION_DIAL}, {"mailto:help@mall.example", Intent.ACTION_SENDTO}};
        for (String[] link : links) {
            assertTrue(client.shouldOverrideUrlLoading(web, link[0]));
            Intent intent = nextActivity(h5);
            assertEquals(link[1], intent.getAction());
            assertEquals(link[0], intent.getDataString());
        }
        // An ordinary https link returns false, so the web view loads it in place and nothing
        // starts.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://app.mall.example/goods.html"));
        assertNull(nextActivity(h5));
        // Invoice and chat links start their own screens; the captured intents are started
        // afterwards to check that each loads the same URL.
        String invoiceUrl = "https://nnfp.jss.com.cn/s/1", chatUrl = "https://chat-service.example/c?u=1";
        assertTrue(client.shouldOverrideUrlLoading(web, invoiceUrl));
        Intent invoice = nextActivity(h5, InvoiceActivity.class);
        assertTrue(client.shouldOverrideUrlLoading(web, chatUrl));
        Intent chat = nextActivity(h5, ServiceActivity.class);
        assertWebShows(start(invoice), invoiceUrl);
        assertWebShows(start(chat), chatUrl);
    }

    private static void assertWebShows(Activity activity, String url) {
        // Reads the last URL loaded into the activity's webView.
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    // The agreement and privacy links of the login screen open their pages.
    @Test
    public void agreementAndPolicy() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_server);
        Intent agreement = nextActivity(login, UserAgreementActivity.class);
        click(login, R.id.tv_policy);
        Intent policy = nextActivity(login, ServiceClauseActivity.class);
        // The agreement and policy screens load their fixed URLs from Api.
        assertWebShows(start(agreement), Api.USER_AGREEMENT_URL);
        assertWebShows(start(policy), Api.SERVICE_CLAUSE_URL);
    }
}
