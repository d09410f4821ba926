/*
 * Stand-in for protobuf-micro's MessageMicro (com.google.protobuf.micro, bundled by an outside SDK, not
 * served), written from the callers (unnamed.ConfigProto) with the obfuscated names they use:
 * a() = getCachedSize, b() = getSerializedSize, a(CodedOutputStreamMicro) = writeTo,
 * a(CodedInputStreamMicro) = mergeFrom, a(byte[]) = mergeFrom(byte[]), a(in, tag) = parseUnknownField.
 */
package com.google.protobuf.micro;

import java.io.IOException;

public abstract class MessageMicro {

    public abstract int a();

    public abstract int b();

    public abstract void a(CodedOutputStreamMicro out) throws IOException;

    public abstract MessageMicro a(CodedInputStreamMicro in);

    public MessageMicro a(byte[] data) {
        return a(new CodedInputStreamMicro(data));
    }

    /** Skips a field this message does not know; false at an end-group tag. */
    public boolean a(CodedInputStreamMicro in, int tag) {
        return in.skipField(tag);
    }
}
