/*
 * Immutable event holding a step number and a flag; the one-argument constructor sets the flag to
 * true.
 */
package unnamed;

/** 新用户引导流程中的一步，what 为步骤编号 */
public class CountEvent {
    public final int what;
    public final boolean flag;

    public CountEvent(int what) {
        this(what, true);
    }

    public CountEvent(int what, boolean flag) {
        this.what = what;
        this.flag = flag;
    }
}
