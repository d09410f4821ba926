/*
 * Marks a Supplier type that Error Prone's immutability checker must verify as deeply immutable.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.errorprone.annotations.Immutable;

@Immutable
public interface ImmutableType<T> extends Supplier<T> {

}
