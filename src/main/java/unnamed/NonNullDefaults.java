package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * 非空注解
 * 填充 NonNull注解空缺的情况
 */
@ParametersAreNonnullByDefault
public interface NonNullDefaults {
}
