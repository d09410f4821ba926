/*
 * Stand-in for protobuf-micro's CodedOutputStreamMicro (com.google.protobuf.micro, bundled by an outside SDK,
 * not served), writing the protobuf wire format to a stream; obfuscated names as the callers
 * (unnamed.ConfigProto) use them: b(field, int) = writeUInt32, a(field, int) = writeInt32,
 * a(field, boolean) = writeBool, a(field, String) = writeString; the static sizes d(field, int) =
 * computeUInt32Size, c(field, int) = computeInt32Size, b(field, boolean) = computeBoolSize,
 * b(String) = computeStringSizeNoTag.
 */
package com.google.protobuf.micro;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class CodedOutputStreamMicro {
    private final OutputStream out;

    public CodedOutputStreamMicro(OutputStream out) {
        this.out = out;
    }

    public void b(int field, int value) throws IOException {
        writeVarint((field << 3));
        writeVarint(value & 0xFFFFFFFFL);
    }

    public void a(int field, int value) throws IOException {
        writeVarint((field << 3));
        writeVarint(value);
    }

    public void a(int field, boolean value) throws IOException {
        writeVarint((field << 3));
        out.write(value ? 1 : 0);
    }

    public void a(int field, String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeVarint((field << 3) | 2);
        writeVarint(bytes.length);
        out.write(bytes);
    }

    public static int d(int field, int value) {
        return varintSize(field << 3) + varintSize(value & 0xFFFFFFFFL);
    }

    public static int c(int field, int value) {
        return varintSize(field << 3) + varintSize(value);
    }

    public static int b(int field, boolean value) {
        return varintSize(field << 3) + 1;
    }

    public static int b(String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return varintSize(length) + length;
    }

    private void writeVarint(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    private static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }
}
