/*
 * A stored news column, kept as a row of ORMLite table dingyue_list and keyed by classId. Fields
 * the server decides, such as the urls and banner ids, have only getters here. The user-side
 * fields isSubscribed, isCity and sort, plus classId and title, also have setters.
 * sameServerFields compares only the server-side fields, so a refreshed copy can be checked
 * against the stored one without the user's subscription or order counting as a difference.
 */
package cn.com.elrotor.mobile.common.db.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One news column (channel) of the home tab as the server lists it, with the user's subscription:
 * subscribed columns show as tabs in {@code sort} order; a disabled column never shows.
 */
@DatabaseTable(tableName = "dingyue_list")
public class Dingyue_list implements Serializable {
    /**
     * classId is the primary key, so DAO lookups by id match on it, and two columns with the same
     * classId share one row.
     */
    @DatabaseField(id = true)
    private String classId;
    @DatabaseField
    private String title;
    @DatabaseField
    private String listType;
    @DatabaseField
    private String url;
    @DatabaseField
    private String channelType;
    @DatabaseField
    private String channelStyle;
    @DatabaseField
    private String channelExtra;
    @DatabaseField
    private String bannerId;
    @DatabaseField
    private String bannerType;
    @DatabaseField
    private String siteId;
    @DatabaseField
    private String hot24Id;
    @DatabaseField
    private String listUrl;
    @DatabaseField
    private String from;
    @DatabaseField
    private int isSubscribed;
    @DatabaseField
    private int isDisabled;
    @DatabaseField
    private int isCity;
    /**
     * sort is left out of sameServerFields, like isSubscribed and isCity, so reordering never
     * makes a server copy look different.
     */
    @DatabaseField
    private int sort;

    public String getClassId() { return classId; }
    public void setClassId(String classId) { this.classId = classId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getListType() { return listType; }
    public String getUrl() { return url; }
    public String getChannelType() { return channelType; }
    public String getChannelStyle() { return channelStyle; }
    public String getChannelExtra() { return channelExtra; }
    public String getBannerId() { return bannerId; }
    public String getBannerType() { return bannerType; }
    public String getSiteId() { return siteId; }
    public String getHot24Id() { return hot24Id; }
    public String getListUrl() { return listUrl; }
    public String getFrom() { return from; }
    public int getIsSubscribed() { return isSubscribed; }
    public void setIsSubscribed(int isSubscribed) { this.isSubscribed = isSubscribed; }
    public int getIsDisabled() { return isDisabled; }
    public int getIsCity() { return isCity; }
    public void setIsCity(int isCity) { this.isCity = isCity; }
    public int getSort() { return sort; }
    public void setSort(int sort) { this.sort = sort; }

    /** Whether the server's copy differs from the stored one in anything the server decides. */
    public boolean sameServerFields(Dingyue_list other) {
        // other must not be null. Compares the twelve string fields null-safely plus isDisabled;
        // classId, isSubscribed, isCity and sort are not compared. Example: a stored row with
        // isSubscribed 1 and a server copy with 0 still compare as the same when every compared
        // field matches. A change of isDisabled from 0 to 1 makes them differ.
        return eq(title, other.title) && eq(listType, other.listType) && eq(url, other.url)
                && eq(channelType, other.channelType) && eq(channelStyle, other.channelStyle)
                && eq(channelExtra, other.channelExtra) && eq(bannerId, other.bannerId)
                && eq(bannerType, other.bannerType) && eq(siteId, other.siteId) && eq(hot24Id, other.hot24Id)
                && eq(listUrl, other.listUrl) && eq(from, other.from) && isDisabled == other.isDisabled;
    }

    private static boolean eq(Object a, Object b) {
        // Two nulls count as equal and a null against a non-null as different; otherwise the first
        // value's equals decides.
        return a == null ? b == null : a.equals(b);
    }
}
