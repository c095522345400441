package com.alvavio.mz.famousknowledge.config;

/**
 * 全局常量与运行时共享的状态
 */
public class ConfigMZConstant {
    /**
     * 登录令牌，作为请求头 _mzsetk 发送；未登录时为空串（OkHttp 不接受 null 头）
     */
    public static String MZ_TOKEN = "";
    /**
     * 请求签名密钥：_mzmdfi = MD5(_mzuuid + SECRET_KEY)
     */
    public static final String SECRET_KEY = "mz.famousknowledge.sign";
    /**
     * 当前查看的大咖编号
     */
    public static String DKNO;
    /**
     * 当前课程封面
     */
    public static String CURRENT_COURSE_IMG;
    /**
     * 当前课程上次播放的位置
     */
    public static int CURRENT_COURSE_LAST_POSITION;
}
