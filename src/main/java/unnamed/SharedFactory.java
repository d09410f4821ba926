/*
 * Lazily created singleton using double-checked locking. Only the factory is shared: getComponent
 * returns a new object from createComponent on every call.
 */
package unnamed;

public class SharedFactory {
    /**
     * volatile makes the fully built instance visible to threads that pass the unlocked first
     * check.
     */
    private static volatile SharedFactory instance = null;

    private SharedFactory() {
    }

    public static SharedFactory getInstance() {
        if (instance == null) {
            synchronized (SharedFactory.class) {
                if (instance == null) {
                    instance = new SharedFactory();
                }
            }
        }

        return instance;
    }

    private com.baidu.tts.b.b.b.b_2 createComponent() {
        return new com.baidu.tts.b.b.b.b_2();
    }

    public SpeechEngine getComponent() {
        return createComponent();
    }
}
