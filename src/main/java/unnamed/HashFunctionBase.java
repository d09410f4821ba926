/*
 * Computes one-shot hashes by creating a fresh Hasher, feeding the input and calling hash.
 * Subclasses need only supply newHasher(). Each typed method passes the exact byte count as a size
 * hint, and newHasher(int) checks that hint and then ignores it.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.hash.Funnel;
import com.google.common.hash.HashCode;
import com.google.common.hash.HashFunction;
import com.google.common.hash.Hasher;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/** A hash function whose one-shot hashes run through a fresh hasher (Guava's package-private AbstractHashFunction). */
public abstract class HashFunctionBase implements HashFunction {
    @Override
    public <T> HashCode hashObject(T instance, Funnel<? super T> funnel) {
        return newHasher().putObject(instance, funnel).hash();
    }

    @Override
    public HashCode hashUnencodedChars(CharSequence input) {
        // Each char is fed as two bytes, so a 5-char input hints 10 bytes.
        return newHasher(input.length() * 2).putUnencodedChars(input).hash();
    }

    @Override
    public HashCode hashString(CharSequence input, Charset charset) {
        return newHasher().putString(input, charset).hash();
    }

    @Override
    public HashCode hashInt(int input) {
        // An int is 4 bytes and a long is 8, so the size hints are exact.
        return newHasher(4).putInt(input).hash();
    }

    @Override
    public HashCode hashLong(long input) {
        return newHasher(8).putLong(input).hash();
    }

    @Override
    public HashCode hashBytes(byte[] input) {
        return hashBytes(input, 0, input.length);
    }

    @Override
    public HashCode hashBytes(byte[] input, int off, int len) {
        // Checks that 0 ≤ off + len ≤ input.length. For a 10-byte array, off 4 with len 6 passes,
        // while len 7 gives 11 and throws IndexOutOfBoundsException.
        Preconditions.checkPositionIndex(off + len, input.length);
        return newHasher(len).putBytes(input, off, len).hash();
    }

    @Override
    public HashCode hashBytes(ByteBuffer input) {
        // Hashes only the bytes between position and limit.
        return newHasher(input.remaining()).putBytes(input).hash();
    }

    @Override
    public Hasher newHasher(int expectedInputSize) {
        // Only a negative size is rejected. The hint does not change the Hasher that is returned.
        Preconditions.checkArgument(expectedInputSize >= 0, "expectedInputSize must be >= 0 but was %s", expectedInputSize);
        return newHasher();
    }
}
