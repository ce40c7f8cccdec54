package com.fenlarix.qz.client.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.fenlarix.qz.client.Steps.loggedIn;
import static com.fenlarix.qz.client.Steps.on;

import android.os.Environment;

import com.fenlarix.qz.host.Driver;
import com.fenlarix.qz.server.BackendServer;
import com.fenlarix.qz.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

/**
 * Account jobs (J1 to J12), driven through the screens with the host's driver against the
 * backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private static State server() {
        return BackendServer.state();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view and returns the toast it showed. */
    private static String toastOf(Driver d, String idOrText) {
        d.click(idOrText);
        return toast();
    }

    /** On the login page's 注册 tab: a new account for mobile (password abc123, identity 机手), then GointoActivity. */
    private static void register(Driver d, String mobile, String name) {
        d.click("注册");
        d.type("mobile", mobile);
        d.click("getVerifyCode");
        d.click("identify");
        d.item("comlistview", 1);
        d.type("name", name);
        d.type("pwd", "abc123");
        d.type("confirmpwd", "abc123");
        d.type("yaoqingcode", "13800000001");
        d.click("isagree");
        d.type("code", server().smsCodes.get(mobile));
        d.click("sub_btn");
    }

    /** Looks again until the code button shows its countdown ("60s"), which a thread of the app starts. */
    private static void awaitCountdown(Driver d) throws InterruptedException {
        for (int i = 0; i < 100 && !d.text("time").endsWith("s"); i++) {
            Thread.sleep(20);
            d.settle();
        }
    }

    /** Logs out on the Me tab; ends on the login page. */
    private static void logOut(Driver d) {
        d.click("exitLin");
        d.click("确定");
    }

    /**
     * J1: the first start shows the login page; a start with a saved account goes home, or, with a
     * newer version on the server, shows the update dialog, whose 取消 goes home.
     */
    @Test
    public void startGoesToLoginFirstThenHomeWithTheSavedAccount() {
        Driver d = Driver.start();
        assertEquals("Login2Activity", on(d));
        d.type("account", "13800000001");
        d.type("passWord", "123456");
        d.click("login");
        assertEquals("HomeMianActivity", on(d));

        d.back();
        d.back();
        d.launch();
        assertEquals("HomeMianActivity", on(d));
        for (String tab : new String[]{"首页", "智能管家", "吊装社区", "产品服务", "个人中心"}) {
            d.find(tab);
        }

        // a newer version on the server: the start shows the update dialog, whose 取消 goes home
        server().version.addProperty("version_name", "1.1.0");
        d.back();
        d.back();
        assertTrue(d.launch().contains("版本更新:1.1.0"));
        assertEquals("WelcomeActivity", on(d));
        d.click("取消");
        assertEquals("HomeMianActivity", on(d));
        assertTrue(d.click("个人中心").contains("name: 张伟"));
    }

    /** J2: a phone and password log in; the Me tab then shows that user. */
    @Test
    public void logInShowsTheUserOnMe() {
        Driver d = loggedIn("13800000002", "123456");
        assertEquals("HomeMianActivity", on(d));
        d.click("个人中心");
        assertEquals("李娜", d.text("name"));
        assertEquals("120积分", d.text("myscore"));
        assertTrue(server().sessions.containsValue(2));
    }

    /**
     * J3: register with an SMS code, an identity and an inviter; the "no machine" choice goes home,
     * and the next start logs the new account in.
     */
    @Test
    public void registerWithSmsCodeAndIdentity() {
        Driver d = Driver.start();
        d.click("注册");
        assertTrue(d.click("identify").contains("codeName: 车主\n  codeName: 机手\n  codeName: 其他"));
        d.back();
        register(d, "13900000009", "孙丽");
        assertEquals("注册成功", toast());
        assertEquals("GointoActivity", on(d));
        State.User user = server().userByMobile("13900000009");
        assertEquals("孙丽", user.mbrRealName);
        assertEquals("机手", user.identifyName);
        assertEquals(100, user.availPoints);
        assertEquals(460, server().user(1).availPoints);

        d.click("nocar");
        assertEquals("HomeMianActivity", on(d));
        d.back();
        d.back();
        d.launch();
        assertEquals("HomeMianActivity", on(d));
        d.click("个人中心");
        assertEquals("孙丽", d.text("name"));
    }

    /** J4: the registration agreement is shown as a page. */
    @Test
    public void readTheAgreement() {
        Driver d = Driver.start();
        d.click("注册");
        assertTrue(d.click("xieyi").contains("web: page <h3>示例平台用户注册协议</h3>"));
        assertEquals("AgreementActivity", on(d));
        d.back();
        assertEquals("Login2Activity", on(d));
    }

    /** J5: after registering, "I have a machine" binds the machines of an ID number and goes home. */
    @Test
    public void bindMachinesByIdNumberAfterRegistering() {
        Driver d = Driver.start();
        register(d, "13900000010", "周杰");
        d.click("havecar");
        assertEquals("GointoCardActivity", on(d));
        d.type("cardno", "320102199001011234");
        assertEquals("绑定成功", toastOf(d, "sub"));
        assertEquals("HomeMianActivity", on(d));
        State.User user = server().userByMobile("13900000010");
        assertEquals(user.id, server().device(106).mbrId);
        assertEquals(user.id, server().device(107).mbrId);
        assertEquals(200, user.availPoints);
    }

    /** J6: a forgotten password is reset by SMS in two steps; the new one logs in. */
    @Test
    public void resetAForgottenPassword() {
        Driver d = Driver.start();
        d.click("forgetPwd");
        d.type("phoneText", "13800000002");
        d.click("time");
        d.type("code", server().smsCodes.get("13800000002"));
        assertEquals("验证成功", toastOf(d, "subBtn"));
        assertEquals("ForgetPwdActivity", on(d));
        d.type("pwd", "newpass1");
        d.type("confirmpwd", "newpass1");
        assertEquals("重置成功", toastOf(d, "subBtn"));
        assertEquals("Login2Activity", on(d));
        assertEquals("newpass1", server().user(2).password);

        d.type("account", "13800000002");
        d.type("passWord", "newpass1");
        d.click("login");
        assertEquals("HomeMianActivity", on(d));
    }

    /** J7: 现在更新 downloads the new version from /upload/ and hands it to the installer. */
    @Test
    public void downloadTheNewVersion() throws Exception {
        Driver d = Driver.start();
        server().version.addProperty("version_name", "1.1.0");
        d.type("account", "13800000001");
        d.type("passWord", "123456");
        d.click("login");
        assertNotNull(d.topDialog());
        d.click("现在更新");
        assertEquals("application/vnd.android.package-archive", d.lastExternal().getType());
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "qz-client-1.0.0.apk");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/upload/apk/qz-client-1.0.0.apk")),
                Files.readAllBytes(saved.toPath()));
    }

    /** J8: 退出登录, confirmed, ends the session and shows the login page. */
    @Test
    public void logOutFromMe() {
        Driver d = loggedIn("13800000001", "123456");
        d.click("个人中心");
        assertTrue(d.click("exitLin").contains("确定退出当前账号吗?"));
        d.click("确定");
        assertEquals("Login2Activity", on(d));
        assertEquals("13800000001", d.text("account"));
        assertFalse(server().sessions.containsValue(1));
    }

    /** J9: a changed password logs in; the old one no longer does. */
    @Test
    public void changeThePassword() {
        Driver d = loggedIn("13800000001", "123456");
        d.click("个人中心");
        d.click("safeLin");
        d.click("changePwdLin");
        d.type("oldpwd", "123456");
        d.type("pwd", "888888");
        d.type("confirmpwd", "888888");
        assertEquals("重置成功", toastOf(d, "subBtn"));
        assertEquals("AccountActivity", on(d));
        assertEquals("888888", server().user(1).password);

        d.back();
        logOut(d);
        d.type("passWord", "888888");
        d.click("login");
        assertEquals("HomeMianActivity", on(d));
    }

    /** J10: the bound phone changes after a code to the old number and one to the new. */
    @Test
    public void changeTheBoundPhone() {
        Driver d = loggedIn("13800000001", "123456");
        d.click("个人中心");
        d.click("safeLin");
        d.click("changePhoneLin");
        assertEquals("ChangePhoneVerifyActivity", on(d));
        d.type("code", server().smsCodes.get("13800000001"));
        assertEquals("验证成功", toastOf(d, "subBtn"));
        assertEquals("ChangePhoneActivity", on(d));
        d.type("newphone", "13900000011");
        d.click("time");
        d.type("code", server().smsCodes.get("13900000011"));
        assertEquals("修改成功", toastOf(d, "subBtn"));
        assertEquals("AccountActivity", on(d));
        assertEquals("13900000011", server().user(1).mobile);

        d.back();
        logOut(d);
        d.type("account", "13900000011");
        d.type("passWord", "123456");
        d.click("login");
        assertEquals("HomeMianActivity", on(d));
    }

    /** J11: a new avatar, nickname and identity are saved; the Me tab shows the new name. */
    @Test
    public void editMyProfile() throws Exception {
        Driver d = loggedIn("13800000001", "123456");
        d.click("个人中心");
        d.click("userinfoLin");
        assertEquals("UserInfoActivity", on(d));
        assertEquals("320102198001011111", d.text("idcardno"));
        assertEquals("车主", d.text("identify"));
        d.click("userHead");
        d.click("从相册选择");
        d.pick("stubs/server/upload/seed/avatar2.png");
        d.type("nickName", "张伟伟");
        d.click("identify");
        d.item("comlistview", 2);
        assertEquals("修改成功", toastOf(d, "sub_btn"));
        assertEquals("HomeMianActivity", on(d));
        assertEquals("张伟伟", d.text("name"));
        State.User user = server().user(1);
        assertEquals("其他", user.identifyName);
        assertTrue(user.imgUrl, user.imgUrl.startsWith("files/") && server().uploads.containsKey(user.imgUrl));
    }

    /** J12: back twice on home closes the app, and so it does on the login page after a logout. */
    @Test
    public void quitWithBackPressedTwice() {
        Driver d = loggedIn("13800000001", "123456");
        d.back();
        assertEquals("再按一次退出程序", toast());
        assertEquals("HomeMianActivity", on(d));
        assertEquals("== (the app is closed)\n", d.back());

        d.launch();
        d.click("个人中心");
        logOut(d);
        d.back();
        assertEquals("再按一次退出程序", toast());
        assertEquals("Login2Activity", on(d));
        assertEquals("== (the app is closed)\n", d.back());
    }

    // ---- the checks these jobs rest on ----

    /** J2 and J12: empty fields, a wrong password; one back on the login page only warns. */
    @Test
    public void loginChecks() {
        Driver d = Driver.start();
        assertEquals("手机号不能为空", toastOf(d, "login"));
        d.type("account", "13800000001");
        assertEquals("密码不能为空", toastOf(d, "login"));
        d.type("passWord", "654321");
        assertEquals("手机号或密码错误", toastOf(d, "login"));
        assertTrue(server().sessions.isEmpty());
        d.back();
        assertEquals("再按一次退出程序", toast());
        assertEquals("Login2Activity", on(d));
    }

    /** J3: a number of the 19 range gets a code too. */
    @Test
    public void registrationCodeForA19Number() {
        Driver d = Driver.start();
        d.click("注册");
        d.type("mobile", "19900000013");
        assertEquals("获取验证码成功", toastOf(d, "getVerifyCode"));
        assertNotNull(server().smsCodes.get("19900000013"));
    }

    /** J3 and J12: a back during the code countdown leaves it running; two seconds on, a back only warns again. */
    @Test
    public void backDuringTheCodeCountdown() {
        Driver d = Driver.start();
        d.click("注册");
        d.type("mobile", "13900000013");
        d.click("getVerifyCode");
        d.back();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        d.settle();
        assertTrue(d.text("getVerifyCode"), d.text("getVerifyCode").endsWith("秒后重试"));
        assertTrue(d.back().contains("toast: 再按一次退出程序"));
        assertEquals("Login2Activity", on(d));
    }

    /** J3 and J5: the code button's phone checks, the form's checks in order, a wrong code, an empty ID number. */
    @Test
    public void registrationChecks() {
        Driver d = Driver.start();
        d.click("注册");
        assertEquals("请输入手机号", toastOf(d, "getVerifyCode"));
        d.type("mobile", "1380000");
        assertEquals("手机号格式错误", toastOf(d, "getVerifyCode"));
        d.type("mobile", "13800000002");
        assertEquals("该手机号已注册，请直接登录", toastOf(d, "getVerifyCode"));
        d.type("mobile", "13900000012");
        d.type("pwd", "abc123");
        d.type("confirmpwd", "abc124");
        assertEquals("两次输入密码不一致，请重新输入", toastOf(d, "sub_btn"));
        d.type("confirmpwd", "abc123");
        assertEquals("请先勾选《示例平台协议》", toastOf(d, "sub_btn"));
        d.click("isagree");
        assertEquals("请填写姓名", toastOf(d, "sub_btn"));
        d.type("name", "吴静");
        assertEquals("请填写短信验证码", toastOf(d, "sub_btn"));
        d.type("code", "000000");
        assertEquals("请选择身份", toastOf(d, "sub_btn"));
        d.click("identify");
        d.item("comlistview", 0);
        assertEquals("短信验证码错误", toastOf(d, "sub_btn"));
        assertEquals(null, server().userByMobile("13900000012"));

        d.click("getVerifyCode");
        d.type("code", server().smsCodes.get("13900000012"));
        d.click("sub_btn");
        d.click("havecar");
        assertEquals("请先输入身份证号或者统一社会信用代码", toastOf(d, "sub"));
        assertEquals("GointoCardActivity", on(d));
    }

    /** J6: the phone and code checks, a resend too soon, a wrong code, then the new password's checks. */
    @Test
    public void forgottenPasswordChecks() throws InterruptedException {
        Driver d = Driver.start();
        d.click("forgetPwd");
        assertEquals("请填写手机号", toastOf(d, "time"));
        assertEquals("请填写验证码", toastOf(d, "subBtn"));
        d.type("phoneText", "13900000099");
        assertEquals("该手机号未注册", toastOf(d, "time"));
        d.type("phoneText", "13800000002");
        d.click("time");
        awaitCountdown(d);
        assertEquals("请稍后再试", toastOf(d, "time"));
        d.type("code", "000000");
        assertEquals("验证码错误", toastOf(d, "subBtn"));
        d.type("code", server().smsCodes.get("13800000002"));
        d.click("subBtn");
        assertEquals("新密码必填", toastOf(d, "subBtn"));
        d.type("pwd", "newpass1");
        assertEquals("重复密码必填", toastOf(d, "subBtn"));
        d.type("confirmpwd", "newpass2");
        assertEquals("两次输入密码不一致", toastOf(d, "subBtn"));
        assertEquals("123456", server().user(2).password);
    }

    /** J9 and J10: the password form's checks and a wrong old password; the phone steps' checks. */
    @Test
    public void passwordAndPhoneChangeChecks() throws InterruptedException {
        Driver d = loggedIn("13800000001", "123456");
        d.click("个人中心");
        d.click("safeLin");
        d.click("changePwdLin");
        assertEquals("旧密码必填", toastOf(d, "subBtn"));
        d.type("oldpwd", "111111");
        assertEquals("新密码必填", toastOf(d, "subBtn"));
        d.type("pwd", "888888");
        assertEquals("确认新密码必填", toastOf(d, "subBtn"));
        d.type("confirmpwd", "888889");
        assertEquals("两次输入密码不一致", toastOf(d, "subBtn"));
        d.type("confirmpwd", "888888");
        assertEquals("旧密码错误", toastOf(d, "subBtn"));
        assertEquals("123456", server().user(1).password);

        d.back();
        d.click("changePhoneLin");
        awaitCountdown(d);
        assertEquals("请稍后再试", toastOf(d, "time"));
        assertEquals("请填写验证码", toastOf(d, "subBtn"));
        d.type("code", server().smsCodes.get("13800000001"));
        d.click("subBtn");
        assertEquals("请填写新手机号", toastOf(d, "time"));
        d.type("newphone", "13800000002");
        assertEquals("该手机号已被其他账号使用", toastOf(d, "time"));
        d.type("newphone", "13900000011");
        d.click("time");
        assertEquals("请填写短信验证码", toastOf(d, "subBtn"));
        awaitCountdown(d);
        assertEquals("请稍后再试", toastOf(d, "time"));
        d.type("code", "000000");
        assertEquals("验证码错误", toastOf(d, "subBtn"));
        assertEquals("13800000001", server().user(1).mobile);
    }

    /** J1: a later start with no saved account shows the login page. */
    @Test
    public void startWithNothingSavedShowsLogin() {
        Driver d = Driver.start();
        d.launch();
        assertEquals("Login2Activity", on(d));
    }

    /** J1 and J7: a saved password that no longer works, and a failed download, end on the login page. */
    @Test
    public void startFallsBackToLogin() {
        Driver d = loggedIn("13800000001", "123456");
        d.back();
        d.back();
        server().user(1).password = "999999";
        d.launch();
        assertEquals("Login2Activity", on(d));

        server().version.addProperty("version_name", "1.1.0");
        server().version.addProperty("url_name", "apk/qz-client-1.1.0.apk");
        d.type("passWord", "999999");
        d.click("login");
        d.click("取消");
        d.back();
        d.back();
        d.launch();
        assertEquals("WelcomeActivity", on(d));
        d.click("现在更新");
        assertEquals("下载失败：HTTP 404", toast());
        assertEquals("Login2Activity", on(d));
    }
}
