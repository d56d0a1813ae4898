/*
 * Reports WeChat as installed only when WeChatManager holds a context and the package manager
 * lists the WeChat package; without a context it gives false.
 */
package com.ushaqi.zhuishushenqi.message.util

import com.ushaqi.zhuishushenqi.plugin.social.wechat.WeChatManager

object WeChatUtils {
    fun isWeChatInstalled() =
            WeChatManager.context?.packageManager?.getInstalledPackages(0)?.any { it.packageName == "com.tencent.mm" } == true
}
