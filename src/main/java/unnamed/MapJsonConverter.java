package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

/**
 * A request's parameters as the JSON body the server reads.
 */
public final class MapJsonConverter {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private MapJsonConverter() {
    }

    public static String parseMapToJson(Map<?, ?> map) {
        return GSON.toJson(map);
    }
}
