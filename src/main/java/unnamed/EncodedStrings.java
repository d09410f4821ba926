/*
 * Groups string constants, each produced at class initialization by passing a literal to
 * StringDecoder.decode, into nested interfaces so callers reach them by path, such as
 * GroupSix.GroupSixInner.value12. Because the initializers are method calls, the fields are not
 * compile-time constants: they are not inlined, and the first read of any field initializes its
 * declaring interface, running decode for every field in it. Nested interfaces initialize
 * separately, so reading a group constant does not decode its inner values. If decode throws, that
 * interface fails initialization and later accesses to it fail too.
 */
package unnamed;

public interface EncodedStrings {

    /**
     * Top-level values; reading any of these three runs decode for just these three, since the
     * nested interfaces have their own initialization.
     */
    static final String value1 = StringDecoder.decode(""),value2 = StringDecoder.decode(""),
            value3 = StringDecoder.decode("");

    interface GroupOne{

        /**
         * Interface fields are implicitly public static final, so the modifiers written here only
         * restate that; the same holds in every group.
         */
        static final String value1 = StringDecoder.decode("");


        /**
         * Inner interfaces are initialized only when one of their own fields is first read,
         * independent of the enclosing group.
         */
        interface GroupOneInner{

            /**
             * Reading these two values initializes GroupOneInner without initializing GroupOne.
             */
            static final String value1 = StringDecoder.decode(""),

            value2 = StringDecoder.decode("");
        }
    }

    interface GroupTwo{

        static final String value1 = StringDecoder.decode("");

        interface GroupTwoInner {

            /**
             * Initializers in one declaration run in textual order, so value1 is decoded before
             * value2 and value3, and an exception in an earlier one stops the later ones.
             */
            static final String value1 = StringDecoder.decode(""),
                    value2 = StringDecoder.decode(""),
                    value3 = StringDecoder.decode("");
        }
    }


    interface GroupThree{

        static final String value1 = StringDecoder.decode("");

        interface GroupThreeInner {

            static final String value1 = StringDecoder.decode(""),
                    value2 = StringDecoder.decode(""),
                    value3 = StringDecoder.decode("");
        }
    }

    interface GroupFour{

        static final String value1 = StringDecoder.decode("");

        interface GroupFourInner{

            /**
             * Eight values, all decoded together on first access to any one of them.
             */
            static final String value1 = StringDecoder.decode(""),
                    value2 = StringDecoder.decode(""),
                    value3 = StringDecoder.decode(""),
                    value4 = StringDecoder.decode(""),
                    value5 = StringDecoder.decode(""),
                    value6 = StringDecoder.decode(""),
                    value7 = StringDecoder.decode(""),
                    value8 = StringDecoder.decode("");

        }

    }

    interface GroupFive{

        static final String value1 = StringDecoder.decode("");

        interface GroupFiveInner{

            static final String value1 = StringDecoder.decode("");

        }

    }

    interface GroupSix{

        static final String value1 = StringDecoder.decode("");

        interface GroupSixInner{

            /**
             * Seventy values decoded in one pass when this interface initializes, so the first
             * read of any of them pays for all seventy decode calls.
             */
            static final String value1 = StringDecoder.decode(""),
                    value2 = StringDecoder.decode(""),
                    value3 = StringDecoder.decode(""),
                    value4 = StringDecoder.decode(""),
                    value5 = StringDecoder.decode(""),
                    value6 = StringDecoder.decode(""),
                    value7 = StringDecoder.decode(""),
                    value8 = StringDecoder.decode(""),
                    value9 = StringDecoder.decode(""),
                    value10 = StringDecoder.decode(""),
                    value11 = StringDecoder.decode(""),
                    value12 = StringDecoder.decode(""),
                    value13 = StringDecoder.decode(""),
                    value14 = StringDecoder.decode(""),
                    value15 = StringDecoder.decode(""),
                    value16 = StringDecoder.decode(""),
                    value17 = StringDecoder.decode(""),
                    value18 = StringDecoder.decode(""),
                    value19 = StringDecoder.decode(""),
                    value20 = StringDecoder.decode(""),
                    value21 = StringDecoder.decode(""),
                    value22 = StringDecoder.decode(""),
                    value23 = StringDecoder.decode(""),
                    value24 = StringDecoder.decode(""),
                    value25 = StringDecoder.decode(""),
                    value26 = StringDecoder.decode(""),
                    value27 = StringDecoder.decode(""),
                    value28 = StringDecoder.decode(""),
                    value29 = StringDecoder.decode(""),
                    value30 = StringDecoder.decode(""),
                    value31 = StringDecoder.decode(""),
                    value32 = StringDecoder.decode(""),
                    value33 = StringDecoder.decode(""),
                    value34 = StringDecoder.decode(""),
                    value35 = StringDecoder.decode(""),
                    value36 = StringDecoder.decode(""),
                    value37 = StringDecoder.decode(""),
                    value38 = StringDecoder.decode(""),
                    value39 = StringDecoder.decode(""),
                    value40 = StringDecoder.decode(""),
                    value41 = StringDecoder.decode(""),
                    value42 = StringDecoder.decode(""),
                    value43 = StringDecoder.decode(""),
                    value44 = StringDecoder.decode(""),
                    value45 = StringDecoder.decode(""),
                    value46 = StringDecoder.decode(""),
                    value47 = StringDecoder.decode(""),
                    value48 = StringDecoder.decode(""),
                    value49 = StringDecoder.decode(""),
                    value50 = StringDecoder.decode(""),
                    value51 = StringDecoder.decode(""),
                    value52 = StringDecoder.decode(""),
                    value53 = StringDecoder.decode(""),
                    value54 = StringDecoder.decode(""),
                    value55 = StringDecoder.decode(""),
                    value56 = StringDecoder.decode(""),
                    value57 = StringDecoder.decode(""),
                    value58 = StringDecoder.decode(""),
                    value59 = StringDecoder.decode(""),
                    value60 = StringDecoder.decode(""),
                    value61 = StringDecoder.decode(""),
                    value62 = StringDecoder.decode(""),
                    value63 = StringDecoder.decode(""),
                    value64 = StringDecoder.decode(""),
                    value65 = StringDecoder.decode(""),
                    value66 = StringDecoder.decode(""),
                    value67 = StringDecoder.decode(""),
                    value68 = StringDecoder.decode(""),
                    value69 = StringDecoder.decode(""),
                    value70 = StringDecoder.decode("");

        }
    }

    interface GroupSeven{

        /**
         * Reading GroupSeven.value1 leaves GroupSevenInner uninitialized.
         */
        static final String  value1 = StringDecoder.decode("");

        interface GroupSevenInner{

            static final String value1 = StringDecoder.decode(""),
                    value2 = StringDecoder.decode(""),
                    value3 = StringDecoder.decode(""),
                    value4 = StringDecoder.decode("");

        }

    }

    interface GroupEight{

        /**
         * GroupEight has no inner interface; its three values sit directly in it.
         */
        static final String value1 = StringDecoder.decode(""),value2 = StringDecoder.decode(""),
                value3 = StringDecoder.decode("");
    }
}
