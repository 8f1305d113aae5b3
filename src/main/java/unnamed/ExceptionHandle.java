/*
 * Maps a Throwable from a request to an ApiException by testing its type in a fixed order and
 * taking the first match. Each branch goes through make, which wraps the cause with a code and
 * sets the shown message. Server refusals keep their own codes, transport and parsing errors use
 * the codes declared here, and anything else falls to 1000.
 */
package unnamed;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import me.goldze.mvvmhabit.ApiException;
import me.goldze.mvvmhabit.ServerException;
import me.goldze.mvvmhabit.base.BaseException;
import retrofit2.HttpException;

/**
 * Turns any error of a server call into an ApiException with a code and a message to show: a
 * refusal by the server keeps the server's result code and message, transport errors get the
 * codes below. An ApiException is returned as it is.
 */
public class ExceptionHandle {
    private static final String UNKNOWN = "1000";
    private static final String PARSE_ERROR = "1001";
    private static final String NETWORK_ERROR = "1002";
    private static final String HTTP_ERROR = "1003";
    private static final String SSL_ERROR = "1005";
    private static final String TIMEOUT_ERROR = "1006";

    public static ApiException handleException(Throwable e) {
        // An already-converted error is returned unchanged, so converting twice gives the same
        // object.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof BaseException) {
            BaseException base = (BaseException) e;
            // The result code and message come straight from the exception, so the server's text
            // is what gets shown.
            return make(e, base.getResultCode(), base.getResultMsg());
        }
        if (e instanceof ServerException) {
            ServerException server = (ServerException) e;
            // The int code becomes its decimal string, so 401 gives "401".
            return make(e, String.valueOf(server.getCode()), server.getMessage());
        }
        if (e instanceof HttpException) {
            return make(e, HTTP_ERROR, "网络错误");
        }
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return make(e, PARSE_ERROR, "解析错误");
        }
        if (e instanceof ConnectException) {
            return make(e, NETWORK_ERROR, "连接失败");
        }
        if (e instanceof SSLException) {
            return make(e, SSL_ERROR, "证书验证失败");
        }
        if (e instanceof SocketTimeoutException || e instanceof java.util.concurrent.TimeoutException) {
            return make(e, TIMEOUT_ERROR, "连接超时");
        }
        if (e instanceof UnknownHostException) {
            // Unknown hosts share code 1006 with timeouts and differ only in the message.
            return make(e, TIMEOUT_ERROR, "主机地址未知");
        }
        // A null input is replaced by an IllegalStateException, so the ApiException still has a
        // cause.
        return make(e == null ? new IllegalStateException("no error given") : e, UNKNOWN, "未知错误");
    }

    /**
     * The shown text comes from setMessage, not from the cause's own message.
     */
    private static ApiException make(Throwable e, String code, String message) {
        ApiException ex = new ApiException(e, code);
        ex.setMessage(message);
        return ex;
    }
}
