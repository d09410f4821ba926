/*
 * Lazily builds OkHttp clients and caches them in a sparse array keyed by an integer token, behind
 * a holder-based singleton. Token 0 gets a base client with a disk cache in the app cache
 * directory and a 10-second connect timeout. Every other token derives from that base through
 * newBuilder, and token 3 adds long timeouts. An optional configurer then adjusts the builder
 * before the client is built and cached.
 */
package unnamed;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class HttpClientManager {

    private static final int DEFAULT_CLIENT_TOKEN = 0;

    /**
     * Initial capacity of 4 entries, indexed by client token.
     */
    private SparseArray<OkHttpClient> clientCache = new SparseArray<>(4);

    public interface ClientConfigurer {
        void configure(OkHttpClient.Builder builder);
    }

    public static class Holder {
        private static final HttpClientManager INSTANCE = new HttpClientManager();

        public static HttpClientManager getInstance() {
            return INSTANCE;
        }
    }

    public static HttpClientManager getInstance() {
        return Holder.getInstance();
    }

    private HttpClientManager() {
    }

    /**
     * A null configurer leaves the builder unchanged.
     */
    private OkHttpClient applyConfigurer(OkHttpClient.Builder builder, ClientConfigurer configurer) {
        if (configurer != null) {
            configurer.configure(builder);
        }
        return builder.build();
    }

    private void createClient(int clientToken, ClientConfigurer configurer) {
        OkHttpClient.Builder builder;
        if(clientToken == DEFAULT_CLIENT_TOKEN){
            // The cache limit is 3 * 1024 * 1024 = 3,145,728 bytes.
            builder = new OkHttpClient.Builder()
                    .cache(new Cache(GameSdk.getContext().getCacheDir(), 3 * 1024 * 1024))
                    .connectTimeout(10, TimeUnit.SECONDS);
        } else if(clientToken == 3){
            // 长超时客户端
            builder = getDefaultClient().newBuilder()
                    .connectTimeout(100, TimeUnit.SECONDS)
                    .writeTimeout(5, TimeUnit.MINUTES)
                    .readTimeout(5, TimeUnit.MINUTES);

        } else{
            // Other tokens inherit the base client's cache and timeouts unchanged.
            builder = getDefaultClient().newBuilder();
        }
        OkHttpClient client = applyConfigurer(builder, configurer);
        // Storing under an existing token overwrites the cached client.
        clientCache.put(clientToken, client);
    }

    @NonNull
    public synchronized OkHttpClient getDefaultClient() {
        // Built on first use; synchronized so that concurrent first calls create only one default
        // client.
        if(clientCache.get(DEFAULT_CLIENT_TOKEN) == null){
            createClient(DEFAULT_CLIENT_TOKEN, null);
        }
        return clientCache.get(DEFAULT_CLIENT_TOKEN);
    }

}
