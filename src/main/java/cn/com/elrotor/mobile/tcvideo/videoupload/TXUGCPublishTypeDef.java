package cn.com.elrotor.mobile.tcvideo.videoupload;

/** What a media upload takes, reports and answers (see TXUGCPublish). */
public class TXUGCPublishTypeDef {

    public static class TXPublishParam {
        /** The name the upload is stored under. */
        public String fileName;
        /** The upload signature issued by the app's server. */
        public String signature;
        /** The local file to upload. */
        public String videoPath;
    }

    public static class TXPublishResult {
        /** 0 when the upload succeeded. */
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoURL;
    }

    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }
}
