/*
 * Drives the login, forgot-password, set-password and phone-verification screens through real
 * activities against the test server, checking views, toasts, the ACCOUNT preference and the
 * intents each screen starts. Each test first creates the accounts it needs, then types and
 * clicks, and waits with waitFor for asynchronous server replies instead of sleeping. The
 * passwordLogin helper opens the password form and submits it, and is shared by three tests.
 * waitForSlider blocks until the slider verification dialog is on screen. Where a new SMS code
 * matters, the server's last code is read before the request so a newer one can be told apart.
 */
package com.zennolor.mall;

import android.app.Dialog;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.jess.arms.utils.DataHelper;
import com.zennolor.mall.app.widget.SlidingValidationView;
import com.zennolor.mall.project.home.mvp.ui.dialog.VerifyIdentifyingCodeDialog;
import com.zennolor.mall.project.login.mvp.ui.activity.LoginActivity;
import com.zennolor.mall.project.login.mvp.ui.activity.SetPasswordActivity;
import com.zennolor.mall.project.login.mvp.ui.activity.VerifyMobilePhoneActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PasswordTest extends MallTest {
    @Test
    public void passwordLoginPostsTokenAndCloses() {
        // The list is taken before the login so that the single token asserted below can only come
        // from this login; it is checked only after the screen finishes, because the reply arrives
        // asynchronously.
        List<String> tokens = tokens();
        account("13900000001", "pass1");
        // Passing null makes passwordLogin start a fresh LoginActivity and switch it to the
        // password form before typing.
        LoginActivity login = passwordLogin(null, "13900000001", "pass1");
        waitFor(login::isFinishing);
        assertEquals(1, tokens.size());
        assertTrue(tokens.get(0).length() > 0);
    }

    @Test
    public void forgotPasswordResetsLogsInAndClosesLoginScreens() {
        List<String> tokens = tokens();
        account("13900000002", null);
        // With verification off, tapping the code button below sends the SMS directly, without the
        // slider dialog that verifyCodeWithSliderAndCountdown has to pass.
        server.setVerification(false);
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_account_login);
        type(login, R.id.et_phone, "13900000002");
        click(login, R.id.tv_forget_password);
        // The phone typed on the login screen is carried to the verify screen, which also gets the
        // forgot-password title, as the next two asserts check.
        VerifyMobilePhoneActivity verify = follow(login);
        assertEquals("13900000002", text(verify, R.id.et_phone));
        assertEquals("忘记密码", text(verify, R.id.tv_title));
        // Remembering the last code makes the wait below end only once the server has recorded a
        // newer code for this phone.
        String old = server.lastSmsCode("13900000002");
        click(verify, R.id.rb_code);
        waitFor(() -> !old.equals(server.lastSmsCode("13900000002")));
        type(verify, R.id.et_code, server.lastSmsCode("13900000002"));
        click(verify, R.id.tv_next);
        SetPasswordActivity set = follow(verify);
        type(set, R.id.et_password, "newpass");
        type(set, R.id.et_confirm_password, "newpass");
        click(set, R.id.tv_confirm);
        // A successful reset also logs in, adding exactly one token, and closes both earlier
        // screens, not just the set-password one.
        waitFor(set::isFinishing);
        assertEquals(1, tokens.size());
        assertTrue(login.isFinishing() && verify.isFinishing());
        // A fresh password login with the new password must finish, which proves the reset took
        // effect on the server.
        waitFor(passwordLogin(null, "13900000002", "newpass")::isFinishing);
    }

    @Test // forms switch, "ACCOUNT" refill, remember tick, eye with cursor at the end
    public void formsRememberedAccountAndEye() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_account_login);
        // The account form hides the code row and shows the password row; the toggle label and the
        // submit text change with it.
        assertEquals(View.GONE, login.findViewById(R.id.ll_code).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_password).getVisibility());
        assertEquals("短信快捷注册/登录", text(login, R.id.tv_account_login));
        assertEquals("登录", text(login, R.id.tv_login));
        type(login, R.id.et_phone, "13900000003");
        // Ticking the remember box stores the phone typed so far under the ACCOUNT preference key
        // at once.
        click(login, R.id.iv_checkbox_forget);
        assertEquals("13900000003", DataHelper.getStringSF(login, "ACCOUNT"));
        // Going back to the code form clears the phone field on this screen.
        click(login, R.id.tv_quick);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_code).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ll_password).getVisibility());
        assertEquals("", text(login, R.id.et_phone));
        assertEquals("账号密码登录", text(login, R.id.tv_account_login));
        // A second login screen refills the stored phone on the code form and puts the cursor
        // after the 11th digit.
        LoginActivity again = start(LoginActivity.class, null);
        click(again, R.id.tv_quick);
        EditText phone = again.findViewById(R.id.et_phone);
        assertEquals("13900000003", phone.getText().toString());
        assertEquals(11, phone.getSelectionEnd());
        // Unticking on the first screen removes the key, so reading ACCOUNT gives null.
        click(login, R.id.tv_quick);
        click(login, R.id.iv_checkbox_forget);
        assertNull(DataHelper.getStringSF(login, "ACCOUNT"));
        EditText password = again.findViewById(R.id.et_password);
        type(again, R.id.et_password, "secret");
        // The cursor is moved to 0 before each eye tap, so a selection end of 6 (the length of
        // "secret") shows that the tap put it back at the end.
        password.setSelection(0);
        click(again, R.id.iv_password);
        // The first tap shows the text and the second hides it again.
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(6, password.getSelectionEnd());
        password.setSelection(0);
        click(again, R.id.iv_password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(6, password.getSelectionEnd());
    }

    @Test // no password yet -> "设置密码" hint row (TYPE true); wrong password -> server message; invalid phone -> toast
    public void passwordLoginErrorsAndVerifyScreens() throws InterruptedException {
        account("13900000004", null);
        account("13900000005", "right");
        // This account has no password, so the attempt shows the hint row with the set-password
        // link instead of logging in.
        LoginActivity login = passwordLogin(null, "13900000004", "any");
        waitFor(() -> login.findViewById(R.id.ll_password_hint).getVisibility() == View.VISIBLE);
        assertTrue(texts(login.findViewById(R.id.ll_password_hint)).contains("设置密码"));
        click(login, R.id.tv_set_password);
        // The link starts the next screen with TYPE true and the typed phone.
        Intent next = nextActivity(login);
        assertTrue(next.getBooleanExtra("TYPE", false));
        assertEquals("13900000004", next.getStringExtra("PHONE"));
        Thread.sleep(1001); // LoginActivity drops a second login tap within 1 s (wall clock)
        // The same screen is reused: a wrong password for an account that has one shows the
        // server's message, hides the hint row left by the previous attempt and keeps the screen
        // open.
        passwordLogin(login, "13900000005", "wrong");
        waitFor(() -> "密码错误".equals(toast()));
        assertEquals(View.GONE, login.findViewById(R.id.ll_password_hint).getVisibility());
        assertFalse(login.isFinishing());
        // Both links check the phone format first, so a seven-digit number gives the format toast
        // and starts no screen.
        for (int id : new int[]{R.id.tv_forget_password, R.id.tv_set_password}) {
            type(login, R.id.et_phone, "1390000");
            // Clearing earlier toasts makes the read below return this click's toast.
            ShadowToast.reset();
            click(login, id);
            assertEquals("手机号格式不正确", toast());
            assertNull(nextActivity(login));
        }
    }

    @Test // slider asked by the server: cancel sends nothing, a match sends the SMS and starts the countdown (its end: LoginSmsTest)
    public void verifyCodeWithSliderAndCountdown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyMobilePhoneActivity.class);
        // Opening the verify screen directly with TYPE true gives it the set-password title.
        VerifyMobilePhoneActivity verify = start(VerifyMobilePhoneActivity.class, intent.putExtra("PHONE", "13900000006").putExtra("TYPE", true));
        assertEquals("设置密码", text(verify, R.id.tv_title));
        click(verify, R.id.rb_code);
        Dialog dialog = waitForSlider();
        // Cancelling closes the dialog without sending, so no code is recorded for this phone.
        dialog.findViewById(R.id.iv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(server.lastSmsCode("13900000006"));
        click(verify, R.id.rb_code);
        dialog = waitForSlider();
        SeekBar bar = dialog.findViewById(R.id.sb_dy);
        SlidingValidationView puzzle = dialog.findViewById(R.id.dy_v);
        assertTrue(puzzle.getWidth() > 0);
        // Each step moves the bar by one and runs the puzzle check; the loop stops as soon as a
        // match dismisses the dialog.
        for (int i = 0; i <= bar.getMax() && dialog.isShowing(); i++) {
            bar.setProgress(i);
            puzzle.testPuzzle();
        }
        assertEquals("验证成功", toast());
        assertFalse(dialog.isShowing());
        // After a match the code button is hidden and, once the SMS is recorded, the countdown
        // label starts at 60s.
        assertEquals(View.GONE, verify.findViewById(R.id.rb_code).getVisibility());
        waitFor(() -> server.lastSmsCode("13900000006") != null);
        assertEquals("60s", text(verify, R.id.tv_code_time));
    }

    @Test // empty or unequal passwords send nothing; equal ones with a wrong code show the server's message
    public void setPasswordRejects() {
        account("13900000007", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity.class).putExtra("PHONE", "13900000007");
        // The server does not accept this CODE, so the third attempt passes the local checks and
        // fails on the server.
        SetPasswordActivity set = start(SetPasswordActivity.class, intent.putExtra("CODE", "0000000"));
        // Local checks run in order: empty passwords first, then a mismatch; only when both pass
        // is a request sent.
        click(set, R.id.tv_confirm);
        assertEquals("密码不能为空", toast());
        type(set, R.id.et_password, "one");
        type(set, R.id.et_confirm_password, "two");
        click(set, R.id.tv_confirm);
        assertEquals("两次输入的密码不一致", toast());
        type(set, R.id.et_confirm_password, "one");
        click(set, R.id.tv_confirm);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(set.isFinishing());
    }

    /**
     * With null, starts a login screen and switches it to the password form; otherwise reuses the
     * given screen and overwrites both fields. The enabled check confirms the button turns on once
     * phone and password are filled. The screen is returned so callers can wait on finishing or on
     * an error.
     */
    private static LoginActivity passwordLogin(LoginActivity login, String phone, String password) {
        if (login == null) {
            login = start(LoginActivity.class, null);
            click(login, R.id.tv_account_login);
        }
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        click(login, R.id.tv_login);
        return login;
    }

    private static Dialog waitForSlider() {
        // The dialog may not exist yet, so both existence and visibility are polled before it is
        // returned.
        waitFor(() -> dialog(VerifyIdentifyingCodeDialog.class) != null && dialog(VerifyIdentifyingCodeDialog.class).isShowing());
        return dialog(VerifyIdentifyingCodeDialog.class);
    }
}
