package unnamed;

/**
 * 可配置基础地址与公共头的请求客户端
 */
public interface ConfigurableRequest extends RequestChain, ReportTarget {
}
