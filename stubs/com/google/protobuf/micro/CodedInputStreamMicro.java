/*
 * Stand-in for protobuf-micro's CodedInputStreamMicro (com.google.protobuf.micro, bundled by an outside SDK,
 * not served), reading the protobuf wire format from a byte array; obfuscated names as the callers
 * (unnamed.ConfigProto) use them: a() = readTag (0 at the end), e() = readInt32, i() = readUInt32,
 * f() = readBool, g() = readString. A truncated message throws IllegalArgumentException.
 */
package com.google.protobuf.micro;

import java.nio.charset.StandardCharsets;

public final class CodedInputStreamMicro {
    private final byte[] buffer;
    private int pos;

    CodedInputStreamMicro(byte[] buffer) {
        this.buffer = buffer;
    }

    public int a() {
        return pos >= buffer.length ? 0 : (int) readVarint();
    }

    public int e() {
        return (int) readVarint();
    }

    public int i() {
        return (int) readVarint();
    }

    public boolean f() {
        return readVarint() != 0;
    }

    public String g() {
        int size = (int) readVarint();
        if (size < 0 || pos + size > buffer.length) {
            throw new IllegalArgumentException("truncated message");
        }
        String s = new String(buffer, pos, size, StandardCharsets.UTF_8);
        pos += size;
        return s;
    }

    boolean skipField(int tag) {
        switch (tag & 7) {
            case 0:
                readVarint();
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                skip((int) readVarint());
                return true;
            case 5:
                skip(4);
                return true;
            case 3:
                int t;
                while ((t = a()) != 0 && skipField(t)) {
                }
                return true;
            default:
                return false;
        }
    }

    private void skip(int n) {
        if (n < 0 || pos + n > buffer.length) {
            throw new IllegalArgumentException("truncated message");
        }
        pos += n;
    }

    private long readVarint() {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos >= buffer.length) {
                throw new IllegalArgumentException("truncated message");
            }
            byte b = buffer[pos++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IllegalArgumentException("malformed varint");
    }
}
