/*
 * Keeps process-wide settings for a speech engine in a lazily created singleton: a table of string
 * parameters filled by the constructor, a weak reference to the context set by setContext, and
 * per-context SessionInfo objects created on first lookup. getSessionId and getCurrentSession
 * resolve the session from the current context reference on each call. release clears the sessions
 * and the context but keeps the parameters; the other lifecycle hooks do nothing.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Hashtable;

/**
 * @ClassName TtsEnvironment
 * @Description 内部环境,目前一些参数设置统一走这个类
 **/
public class TtsEnvironment implements TtsLifecycle {

    /**
     * Volatile together with the double-checked lock in getInstance, so other threads never see a
     * partly built instance.
     */
    private static volatile TtsEnvironment instance;

    private Hashtable<String, Object> params = null;
    /**
     * WeakReference does not override equals, so sessions are found only by the same reference
     * object; each setContext call creates a new reference and thus a new session on the next
     * lookup.
     */
    private Hashtable<WeakReference<Context>, SessionInfo> sessions = null;
    private WeakReference<Context> contextRef;

    /**
     * 获取单例
     */
    public static TtsEnvironment getInstance() {
        if (instance == null) {
            synchronized (TtsEnvironment.class) {
                if (instance == null) {
                    instance = new TtsEnvironment();
                }
            }
        }
        return instance;
    }

    private TtsEnvironment() {
        sessions = new Hashtable<WeakReference<Context>, SessionInfo>();
        params = new Hashtable<String, Object>();
        params.put(com.baidu.tts.f.g.CTP.a(), "10");
        params.put(com.baidu.tts.f.g.VERSION.a(), "2.6.1.109");
    }

    /*
     *  调用引擎时，提供的context
     */
    public void setContext(Context context) {
        this.contextRef = new WeakReference<Context>(context);
    }

    @Override
    public void onInit() {
        // do nothing
    }

    @Override
    public void onStart() {
        // do nothing
    }

    @Override
    public void onStop() {
        // do nothing
    }

    @Override
    public void release() {
        if (sessions != null) {
            sessions.clear();
        }

        contextRef = null;
    }

    @Override
    public SpeechResult getConfig() {
        return null;
    }

    public String getVersion() {
        return getParam(com.baidu.tts.f.g.VERSION.a());
    }

    /**
     * 每次取值的时候动态获取当前会话对象
     */
    public String getSessionId() {
        try {
            SessionInfo sessionInfo = getCurrentSession();
            if (sessionInfo != null) {
                return sessionInfo.getId();
            }
        } catch (Exception e) {
            // do nothing
        }

        return null;
    }

    public String getParam(String key) {
        try {
            // A missing key or a non-string value yields null, the latter through the caught
            // ClassCastException.
            return (String) params.get(key);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Throws NullPointerException before setContext or after release, and returns null once the
     * context has been collected.
     */
    public Context getContext() {
        return contextRef.get();
    }

    public SessionInfo getCurrentSession() {
        return getSession(contextRef);
    }

    public SessionInfo getSession(WeakReference<Context> contextRef) {
        if (contextRef == null) {
            return null;
        }

        SessionInfo sessionInfo = sessions.get(contextRef);
        if (sessionInfo == null) {
            sessionInfo = new SessionInfo(contextRef);
            sessions.put(contextRef, sessionInfo);
        }

        return sessionInfo;
    }
}
