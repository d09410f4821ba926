/*
 * Consumes text one line at a time through parseLine, then yields the accumulated value through
 * getResult; callers may ignore parseLine's boolean.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.IOException;

@Beta
@GwtIncompatible
public interface ResultReader<T> {
    
    @CanIgnoreReturnValue
    boolean parseLine(String line) throws IOException;
    
    T getResult();
}
