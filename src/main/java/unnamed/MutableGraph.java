package unnamed;

import com.google.common.annotations.Beta;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

/**
 * {@link NodeGraph} 的修改操作
 */
@Beta
public interface MutableGraph<N> extends NodeGraph<N> {
    /**
     * 删除指定节点.
     */
    @CanIgnoreReturnValue
    boolean removeNode(N node);

    /**
     * 增加一条从起点到终点的边
     */
    @CanIgnoreReturnValue
    boolean putEdge(N nodeU, N nodeV);

    /**
     * 增加一个点
     */
    @CanIgnoreReturnValue
    boolean addNode(N node);

    /**
     * 删除指定的两点之间的边
     */
    @CanIgnoreReturnValue
    boolean removeEdge(N nodeU, N nodeV);
}
