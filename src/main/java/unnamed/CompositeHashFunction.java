/*
 * Hashes the same input with several hash functions at once. newHasher creates one hasher per
 * wrapped function, in array order, and returns a single hasher that forwards every put call to
 * each of them. When hash is called, the per-function hashers go to the subclass's computeHash,
 * which decides how their results become one HashCode. Each newHasher call makes its own hasher
 * array, which is shared only between the forwarding hasher and computeHash.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.hash.HashFunction;

import com.google.common.hash.Hasher;

import com.google.common.hash.Funnel;
import com.google.common.hash.HashCode;
import com.google.errorprone.annotations.Immutable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

@Immutable
public abstract class CompositeHashFunction extends HashFunctionBase {
    private static final long serialVersionUID = 0L;
    /**
     * Wrapped functions; their order fixes the order of the hashers passed to computeHash.
     */
    public final HashFunction[] hashFunctions;

    public CompositeHashFunction(final HashFunction... array) {
        // Each element is null-checked so that a bad entry fails at construction rather than at
        // the first newHasher call.
        for (final HashFunction hashFunction : array) {
            Preconditions.checkNotNull(hashFunction);
        }
        this.hashFunctions = array;
    }

    /**
     * Receives the hashers after all input has been forwarded, where index i belongs to
     * hashFunctions[i]; subclasses combine their outputs here.
     */
    public abstract HashCode computeHash(final Hasher[] array);

    private Hasher newCompositeHasher(final Hasher[] array) {
        // Each put method writes the same value to every hasher in array order and returns this
        // composite hasher, so calls chain as they would on a single hasher.
        return new Hasher() {
            @Override
            public <T> Hasher putObject(final T t, final Funnel<? super T> funnel) {
                final Hasher[] hashers = array;
                for (int length = hashers.length, i = 0; i < length; ++i) {
                    hashers[i].putObject(t, funnel);
                }
                return this;
            }

            @Override
            public Hasher putFloat(final float n) {
                final Hasher[] hashers = array;
                for (int length = hashers.length, i = 0; i < length; ++i) {
                    hashers[i].putFloat(n);
                }
                return this;
            }

            @Override
            public Hasher putBytes(final ByteBuffer buffer) {
                // A ByteBuffer put consumes the buffer by advancing its position, so the starting
                // position is saved and restored before each hasher; without this, only the first
                // hasher would see the bytes. With position 4 and limit 10, every hasher reads
                // bytes 4 to 9, and afterwards the position is wherever the last hasher left it.
                final int position = buffer.position();
                for (final Hasher hasher : array) {
                    ((Buffer) buffer).position(position);
                    hasher.putBytes(buffer);
                }
                return this;
            }

            @Override
            public Hasher putInt(final int n) {
                final Hasher[] hashers = array;
                for (int length = hashers.length, i = 0; i < length; ++i) {
                    hashers[i].putInt(n);
                }
                return this;
            }

            @Override
            public Hasher putBoolean(final boolean b) {
                final Hasher[] hashers = array;
                for (int length = hashers.length, i = 0; i < length; ++i) {
                    hashers[i].putBoolean(b);
                }
                return this;
            }

            @Override
            public Hasher putBytes(final byte[] bytes, final int n, final int n2) {
                final Hasher[] hashers = array;
                for (int length = hashers.length, i = 0; i < length; ++i) {
                    hashers[i].putBytes(bytes, n, n2);
                }
                return this;
            }

            @Override
            public Hasher putLong(final long n) {
                final Hasher[] hashers = array;
                for (int length = hashers.length, i = 0; i < length; ++i) {
                    hashers[i].putLong(n);
                }
                return this;
            }

            @Override
            public Hasher putUnencodedChars(final CharSequence charSequence) {
                final Hasher[] hashers = array;
                for (int length = hashers.length, i = 0; i < length; ++i) {
                    hashers[i].putUnencodedChars(charSequence);
                }
                return this;
            }

            @Override
            public Hasher putShort(final short n) {
                final Hasher[] hashers = array;
                for (int length = hashers.length, i = 0; i < length; ++i) {
                    hashers[i].putShort(n);
                }
                return this;
            }

            @Override
            public Hasher putDouble(final double n) {
                final Hasher[] hashers = array;
                for (int length = hashers.length, i = 0; i < length; ++i) {
                    hashers[i].putDouble(n);
                }
                return this;
            }

            @Override
            public Hasher putByte(final byte b) {
                final Hasher[] hashers = array;
                for (int length = hashers.length, i = 0; i < length; ++i) {
                    hashers[i].putByte(b);
                }
                return this;
            }

            @Override
            public Hasher putBytes(final byte[] bytes) {
                final Hasher[] hashers = array;
                for (int length = hashers.length, i = 0; i < length; ++i) {
                    hashers[i].putBytes(bytes);
                }
                return this;
            }

            @Override
            public Hasher putChar(final char c) {
                final Hasher[] hashers = array;
                for (int length = hashers.length, i = 0; i < length; ++i) {
                    hashers[i].putChar(c);
                }
                return this;
            }

            @Override
            public Hasher putString(final CharSequence charSequence, final Charset charset) {
                final Hasher[] hashers = array;
                for (int length = hashers.length, i = 0; i < length; ++i) {
                    hashers[i].putString(charSequence, charset);
                }
                return this;
            }

            @Override
            public HashCode hash() {
                // No hashing is done here; the enclosing instance's computeHash receives the same
                // array that the put calls have been feeding.
                return CompositeHashFunction.this.computeHash(array);
            }
        };
    }

    @Override
    public Hasher newHasher() {
        final int length = this.hashFunctions.length;
        final Hasher[] hashers = new Hasher[length];
        for (int i = 0; i < length; ++i) {
            // Fresh hashers are made on every call, so two composite hashers never share state.
            hashers[i] = this.hashFunctions[i].newHasher();
        }
        return this.newCompositeHasher(hashers);
    }

    @Override
    public Hasher newHasher(final int n) {
        // n is the expected-size hint forwarded to every wrapped function; a negative value throws
        // IllegalArgumentException before any hasher is created.
        Preconditions.checkArgument(n >= 0);
        final int length = this.hashFunctions.length;
        final Hasher[] hashers = new Hasher[length];
        for (int i = 0; i < length; ++i) {
            hashers[i] = this.hashFunctions[i].newHasher(n);
        }
        return this.newCompositeHasher(hashers);
    }
}
