/*
 * Holds twenty-two string constants. Each is decoded once through StringDecoder.decode when the
 * interface is initialized, and is then shared by every class that refers to it or implements
 * StringConstants5.
 */
package unnamed;

public interface StringConstants5 {
    /**
     * Because decode is a method call, these are not compile-time constants: they are not inlined
     * into the classes that use them and cannot serve as switch case labels.
     */
    String FIRST_VALUE = StringDecoder.decode("");

    String SECOND_VALUE = StringDecoder.decode("");

    String THIRD_VALUE = StringDecoder.decode("");

    String FOURTH_VALUE = StringDecoder.decode("");

    String FIFTH_VALUE = StringDecoder.decode("");

    String SIXTH_VALUE = StringDecoder.decode("");

    String SEVENTH_VALUE = StringDecoder.decode("");

    String EIGHTH_VALUE = StringDecoder.decode("");

    String NINTH_VALUE = StringDecoder.decode("");

    String TENTH_VALUE = StringDecoder.decode("");

    String ELEVENTH_VALUE = StringDecoder.decode("");

    String TWELFTH_VALUE = StringDecoder.decode("");

    String THIRTEENTH_VALUE = StringDecoder.decode("");

    String FOURTEENTH_VALUE = StringDecoder.decode("");

    String FIFTEENTH_VALUE = StringDecoder.decode("");

    String SIXTEENTH_VALUE = StringDecoder.decode("");

    String SEVENTEENTH_VALUE = StringDecoder.decode("");

    String EIGHTEENTH_VALUE = StringDecoder.decode("");

    String NINETEENTH_VALUE = StringDecoder.decode("");

    String TWENTIETH_VALUE = StringDecoder.decode("");

    String TWENTY_FIRST_VALUE = StringDecoder.decode("");

    String TWENTY_SECOND_VALUE = StringDecoder.decode("");

}
