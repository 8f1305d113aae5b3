package unnamed;

/**
 * The app's one Retrofit client under the name the payment result screen uses.
 */
public class ApiClient {

    public static RetrofitClient getInstance() {
        return RetrofitClient.getInstance();
    }
}
