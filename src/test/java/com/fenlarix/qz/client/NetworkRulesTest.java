/*
 * Runs the app's request classes against the local backend, and each test starts with the server
 * reset and the cookie store empty. Every call reports to an Outcome, and the test blocks in await
 * until success or failed has fired. It then checks what arrived: a mapped user, the session
 * cookie reused on a later call, the server's failure message and code, a list read from a dotted
 * path, and a reply that has no success flag.
 */
package com.fenlarix.qz.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenlarix.qz.client.intellikeeper.biz.IntelliBiz;
import com.fenlarix.qz.client.intellikeeper.entity.SearchAddr;
import com.fenlarix.qz.client.login.biz.CommBiz;
import com.fenlarix.qz.client.login.model.CommCode;
import com.fenlarix.qz.client.login.model.UserModel;
import com.fenlarix.qz.server.BackendServer;
import com.zaltemex.application.JrApp;
import com.zaltemex.netowrk.listen.RequestCall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The HTTP contract every job rests on, through the app's own biz classes against the backend
 * replacement: reply envelope, dotted paths, session cookie, absolute URLs.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    /** What a RequestCall received. */
    static class Outcome<T> implements RequestCall<T> {
        /**
         * Each field is set by whichever callback fired; done is the only thing await waits on.
         */
        T result;
        String message;
        int code;
        boolean done;

        @Override
        public void success(T r) {
            result = r;
            done = true;
        }

        @Override
        public void failed(String msg, int errorCode) {
            message = msg;
            code = errorCode;
            done = true;
        }

        /**
         * Polls at most 1000 times with 10 ms sleeps, about ten seconds in all. Each pass idles
         * the main looper, because success and failed are delivered on the main thread, whose
         * queued tasks run here only when the looper is idled.
         */
        Outcome<T> await() throws InterruptedException {
            for (int i = 0; i < 1000 && !done; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Fails the test when neither callback fired within the loop.
            assertTrue("no answer", done);
            return this;
        }
    }

    @Before
    public void setUp() {
        // Resetting the server and clearing the cookie store before every test keeps a session
        // from one test out of the next.
        BackendServer.start();
        BackendServer.reset();
        JrApp.cookieStore.clear();
    }

    @Test
    public void loginMapsTheUserFromDataAndKeepsTheSession() throws Exception {
        Outcome<UserModel> login = new Outcome<>();
        CommBiz.instance().userLogin("13800000001", "123456", 0, login);
        UserModel user = login.await().result;
        assertEquals(1, user.getId());
        assertEquals("13800000001", user.getMobile());
        // The login must leave the session cookie in the app's store, because the next call
        // depends on it.
        assertTrue(JrApp.cookieStore.containsKey("JSESSIONID"));

        // the session cookie goes back with the next member request
        Outcome<UserModel> info = new Outcome<>();
        // This member call succeeds only if the cookie from the login above is sent with it.
        CommBiz.instance().getUserIndo(info);
        assertEquals("张伟", info.await().result.getMbrRealName());
    }

    @Test
    public void failuresReachFailedWithTheServersMessage() throws Exception {
        Outcome<UserModel> wrong = new Outcome<>();
        CommBiz.instance().userLogin("13800000001", "wrong", 0, wrong);
        assertEquals("手机号或密码错误", wrong.await().message);
        // On failure no result is delivered.
        assertEquals(null, wrong.result);

        // a member path without a session
        Outcome<UserModel> info = new Outcome<>();
        CommBiz.instance().getUserIndo(info);
        assertNotNull(info.await().message);
        // Without a session the code is 401, whether it comes from the server's own code or from
        // the HTTP status.
        assertEquals(401, info.code);
    }

    @Test
    public void aListIsReadFromItsDottedPath() throws Exception {
        Outcome<List<CommCode>> codes = new Outcome<>();
        CommBiz.instance().getIdentify("CD105", codes);
        List<CommCode> list = codes.await().result;
        // The code group CD105 yields three entries, in the server's order.
        assertEquals(3, list.size());
        assertEquals("车主", list.get(0).getText());
        assertEquals(1, list.get(0).getValue());
    }

    @Test
    public void theGeocoderReplyWithoutSuccessFlagReachesSuccess() throws Exception {
        Outcome<SearchAddr> addr = new Outcome<>();
        IntelliBiz.instance().getLatLng("上海市徐汇区", addr);
        // The reply carries no success flag, yet success must fire with the location text.
        assertEquals("121.4365,31.1885", addr.await().result.getLocation());
    }
}
