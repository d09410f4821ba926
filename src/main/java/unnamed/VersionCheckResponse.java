/*
 * Public fields only, with no logic; whoever parses the answer fills them in.
 */
package unnamed;

/**
 * 版本检查的应答：是否成功、是否有新版本，及其标题和内容。
 */
public class VersionCheckResponse {
    public boolean success;
    public boolean flag;
    public String content;
    public String title;
}
