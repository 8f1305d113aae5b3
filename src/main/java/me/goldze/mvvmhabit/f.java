/*
 * Each click helper installs one listener on the view, replacing any set before. The throttled one
 * keeps its own last-click time for that view. The answer readers map each emitted bean through
 * open, which decrypts the object field, parses it as a JSON object and checks its code. A failing
 * answer therefore arrives as an error in the Observable stream, not as an emitted value.
 */
package me.goldze.mvvmhabit;

import android.os.SystemClock;
import android.view.View;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import me.goldze.mvvmhabit.base.bean.ObjBean;
import unnamed.CryptoUtil;

/**
 * Click helpers and the reading of server answers.
 * <p>
 * onClick lets one click through per CLICK_INTERVAL ms on a view, so a double tap does not open a
 * screen twice; onClicks passes every click.
 * <p>
 * convert / convertBoolean read the answer envelope: its "object" field holds the encrypted JSON
 * of {code, msg, data}. Code "20000" is success: convert emits data as JSON text (a string data
 * as it is), convertBoolean emits a boolean data (true when data is not a boolean). Any other
 * code is emitted as an ApiException whose message is the server's message.
 */
public final class f {
    public static final long CLICK_INTERVAL = 1000;
    public static final String SUCCESS = "20000";

    private f() {
    }

    public static void onClick(View view, Function0<Unit> block) {
        view.setOnClickListener(new View.OnClickListener() {
            // Starts one interval in the past, so the first click passes even just after boot,
            // when elapsedRealtime is still small.
            private long last = -CLICK_INTERVAL;

            @Override
            public void onClick(View v) {
                // elapsedRealtime is monotonic, so changing the wall clock can neither block
                // clicks nor let them through.
                long now = SystemClock.elapsedRealtime();
                // For example, with clicks at 5000 and 5600 ms, the second has a gap of 600 and is
                // dropped. A click at 6000 passes and becomes the new reference.
                if (now - last >= CLICK_INTERVAL) {
                    last = now;
                    block.invoke();
                }
            }
        });
    }

    public static void onClicks(View view, Function0<Unit> block) {
        view.setOnClickListener(v -> block.invoke());
    }

    public static Observable<String> convert(Observable<? extends ObjBean<?>> observable) {
        return observable.map(bean -> {
            JsonObject body = open(bean);
            JsonElement data = body.get("data");
            // Absent or JSON-null data becomes an empty string, because an RxJava map may not
            // return null.
            if (data == null || data.isJsonNull()) {
                return "";
            }
            if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()) {
                // Returned unquoted: a data value of "abc" gives abc, while an object or a number
                // gives its JSON text.
                return data.getAsString();
            }
            // HTML escaping is off, so characters such as < and = stay literal in the returned
            // JSON.
            return new GsonBuilder().disableHtmlEscaping().create().toJson(data);
        });
    }

    public static Observable<Boolean> convertBoolean(Observable<? extends ObjBean<?>> observable) {
        return observable.map(bean -> {
            JsonElement data = open(bean).get("data");
            if (data != null && data.isJsonPrimitive() && data.getAsJsonPrimitive().isBoolean()) {
                return data.getAsBoolean();
            }
            // Absent, null or non-boolean data all count as true; only an explicit false returns
            // false.
            return true;
        });
    }

    /**
     * The decrypted inner answer; throws an ApiException unless its code is SUCCESS.
     */
    private static JsonObject open(ObjBean<?> bean) throws Exception {
        // String.valueOf turns a null object into the text "null" instead of throwing, so a null
        // object still reaches Decrypt.
        String text = CryptoUtil.Decrypt(String.valueOf(bean.getObject()));
        if (text == null) {
            throw apiException("-1", "the answer could not be read");
        }
        // Text that is not a JSON object makes the parse or getAsJsonObject throw, and the map
        // turns that into a stream error.
        JsonObject body = JsonParser.parseString(text).getAsJsonObject();
        // A missing or null code becomes the empty string, which fails the SUCCESS check. A
        // numeric code is read as its text, so 20000 and "20000" both pass.
        String code = body.has("code") && !body.get("code").isJsonNull() ? body.get("code").getAsString() : "";
        if (!SUCCESS.equals(code)) {
            String msg = null;
            // msg is preferred over message; with neither present, the exception carries a null
            // message.
            for (String key : new String[]{"msg", "message"}) {
                if (body.has(key) && !body.get(key).isJsonNull()) {
                    msg = body.get(key).getAsString();
                    break;
                }
            }
            throw apiException(code, msg);
        }
        return body;
    }

    private static ApiException apiException(String code, String msg) {
        ServerException cause = new ServerException();
        try {
            // A non-numeric code skips setCode, while the ApiException still carries the code as
            // text.
            cause.setCode(Integer.parseInt(code));
        } catch (NumberFormatException ignored) {
        }
        cause.setMessage(msg);
        ApiException e = new ApiException(cause, code);
        e.setMessage(msg);
        return e;
    }
}
