/*
 * Drives the account screens end to end against the stub server. Each test starts from the main
 * activity's tabs, opens screens by clicking, types into their fields, and checks both the UI and,
 * through direct server calls, what was stored. Server replies arrive on background threads, so
 * every check that depends on one goes through waitFor or waitForToast. Checks that need no server
 * reply are asserted right after the click. Tests that are not about login get their token through
 * login or newUser before creating the activity, so it starts already logged in.
 */
package cn.com.brironor.ball;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import cn.com.brironor.ball.ui.activity.MainActivity;
import cn.com.brironor.ball.ui.activity.PassloadingActivity;
import cn.com.brironor.ball.ui.activity.RegisterActivity;
import cn.com.brironor.ball.util.Constants;


import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Random;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J20 register, J21 login, J22 我的, J23 profile, J24 change password, J26 feedback. */
public class AccountTest extends AppTest {

    @Test
    public void registerWithTheServersCodeThenLogIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_other);
        // When logged out, the profile name shows the login prompt, and clicking it opens the
        // login screen.
        assertEquals("点击登录", text(main, R.id.other_name));
        click(main, R.id.other_name);
        Activity login = next(main);
        assertEquals(PassloadingActivity.class, login.getClass());
        click(login, R.id.loading_register);
        Activity register = next(login);
        assertEquals(RegisterActivity.class, register.getClass());
        String phone = newPhone();
        type(register, R.id.loading_phone, phone);
        // Typing reveals the clear button, and the clear button empties the field.
        assertEquals(View.VISIBLE, register.findViewById(R.id.loading_phone_delete).getVisibility());
        click(register, R.id.loading_phone_delete);
        assertEquals("", text(register, R.id.loading_phone));
        type(register, R.id.loading_phone, phone);
        click(register, R.id.loading_btn);
        // The button switching to its countdown text shows that the code request has come back.
        waitFor(() -> text(register, R.id.loading_btn).startsWith("重新获取("));
        type(register, R.id.loading_pass, "pw1");
        // Prefixing x guarantees the code differs from the one the server issued, so this attempt
        // must be refused.
        type(register, R.id.loading_code, "x" + server.smsCode(phone));
        click(register, R.id.loading_load);
        waitForToast("验证码错误");
        type(register, R.id.loading_code, server.smsCode(phone));
        click(register, R.id.loading_load);
        waitForToast("注册成功,请登录");
        // Registering finishes its own screen and returns to the login screen, which is reused
        // below without being started again.
        assertTrue(register.isFinishing());
        type(login, R.id.loading_phone, phone);
        type(login, R.id.loading_pass, "pw1");
        click(login, R.id.loading_load);
        waitFor(login::isFinishing);
        // The finished login has left a token in Constants, and the profile tab then shows the
        // phone as the name.
        assertTrue(Constants.isLoging());
        waitFor(() -> text(main, R.id.other_name).equals(phone));
    }

    @Test
    public void rememberedLoginLoadsThePointsTabAndSignOutEmptiesIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_other);
        click(main, R.id.other_name);
        Activity login = next(main);
        type(login, R.id.loading_phone, "13800000000");
        type(login, R.id.loading_pass, "123456");
        // Ticks the remember box, so the phone and password come back prefilled at the end of the
        // test.
        login.findViewById(R.id.loading_rember).performClick();
        click(login, R.id.loading_load);
        waitFor(login::isFinishing);
        // The expected points are read from the server with the token the login just stored.
        String integral = call("getMyIntegral", "").getJSONObject("data").getString("integral");
        click(main, R.id.tab_integral);
        waitFor(() -> text(main, R.id.intergral_num).equals(integral));
        click(main, R.id.tab_other);
        // The name asked for at login has arrived, so no late reply follows the sign-out.
        waitFor(() -> !text(main, R.id.other_name).equals("点击登录"));
        click(main, R.id.other_details);
        Activity details = next(main);
        click(details, R.id.my_signout);
        // Sign-out takes effect within the click: the token is cleared and the name reset with no
        // waiting.
        assertNull(Constants.token);
        assertTrue(details.isFinishing());
        assertEquals("点击登录", text(main, R.id.other_name));
        click(main, R.id.tab_integral);
        // After sign-out, the points tab shows 0 once its grid has an adapter again.
        waitFor(() -> ((GridView) main.findViewById(R.id.intergral_gridview)).getAdapter() != null);
        assertEquals("0", text(main, R.id.intergral_num));
        click(main, R.id.tab_other);
        click(main, R.id.other_name);
        Activity again = next(main);
        // A login screen opened fresh after sign-out still holds the remembered credentials.
        assertEquals("13800000000", text(again, R.id.loading_phone));
        assertEquals("123456", text(again, R.id.loading_pass));
        assertTrue(((CheckBox) again.findViewById(R.id.loading_rember)).isChecked());
    }

    @Test
    public void profileSavesNameSignatureAndANewHead() throws Exception {
        // The user is created and logged in before the activity exists, so it starts logged in.
        String phone = newUser("pw2");
        login(phone, "pw2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_other);
        click(main, R.id.other_details);
        Activity details = next(main);
        waitFor(() -> text(details, R.id.my_account).equals(phone));
        // The title edit button toggles: the first click makes the fields editable, and the second
        // saves them.
        click(details, R.id.tv_title_edit);
        type(details, R.id.my_name, "新名字");
        type(details, R.id.my_signature, "新签名");
        click(details, R.id.tv_title_edit);
        waitForToast("保存成功");
        waitFor(() -> text(main, R.id.other_name).equals("新名字"));
        // The signature is not shown on the main screen, so it is checked on the server.
        assertEquals("新签名", call("getUserInfo", "").getJSONObject("data").getString("signature"));
        String oldHead = headUrl();
        // The current head picture is downloaded and fed back as the picked file, which gives
        // known bytes to compare after the upload.
        File png = download(oldHead);
        click(details, R.id.my_head);
        ShadowActivity.IntentForResult pick = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Answers the picker intent as if the user had chosen that file.
        shadowOf(details).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(() -> !headUrl().equals(oldHead));
        // A changed head URL shows the upload finished; the stored picture must match the chosen
        // bytes exactly.
        assertArrayEquals(Files.readAllBytes(png.toPath()), Files.readAllBytes(download(headUrl()).toPath()));
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() throws Exception {
        String phone = newUser("old");
        login(phone, "old");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_other);
        click(main, R.id.other_details);
        Activity details = next(main);
        waitFor(() -> text(details, R.id.my_account).equals(phone));
        click(details, R.id.my_address_updatepass);
        Activity update = next(details);
        // Requests the code that server.smsCode then reads back for this phone.
        click(update, R.id.loading_btn);
        waitFor(() -> text(update, R.id.loading_btn).startsWith("重新获取("));
        type(update, R.id.loading_code, server.smsCode(phone));
        type(update, R.id.loading_oldpass, "old");
        type(update, R.id.loading_pass, "new");
        type(update, R.id.loading_newpass, "new");
        click(update, R.id.loading_load);
        waitForToast("修改成功");
        assertTrue(update.isFinishing());
        // Signs out from the details screen, which is still open, and then logs in again through
        // the main tab.
        click(details, R.id.my_signout);
        click(main, R.id.other_name);
        Activity login = next(main);
        type(login, R.id.loading_phone, phone);
        type(login, R.id.loading_pass, "old");
        click(login, R.id.loading_load);
        // The old password is now refused, and the refusal leaves the app logged out.
        waitForToast("手机号或密码错误");
        assertFalse(Constants.isLoging());
        type(login, R.id.loading_pass, "new");
        click(login, R.id.loading_load);
        waitFor(login::isFinishing);
        assertTrue(Constants.isLoging());
    }

    @Test
    public void feedbackNeedsContent() throws Exception {
        login("13800000000", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tab_other);
        click(main, R.id.other_feedback);
        Activity feedback = next(main);
        click(feedback, R.id.question_submit);
        // The empty-content check needs no server, so the toast appears at once and the screen
        // stays open.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        type(feedback, R.id.question_content, "场地信息很有用");
        click(feedback, R.id.question_submit);
        waitForToast("提交成功");
        assertTrue(feedback.isFinishing());
    }

    /**
     * Works for any TextView, EditText included, because it reads getText.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, as if it had been typed; the field's text watchers still fire.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String newPhone() {
        // 139 followed by eight zero-padded digits gives an 11-digit number; for example, nextInt
        // returning 4521 gives 13900004521.
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    /** Registers a new phone straight at the server, as RegisterActivity does. */
    private static String newUser(String pass) throws Exception {
        String phone = newPhone();
        call("getSMS", "phone=" + phone);
        // The server reports success as code 1.
        assertEquals("1", call("passRegister", "phone=" + phone + "&pass=" + pass + "&code=" + server.smsCode(phone)).getString("code"));
        return phone;
    }

    /**
     * Reads the head URL of the user whose token is currently in Constants.
     */
    private static String headUrl() throws Exception {
        return call("getUserInfo", "").getJSONObject("data").getString("headUrl");
    }

    private static File download(String url) throws Exception {
        // Each download gets its own temp file, so the old and new heads can be compared side by
        // side.
        File file = File.createTempFile("head", ".png");
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }
}
