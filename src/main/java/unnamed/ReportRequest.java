/*
 * A named report with string parameters. It is assembled by the nested builder, whose send wraps
 * the current name and parameters and hands them, with the chosen target, to the dispatcher
 * singleton.
 */
package unnamed;

import java.util.HashMap;

public class ReportRequest {
    /**
     * Null when the builder never received a parameter.
     */
    private final HashMap<String, String> params;
    private final String name;

    private ReportRequest(String name, HashMap<String, String> params) {
        this.name = name;
        this.params = params;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public String getName() {
        return name;
    }

    public static class ReportRequestBuilder {

        private HashMap<String, String> params;
        private String name;
        private ReportTarget target;

        public ReportRequestBuilder setTarget(ReportTarget target) {
            this.target = target;
            return this;
        }

        public void send() {
            // The builder's map is passed without copying, so parameters added after send also
            // change the sent request. Name and target may still be null here.
            ReportDispatcher.getInstance().dispatch(target, new ReportRequest(name, params));
        }

        public ReportRequestBuilder addParam(String key, String value) {
            // The map is created on first use, and a repeated key replaces the earlier value.
            if (params == null) {
                params = new HashMap<>();
            }
            params.put(key, value);
            return this;
        }

        public ReportRequestBuilder setName(String name) {
            this.name = name;
            return this;
        }
    }
}
