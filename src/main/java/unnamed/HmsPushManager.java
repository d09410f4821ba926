/*
 * Connects a shared Huawei push API client and requests a push token once the connection is up.
 * init must run first: it replaces the static client, registers connect and failure callbacks,
 * starts connecting and enables normal messages. onConnected calls requestToken, whose background
 * thread either reconnects a client that exists but is not yet connected, leading back to
 * onConnected, or asks for the token. The token and return code are only logged; nothing here
 * stores the token.
 */
package unnamed;

import android.content.Context;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.entity.push.TokenResp;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;

public class HmsPushManager {
    private static final String TAG = StringDecoder.decode("");
    /**
     * Null until init runs, which is why disconnect checks it; each init call replaces it without
     * disconnecting the earlier client.
     */
    private static HuaweiApiClient client;
    public static void init(Context context) {
        //创建华为推送服务Client
        client = new HuaweiApiClient.Builder(context)
                .addApi(HuaweiPush.PUSH_API)
                .build();

        //连接监听器
        client.setConnectionCallbacks(new HuaweiApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected() {
                //连接成功后获取Token
                DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
                requestToken();
            }

            @Override
            public void onConnectionSuspended(int errorCode) {
            }
        });

        //连接失败监听器
        client.setConnectionFailedListener(new HuaweiApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult result) {
                // Only the error code is logged, and no retry is attempted after a failed
                // connection.
                DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + result.getErrorCode());
            }
        });

        //建立连接
        client.connect();

        // Called right after connect returns, without waiting for onConnected.
        HuaweiPush.HuaweiPushApi.enableReceiveNormalMsg(client,true);
    }


    public static HuaweiApiClient getApiClient() {
        return client;
    }

    /**
     *断开和华为 push 的连接
     */
    public static void disconnect(){
        if(client!=null){
            client.disconnect();
        }
    }

    /**
     * 请求Push Token
     */
    public static void requestToken() {
        fetchToken();
    }

    private static void fetchToken() {
        // Every token request starts its own thread, so the connection check and the getToken call
        // run off the caller's thread.
        new Thread(
                new Runnable() {
            @Override
            public void run() {
                if(getApiClient()!=null && !getApiClient().isConnected()){
                    DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
                    getApiClient().connect();
                } else {
                    DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
                    PendingResult<TokenResult> tokenResult = HuaweiPush.HuaweiPushApi.getToken(getApiClient());
                    tokenResult.setResultCallback(new ResultCallback<TokenResult>() {

                        @Override
                        public void onResult(TokenResult result) {
                            // A null result or a missing token response is ignored silently,
                            // leaving no record of the failed request.
                            if (result == null) {
                                return;
                            } else {
                                TokenResp tokenResp = result.getTokenRes();
                                if (tokenResp != null) {
                                    DebugLog2.logDebugWithTag(StringDecoder.decode(""),StringDecoder.decode("") + tokenResp.getToken() +
                                            StringDecoder.decode("") + tokenResp.getRetCode());
                                }
                            }
                        }
                    });

                }

            }
        }).start();

    }
}
