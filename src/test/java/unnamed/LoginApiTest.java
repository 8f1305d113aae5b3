/*
 * Tests login through the app's LoginApi, HttpDataSource and Retrofit stack against the shared
 * SignServer. It also holds the static helpers other tests import. resetSingletons clears the
 * app's cached clients before each test. aes and map build encrypted request bodies. newMobile
 * makes unused numbers, and logIn performs the whole send-code-then-login sequence. refusal
 * extracts the error a call ends with. The tests cover a good code, a wrong code, an expired code,
 * and a token that stops working after logout.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.galmera.signature.app.DemoRepositoryProvider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

import me.goldze.mvvmhabit.ApiException;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseException;
import me.goldze.mvvmhabit.base.bean.UserData;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.server.ServerState;
import stubs.server.SignServer;

/**
 * The login job through the app's own LoginApi, HttpDataSource/SignetRepository, Retrofit
 * interfaces and headers, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LoginApiTest {
    /**
     * The same server instance that answers requests also exposes its state, so tests can read the
     * code it issued and move its clock forward.
     */
    private static final SignServer SERVER = SignServer.shared();
    /**
     * Added to the time-based part of newMobile, so two numbers requested in the same microsecond
     * still differ.
     */
    private static int next = 0;

    /**
     * Robolectric gives every test a new Application; the app's client singletons were built on
     * the previous one (its preferences hold the previous token), so each test starts them anew.
     */
    @Before
    public void freshClient() throws Exception {
        resetSingletons();
    }

    public static void resetSingletons() throws Exception {
        // the app's context holder keeps the Application of the test that set it: this test's instead
        ContextInitializer.init(org.robolectric.RuntimeEnvironment.getApplication());
        // and the preference stores it made on that Application
        java.lang.reflect.Field spCache = SpManager.class.getDeclaredField("instanceCache");
        // The cache is a static map, read with a null target and cleared. The next
        // SpManager.getInstance therefore builds its stores on the current Application.
        spCache.setAccessible(true);
        ((java.util.Map<?, ?>) spCache.get(null)).clear();
        // RxBus is included so that subscribers from earlier tests' screens are dropped along with
        // the old bus instance.
        Class<?>[] classes = {RetrofitClient.class, LoginApi.class, SignetRepository.class, DataRepository.class,
                ContractRepository.class, ContractRemoteDataSource.class, ApiService4.class, HomeRemoteDataSource.class,
                HomeRepository.class, HomeRemoteDataSource2.class,
                AppViewModelFactory.class, // the factory keeps the Application of the test that made it
                RxBus.class}; // and the screens of earlier tests stay subscribed to the bus
        for (Class<?> c : classes) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                // Only static fields whose type is the class itself, meaning its singleton
                // instance, are set to null. Other static state in these classes is left as it is.
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        // the picture selector takes an open within 600 ms of its last as a double tap; its last time is
        // a static kept from earlier tests, whose clocks ran on (each test's clock starts anew)
        java.lang.reflect.Field lastOpen = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        lastOpen.setAccessible(true);
        // Half of Long.MIN_VALUE lies far in the past, yet a current time minus it still fits in a
        // long. Long.MIN_VALUE itself would overflow in that subtraction.
        lastOpen.setLong(null, Long.MIN_VALUE / 2);
    }

    public static String aes(HashMap<String, String> map) throws Exception {
        // Serializes the string map to JSON and encrypts it, which is the body format every
        // request here uses.
        return CryptoUtil.Encrypt(new Gson().toJson(map));
    }

    public static String newMobile() {
        // The number keeps 8 digits of the microsecond clock plus the counter. Example: a value of
        // 123456789012 gives 56789012 after the modulo, so the number is "13956789012" with 11
        // digits.
        return String.format("139%08d", (System.nanoTime() / 1000 + next++) % 100000000L);
    }

    /** The error an observable ends with (it must end with one). */
    public static Throwable refusal(io.reactivex.Observable<?> o) {
        // Blocks until the observable terminates, fails if any value was emitted, and returns the
        // first error. It throws if the observable completed without an error.
        io.reactivex.observers.TestObserver<?> t = o.test();
        t.awaitTerminalEvent();
        t.assertNoValues();
        return t.errors().get(0);
    }

    public static HashMap<String, String> map(String... kv) {
        HashMap<String, String> m = new HashMap<>();
        // Arguments are read as key, value pairs. An odd count throws on the last key, and calling
        // with no arguments gives an empty map.
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Sends a code to mobile, logs in with the code the server issued and stores the token as the login screen does. */
    public static UserData logIn(String mobile) throws Exception {
        LoginApi api = DemoRepositoryProvider.provideDemoRepository();
        assertTrue(api.send(aes(map("mobile", mobile, "type", "0"))).blockingFirst());
        // The code is taken from the server's record for this number, since no SMS is ever sent.
        String code = SERVER.state().lastCode(mobile);
        UserData user = api.login(aes(map("loginParam", mobile, "code", code, "deviceId", "d1",
                "manner", "安卓", "loginModelType", "test"))).blockingFirst();
        // Stores the token where the app's requests read it, so later calls in the test are sent
        // as this user.
        new InfoPreferences(BaseApplication.getBaseInstance(), "Information").setToken(user.getToken());
        return user;
    }

    @Test
    public void sendCodeThenLoginCreatesAccountAndTokenOpensIt() throws Exception {
        String mobile = newMobile();
        UserData user = logIn(mobile);

        assertNotNull(user.getToken());
        assertEquals(mobile, user.getUser().getMobile());
        // For a newly created account, isLogin is expected to be false.
        assertFalse(user.isLogin());
        // The token stored by logIn alone must be enough for the server to find this same user.
        String me = HttpDataSource.getInstance(RetrofitClient.getInstance().create(ApiService3.class))
                .getUserByToken().blockingFirst();
        assertEquals(user.getUser().getId(), new Gson().fromJson(me, UserData.class).getUser().getId());
    }

    @Test
    public void wrongCodeGetsTheServersMessage() throws Exception {
        String mobile = newMobile();
        LoginApi api = DemoRepositoryProvider.provideDemoRepository();
        api.send(aes(map("mobile", mobile, "type", "0"))).blockingFirst();
        // Picks a six-digit code that is certain to differ from the one issued.
        String wrong = SERVER.state().lastCode(mobile).equals("000000") ? "111111" : "000000";
        Throwable e = refusal(api.login(aes(map("loginParam", mobile, "code", wrong))));
        assertEquals("验证码错误", ((BaseException) e).getResultMsg());
    }

    @Test
    public void expiredCodeIsRefused() throws Exception {
        String mobile = newMobile();
        LoginApi api = DemoRepositoryProvider.provideDemoRepository();
        api.send(aes(map("mobile", mobile, "type", "0"))).blockingFirst();
        String code = SERVER.state().lastCode(mobile);
        // Moving the server clock one second past the code's lifetime makes the still-correct code
        // expire.
        SERVER.state().advanceClock(ServerState.CODE_LIFETIME_MS + 1000);
        Throwable e = refusal(api.login(aes(map("loginParam", mobile, "code", code))));
        assertEquals("验证码已过期，请重新获取", ((BaseException) e).getResultMsg());
    }

    /** The ended session is refused, and the main screen hears of it (code 30000 on the RxBus). */
    @Test
    public void tokenCheckRefusesAnEndedSession() throws Exception {
        logIn(newMobile());
        LoginApi api = DemoRepositoryProvider.provideDemoRepository();
        JsonObject ok = new Gson().fromJson(api.checkTokenByRequest().blockingFirst(), JsonObject.class);
        assertTrue(ok.get("result").getAsBoolean());

        // Logout ends the session on the server, while the token stays stored on the client, so
        // the next check uses an ended session.
        HttpDataSource.getInstance(RetrofitClient.getInstance().create(ApiService3.class))
                .logout(aes(map())).blockingFirst();
        java.util.List<me.goldze.mvvmhabit.bean.ResultTokenExpiredBean> events = new java.util.ArrayList<>();
        // The subscription must exist before the check, because the bus event is posted while the
        // refused call is being handled.
        io.reactivex.disposables.Disposable bus = RxBus.getDefault()
                .toObservable(me.goldze.mvvmhabit.bean.ResultTokenExpiredBean.class).subscribe(events::add);
        Throwable e = refusal(api.checkTokenByRequest());
        // Disposed right away so this subscriber does not collect events from later code.
        bus.dispose();
        assertEquals("30000", ((ApiException) e).getCode());
        assertEquals("30000", events.get(0).getCode());
    }
}
