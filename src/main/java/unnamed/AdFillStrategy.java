package unnamed;

import java.util.Observer;

/** 竞价组：观察同一次请求的分层组，它们的加载与结果事件由它汇总 */
public interface AdFillStrategy extends Observer {
}
