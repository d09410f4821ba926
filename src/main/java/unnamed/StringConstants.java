/*
 * Eight shared string constants, each computed once by StringDecoder.decode when the interface is
 * first initialized.
 */
package unnamed;

public interface StringConstants {
  String CONST_0 = StringDecoder.decode("");
  String CONST_1 = StringDecoder.decode("");
  String CONST_2 = StringDecoder.decode("");
  String CONST_3 = StringDecoder.decode("");
  String CONST_4 = StringDecoder.decode("");
  String CONST_5 = StringDecoder.decode("");
  String CONST_6 = StringDecoder.decode("");
  String CONST_7 = StringDecoder.decode("");
}
