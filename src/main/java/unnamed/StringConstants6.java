/*
 * Holds twenty-four string constants. Each interface field is implicitly public, static and final,
 * and gets its value by passing a literal through StringDecoder.decode. Decoding runs once, when
 * the interface is first initialized. An unchecked exception thrown by decode would therefore
 * surface as an ExceptionInInitializerError on first access to a constant.
 */
package unnamed;

public interface StringConstants6{

    String constant01 = StringDecoder.decode(""); 

    String constant02 = StringDecoder.decode(""); 

    String constant03 = StringDecoder.decode(""); 

    String constant04 = StringDecoder.decode(""); 

    String constant05 = StringDecoder.decode(""); 

    String constant06 = StringDecoder.decode(""); 

    String constant07 = StringDecoder.decode(""); 

    String constant08 = StringDecoder.decode(""); 

    String constant09 = StringDecoder.decode(""); 

    String constant10 = StringDecoder.decode(""); 

    String constant11 = StringDecoder.decode(""); 

    String constant12 = StringDecoder.decode(""); 

    String constant13 = StringDecoder.decode(""); 

    String constant14 = StringDecoder.decode(""); 

    String constant15 = StringDecoder.decode(""); 

    String constant16 = StringDecoder.decode(""); 

    String constant17 = StringDecoder.decode(""); 

    String constant18 = StringDecoder.decode(""); 

    String constant19 = StringDecoder.decode(""); 

    String constant20 = StringDecoder.decode(""); 

    String constant21 = StringDecoder.decode(""); 

    String constant22 = StringDecoder.decode(""); 

    String constant23 = StringDecoder.decode(""); 

    String constant24 = StringDecoder.decode(""); 
}
