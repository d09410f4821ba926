package unnamed;

/** The second of the two components ComponentFactory makes. */
public class SecondaryComponent {
}
