package Decoder;

import java.io.IOException;

/** Thrown by a stream decoder's block reader when the encoded input has no more blocks (ends StreamTransformer's loop). */
public class CEStreamExhausted extends IOException {
}
