/*
 * Mutable bean for one push message, mirrored column by column in PushDataModel's table. id holds
 * the database row id, which is set after a batch insert or when the row is read back.
 * copyMessageInfo transfers every other field, so an object tied to an existing row can take new
 * contents and still be updated by its id.
 */
package com.obraren.stepaward.push.data;

/** A push message kept in the message list and its database table. */
public class MessageInfo {
    /**
     * 0 until the message is inserted or loaded; PushDataModel matches updates and deletes on this
     * value.
     */
    private long id;
    /**
     * Defaults to -1 rather than 0 when no user is assigned.
     */
    private int userId = -1;
    private String serverId;
    private String title;
    private String content;
    private String responseParams;
    private int notifyType;
    private int clientStat;
    private long sendTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getResponseParams() {
        return responseParams;
    }

    public void setResponseParams(String responseParams) {
        this.responseParams = responseParams;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public int getClientStat() {
        return clientStat;
    }

    public void setClientStat(int clientStat) {
        this.clientStat = clientStat;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * Leaves id untouched, so after copying, updateMessageToDb still targets this object's row.
     * other must be non-null.
     */
    public void copyMessageInfo(MessageInfo other) {
        userId = other.userId;
        serverId = other.serverId;
        title = other.title;
        content = other.content;
        responseParams = other.responseParams;
        notifyType = other.notifyType;
        clientStat = other.clientStat;
        sendTime = other.sendTime;
    }

    @Override
    public String toString() {
        // Lists every field, including content, for logging.
        return "MessageInfo{id=" + id + ", userId=" + userId + ", serverId=" + serverId + ", title=" + title
                + ", content=" + content + ", responseParams=" + responseParams + ", notifyType=" + notifyType
                + ", clientStat=" + clientStat + ", sendTime=" + sendTime + "}";
    }
}
