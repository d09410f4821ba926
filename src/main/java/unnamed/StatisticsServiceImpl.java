/*
 * Routed service that answers statistics queries by reading values from the StatisticsDataProvider
 * singleton: channels, product id, device id, Android id, OAID and user id. The only logic sits in
 * o00oo, which runs the device id through DeviceIdValidator. Depending on the first element of the
 * result, it returns the validator's second element or a suffixed raw device id, and it logs along
 * the way.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Found through ARouter by this path rather than created directly.
 */
@Route(path = "/toolstatistics/statistics")
public class StatisticsServiceImpl implements IStatisticsService {

    /**
     * No setup is needed, since every getter reads the provider on each call.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public String o00OoOOo() {
        return StatisticsDataProvider.getInstance().getChannel();
    }

    @Override
    public String o0OOO0() {
        return StatisticsDataProvider.getInstance().getActivityChannel();
    }

    @Override
    public String oOO000() {
        return StatisticsDataProvider.getInstance().getProductId();
    }

    @Override
    public String o00oo() {
        // validate runs again for each use below, and the provider is read again each time, rather
        // than reusing one result.
        boolean needBean = DeviceIdValidator.validate(StatisticsDataProvider.getInstance().getDeviceId()).getFirst();

        DebugLog2.logDebugWithTag(StringDecoder.decode(""), (StringDecoder.decode("") + StatisticsDataProvider.getInstance().getDeviceId()
                + StringDecoder.decode("") + needBean
                + StringDecoder.decode("") + DeviceIdValidator.validate(StatisticsDataProvider.getInstance().getDeviceId()).getSecond()));

        // A true first element means the validator's second value is returned instead of the raw
        // id.
        if (needBean) {
            return DeviceIdValidator.validate(StatisticsDataProvider.getInstance().getDeviceId()).getSecond();
        } else {
            DebugLog2.logDebugWithTag(StringDecoder.decode(""), (StringDecoder.decode("")
                    + StatisticsDataProvider.getInstance().getDeviceId() + StringDecoder.decode("") + StatisticsDataProvider.getInstance().getDeviceId() + StringDecoder.decode("")));
            // Otherwise the raw device id is returned with a fixed suffix appended.
            return StatisticsDataProvider.getInstance().getDeviceId() + StringDecoder.decode("");
        }
    }

    @Override
    public String oo0oooO() {
        return StatisticsDataProvider.getInstance().getAndroidId();
    }

    @Override
    public String oO000oOO() {
        return StatisticsDataProvider.getInstance().getOaid();
    }

    @Override
    public String oooo00OO() {
        return StatisticsDataProvider.getInstance().getUserId();
    }
}
