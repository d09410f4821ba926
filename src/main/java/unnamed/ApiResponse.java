/*
 * Gson model for a server reply whose resp_common object carries a ret code; isSuccess is true
 * only when that code is 0.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @SerializedName("resp_common")
    private CommonResponse respCommon;

    public boolean isSuccess() {
        return respCommon.code == 0;
    }

    public CommonResponse getRespCommon() {
        return respCommon;
    }

    public static class CommonResponse {
        @SerializedName("ret")
        private int code;

        public int getCode() {
            return code;
        }
    }
}
