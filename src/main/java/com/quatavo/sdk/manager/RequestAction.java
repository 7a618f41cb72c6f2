package com.quatavo.sdk.manager;

/**
 * Tags each request so its reply reaches the right handler via RequestParams and AGCallBack. Some
 * values share an endpoint: ACTION_PAYUSERINFO and ACTION_PC_PWD_MANAGER both call User/GetInfo,
 * so only the action tells the replies apart.
 */
public enum RequestAction {
    ACTION_PAYINIT,                   // 支付初始化
    ACTION_PAYMAKEDEAL,               // 创建订单 + 支付
    ACTION_PAYMAKEANDPAYDEAL,
    ACTION_PAYVERIFYDATA,             //验证码验证
    ACTION_PAYCHECKDEAL,             //查询订单状态
    ACTION_PAYPASSPORTPAYPASSWORD,    // 根据账号和密码判断是否有支付密码
    ACTION_PAYUSERINFO,               // 获取用户信息，金额信息
    ACTION_PAYRECHARGE,               // 生成充值订单号

    ACTION_LOGIN,                     // 登录
    ACTION_LOGINAUTO,
    ACTION_LOGOUT,                    // 注销
    ACTION_REGISTER,                   // 注册
    ACTION_OBTAINPHONEVERIFYCODE,      // 获取手机验证码
    ACTION_CHECKOUTPHONEVERIFYCODE,   //校验手机验证码
    ACTION_FINDPWD,                    //找回密码

    //个人中心
    ACTION_MODIFYPWD,                     // 修改密码
    ACTION_RESETLOGINPASSWORD,            // 重置登录密码
    ACTION_BINDTELEPHONE,                 // 绑定手机号
    ACTION_MSG_LOGIN,

    //其他
    ACTION_GETUSERNAMELISTBYDEVICE,
    ACTION_VERCHECK,                  //版本检查
    ACTION_CHECKEVERSION,

    ACTION_CDKEY_OPEN,
    ACTION_CDKEY_VERIFY,              // cdkey校验

    ACTION_FLOAT_BOBBLE,              // 悬浮球联网

    //个人中心
    ACTION_PC_INVITATION,             //填写邀请码
    ACTION_PC_PWD_MANAGER,            //密码管理
    ACTION_PC_PWD_MANAGER_PHONE_CHANGE,
    ACTION_PC_PM_MODIFY_LOGIN_PWD,    //密码管理修改登录密码
    ACTION_PC_PM_MODIFY_PAY_PWD,      //密码管理修改支付密码
    ACTION_PC_PM_NO_PWD,              //支付密码免密の获取
    ACTION_PC_PM_NO_PWD_SAVE,         //支付密码免密の设定
    ACTION_PC_Brush_Little,           //刷小号
    ACTION_PC_WALLET_LOGIN,           //充值登录
    ACTION_PC_WALLET,                 //财富小包
    ACTION_PC_SUBINFO,                //渠道子账号信息
}
