package unnamed;

import io.reactivex.CompletableConverter;
import io.reactivex.FlowableConverter;
import io.reactivex.MaybeConverter;
import io.reactivex.ObservableConverter;
import io.reactivex.SingleConverter;
import io.reactivex.parallel.ParallelFlowableConverter;

/**
 * 响应式转换器
 *
 * @param <T> 值类型
 */
public interface ReactiveConverter<T> extends ObservableConverter<T, ObservableChain<T>>,
        FlowableConverter<T, FlowableChain<T>>,
        ParallelFlowableConverter<T, ParallelChain<T>>,
        MaybeConverter<T, MaybeChain<T>>,
        SingleConverter<T, SingleChain<T>>,
        CompletableConverter<CompletableChain> {
}
