package unnamed;

/** Joda-Time's converter (the type a converter handles) under the name these copies use. */
public interface Converter2 extends org.joda.time.convert.Converter {
}
