package com.zennolor.mall;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.jess.arms.utils.DataHelper;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zennolor.mall.project.home.mvp.ui.activity.H5Activity;
import com.zennolor.mall.project.login.mvp.ui.activity.LoginActivity;
import com.zennolor.mall.wxapi.WXPayEntryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The H5 page's bridge calls through H5Activity/H5Presenter and the JSBridge stand-in, and their answers to the page. */
public class BridgeTest extends MallTest {
    /**
     * Robolectric's application; the tests grant permissions on it and use its SharedPreferences,
     * content resolver and package name.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open() and read by call() and answer(), so each test opens the activity before it
     * calls the bridge.
     */
    private H5Activity h5;
    private BridgeWebView web;

    private void open() {
        h5 = start(H5Activity.class, null);
        web = h5.findViewById(R.id.webView);
    }

    /**
     * The data is URL-encoded as UTF-8 so JSON and Chinese text survive the query string. Idling
     * the main looper afterwards lets the handler and its reply run before answer() is read.
     */
    private void call(String handler, String id, String data) throws Exception {
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yy://call/" + handler + "?id=" + id + "&data=" + URLEncoder.encode(data, "UTF-8"));
        ShadowLooper.idleMainLooper();
    }

    /** The page's last answer if it is the answer to call id, else null. */
    private JSONObject answer(String id) throws Exception {
        // A reply is loaded as
        // javascript:WebViewJavascriptBridge._handleMessageFromNative(<json>); any other last URL
        // means no reply yet.
        String url = shadowOf(web).getLastLoadedUrl(), js = "javascript:WebViewJavascriptBridge._handleMessageFromNative(";
        if (!url.startsWith(js)) return null;
        // Cutting the prefix and the closing parenthesis leaves the message JSON. Its responseData
        // is itself a JSON string and is parsed a second time.
        JSONObject message = new JSONObject(url.substring(js.length(), url.length() - 1));
        return message.getString("responseId").equals(id) ? new JSONObject(message.getString("responseData")) : null;
    }

    @Test
    public void getLoginSendsTheTokenOfTheLogin() throws Exception {
        String phone = "15100000001";
        // Registered without a password, so the login screen below reaches the login state
        // (tv_login reads 登录) rather than registration.
        account(phone, null);
        // Subscribed before the login so that the token posted on EventBus is caught.
        List<String> tokens = tokens();
        open();
        call("getLogin", "login", "");
        // getLogin makes the H5 activity start LoginActivity, which is started here as Android
        // would.
        LoginActivity login = start(nextActivity(h5, LoginActivity.class));
        type(login, R.id.et_phone, phone);
        waitFor(() -> "登录".equals(text(login, R.id.tv_login)));
        // The code sent during account(); waiting for a different one below shows the tap sent a
        // new SMS.
        String old = server.lastSmsCode(phone);
        // With verification off, the tap on rb_code sends the SMS without the slider dialog.
        server.setVerification(false);
        click(login, R.id.rb_code);
        waitFor(() -> !old.equals(server.lastSmsCode(phone)));
        type(login, R.id.et_code, server.lastSmsCode(phone));
        click(login, R.id.tv_login);
        waitFor(() -> !tokens.isEmpty());
        // The screen closes, and the token is 32 lowercase hex characters.
        assertTrue(login.isFinishing() && tokens.get(0).matches("[0-9a-f]{32}"));
        // The page must receive the same token the app posted.
        assertEquals(tokens.get(0), answer("login").getString("token"));
    }

    @Test
    public void getLocationSendsThePlaceTheLocationCallbackSaved() throws Exception {
        // Granted up front, so location fixes can arrive without a permission dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9087);
        fix.setLongitude(116.3975);
        fix.setAccuracy(5);
        // Feeds the fix with the current time, up to 30 rounds, until PROVINCE is in
        // SharedPreferences. Each round advances the looper 2 s and sleeps 100 ms.
        for (int i = 0; i < 30 && DataHelper.getStringSF(app, "PROVINCE") == null; i++) {
            fix.setTime(System.currentTimeMillis());
            shadowOf(manager).simulateLocation(fix);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            Thread.sleep(100);
        }
        // AMap answers the GPS fix with code 0 but without place names (its online geocoder gives those): all four saved as "".
        open();
        call("getLocation", "loc1", "");
        // The check is on the JSON text, so it also fixes the key order: province, city, district,
        // address.
        assertEquals("{\"province\":\"\",\"city\":\"\",\"district\":\"\",\"address\":\"\"}", answer("loc1").toString());
        // Key and value pairs written straight into SharedPreferences; the next call must send
        // exactly these, with no new fix fed.
        String[] saved = {"PROVINCE", "广东省", "CITY", "深圳市", "DISTRICT", "南山区", "ADDRESS", "科技园路1号"};
        for (int i = 0; i < saved.length; i += 2) DataHelper.setStringSF(app, saved[i], saved[i + 1]);
        call("getLocation", "loc2", "");
        assertEquals("{\"province\":\"广东省\",\"city\":\"深圳市\",\"district\":\"南山区\",\"address\":\"科技园路1号\"}", answer("loc2").toString());
    }

    /**
     * A one-colour bitmap of the given size; only its dimensions are checked later.
     */
    private static Bitmap picture(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3A7BD5);
        return bitmap;
    }

    /** The user picks a button of the photo sheet (after the page's call, if id is given); returns the activity started for it. */
    private ShadowActivity.IntentForResult choose(String id, int button) throws Exception {
        // With id null, the sheet must already be showing, as after the permission grant in the
        // upload test.
        if (id != null) call("UploadPhoto", id, "");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(button).performClick();
        assertFalse(sheet.isShowing());
        // Null when the button started nothing, as Cancel does.
        return shadowOf(h5).getNextStartedActivityForResult();
    }

    private void assertPicture(String id, int width, int height) throws Exception {
        String image = answer(id).getString("imageBase");
        assertTrue(image.startsWith("data:image/jpg;base64,"));
        // The prefix data:image/jpg;base64, is 22 characters, so substring(22) leaves just the
        // Base64 body.
        byte[] jpeg = Base64.decode(image.substring(22), Base64.DEFAULT);
        Bitmap got = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // Width and height are compared as one string such as 64x48, so a failure shows both.
        assertEquals(width + "x" + height, got.getWidth() + "x" + got.getHeight());
    }

    /** Robolectric's MediaStore shadow makes up a bitmap for any uri; this runs Android's own getBitmap (through the content resolver). */
    @Implements(MediaStore.Images.Media.class)
    public static class AndroidMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
            // Shadow.directlyOn runs the framework's real method, which reads the uri through the
            // content resolver. The PNG registered there is what gets decoded, so its 64x48 size
            // can be checked.
            return Shadow.directlyOn(MediaStore.Images.Media.class, "getBitmap", ClassParameter.from(ContentResolver.class, resolver), ClassParameter.from(Uri.class, uri));
        }
    }

    @Test
    @Config(shadows = AndroidMedia.class)
    public void uploadPhotoSendsThePictureFromAlbumOrCamera() throws Exception {
        open();
        call("UploadPhoto", "p1", "");
        // The first call only asks for the camera permission; no sheet is shown yet.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(Arrays.asList(shadowOf(h5).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        answerPermissions(h5, PackageManager.PERMISSION_GRANTED);
        while (shadowOf(h5).getNextStartedActivityForResult() != null) ;
        // After the grant, the sheet for call p1 is already showing, so no new call is made.
        ShadowActivity.IntentForResult album = choose(null, R.id.btn_album);
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        Uri uri = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture(64, 48).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The resolver serves these PNG bytes for the uri that the album result returns.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Answers the album intent as a picker would, with the picked uri as the result's data.
        shadowOf(h5).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertPicture("p1", 64, 48);
        ShadowActivity.IntentForResult camera = choose("p2", R.id.btn_photo);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera answers with a 40x30 bitmap in the data extra, and the page must get a
        // picture of that size.
        shadowOf(h5).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture(40, 30)));
        assertPicture("p2", 40, 30);
        // Cancel starts nothing, and the page gets no reply for p3.
        assertNull(choose("p3", R.id.btn_cancle));
        assertNull(answer("p3"));
    }

    @Test
    public void uploadPhotoWithCameraRefusedSaysSo() throws Exception {
        open();
        // Marks camera as a permission that may be asked again, so the refusal below is not a
        // permanent one.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        call("UploadPhoto", "p1", "");
        answerPermissions(h5, PackageManager.PERMISSION_DENIED);
        // A refusal gives a toast only: no photo sheet and no reply to the page.
        assertEquals("授权失败", toast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(answer("p1"));
    }

    @Test
    public void getShareGoesToWeChatShareOrSaysWhatIsMissing() throws Exception {
        open();
        // Types 1 and 2 take the same path here. Full parameters stop at the WeChat-installed
        // check, and empty ones stop at the parameter check.
        for (String type : new String[]{"1", "2"}) {
            call("getShare", "s" + type, "{\"sharetype\":\"" + type + "\",\"sharetitle\":\"好物\",\"sharecontent\":\"看看\","
                    + "\"shareurl\":\"https://app.mall.example/p/1\",\"shareiconurl\":\"https://app.mall.example/i.png\"}");
            // WxShareUtils.shareWeb's first step: WeChat is not installed here (the SDK checks its signature), so nothing is sent.
            assertEquals("您还没有安装微信", toast());
            call("getShare", "e" + type, "{\"sharetype\":\"" + type + "\",\"sharetitle\":\"\",\"sharecontent\":\"\",\"shareurl\":\"\",\"shareiconurl\":\"\"}");
            assertEquals("分享参数不能为空", toast());
        }
        // Neither outcome answers the page.
        assertNull(answer("s1"));
        // No share type: no share, and the app goes on.
        call("getShare", "n", "{\"sharetitle\":\"好物\"}");
    }

    /** WeChat's answer as WeChat sends it: the SDK's own message class, from WeChat's package, to our pay entry activity. */
    private void weChatAnswers(int errCode) {
        // prepayId matches the prepayid sent in the pay test; the page's reply is checked for it.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx201";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // The wrapped context reports com.tencent.mm as its package, so the message goes out as
        // WeChat's own; send() must report success.
        assertTrue(MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args));
        // The message starts WXPayEntryActivity, which handles it and finishes at once.
        assertTrue(start(nextActivity(h5, WXPayEntryActivity.class)).isFinishing());
    }

    @Test
    public void getWeChatPayGoesToWeChatAndItsAnswerReachesThePage() throws Exception {
        open();
        String pay = "{\"partnerid\":\"19001\",\"prepayid\":\"wx201\",\"noncestr\":\"5K8\",\"timestamp\":\"1412000000\",\"sign\":\"C38\"}";
        String[][] cases = {{"0", "支付成功"}, {"-2", "支付取消"}, {"-1", "支付失败"}};
        for (String[] c : cases) {
            // Without WeChat, the request fails straight away with a toast.
            call("getWeChatPay", "w" + c[0], pay);
            assertEquals("未安装微信或微信版本过低", toast());
            // The page already gets a reply under this id, with baseResp as the string null.
            assertEquals("{\"baseResp\":\"null\"}", answer("w" + c[0]).toString());
            // WeChat's later answer replaces that reply under the same id. The toast follows the
            // code, e.g. -2 gives 支付取消, and errCode and prepayId come back.
            weChatAnswers(Integer.parseInt(c[0]));
            assertEquals(c[1], toast());
            JSONObject resp = new JSONObject(answer("w" + c[0]).getString("baseResp"));
            assertEquals(c[0] + " wx201", resp.getInt("errCode") + " " + resp.getString("prepayId"));
        }
        // An entry activity started without WeChat's data still finishes, but sends the page
        // nothing, so the last loaded URL is unchanged.
        String last = shadowOf(web).getLastLoadedUrl();
        assertTrue(start(WXPayEntryActivity.class, new Intent()).isFinishing());
        assertEquals(last, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void getAliPayRunsPayTaskAndSendsItsResult() throws Exception {
        open();
        // An empty orderInfo is refused with a toast before any payment starts.
        call("getAliPay", "a0", "{\"orderInfo\":\"\"}");
        assertEquals("参数错误", toast());
        call("getAliPay", "a1", "{\"orderInfo\":\"app_id=2021000000000000&biz_content=%7B%22out_trade_no%22%3A%22M1%22%7D&sign=x\"}");
        // The payment result is not ready when the call returns, so this waits until a reply
        // naming a1 has loaded.
        waitFor(() -> shadowOf(web).getLastLoadedUrl().contains("a1"));
        // Offline, Alipay's PayTask answers at once with a failure status (4000 or 5000) and no result.
        assertEquals("支付失败", toast());
        // The page then gets an empty resultInfo.
        assertEquals("{\"resultInfo\":\"\"}", answer("a1").toString());
    }
}
