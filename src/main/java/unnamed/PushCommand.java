package unnamed;

/** A command received from the MiPush service. */
public class PushCommand {
}
