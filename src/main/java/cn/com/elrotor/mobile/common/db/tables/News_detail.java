/*
 * An ORMLite row of the News_detail table holding one stored article, keyed by ID. The body, media
 * and list fields are long text columns, while counters and flags are ints. equals compares every
 * field, so two copies match only when nothing differs. hashCode uses only three of those fields,
 * which keeps it consistent with equals.
 */
package cn.com.elrotor.mobile.common.db.tables;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Objects;

/**
 * One stored news article: its content, counts, media and the related / push lists as JSON.
 */
@DatabaseTable(tableName = "News_detail")
public class News_detail {
    /**
     * ID is the table's primary key, so DAO lookups by id use it.
     */
    @DatabaseField(id = true)
    public String ID;
    @DatabaseField
    public String ClassID;
    @DatabaseField
    public String desc;
    @DatabaseField
    public int isStore;
    @DatabaseField
    public int css_type;
    @DatabaseField
    public String title;
    @DatabaseField
    public String share_desc;
    @DatabaseField
    public String share_img;
    @DatabaseField
    public String ParentID;
    @DatabaseField
    public String ParentName;
    @DatabaseField
    public String icon_like;
    @DatabaseField
    public String icon_liked;
    /**
     * LONG_STRING maps to an unbounded text column instead of ORMLite's width-limited default
     * string. The article body and the other fields marked the same way need it.
     */
    @DatabaseField(dataType = DataType.LONG_STRING)
    public String Content;
    @DatabaseField
    public String Editor;
    @DatabaseField
    public String Author;
    @DatabaseField
    public long PublishTime;
    @DatabaseField
    public String ClassCn;
    @DatabaseField
    public String Url;
    @DatabaseField
    public String absContent;
    @DatabaseField(dataType = DataType.LONG_STRING)
    public String video;
    @DatabaseField
    public String pic;
    @DatabaseField
    public int Hits;
    @DatabaseField
    public int reply;
    @DatabaseField
    public String replynumber;
    @DatabaseField
    public int zan;
    @DatabaseField
    public int isreply;
    @DatabaseField
    public int issupport;
    @DatabaseField
    public int isindex;
    @DatabaseField
    public int tnum;
    @DatabaseField(dataType = DataType.LONG_STRING)
    public String tuji;
    @DatabaseField(dataType = DataType.LONG_STRING)
    public String img;
    @DatabaseField(dataType = DataType.LONG_STRING)
    public String audio;
    @DatabaseField(dataType = DataType.LONG_STRING)
    public String contentvideo;
    @DatabaseField(dataType = DataType.LONG_STRING)
    public String huati;
    @DatabaseField(dataType = DataType.LONG_STRING)
    public String adimg;
    @DatabaseField
    public String editor_text;
    @DatabaseField(dataType = DataType.LONG_STRING)
    public String related;
    @DatabaseField(dataType = DataType.LONG_STRING)
    public String pushlist;

    @Override
    public boolean equals(Object o) {
        // A same-reference check returns early. instanceof also rejects null, so equals(null) is
        // false.
        if (this == o) return true;
        if (!(o instanceof News_detail)) return false;
        News_detail that = (News_detail) o;
        // Reference fields use Objects.equals, so two nulls match, while primitive fields use ==.
        // Example: two copies that differ only in Hits, 10 against 11, are not equal.
        return Objects.equals(ID, that.ID)
                && Objects.equals(ClassID, that.ClassID)
                && Objects.equals(desc, that.desc)
                && isStore == that.isStore
                && css_type == that.css_type
                && Objects.equals(title, that.title)
                && Objects.equals(share_desc, that.share_desc)
                && Objects.equals(share_img, that.share_img)
                && Objects.equals(ParentID, that.ParentID)
                && Objects.equals(ParentName, that.ParentName)
                && Objects.equals(icon_like, that.icon_like)
                && Objects.equals(icon_liked, that.icon_liked)
                && Objects.equals(Content, that.Content)
                && Objects.equals(Editor, that.Editor)
                && Objects.equals(Author, that.Author)
                && PublishTime == that.PublishTime
                && Objects.equals(ClassCn, that.ClassCn)
                && Objects.equals(Url, that.Url)
                && Objects.equals(absContent, that.absContent)
                && Objects.equals(video, that.video)
                && Objects.equals(pic, that.pic)
                && Hits == that.Hits
                && reply == that.reply
                && Objects.equals(replynumber, that.replynumber)
                && zan == that.zan
                && isreply == that.isreply
                && issupport == that.issupport
                && isindex == that.isindex
                && tnum == that.tnum
                && Objects.equals(tuji, that.tuji)
                && Objects.equals(img, that.img)
                && Objects.equals(audio, that.audio)
                && Objects.equals(contentvideo, that.contentvideo)
                && Objects.equals(huati, that.huati)
                && Objects.equals(adimg, that.adimg)
                && Objects.equals(editor_text, that.editor_text)
                && Objects.equals(related, that.related)
                && Objects.equals(pushlist, that.pushlist);
    }

    @Override
    public int hashCode() {
        // Only ID, title and Content feed the hash. Equal objects share all three, so they always
        // hash alike, while copies differing only in counters share a hash but stay unequal.
        // Changing one of these three public fields while the object sits in a hash-based
        // collection leaves it filed under its old hash.
        return Objects.hash(ID, title, Content);
    }
}
