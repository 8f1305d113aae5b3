/*
 * Round-trips a JSON body containing Chinese text through CryptoUtil's body pair and its scan
 * pair. It also checks that scan decryption does not recover a body encrypted with the body pair.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The body encoding that every request and answer goes through. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CryptoUtilTest {

    @Test
    public void bodyEncodingRoundTrips() throws Exception {
        String body = "{\"mobile\":\"13800000000\",\"name\":\"合同\"}";
        String sent = CryptoUtil.Encrypt(body);
        // The encrypted text differs from the input, so the body is never sent as is.
        assertNotEquals(body, sent);
        assertEquals(body, CryptoUtil.Decrypt(sent));
        // the scan key is another key: it cannot read a body
        assertNotEquals(body, CryptoUtil.ScanDecrypt(sent));
        // The scan pair still round-trips on its own.
        assertEquals(body, CryptoUtil.ScanDecrypt(CryptoUtil.ScanEncrypt(body)));
    }
}
