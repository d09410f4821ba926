/*
 * Caches the "cmcp" game token and its expiry in SharedPrefs and refreshes them from the token
 * API. getGameToken returns the cached value at once and starts requestGameToken when the value is
 * empty or more than an hour old. requestGameToken posts the login token on a TaskExecutor task,
 * stores the returned token and stamps lastSaveTime. Failures go through retryRequest, which is
 * capped by the shared static retryCount.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.cmcm.cmgame.bean.GameTokenBean;
import com.cmcm.cmgame.bean.ResponseBean;
import com.cmcm.cmgame.bean.TokenGetBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * <p>游戏token的本地缓存和刷新Manager</p>
 */
public class GameTokenManager {

  /**
   * Shared by every request in the process and reset only inside retryRequest once the cap is
   * reached.
   */
  private static int retryCount = 0;

  public static void retryGameToken() {
    retryRequest();
  }

  /**
   * Held only in memory, so it is 0 after each process start, and the first getGameToken then
   * requests a new token even if one is stored.
   */
  private static long lastSaveTime = 0;

  private static boolean isTokenExpired() {
    long curTimestamp = System.currentTimeMillis();
    if (lastSaveTime == 0 ) {
      return true;
    }

    // Freshness is judged by this one-hour window since the last save, not by the stored expire
    // time, which getGameToken only logs.
    long expiredPeriod = TimeUnit.HOURS.toMillis(1); // 过期时长：一个小时
    return curTimestamp-lastSaveTime > expiredPeriod;
  }

  private static void writeGameTokenToPrefs(GameTokenBean gameTokenBean) {
    if(gameTokenBean==null) return ;
    SharedPrefs.putString("cmcp", gameTokenBean.getGame_token());
    SharedPrefs.putLong("cmcp-expire-time", gameTokenBean.getExpire_time());
  }

  public static void saveGameToken(GameTokenBean gameTokenBean){
    writeGameTokenToPrefs(gameTokenBean);
  }

  private static void retryRequest() {
    // With a cap of 3, the first three failures each schedule another request at once (count 1, 2,
    // 3). The fourth failure sees 3, resets the count to 0 and schedules nothing.
    if (retryCount < 3) {
      retryCount++;
      requestGameToken();
    } else {
      retryCount = 0;
    }
  }

 // 游戏Token
  public static String getGameToken() {
    // A game token can't be requested without a login token, so login is started and null
    // returned.
    if (TextUtils.isEmpty(LoginManager.getInstance().getToken())) {
      // 显式触发登录。
      LoginManager.getInstance().ensureLogin();
      return null;
    }

    // 获取本地存储的gameToken， 如果为空，则主动异步请求。
    String gameToken = SharedPrefs.getString("cmcp", null);
    long expireTime = SharedPrefs.getLong("cmcp-expire-time", 0);

    long nowSecond = System.currentTimeMillis()/1000;
    Log.d("gamesdk_token", "getGameToken isLogin: "+ LoginManager.getInstance().isLoggedIn()+" hasGameToken: " + !TextUtils.isEmpty(gameToken) + " expireTime: " + expireTime + " curTimeSecs: "+nowSecond);
    // 本地token失效，异步重新申请
    if (TextUtils.isEmpty(gameToken) || isTokenExpired()) {
      requestGameToken();
    }

    // The refresh is asynchronous, so this still returns the old value, possibly null or stale.
    return gameToken;
  }

  /*
   * 请求游戏token
   */
  public static void requestGameToken() {
    // 本地的H5gameToken
    String savedGameToken = SharedPrefs.getString("cmcp", "");
    long expireTime = SharedPrefs.getLong("cmcp-expire-time", -1);
    long nowSecond = System.currentTimeMillis()/1000;
    String token = LoginManager.getInstance().getToken();

    // 过期时间距今超过30天（2592000秒）
    boolean isTempGameToken = (expireTime-2592000L >  nowSecond);

    // isTempGameToken and savedGameToken only feed log lines. For an expiry of now plus 40 days
    // the flag is true, but the request goes ahead the same either way.
    if (TextUtils.isEmpty(token)) {
      Log.d("gamesdk_token", "requestH5GameToken token is null and isTempGameToken: " + isTempGameToken+" hasSavedGameToken: "+!TextUtils.isEmpty(savedGameToken));
      return;
    }

    TaskExecutor.execute(new TaskExecutor.TaskCallback() {
      @Override
      public String getName() {
        return "initGameAccountInfo";
      }

      @Override
      public void run() {
        TokenGetBean requestBean = new TokenGetBean();
        requestBean.setApp_id(CmGameSdk.getConfig().getAppId());
        requestBean.setToken(token);
        List<String> channelList = new ArrayList<>();
        channelList.add("cmcp");
        requestBean.setChannel_id(channelList);
        String paramsString = JsonUtils.toJson(requestBean);
        String urlString = GameApiUrls.getTokenUrl();

        try {
          Log.d("gamesdk_token", "getTokenUrl: " + urlString);
          String tokenResultStr = HttpUtils.post(urlString, null, paramsString);

          ResponseBean<Map<String, GameTokenBean>> responseBean = JsonUtils.fromJson(new TypeToken<ResponseBean<Map<String, GameTokenBean>>>() {
          }, tokenResultStr);
          if (responseBean != null && responseBean.isSuccess()) {
            Map<String, GameTokenBean> dataMap = responseBean.getData();
            GameTokenBean gameTokenBean = null;

            // Only the "cmcp" entry is read, matching the single channel id sent. A missing map or
            // entry counts as a failure.
            if(dataMap!=null) gameTokenBean=dataMap.get("cmcp");

            if (gameTokenBean != null) {
              String gameToken = gameTokenBean.getGame_token();
              long expireTime = gameTokenBean.getExpire_time();
              Log.d("gamesdk_token", "saveGameTokenToLocal isTempGameToken: " + isTempGameToken + " hasGameToken: " + !TextUtils.isEmpty(gameToken) + " expire_time: " + expireTime);

              saveGameToken(gameTokenBean);
              // Stamping the time after saving makes isTokenExpired report the token as fresh for
              // the next hour.
              setLastSaveTime(System.currentTimeMillis()); // 保存游戏Token时间戳

            } else {
              Log.d("gamesdk_token", "initGameAccountInfo fail response: " + tokenResultStr);
              new LoginReport().report(3, 2, "请求到的数据为空");
              retryGameToken();
            }
          } else {
            Log.d("gamesdk_token", "initGameAccountInfo fail2 response: " + tokenResultStr);
            retryGameToken();
            new LoginReport().report(3, 1, "请求失败");

          }
        } catch (Exception e) {
          e.printStackTrace();
          Log.d("gamesdk_token", "initGameAccountInfo fail3 e: "+e.getMessage());
          retryGameToken();
          new LoginReport().report(3, 3, "请求异常");
        }
      }
    });
  }

  public static long setLastSaveTime(long lastSaveTime) {
    GameTokenManager.lastSaveTime = lastSaveTime;
    return lastSaveTime;
  }

}
