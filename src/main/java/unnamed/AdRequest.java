/*
 * A plain mutable holder: each getter and setter reads or writes its field directly, with no
 * validation or copying. Object fields stay null and ints stay 0 until a setter runs, so readers
 * must cope with a request whose worker, listener or params were never assigned. The request keeps
 * its Context reference for as long as the request object lives.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener2;

/** 一个分层组的请求参数：所属 AdWorker、层序号、广告位与策略 */
public class AdRequest {
    private AdWorker worker;
    /**
     * When never set it reads as 0, which looks the same as an explicit first index.
     */
    private int slotIndex;
    private String posId;
    private IAdListener2 listener;
    private Context context;
    private AdWorkerParams params;
    private String adType;
    /**
     * Same default of 0 as slotIndex; nothing here limits the range.
     */
    private int priority;
    private String unitId;

    public AdWorker getWorker() {
        return worker;
    }

    public void setWorker(AdWorker worker) {
        this.worker = worker;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public void setSlotIndex(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public IAdListener2 getListener() {
        return listener;
    }

    public void setListener(IAdListener2 listener) {
        this.listener = listener;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public AdWorkerParams getParams() {
        return params;
    }

    public void setParams(AdWorkerParams params) {
        this.params = params;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
