package com.evdelix.channel_base.bean;

import com.seldalor.base_api.bean.SdkUserInfo;

/**
 * The union server's login answer, handed to onLoginRsp as it is.
 */
public class UnionLoginInfo extends SdkUserInfo {
}
