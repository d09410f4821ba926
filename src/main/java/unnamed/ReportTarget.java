/*
 * One method takes a ReportRequest carrying the network config to apply.
 */
package unnamed;

/**
 * 接收网络配置（基础地址与公共头）的一方
 */
public interface ReportTarget {
    void setConfig(ReportRequest reportRequest);
}
