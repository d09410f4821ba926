/*
 * Adapts an EventManager to Listener: each execute call runs the owner's dispatch.
 */
package unnamed;

public class OwnerForwarder implements Listener {
    public final EventManager owner;

    private OwnerForwarder(EventManager owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        owner.dispatch();
    }
}
