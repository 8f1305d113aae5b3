/*
 * Checks that RxBus delivers events by their class and stops delivering once
 * RxSubscriptions.remove has dropped the subscription.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** Events between screens: delivered by type, and not after the screen removed its subscription. */
public class RxBusTest {

    static class TokenExpired {
        final String code;

        TokenExpired(String code) {
            this.code = code;
        }
    }

    @Test
    public void subscriberGetsEventsOfItsTypeUntilRemoved() {
        List<String> got = new ArrayList<>();
        Disposable subscription = RxBus.getDefault().toObservable(TokenExpired.class)
                .subscribe(e -> got.add(e.code));
        // Registering with RxSubscriptions is what allows remove to end this subscription.
        RxSubscriptions.add(subscription);

        RxBus.getDefault().post(new TokenExpired("60000"));
        // A String event must not reach a subscriber to TokenExpired.
        RxBus.getDefault().post("not a token event");
        RxSubscriptions.remove(subscription);
        // Posted after removal, so it must not appear in the list.
        RxBus.getDefault().post(new TokenExpired("80001"));

        assertEquals(List.of("60000"), got);
    }
}
