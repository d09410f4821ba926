/*
 * Picks the SpeechResult to use, and decides whether authorization holds, from an engine type, an
 * online token, an offline token and an optional customEngine. A non-null customEngine wins:
 * getEngine returns it, and isAuthorizedForType logs its error and answers false. Otherwise ONLINE
 * and OFFLINE map to the matching token's engine and validity. MIX accepts either valid token, and
 * in getEngine it builds an auth-failure result that names which sides produced an engine.
 */
package unnamed;

//用于权限检查前选择正确的engine
public class EngineSelector {

    /**
     * 当前类型
     */
    private com.baidu.tts.f.m engineType;

    /**
     * online auth
     */
    private OnlineAuth.Token onlineAuth;
    /**
     * offline auth
     */
    private OfflineAuth.Token offlineAuth;

    /**
     * When non-null it takes precedence over the type-based choice; isAuthorizedForType reads
     * getError().getMessage() from it.
     */
    private SpeechResult customEngine;

    public OfflineAuth.Token getOfflineAuth() {
        return offlineAuth;
    }

    public boolean isAnyAuthValid() {
        return isOnlineAuthValid() || isOfflineAuthValid();
    }

    public boolean isOfflineAuthValid() {
        if (offlineAuth != null) {
            return offlineAuth.isValid();
        } else {
            return false;
        }
    }

    public SpeechResult getEngine() {
        SpeechResult engine = customEngine;
        if (null == engine) {
            // With customEngine null, engineType must be set, because a switch on a null enum
            // throws NullPointerException; ONLINE and OFFLINE also need the matching token set.
            switch (engineType) {
                case ONLINE:
                    engine = onlineAuth.getEngine();
                    break;
                case OFFLINE:
                    engine = offlineAuth.getEngine();
                    break;
                case MIX:
                    engine = getAuthFailureEngine();
                    break;
                default:
                    break;
            }
        }

        return engine;
    }


    public void setCustomEngine(SpeechResult customEngine) {
        this.customEngine = customEngine;
    }

    public void setOnlineAuth(OnlineAuth.Token onlineAuth) {
        this.onlineAuth = onlineAuth;
    }

    /**
     * Falls back to customEngine only when no online token is set; a token whose engine is null
     * still yields null.
     */
    public SpeechResult getOnlineOrCustomEngine() {
        if (onlineAuth != null) {
            return onlineAuth.getEngine();
        } else {
            return customEngine;
        }
    }

    public boolean isAuthorizedForType() {
        if (customEngine == null) {
            if (engineType != null) {
                switch (engineType) {
                    case ONLINE:
                        return isOnlineAuthValid();
                    case OFFLINE:
                        return isOfflineAuthValid();
                    case MIX:
                        return isAnyAuthValid();
                    default:
                        return false;
                }
            }
            return false;

        } else {
            TtsLog.log("AuthInfo", "cause=" + customEngine.getError().getMessage());
            return false;
        }
    }

    public OnlineAuth.Token getOnlineAuth() {
        return onlineAuth;
    }

    /**
     * 获取当前类型
     *
     * @return 当前类型
     */
    public com.baidu.tts.f.m getEngineType() {
        return engineType;
    }

    public SpeechResult getAuthFailureEngine() {
        SpeechResult onlineAuthFailureEngine = getOnlineOrCustomEngine();

        SpeechResult offlineAuthFailureEngine = getOfflineEngine();


        SpeechResult engine = null;
        // Example: with no online token and customEngine null, the online side is null, so an
        // offline token with an engine E gives OFFLINE_ENGINE_AUTH_FAILURE. With both tokens
        // absent, both sides equal customEngine: a non-null one gives MIX_ENGINE_AUTH_FAILURE, and
        // a null one falls through to return null.
        if (onlineAuthFailureEngine != null && offlineAuthFailureEngine != null) {
            engine = TtsSessionManager.getInstance().createErrorWithHandler(com.baidu.tts.f.n.MIX_ENGINE_AUTH_FAILURE);
        } else if (onlineAuthFailureEngine == null && offlineAuthFailureEngine != null) {
            engine = TtsSessionManager.getInstance().createErrorWithHandler(com.baidu.tts.f.n.OFFLINE_ENGINE_AUTH_FAILURE);
        } else if (onlineAuthFailureEngine != null && offlineAuthFailureEngine == null) {
            engine = TtsSessionManager.getInstance().createErrorWithHandler(com.baidu.tts.f.n.ONLINE_ENGINE_AUTH_FAILURE);
        }

        if (engine == null) {
            engine = customEngine;
        }

        return engine;
    }

    public SpeechResult getOfflineEngine() {
        if (offlineAuth != null) {
            return offlineAuth.getEngine();
        } else {
            return customEngine;
        }
    }

    /**
     * Requires offlineAuth to be set; neither this nor getAuthId checks for null.
     */
    public int getAuthCode() {
        return offlineAuth.getCode();
    }

    public String getAuthId() {
        return offlineAuth.getId();
    }

    public boolean isOnlineAuthValid() {
        if (onlineAuth != null) {
            return onlineAuth.isValid();
        } else {
            return false;
        }
    }

    public void setOfflineAuth(OfflineAuth.Token offlineAuth) {
        this.offlineAuth = offlineAuth;
    }

    public void setEngineType(com.baidu.tts.f.m engineType) {
        this.engineType = engineType;
    }


}
