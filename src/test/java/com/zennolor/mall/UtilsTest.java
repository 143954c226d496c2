/*
 * Checks helper classes: phone number validation, bitmap to base64 JPEG conversion, the
 * preferences singleton, status bar colours, RoundButton and ViewUtils colours, the error-view
 * call, and keyboard hiding. The screen checks run on real LoginActivity and AdvertisingActivity
 * instances, and fill reads a RoundButton's current background fill colour.
 */
package com.zennolor.mall;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zennolor.mall.app.utils.ImageBitmapUtil;
import com.zennolor.mall.app.utils.SoftKeyboardUtil;
import com.zennolor.mall.app.utils.Validator;
import com.zennolor.mall.app.utils.ViewUtils;
import com.zennolor.mall.app.widget.RoundButton;
import com.zennolor.mall.net.local.AppPreferences;
import com.zennolor.mall.project.base.IMultipleStateView;
import com.zennolor.mall.project.login.mvp.ui.activity.AdvertisingActivity;
import com.zennolor.mall.project.login.mvp.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UtilsTest extends MallTest {

    /** The phone rule (StringUtils.isMobileNum), the upload's bitmap to base64 JPEG, AppPreferences kept from the first init. */
    @Test
    public void helperRules() {
        for (String ok : new String[]{"13012345678", "15012345678", "15912345678", "18912345678"}) {
            assertTrue(ok, Validator.isMobile(ok));
        }
        // Rejected: the 154, 140 and 170 prefixes, 10 or 12 digits, a letter, and the empty
        // string.
        for (String bad : new String[]{"15412345678", "14012345678", "17012345678", "1301234567", "130123456789", "1301234567a", ""}) {
            assertFalse(bad, Validator.isMobile(bad));
        }
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        byte[] jpeg = Base64.decode(ImageBitmapUtil.bitmapToBase64(bitmap), Base64.DEFAULT);
        // Every JPEG stream starts with the bytes FF D8, so the decoded base64 must begin with
        // them.
        assertEquals(0xFFD8, ((jpeg[0] & 0xFF) << 8) | (jpeg[1] & 0xFF));
        Bitmap back = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(40, back.getWidth());
        assertEquals(30, back.getHeight());
        // JPEG is lossy, so the centre pixel is only required to be strongly red, not exactly red.
        assertTrue(Color.red(back.getPixel(20, 15)) > 200 && Color.green(back.getPixel(20, 15)) < 60);
        assertNull(ImageBitmapUtil.bitmapToBase64(null));
        AppPreferences first = AppPreferences.getInstance();
        // init after getInstance returns the instance that already exists, not a new one.
        assertSame(first, AppPreferences.init(RuntimeEnvironment.getApplication()));
    }

    /** StatusBarUtils' white and transparent bars, RoundButton's pressed colour, ViewUtils' unselected colours and error view, SoftKeyboardUtil hiding the keyboard only from a focused view. */
    @Test
    public void screenHelpers() {
        LoginActivity login = start(LoginActivity.class, null);
        assertEquals(ContextCompat.getColor(login, R.color.white), login.getWindow().getStatusBarColor());
        // The light status bar flag is set so the bar's icons stay visible on the white bar.
        assertTrue((login.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        assertEquals(Color.TRANSPARENT, start(AdvertisingActivity.class, null).getWindow().getStatusBarColor());

        RoundButton button = login.findViewById(R.id.rb_code);
        // The fill is read unpressed, pressed and released again, to show that pressing changes it
        // and releasing restores it.
        int normal = fill(button);
        button.setPressed(true);
        int pressed = fill(button);
        button.setPressed(false);
        assertEquals(ContextCompat.getColor(login, R.color.color_c8182a), normal);
        assertEquals(normal, fill(button));
        float[] n = new float[3];
        float[] p = new float[3];
        Color.colorToHSV(normal, n);
        Color.colorToHSV(pressed, p);
        // The pressed colour keeps the hue within 1 degree and has 0.8 times the HSV value of the
        // normal colour, within 0.01.
        assertEquals(n[0], p[0], 1f);
        assertEquals(n[2] * 0.8f, p[2], 0.01f);
        ViewUtils.setSolidColor(login, false, button);
        assertEquals(ContextCompat.getColor(login, R.color.color_E4E4E4), fill(button));
        ViewUtils.setStrokeColor(login, false, button);
        assertEquals(ContextCompat.getColor(login, R.color.color_333333), button.getCurrentTextColor());
        List<String> shown = new ArrayList<>();
        // A dynamic proxy records each method name and returns null, so the list shows that only
        // showErrorView was called, once, for a null message.
        ViewUtils.setErrorView((IMultipleStateView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IMultipleStateView.class}, (proxy, method, args) -> shown.add(method.getName()) ? null : null), (String) null);
        assertEquals("[showErrorView]", shown.toString());

        EditText phone = login.findViewById(R.id.et_phone);
        InputMethodManager imm = login.getSystemService(InputMethodManager.class);
        // With no focused view the keyboard stays visible; once the phone field has focus the same
        // call hides it.
        imm.showSoftInput(phone, 0);
        SoftKeyboardUtil.hideSoftKeyboard(login);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        shadowOf(login).setCurrentFocus(phone);
        SoftKeyboardUtil.hideSoftKeyboard(login);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    private static int fill(RoundButton button) {
        // The background is a GradientDrawable, and its colour list's default is the colour drawn
        // in the current state.
        return ((GradientDrawable) button.getBackground()).getColor().getDefaultColor();
    }
}
