/*
 * Read-only data holder with private fields, getters only, and no setters or constructor
 * arguments. The nested NbarObject holds the bar settings.
 */
package com.obraren.sceneadsdk.keeplive.data;

/** The keep-alive notification bar the server configures: its kind, texts, icon and where a click jumps. */
public class NotificationBean {

    /**
     * Null until populated, so callers check it before reading NbarObject.
     */
    private NbarObject nbarObject;

    public NbarObject getNbarObject() {
        return nbarObject;
    }

    public static class NbarObject {
        /**
         * Plain int codes that are 0 when unset.
         */
        private int type;
        private int jumpType;
        private String jumpUrl;
        private String title;
        private String content;
        private String btnText;
        private String iconUrl;

        public int getType() {
            return type;
        }

        public int getJumpType() {
            return jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getBtnText() {
            return btnText;
        }

        public String getIconUrl() {
            return iconUrl;
        }
    }
}
