package unnamed;

/** A job handed to an EventManager's dispatch (OwnerForwarder forwards execute() to its owner). */
public interface Listener {
    void execute();
}
