/*
 * Stand-in for Xiaomi MiPush's base of the device-info items it collects (MiPush SDK, not served): an item knows
 * its kind, its id and how to collect its text; upload() keeps the collected records, as there is no MiPush server.
 */
package unnamed;

import android.content.Context;

import com.xiaomi.xmpush.thrift.d;
import com.xiaomi.xmpush.thrift.k;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseInfoItem {
    static final List<k> uploaded = new ArrayList<>();

    protected final Context context;
    protected final int weight;

    public BaseInfoItem(Context context, int weight) {
        this.context = context;
        this.weight = weight;
    }

    public abstract d getInfoType();

    public abstract int getItemId();

    public abstract String collectInfo();

    public static void upload(Context context, k record) {
        synchronized (uploaded) {
            uploaded.add(record);
        }
    }
}
