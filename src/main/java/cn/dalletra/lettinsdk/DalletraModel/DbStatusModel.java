/*
 * Generic holder for an operation description together with a list of T. It has no JSONField
 * annotations, so fastjson derives each key from the getter name: getGetList yields the key
 * getList, and getParemeter yields paremeter.
 */
package cn.dalletra.lettinsdk.DalletraModel;

import java.util.List;

public class DbStatusModel<T> {
    /**
     * iconId and opt are primitive ints that default to 0, while id is a Long that stays null
     * until set.
     */
    private int iconId;
    private int opt;
    private Long id;
    private String paremeter;
    /**
     * Because T is erased at runtime, parsing without a type reference leaves the list elements as
     * fastjson's generic JSON objects.
     */
    private List<T> getList;
    private String tableName;

    public List<T> getGetList() {
        return getList;
    }

    public void setGetList(List<T> getList) {
        this.getList = getList;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getParemeter() {
        return paremeter;
    }

    public void setParemeter(String paremeter) {
        this.paremeter = paremeter;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public int getOpt() {
        return opt;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
