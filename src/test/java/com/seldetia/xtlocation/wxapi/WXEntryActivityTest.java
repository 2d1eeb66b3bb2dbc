/*
 * Sends WeChat SDK responses to WXEntryActivity in Robolectric and checks which toast each one
 * leaves and that the activity finishes. deliver writes the response into extras, adds the message
 * envelope fields and their checksum the way WeChat sends them, starts the activity, and returns
 * the latest toast text. A failed or cancelled login, and each share result, have their own
 * message.
 */
package com.seldetia.xtlocation.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /** The result as WeChat sends it: the response's extras and a checked message envelope. */
    private static String deliver(BaseResp resp, int errCode) throws Exception {
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp", pkg = "com.tencent.mm";
        int sdk = 0x27000D00;
        // The checksum is the MD5 of characters 1 to 8 of the joined content, SDK version, package
        // and a fixed suffix, written as 32 hex digits. The envelope extras below use the same
        // values, so changing one of them means changing both.
        byte[] md5 = MessageDigest.getInstance("MD5").digest((content + sdk + pkg + "mMcShCsTr").substring(1, 9).getBytes());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk).putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", String.format("%032x", new BigInteger(1, md5)).getBytes());
        // Clearing earlier toasts first makes a response that shows none return null, instead of
        // the text left by the previous call.
        ShadowToast.reset();
        // setup runs the activity through create, start and resume, and every response is required
        // to leave it finishing.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void resultsShowTheirToastAndClose() throws Exception {
        assertEquals("登录失败", deliver(new SendAuth.Resp(), BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("登录失败", deliver(new SendAuth.Resp(), BaseResp.ErrCode.ERR_AUTH_DENIED));
        assertEquals("微信分享失败", deliver(new SendMessageToWX.Resp(), BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("微信分享成功", deliver(new SendMessageToWX.Resp(), BaseResp.ErrCode.ERR_OK));
        // A successful login shows no toast at all.
        assertNull(deliver(new SendAuth.Resp(), BaseResp.ErrCode.ERR_OK));
    }
}
