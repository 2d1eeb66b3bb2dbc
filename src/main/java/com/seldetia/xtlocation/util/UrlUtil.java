/*
 * Holds shared constants: a login identifier, a map type name, and relative endpoint paths for
 * device tracking, user accounts, followed people, location points, products, payment orders and
 * system settings. No path carries a scheme or host, so callers must join each one to a base
 * address before sending a request. All values are compile-time String constants, so code that
 * uses them inlines them and must be rebuilt after a change.
 */
package com.seldetia.xtlocation.util;

public class UrlUtil {

    public static final String LoginId="YOUR_LOGIN_ID";

    public static final String MapType = "Baidu";

    /**
     * These first two paths have capitalised segments and no .ypq suffix, unlike the rest.
     */
    public static final String getGpsDeviceData = "Location/Tracking";//设备位置
    public static final String getGpsTrackData = "Location/History";//历史轨迹
    public static final String login = "user/login.ypq";//登录
    public static final String logout = "user/logout.ypq";//登出
    public static final String sendAuthCode = "sms/sendAuthCode.ypq";//获取注册验证码
    public static final String updateUserInfo = "user/update.ypq";//修改用户信息
    public static final String cancelUser = "user/logOff.ypq";//注销用户
    public static final String queryListByUserId="carePeople/queryListByUserId.ypq";//根据用户id查关注人分页
    public static final String carePeopleAdd="carePeople/add.ypq";//关注人发送请求
    public static final String carePeopleDel="carePeople/del.ypq";//删除用户关注人记录及其设备
    public static final String carePeopleUpdate="carePeople/update.ypq";//关注人修改昵称
    public static final String aggreOrDeline="carePeople/aggreOrDeline.ypq";//接受或拒绝
    public static final String getUserInfo="user/getUserInfo.ypq";//根据用户id查询用户信息
    public static final String queryLocusByUserId="phoneLocus/queryByUserId.ypq";//根据用户id查询用户所有打点信息
    public static final String getMessageId="phoneLocus/getMessageId.ypq";//用户id获取环信id
    public static final String updateStatus="phoneLocus/updateStatus.ypq";//修改打点状态
    public static final String getUserlastLocus="userLocus/getUserlastLocus.ypq";//查询用户最后打点数据
    public static final String deleteLocus="phoneLocus/delById.ypq";//删除用户打点记录
    public static final String upLoadPic="phoneLocus/fileUpload.ypq";//上传图片
    public static final String pageAllOnLineProduct="qqlProduct/pageAllOnLineProduct.ypq";  // 首页产品信息接口
    public static final String getWeiXinOrderUrl="qqlOrder/getWeiXinOrderUrl.ypq";  // 微信生成支付订单接口
    public static final String getQrCodeOrderUrl="qqlOrder/getQrCodeOrderUrl.ypq";  // 支付宝生成支付订单接口
    /**
     * This path is shared by the next three constants as well, so nothing in the path can tell
     * these four lookups apart.
     */
    public static final String getAppId="qqlSystem/queryByKey.ypq";  // 获取微信支付的APPID
    /**
     * Unlike its neighbours, this one queries by group rather than by key.
     */
    public static final String isVipFree="qqlSystem/queryByGroup.ypq";  // 获取是否免费会员
    public static final String isDeviceAdShow="qqlSystem/queryByKey.ypq";  // 设备列表广告条的显示
    public static final String isDeviceGiftShow="qqlSystem/queryByKey.ypq";  // 设备列表免费赠送设备的显示
    public static final String isstandard="qqlSystem/queryByKey.ypq";  // 是否json数据规范


    /**
     * Follows a device from the phone, under carePeople like carePeopleAdd but on a separate path.
     */
    public static final String carePeopleGpsAdd="carePeople/addDevice.ypq";  // 手机端主动关注 设备接口
}
