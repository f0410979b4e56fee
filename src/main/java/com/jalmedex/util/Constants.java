/*
 * Holds shared string constants: SharedPreferences key names for login, usage time, guide and
 * channel data, plus server endpoints and storage paths relative to some root. The path constants
 * build on one another, so DB_FILE_PATH equals DB_PATH plus "jalmedex.db", giving
 * "/jalmedex/db/jalmedex.db". MEDIA_URL ends in "i=" so that a media id can be appended to it.
 * JALMEDEX_ACTION_URL is the address that QiniuUploader.requestToken posts its token request to.
 */
package com.jalmedex.util;

/**
 * 配置信息
 * <p/>
 * * SharedPreferences 存放位置 : /data/data/包名/shared_prefs
 */
public class Constants {

    // 第三方登录 unionID
    public final static String THIRD_UNIONID_TAG = "app.last.time.third.platform.unionid.tag";
    // 第三方登录 nickname
    public final static String THIRD_NICKNAME_TAG = "app.last.time.third.platform.nickname.tag";
    // 第三方登录 头像地址
    public final static String THIRD_HEADIMG_TAG = "app.last.time.third.platform.headimgurl.tag";


    // 登录后的个人资料标识
    public final static String PERSONAL_DATA_AFTER_LANDING = "personal.data.after.landing";



    // 记录应用使用时长
    public final static String USE_TIME_COUNT = "count.use.time";
    /**
     * Key names for recording usage time; only the strings are defined here, so every reader and
     * writer must use these exact values to share an entry.
     */
    public final static String USE_TIME_START = "count.use.time.start.time";
    public final static String USE_TIME_LOGIN_IN = "count.use.time.login.in.time";
    public final static String USE_TIME_LOGOUT = "count.use.time.program.login.out.time";
    public final static String USE_TIME_USERID = "count.use.time.userid";

    //存放上一次登录的用户信息
    public final static String USER_VERSION_INFO = "user_version_info";
    public final static String USER_VERSION_IS_CURRENT = "user_version_info_iscurrentuser";
    public final static String USER_VERSION_IS_SUCCESS = "user_version_info_issuccess";
    /**
     * application 基础地址
     */
    public final static String BASE_URL = "http://203.0.113.10:80";
    /**
     * 应用私有存储路径
     */
    public static final String JALMEDEX_PATH = "/jalmedex/";
    /**
     * download 下载路径
     */
    public static final String DOWNLOAD_PATH = JALMEDEX_PATH + "download/";
    /**
     * record 录音路径
     */
    public static final String RECORD_PATH = JALMEDEX_PATH + "record/";
    /**
     * temp 临时文件路径
     */
    public static final String TEMP_PATH = JALMEDEX_PATH + "temp/";
    /**
     * 存放数据库数据的路径
     */
    public final static String DB_PATH = JALMEDEX_PATH + "db/";
    /**
     * 存放数据库的文件路径
     */
    public final static String DB_FILE_PATH = "/jalmedex/db/jalmedex.db";
    /**
     * application 地址
     */
    public final static String JALMEDEX_ACTION_URL = "http://203.0.113.10:80/jalmedex/JalmeDexAction.do?openid='YingYongBao'";
    /**
     * Endpoint for upload requests; it uses the same host as BASE_URL but is written out in full
     * rather than derived from it.
     */
    public final static String UPLOAD_SERVLET_URL = "http://203.0.113.10:80/jalmedex/UploadServlet";
    /**
     * 上一次启动展示的背景大图路径
     */
    public final static String START_BG_IMAGE_PATH_TAG = "start.bg.image.file.path.tag";
    /**
     * 媒体库媒体地址
     */
    public final static String MEDIA_URL = BASE_URL + "/jalmedex/m?i=";

    /**
     * SharedPreferences配置文件名称
     */
    public final static String PREFERENCES_TAG = "shared.preferences.config.tag";
    /**
     * 最后一次展示引导页的版本号
     */
    public final static String LAST_GUIDE_VERSION_TAG = "last.show.start.guide.activity.version.tag";
    /**
     * 特殊标志 : 是否第一次进入主 activity 的标志
     */
    public static final String MAIN_GUIDE_TAG = "main.activity.show.guide.tag";


    /**
     * Five keys share one prefix, one key per stored channel or program attribute.
     */
    public static final String WEI_CHANNEL_ID_TAG = "wei.listen.channel.id.tag";
    public static final String WEI_CHANNEL_NAME_TAG = "wei.listen.channel.name.tag";
    public static final String WEI_CHANNEL_PIC_TAG = "wei.listen.channel.pic.tag";
    public static final String WEI_CHANNEL_PROGRAM_ID_TAG = "wei.listen.channel.program.id.tag";
    public static final String WEI_CHANNEL_PROGRAM_TAG = "wei.listen.channel.program.tag";


    /**
     * These keys, like the others, are plain names, so changing a string orphans any value already
     * saved under the old name.
     */
    public static final String WEI_PAINT_SAY_PICTURE_TAG = "wei.paint.say.picture.tag";
    public static final String WEI_PAINT_SONG_DOMAIN_TAG = "wei.paint.song.detail.song.domain.tag";

    // 是否登陆成功 标识
    public final static String LOGIN_FLAG_TAG = "app.last.time.is.login.tag";
    // 登陆平台 标识
    public final static String LOGIN_PLATFORM_TAG = "app.last.time.login.platform.tag";

    // 手机登录  手机号 标识
    public final static String LOGIN_PHONE_TAG = "app.last.time.login.phone.number.tag";
    // 手机登录  密码 标识
    public final static String LOGIN_PASSWORD_TAG = "app.last.time.login.password.tag";

    // 第三方登录 类型
    public final static String LOGIN_THIRD_TYPE_TAG = "app.last.time.third.platform.logintype.tag";


}
