/*
 * Adds an error type and result info to BaseResponse, read from and written to the snake_case JSON
 * names error_type and result_info.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ErrorResponse2 extends BaseResponse{
    @JSONField(name = "error_type")
    public String errorType;

    @JSONField(name = "result_info")
    public String resultInfo;
}
