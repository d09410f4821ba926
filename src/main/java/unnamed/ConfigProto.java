/*
 * Protobuf micro message holding a count, verbose flag, priority, enabled flag and a repeated list
 * of names as fields 1 to 5. Each scalar setter also sets a has-flag, and the writer and the size
 * calculation include a scalar only when its flag is set, while every name is written as its own
 * field-5 entry. mergeFrom reads tags until the end of input, routing known tags to the matching
 * setter and others to the inherited handler. b() computes the serialized size and a() returns it
 * from cachedSize.
 */
package unnamed;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ConfigProto {
    public static final class ConfigMessage extends MessageMicro {
        private boolean hasEnabled;
        private boolean hasPriority;
        private boolean hasCount;
        private boolean hasVerbose;
        private int count = 0;
        private boolean verbose = false;
        private int priority = 0;
        private boolean enabled = false;
        /**
         * Starts as the shared immutable empty list; addName swaps in an ArrayList before the
         * first add, because the empty list rejects additions.
         */
        private List<String> names = Collections.emptyList();
        /**
         * -1 marks the size as not yet computed; a() calls b() to fill it.
         */
        private int cachedSize = -1;

        public static ConfigMessage parseFrom(byte[] data) {
            return (ConfigMessage) new ConfigMessage().a(data);
        }

        public static ConfigMessage parseFrom(CodedInputStreamMicro in) {
            return new ConfigMessage().mergeFrom(in);
        }

        public ConfigMessage setPriority(int value) {
            this.hasPriority = true;
            this.priority = value;
            return this;
        }

        @Override
        public int a() {
            if (this.cachedSize < 0) {
                b();
            }
            return this.cachedSize;
        }

        @Override
        public MessageMicro a(CodedInputStreamMicro in) {
            return mergeFrom(in);
        }

        @Override
        public void a(CodedOutputStreamMicro out) throws IOException {
            // Fields are written in ascending field-number order, each only when its has-flag is
            // set.
            if (hasCount()) {
                out.b(1, getCount());
            }
            if (hasVerbose()) {
                out.a(2, isVerbose());
            }
            if (hasPriority()) {
                out.a(3, getPriority());
            }
            if (hasEnabled()) {
                out.a(4, isEnabled());
            }
            Iterator<String> it = getNames().iterator();
            while (it.hasNext()) {
                out.a(5, it.next());
            }
        }

        @Override
        public int b() {
            int size = 0;
            if (hasCount()) {
                size = 0 + CodedOutputStreamMicro.d(1, getCount());
            }
            if (hasVerbose()) {
                size += CodedOutputStreamMicro.b(2, isVerbose());
            }
            if (hasPriority()) {
                size += CodedOutputStreamMicro.c(3, getPriority());
            }
            int size2 = hasEnabled() ? size + CodedOutputStreamMicro.b(4, isEnabled()) : size;
            int dataSize = 0;
            for (String element : getNames()) {
                dataSize += CodedOutputStreamMicro.b(element);
            }
            // Each name adds one tag byte on top of its encoded size, because tag 42 fits in a
            // single varint byte; e.g. two names add 2 bytes.
            this.cachedSize = (size2 + dataSize) + (getNames().size() * 1);
            return this.cachedSize;
        }

        public boolean hasCount() {
            return this.hasCount;
        }

        public boolean isVerbose() {
            return this.verbose;
        }

        public int getCount() {
            return this.count;
        }

        public List<String> getNames() {
            return this.names;
        }

        public boolean isEnabled() {
            return this.enabled;
        }

        public int getPriority() {
            return this.priority;
        }

        public ConfigMessage setEnabled(boolean value) {
            this.hasEnabled = true;
            this.enabled = value;
            return this;
        }

        public ConfigMessage addName(String value) {
            // A null name throws before the list is allocated, leaving the message unchanged.
            Objects.requireNonNull(value);
            if (this.names.isEmpty()) {
                this.names = new ArrayList<>();
            }
            this.names.add(value);
            return this;
        }

        public ConfigMessage mergeFrom(CodedInputStreamMicro in) {
            while (true) {
                // A tag is field number times 8 plus wire type: 8, 16, 24 and 32 are fields 1 to 4
                // as varints, 42 is field 5 length-delimited (5*8+2), and 0 marks the end of
                // input.
                int tag = in.a();
                if (tag != 0) {
                    if (tag == 8) {
                        // Scalar fields keep the last value read, while names accumulate across
                        // repeated entries and across merges.
                        setCount(in.i());
                    } else if (tag == 16) {
                        setVerbose(in.f());
                    } else if (tag == 24) {
                        setPriority(in.e());
                    } else if (tag != 32) {
                        if (tag != 42) {
                            // Unknown tags go to the inherited handler; parsing stops and returns
                            // this message when it returns false.
                            if (!a(in, tag)) {
                                return this;
                            }
                        } else {
                            addName(in.g());
                        }
                    } else {
                        setEnabled(in.f());
                    }
                } else {
                    return this;
                }
            }
        }

        public ConfigMessage setCount(int value) {
            this.hasCount = true;
            this.count = value;
            return this;
        }

        public ConfigMessage setVerbose(boolean value) {
            this.hasVerbose = true;
            this.verbose = value;
            return this;
        }

        public boolean hasVerbose() {
            return this.hasVerbose;
        }

        public boolean hasPriority() {
            return this.hasPriority;
        }

        public int getNameCount() {
            return this.names.size();
        }

        public boolean hasEnabled() {
            return this.hasEnabled;
        }
    }
}
