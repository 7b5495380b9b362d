/*
 * Walks sign-in from the launcher to the home screen: the launch intent must name LoginActivity, a
 * first login leads to creating a PIN, and entering that PIN saves a token and opens home. Other
 * tests check the refusals shown in the message dialog, the toasts for bad PIN entries, and the
 * no-network toast once the server is stopped. logIn is the shared step: it types both fields,
 * presses login and returns the first intent the login screen starts.
 */
package com.elvolor.vttmmatimony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in, set a PIN and enter it: from the launcher to the home screen. */
public class LoginTest extends AppTest {

    /**
     * Taking the intent from the package manager makes the manifest's launcher declaration part of
     * the test before LoginActivity is started with it.
     */
    static LoginActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        return start(LoginActivity.class, launch);
    }

    static Intent logIn(LoginActivity login, String mobile, String password) throws InterruptedException {
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.btn_login).performClick();
        // A lambda cannot assign a local variable, so a one-slot array carries the started intent
        // out of the condition given to pumpUntil.
        Intent[] next = new Intent[1];
        pumpUntil("the next screen", () -> (next[0] = nextStarted(login)) != null);
        return next[0];
    }

    /** The text of the latest message dialog (VttmApp.alterDialogBox); "" while another shows. */
    static String dialogText() {
        TextView message = latestDialog().findViewById(R.id.d_txt);
        return message == null ? "" : message.getText().toString();
    }

    @Test
    public void newMemberLogsInSetsPinAndEntersIt() throws Exception {
        LoginActivity login = launch();
        // The first login for this member goes to CreatePinActivity, finishes the login screen and
        // saves the member id under profile_id.
        Intent next = logIn(login, "9000000001", "arun@123");
        assertEquals(CreatePinActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("VT1001", VttmApp.loginsharedpreferences.getString("profile_id", ""));

        CreatePinActivity create = start(CreatePinActivity.class, next);
        type(create, R.id.et_enter_pin, "2468");
        type(create, R.id.et_confirm_pin, "2468");
        create.findViewById(R.id.btn_set_pin).performClick();
        pumpUntil("the PIN screen", () -> create.isFinishing());
        next = nextStarted(create);
        assertEquals(VerifyPinActivity.class.getName(), next.getComponent().getClassName());

        VerifyPinActivity verify = start(VerifyPinActivity.class, next);
        type(verify, R.id.et_enter_pin, "2468");
        verify.findViewById(R.id.btn_verify).performClick();
        pumpUntil("home", () -> verify.isFinishing());
        assertEquals(NewHomeActivity.class.getName(), nextStarted(verify).getComponent().getClassName());
        // 36 characters is the length of a UUID in its usual text form, the kind of token the
        // server's enter-pin answer carries, so this checks that the whole token was saved.
        assertEquals(36, VttmApp.loginsharedpreferences.getString("Token", "").length());

        // The stand-in now knows the PIN: the next login goes straight to entering it.
        next = logIn(launch(), "9000000001", "arun@123");
        assertEquals(VerifyPinActivity.class.getName(), next.getComponent().getClassName());
        // pin_status "1" now records that the member has a PIN, which is why this second login
        // skips creating one.
        assertEquals("1", VttmApp.loginsharedpreferences.getString("pin_status", ""));
    }

    @Test
    public void loginRefusalsAreShownInTheDialog() throws Exception {
        LoginActivity login = launch();
        // Empty mobile, then empty password, are refused before any request goes out, which is why
        // the dialog text is read at once without waiting.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Please enter your mobile number", dialogText());

        type(login, R.id.et_mobile, "9000000001");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Please enter your password", dialogText());

        type(login, R.id.et_password, "wrong");
        login.findViewById(R.id.btn_login).performClick();
        // Only the wrong password reaches the server, so this message is waited for; afterwards
        // nothing is saved under profile_id and the login screen stays open.
        pumpUntil("the server's refusal", () -> dialogText().equals("Invalid mobile number or password"));
        assertEquals("", VttmApp.loginsharedpreferences.getString("profile_id", ""));
        assertTrue(!login.isFinishing());
    }

    @Test
    public void pinEntriesAreChecked() throws Exception {
        // Writing profile_id and pin_status directly lets both PIN screens open without going
        // through login.
        VttmApp.logineditor.putString("profile_id", "VT1002").putString("pin_status", "1").commit();
        CreatePinActivity create = start(CreatePinActivity.class);
        type(create, R.id.et_enter_pin, "1111");
        create.findViewById(R.id.btn_set_pin).performClick();
        // The missing-second-PIN and mismatch toasts appear without waiting, because these checks
        // send no request, unlike the server's Invalid PIN answer below.
        assertEquals(create.getString(R.string.please_enter_two_pins), ShadowToast.getTextOfLatestToast());
        type(create, R.id.et_confirm_pin, "2222");
        create.findViewById(R.id.btn_set_pin).performClick();
        assertEquals(create.getString(R.string.both_pins_should_be_same), ShadowToast.getTextOfLatestToast());

        VerifyPinActivity verify = start(VerifyPinActivity.class);
        verify.findViewById(R.id.btn_verify).performClick();
        assertEquals(verify.getString(R.string.enter_valid_pin), ShadowToast.getTextOfLatestToast());
        type(verify, R.id.et_enter_pin, "9999");
        verify.findViewById(R.id.btn_verify).performClick();
        waitForToast("Invalid PIN");
        assertEquals("", VttmApp.loginsharedpreferences.getString("Token", ""));
    }

    @Test
    public void serverDownShowsNoNetworkConnection() throws Exception {
        // With the server stopped before launch the login request fails, which the screen reports
        // with the no-network toast instead of moving on.
        server.stop();
        LoginActivity login = launch();
        type(login, R.id.et_mobile, "9000000002");
        type(login, R.id.et_password, "bala@123");
        login.findViewById(R.id.btn_login).performClick();
        waitForToast("No Network Connection.");
        assertTrue(!login.isFinishing());
    }
}
