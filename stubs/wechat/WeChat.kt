// Stand-in for the WeChat app and its SDK (a sign-in service, not rebuilt): a login is
// answered at once with a fresh openid and access token of its own making.
package wechat

import java.util.UUID

object WeChat {
    fun login(result: (uid: String, accessToken: String) -> Unit) =
            result("openid-" + UUID.randomUUID(), UUID.randomUUID().toString())
}
