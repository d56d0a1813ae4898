/*
 * Drives the withdrawal flow end to end under Robolectric, against a convert server started from a
 * script. It checks dialogs, toasts, page content and the stored withdraw record. Tests wait by
 * polling, because requests run on background threads.
 */
package com.android.zhuishushenqi.module.task.redpacket.withdraw

import android.content.Intent
import android.os.Looper.getMainLooper
import android.widget.Button
import android.widget.TextView
import app.prefs.SessionPrefs
import com.android.sys.ctsytxs.WithdrawActivity
import com.android.zhuishushenqi.model.event.*
import com.android.zhuishushenqi.module.task.redpacket.withdraw.action.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.net.Socket
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class WithdrawFlowTest {
    companion object {
        private lateinit var server: Process

        @BeforeClass @JvmStatic
        fun startServer() {
            // The server's output shares the test's console. The loop below retries every 50 ms,
            // with no upper bound, until the port accepts a connection.
            server = ProcessBuilder("python3", "stubs/convert_server.py").inheritIO().start()
            while (runCatching { Socket("localhost", 8765).close() }.isFailure) Thread.sleep(50)
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.destroy()
    }

    /**
     * JUnit builds a new instance for each test, so each test gets its own activity, started with
     * level 3.
     */
    private val activity = Robolectric.buildActivity(WithdrawActivity::class.java, Intent().putExtra("level", 3)).setup().get()

    private fun content() = shadowOf(activity).contentView

    /**
     * Polls up to 200 times with 25 ms pauses, about five seconds in all, and idles the main
     * looper each round so results posted by RxUtils get delivered. It fails if the condition
     * never holds.
     */
    private fun until(done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            Thread.sleep(25)
            shadowOf(getMainLooper()).idle()
        }
        fail("timed out")
    }

    private fun record() = SessionPrefs.getPreferences().getString("last_withdraw_success", null)

    @Before
    fun signIn() = SessionPrefs.getSession().putString("token", UUID.randomUUID().toString())

    @Test
    fun screen() {
        val packages = shadowOf(activity.packageManager)
        packages.addPackage("com.tencent.mm")
        // The first tap runs with WeChat listed as installed. Both taps must end in the same
        // success dialog for level 3.
        for (shown in 1..2) {
            content().performClick()
            until { ShadowDialog.getShownDialogs().size == shown }
            assertEquals("提现成功: 档位3", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
            packages.removePackage("com.tencent.mm") // the second tap must not bind again
        }
        assertNotNull(record())
        // The record is written to the preferences store, not the session store.
        assertNull(SessionPrefs.getSession().getString("last_withdraw_success", null))
    }

    @Test
    fun bindWithoutWeChatShowsTheInstallToast() {
        // No WeChat package is added here, so the tap should end in the install prompt toast.
        content().performClick()
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请安装微信客户端后重试", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refusedBindRunsTheFailAction() {
        var failed = false
        // An empty uid and token must make the bind fail and run the given fail action.
        WeChatBindAction(null, Action { failed = true }, activity).onWXLoginResult(WXLoginResultEvent(SocialLoginUserInfo("", "")))
        until { failed }
    }

    @Test
    fun withdrawWhileNotBoundShowsTheRefusalOnThePage() {
        // With a fresh token and no bind step, a direct withdrawal is expected to be refused,
        // shown on the page, and to leave no record.
        WeixinWithdrawAction(WithDrawResultPageAction(activity)).setLevel(1).doAction()
        until { content() !is Button }
        assertEquals("请先绑定微信", (content() as TextView).text)
        assertNull(record())
    }
}
