/*
 * Holds a name, and a key that only resolveKey sets.
 */
package unnamed;

public class ParamHolder {
    private String name;
    private String key;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    /**
     * With no code found, the raw key is stored and 0 returned; otherwise the code's b() value is
     * returned and the stored key is unchanged.
     */
    public int resolveKey(String key) {
        com.baidu.tts.f.n fromString = CodecUtils.findCode(key);
        if (fromString == null) {
            this.key = key;
            return 0;
        }
        return fromString.b();
    }
}
