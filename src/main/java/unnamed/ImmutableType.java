package unnamed;

import com.google.errorprone.annotations.Immutable;

@Immutable
public interface ImmutableType<T> extends Supplier2<T> {

}
