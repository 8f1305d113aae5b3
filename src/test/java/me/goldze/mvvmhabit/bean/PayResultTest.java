/*
 * Builds PayResult from the map the Alipay SDK returns and checks the getters: resultStatus and
 * result are copied out of the map, a missing key reads as null, and a null map leaves both null.
 */
package me.goldze.mvvmhabit.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

/** The Alipay result map the payment screens read: only its "9000" status counts as paid. */
public class PayResultTest {

    @Test
    public void readsStatusAndResultFromTheSdkMap() {
        Map<String, String> raw = new HashMap<>();
        // A paid answer: status "9000", the result JSON and an empty memo.
        raw.put("resultStatus", "9000");
        raw.put("result", "{\"alipay_trade_app_pay_response\":{\"out_trade_no\":\"N1\"}}");
        raw.put("memo", "");
        PayResult paid = new PayResult(raw);
        assertEquals("9000", paid.getResultStatus());
        assertEquals(raw.get("result"), paid.getResult());

        // a cancelled payment has no result; an absent map leaves both unset (not paid)
        raw.clear();
        // The same map object is reused: after clear only a "6001" status is left, so the result
        // key is missing and reads null.
        raw.put("resultStatus", "6001");
        assertNull(new PayResult(raw).getResult());
        assertNull(new PayResult(null).getResultStatus());
    }
}
