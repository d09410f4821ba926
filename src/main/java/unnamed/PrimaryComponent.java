package unnamed;

/** The first of the two components ComponentFactory makes. */
public class PrimaryComponent {
}
