package cn.jalvirex.dalletra3g.model;

import java.io.Serializable;

/**
 * One notice of the message centre, as the cloud lists it. read and delete are kept on the phone
 * only: the stored copy of the list carries them over to a fresh server list.
 */
public class MessageNoticeModel implements Serializable {

    private int id;
    private int type;
    private String titleName;
    private String content;
    private String uri;
    private String createTime;
    private boolean read;
    private boolean delete;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
