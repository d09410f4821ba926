/*
 * Response body read by fastjson, whose JSONField names bind the snake-case keys to these fields
 * on top of BaseResponse.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdResponse extends BaseResponse {
    /**
     * adposId
     */
    @JSONField(name = "adpos_id")
    public String adPosId;
    /**
     * 错误类型
     */
    @JSONField(name = "error_type")
    public String errorType;
    /**
     * 结果信息
     */
    @JSONField(name = "result_info")
    public String resultInfo;
}
