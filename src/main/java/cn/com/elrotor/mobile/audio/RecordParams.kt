/*
 * Payload that AudioRecordManager serializes with GsonUtils for the page's setRecordAudioCallback;
 * property names become the JSON keys.
 */
package cn.com.elrotor.mobile.audio

import cn.com.elrotor.mobile.common.utils.NotProguard

@NotProguard
class RecordParams {
    var file_name:String = ""
    var action:String = ""
    var progress:Int = -1
    var upload_status:String = ""  //1成功 0失败 假如没有的话就是没有进行上传
    var audio_id: String = ""
    var audio_url: String = ""
}
