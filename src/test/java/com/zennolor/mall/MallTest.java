package com.zennolor.mall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.jess.arms.utils.ArmsUtils;
import com.zennolor.mall.net.api.ApiService;
import com.zennolor.mall.net.bean.PhoneCodeParameterBean;
import com.zennolor.mall.net.bean.RegisterParameterBean;
import com.zennolor.mall.net.bean.SetPasswordParameterBean;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import mallapi.MallApiServer;
import timber.log.Timber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tests' base: the API stand-in on loopback, the app's screens as a user drives them, and a clean slate after each test. */
@RunWith(RobolectricTestRunner.class)
// One graphics mode: one Robolectric sandbox, so one server, for all classes; NATIVE draws real pixels (screens, the slider's gap).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class MallTest {
    protected static MallApiServer server;
    private static final List<ActivityController<?>> started = new ArrayList<>();
    private static Timber.Tree tree;
    private static Object subscriber;

    @BeforeClass
    public static void startServer() {
        if (server == null) server = MallApiServer.start(0);
        System.setProperty("mall.api.url", server.baseUrl());
    }

    /** Changed server settings, and live activities and presenters with their EventBus subscribers, would stay for later tests. */
    @After
    public void cleanUp() {
        System.setProperty("mall.api.url", server.baseUrl());
        server.setVerification(true);
        server.setDelayMillis(0);
        server.setAdImage(server.baseUrl().replace("apiserver/", "images/ad.png"));
        if (tree != null) Timber.uproot(tree);
        if (subscriber != null) EventBus.getDefault().unregister(subscriber);
        tree = null;
        subscriber = null;
        List<ActivityController<?>> live = new ArrayList<>(started);
        started.clear();
        ShadowLooper.idleMainLooper();
        for (ActivityController<?> controller : live) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
    }

    /** Runs the main looper until the condition holds (requests run on other threads), or fails after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        ShadowLooper.idleMainLooper();
        return controller;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return controller(type, intent).get();
    }

    /** The activity the app started last, past permission dialogs (from the application when ArmsUtils had none in front); it must be declared. */
    protected static Intent nextActivity(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        if (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) return nextActivity(activity);
        assertTrue(intent == null || intent.getComponent() == null || activity.getPackageManager().resolveActivity(intent, 0) != null);
        return intent;
    }

    protected static Intent nextActivity(Activity activity, Class<? extends Activity> screen) {
        Intent intent = nextActivity(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the intent's activity, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity the app started last. */
    protected static <T extends Activity> T follow(Activity from) {
        return start(nextActivity(from));
    }

    /** A tap; the looper then runs, as ButterKnife's click listener ignores taps until it has. */
    protected static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        ShadowLooper.idleMainLooper();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The latest toast's text; the app's ToastUtils toasts show it in their own view. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(R.id.tv_dialog_content)).getText().toString();
    }

    /** The user answers the activity's last permission request, all granted or all refused. */
    protected static void answerPermissions(Activity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        ShadowLooper.idleMainLooper();
    }

    /** The latest shown dialog of this type, or null. */
    protected static <T extends Dialog> T dialog(Class<T> type) {
        T last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) last = type.isInstance(d) ? type.cast(d) : last;
        return last;
    }

    /** The texts a user sees on the screen, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof WebView) out.add("page " + shadowOf((WebView) view).getLastLoadedUrl());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Timber's log messages from now to the end of the test. */
    protected static List<String> timber() {
        List<String> log = new ArrayList<>();
        Timber.plant(tree = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                log.add(message);
            }
        });
        return log;
    }

    /** The tokens the app posts on EventBus (tag "token") from now to the end of the test. */
    protected static List<String> tokens() {
        List<String> tokens = new ArrayList<>();
        EventBus.getDefault().register(subscriber = new Object() {
            @Subscriber(tag = "token")
            void token(Intent data) {
                tokens.add(data.getStringExtra("token"));
            }
        });
        return tokens;
    }

    private static ApiService api() {
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager().obtainRetrofitService(ApiService.class);
    }

    /** Has the server send an SMS code through the app's own ApiService, and reads it. */
    protected static String smsCode(String phone) {
        PhoneCodeParameterBean bean = new PhoneCodeParameterBean();
        bean.setMobilePhone(phone);
        api().phonecode(bean).blockingFirst();
        return server.lastSmsCode(phone);
    }

    /** Registers the phone by SMS code, then sets its password unless null. */
    protected static void account(String phone, String password) {
        RegisterParameterBean register = new RegisterParameterBean();
        register.setMobile(phone);
        register.setMobileValidationCode(smsCode(phone));
        register.setRegisterType(2);
        assertEquals(0, api().register(register).blockingFirst().code);
        if (password != null) {
            SetPasswordParameterBean set = new SetPasswordParameterBean();
            set.setMobile(phone);
            set.setMobileValidationCode(smsCode(phone));
            set.setPassword(password);
            assertEquals(0, api().setpassword(set).blockingFirst().code);
        }
    }
}
