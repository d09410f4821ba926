/*
 * Lazily created singleton that sends weather push requests to the URL built from pushTag, with
 * city, position and fromLocation as parameters.
 */
package unnamed;

import com.lorvaria.notification.bean.WeatherPushDataBean;
import com.obraren.tool.network.response.IResponse;

public class WeatherPushApi {
    private volatile static  WeatherPushApi instance;
    public  String pushTag=StringDecoder.decode("");


    /**
     * Double-checked locking: the volatile instance and the second null check inside the lock
     * ensure that only one instance is created across threads.
     */
    public static WeatherPushApi  getInstance(){
        if(instance==null){
            synchronized (WeatherPushApi.class){
                if(instance==null){
                    instance=new WeatherPushApi();
                }
            }
        }
        return instance;
    }


    public void requestWeatherPush(String city, int position, boolean fromLocation, IResponse<WeatherPushDataBean> callback){
        ApiRequestBuilder.create(ReportPayloadBuilder.buildUrl(pushTag))
                .param(StringDecoder.decode(""),city)
                .param(StringDecoder.decode(""),position)
                .param(StringDecoder.decode(""),fromLocation)
                .execute(callback);
    }

    /**
     * Builds the same request as requestWeatherPush and differs only in callback type, receiving
     * the raw String instead of a WeatherPushDataBean. pushTag is public, so changing it redirects
     * both methods.
     */
    public  void requestPushMessage(String city, int position, boolean fromLocation, IResponse<String> callback){
        ApiRequestBuilder.create(ReportPayloadBuilder.buildUrl(pushTag))
                .param(StringDecoder.decode(""),city)
                .param(StringDecoder.decode(""),position)
                .param(StringDecoder.decode(""),fromLocation)
                .execute(callback);
    }
}
