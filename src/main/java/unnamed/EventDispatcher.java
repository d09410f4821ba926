/*
 * Fans report callbacks out from one shared dispatcher to every registered ReportListener. Callers
 * get the singleton through getInstance, then register listeners with addListener and remove them
 * with removeListener. Each dispatch method forwards its arguments unchanged to every listener in
 * the set. The dispatcher is itself a ReportListener, so it can sit wherever a single listener is
 * expected.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public class EventDispatcher implements ReportListener
{

    // 双重检查锁定的单例
    public static volatile EventDispatcher mEventDispatcherInstance = null;

    /**
     * Iteration works on a snapshot, so adding or removing listeners during a dispatch never
     * throws ConcurrentModificationException. Set semantics drop a listener that is equal to one
     * already present.
     */
    public final CopyOnWriteArraySet<ReportListener> mReportListener = new CopyOnWriteArraySet<>();

    /**
     * The volatile field plus the second null check inside the lock ensure only one instance is
     * created and that other threads see it fully constructed.
     */
    public static EventDispatcher getInstance()
    {
        if (mEventDispatcherInstance == null)
        {
            synchronized (EventDispatcher.class)
            {
                if (mEventDispatcherInstance == null)
                {
                    mEventDispatcherInstance = new EventDispatcher();
                    
                }
            }
        }
        return mEventDispatcherInstance;
    }

    /**
     * There is no try/catch, so an exception thrown by one listener stops delivery to the
     * listeners after it.
     */
    @Override
    public void dispatchEvent(boolean enable, String param2, String param3, String param4, String param5, String param6, String param7)
    {
        for (ReportListener listeners : mReportListener)
        {
            listeners.dispatchEvent(enable, param2, param3, param4, param5, param6, param7);
        }
    }

    public void addListener(ReportListener listeners)
    {
        // Null is ignored rather than stored, so the dispatch loops never meet a null element.
        if (listeners != null)
        {
            //判重add
            mReportListener.add(listeners);
        }
    }

    public void removeListener(ReportListener listeners)
    {
        // Removing null or a listener that was never added does nothing.
        if (listeners != null)
        {
            mReportListener.remove(listeners);
        }
    }

    @Override
    public void dispatchResult(String param1, String param2)
    {
        for (ReportListener listeners : mReportListener)
        {
            listeners.dispatchResult(param1, param2);
        }
    }

    @Override
    public void dispatchJson(boolean enable, JSONObject param1)
    {
        for (ReportListener listeners : mReportListener)
        {
            listeners.dispatchJson(enable, param1);
        }
    }

    @Override
    public void dispatchTriple(String param1, String param2, String param3)
    {
        for (ReportListener listeners : mReportListener)
        {
            listeners.dispatchTriple(param1, param2, param3);
        }
    }

    @Override
    public void dispatchFlaggedJson(boolean enable, JSONObject param1)
    {
        for (ReportListener listeners : mReportListener)
        {
            listeners.dispatchFlaggedJson(enable, param1);
        }
    }

}
