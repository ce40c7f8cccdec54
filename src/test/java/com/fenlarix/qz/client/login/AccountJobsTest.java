package com.fenlarix.qz.client.login;

import static org.junit.Assert.assertEquals;

import static com.fenlarix.qz.client.Steps.on;

import com.fenlarix.qz.host.Driver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Account jobs (J1 to J12), driven through the screens with the host's driver against the
 * backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** J1: the first start shows the login page; a start with a saved account goes home. */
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
    }
}
