package com.zennolor.mall;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.zennolor.mall.app.widget.LoadingView;
import com.zennolor.mall.project.home.mvp.ui.dialog.LoginIdentifyingCodeDialog;
import com.zennolor.mall.project.login.mvp.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginSmsTest extends MallTest {
    private LoginActivity a;

    /** Verification off: register by SMS code with the tick, then log in by code with the new account; each closes and posts a token. */
    @Test
    public void registerThenLoginBySms() {
        server.setVerification(false);
        List<String> tokens = tokens();
        String code = codeFor("13800000001", "注册");
        type(a, R.id.et_code, code);
        assertFalse(a.findViewById(R.id.tv_login).isEnabled());
        click(a, R.id.iv_checkbox);
        click(a, R.id.tv_login);
        waitFor(a::isFinishing);
        assertEquals(1, tokens.size());
        String again = codeFor("13800000001", "登录");
        assertEquals(View.GONE, a.findViewById(R.id.ll_checkbox).getVisibility());
        type(a, R.id.et_code, again);
        click(a, R.id.tv_login);
        waitFor(a::isFinishing);
        assertEquals(2, tokens.size());
        assertTrue(tokens.get(1).length() > 0 && !tokens.get(1).equals(tokens.get(0)));
    }

    /** The slider dialog shows a puzzle from the config; dragging the piece onto the gap passes, closes, counts 60 s down and sends the SMS. */
    @Test
    public void sliderCheckThenSms() {
        LoginIdentifyingCodeDialog d = puzzle("13800000002");
        Bitmap picture = ((BitmapDrawable) d.findViewById(R.id.iv_code).getBackground()).getBitmap();
        assertEquals(300, picture.getWidth());
        assertEquals(150, picture.getHeight());
        drag(d, true);
        assertEquals("验证成功", toast());
        assertFalse(d.isShowing());
        assertEquals(View.GONE, a.findViewById(R.id.rb_code).getVisibility());
        assertEquals("60s", text(a, R.id.tv_code_time));
        waitFor(() -> server.lastSmsCode("13800000002") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(a.findViewById(R.id.rb_code).isShown() && a.findViewById(R.id.rb_code).isEnabled());
        assertEquals(View.GONE, a.findViewById(R.id.tv_code_time).getVisibility());
    }

    /** A missed drag fails and stays; refresh loads the puzzle again; cancel closes; no SMS in all. */
    @Test
    public void sliderMissRefreshCancelSendNothing() {
        LoginIdentifyingCodeDialog d = puzzle("13800000003");
        drag(d, false);
        assertEquals("验证失败", toast());
        assertTrue(d.isShowing());
        View code = d.findViewById(R.id.iv_code);
        Drawable old = code.getBackground();
        d.findViewById(R.id.iv_refresh).performClick();
        waitFor(() -> code.getBackground() != old && code.getBackground() instanceof BitmapDrawable);
        d.findViewById(R.id.iv_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(d.isShowing());
        assertNull(server.lastSmsCode("13800000003"));
        assertTrue(a.findViewById(R.id.rb_code).isShown() && a.findViewById(R.id.rb_code).isEnabled());
    }

    /** Empty or malformed phone: a toast and no request; a new number: register state, the button needs phone, code and tick. */
    @Test
    public void phoneRulesAndRegisterState() {
        a = start(LoginActivity.class, null);
        click(a, R.id.rb_code);
        assertEquals("手机号不能为空", toast());
        type(a, R.id.et_phone, "1380000");
        click(a, R.id.rb_code);
        assertEquals("手机号格式不正确", toast());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        type(a, R.id.et_phone, "13800000004");
        waitFor(() -> "注册".equals(text(a, R.id.tv_login)));
        assertTrue(a.findViewById(R.id.ll_checkbox).isShown() && !a.findViewById(R.id.iv_checkbox).isSelected());
        type(a, R.id.et_code, "123456");
        assertFalse(a.findViewById(R.id.tv_login).isEnabled());
        click(a, R.id.iv_checkbox);
        assertTrue(a.findViewById(R.id.tv_login).isEnabled());
        click(a, R.id.iv_checkbox);
        assertFalse(a.findViewById(R.id.tv_login).isEnabled());
    }

    /** A wrong code: the loading view shows during the request, then the server's message, and the screen stays; a refused SMS shows the server's message. */
    @Test
    public void wrongCodeShowsServerMessage() {
        server.setVerification(false);
        String code = codeFor("13800000005", "注册");
        type(a, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(a, R.id.iv_checkbox);
        server.setDelayMillis(300);
        click(a, R.id.tv_login);
        waitFor(() -> dialog(LoadingView.class) != null && dialog(LoadingView.class).isShowing());
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(dialog(LoadingView.class).isShowing());
        assertFalse(a.isFinishing());
        enter("13800000005", "注册");
        waitFor(() -> "验证码发送过于频繁，请稍后再试".equals(toast()));
    }

    /** A new login screen in the given state for the phone, after a tap on "get code". */
    private void enter(String phone, String state) {
        a = start(LoginActivity.class, null);
        type(a, R.id.et_phone, phone);
        waitFor(() -> state.equals(text(a, R.id.tv_login)));
        click(a, R.id.rb_code);
    }

    private String codeFor(String phone, String state) {
        String before = server.lastSmsCode(phone);
        enter(phone, state);
        waitFor(() -> server.lastSmsCode(phone) != null && server.lastSmsCode(phone) != before);
        waitFor(() -> !dialog(LoadingView.class).isShowing());
        return server.lastSmsCode(phone);
    }

    private LoginIdentifyingCodeDialog puzzle(String phone) {
        enter(phone, "注册");
        waitFor(() -> dialog(LoginIdentifyingCodeDialog.class) != null
                && dialog(LoginIdentifyingCodeDialog.class).findViewById(R.id.iv_code).getBackground() instanceof BitmapDrawable);
        ShadowLooper.idleMainLooper();
        assertNull(server.lastSmsCode(phone));
        return dialog(LoginIdentifyingCodeDialog.class);
    }

    /** As a user: looks at the drawn dialog for the dark gap and drags the thumb so the piece lands there (or releases it at the start). */
    private static void drag(Dialog d, boolean onGap) {
        View window = d.getWindow().getDecorView(), puzzle = d.findViewById(R.id.dy_v), bar = d.findViewById(R.id.sb_dy);
        int[] p = new int[2], s = new int[2];
        puzzle.getLocationInWindow(p);
        bar.getLocationInWindow(s);
        float x = s[0] + bar.getPaddingLeft(), y = s[1] + bar.getHeight() / 2f, to = x;
        if (onGap) {
            Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(shot));
            int first = -1, last = -1;
            for (int i = 0; i < puzzle.getWidth(); i++) {
                for (int j = 0; j < puzzle.getHeight(); j++) {
                    int c = shot.getPixel(p[0] + i, p[1] + j);
                    if ((c >> 16 & 255) + (c >> 8 & 255) + (c & 255) < 225) {
                        last = i;
                        first = first < 0 ? i : first;
                    }
                }
            }
            assertTrue("no gap drawn", first > 0);
            to += (float) first / (puzzle.getWidth() - (last - first + 1)) * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        }
        d.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        d.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, to, y, 0));
        d.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, to, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
