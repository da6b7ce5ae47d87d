package cn.com.elrotor.mobile.xhnmedia.video.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A video channel tab, as kept in the media database.
 */
@DatabaseTable(tableName = "VideoChannel")
public class VideoChannel implements Serializable {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField
    public String classid;
    @DatabaseField
    public String title;
    @DatabaseField
    public String type;
}
