/*
 * Saves an extract the way the swipe feed does. It gets an upload signature from VipPriceP,
 * uploads a small file with TXUGCPublish and registers the result with addusermusicextract. It
 * then lists extracts through NetworkUtils as the owner and as another user, and deletes the
 * extract as the owner. The test is the callback target for the presenter and the uploader, and
 * each step waits on the field that the previous step's callback sets.
 */
package com.elsanix.thousandnight.ui.musicclip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.beans.BaseBean;
import com.elsanix.thousandnight.beans.BuyLiveBean;
import com.elsanix.thousandnight.beans.BuySinglemMusicVipBean;
import com.elsanix.thousandnight.beans.MusicBean;
import com.elsanix.thousandnight.beans.SelectUserMusicVipBean;
import com.elsanix.thousandnight.beans.SignatureBean;
import com.elsanix.thousandnight.beans.UserMusicStatusBean;
import com.elsanix.thousandnight.beans.VipPriceBean;
import com.elsanix.thousandnight.beans.WeChatBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;
import com.elsanix.thousandnight.ui.musicclip.getvipprice.VipPriceP;
import com.elsanix.thousandnight.ui.musicclip.upload.videoupload.TXUGCPublish;
import com.elsanix.thousandnight.ui.musicclip.upload.videoupload.TXUGCPublishTypeDef;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Music extracted from a video as the swipe feed saves it (signature, upload, addUserMusicExtract):
 * listed among my extracts for me only, then deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtractSaveTest implements VipPriceP.VipPrice, TXUGCPublishTypeDef.ITXVideoPublishListener {
    /**
     * Each field starts empty and is set by one callback, and each wait polls one of them.
     */
    private String signature;
    private TXUGCPublishTypeDef.TXPublishResult uploaded;
    private boolean saved;
    private ArrayList<MusicBean> extracts;
    private String deleted;

    /**
     * Only the array callback stores anything. The other branches are empty, so a failing list
     * request never sets extracts.
     */
    private HttpBack<MusicBean> list = new HttpBack<MusicBean>() {
        public void onSuccess(ArrayList<MusicBean> data) {
            extracts = data;
        }

        public void onSuccess(MusicBean data) {
        }

        public void onSuccess(String msg) {
        }

        public void onFailure(String code, String msg) {
        }
    };

    @Test
    public void anExtractIsListedForItsOwnerAndDeleted() throws Exception {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000001");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VipPriceP vip = new VipPriceP(this, activity);
        vip.getSignature();
        // The signature must arrive before publishing, because it goes into the upload parameters.
        Backend.idleUntil(() -> signature != null);
        File mp3 = File.createTempFile("extract", ".mp3");
        Files.write(mp3.toPath(), new byte[]{1, 2, 3});
        TXUGCPublish publish = new TXUGCPublish(activity, "independence_android");
        publish.setListener(this);
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        param.signature = signature;
        // Three bytes are enough because only the returned URL and id are used afterwards.
        param.videoPath = mp3.getPath();
        publish.publishVideo(param);
        Backend.idleUntil(() -> uploaded != null);
        // The nanoTime suffix makes the name unique, so the checks cannot match an extract left
        // from an earlier run on the same backend.
        String name = "提取" + System.nanoTime();
        vip.addusermusicextract(name, uploaded.videoURL, uploaded.videoId);
        Backend.idleUntil(() -> saved);

        NetworkUtils.getNetworkUtils().UserMusicExtractList(1, 15, list);
        Backend.idleUntil(() -> extracts != null);
        // The new extract is expected at the head of page 1 with 15 per page.
        MusicBean mine = extracts.get(0);
        assertEquals(name, mine.getName());
        assertEquals(uploaded.videoURL, mine.getUrl());

        // Switching the token makes the next request come from user 2, whose list must not contain
        // user 1's extract.
        MyApplication.getInstance().setC("token-13800000002");
        extracts = null;
        NetworkUtils.getNetworkUtils().UserMusicExtractList(1, 15, list);
        Backend.idleUntil(() -> extracts != null);
        for (MusicBean other : extracts) {
            assertTrue(!name.equals(other.getName()));
        }

        // The token returns to the owner so the delete is made as the user who saved the extract.
        MyApplication.getInstance().setC("token-13800000001");
        NetworkUtils.getNetworkUtils().getDeleteUserMusicClip(String.valueOf(mine.getMusicId()), mine.getFileId(), new HttpBack<BaseBean>() {
            public void onSuccess(ArrayList<BaseBean> data) {
            }

            public void onSuccess(BaseBean data) {
            }

            public void onSuccess(String msg) {
                deleted = msg;
            }

            public void onFailure(String code, String msg) {
                // Storing the failure code also ends the wait, and the assertion then shows the
                // code instead of hanging.
                deleted = code;
            }
        });
        Backend.idleUntil(() -> deleted != null);
        assertEquals("删除成功", deleted);
        extracts = null;
        NetworkUtils.getNetworkUtils().UserMusicExtractList(1, 15, list);
        Backend.idleUntil(() -> extracts != null);
        // After the delete, the list is either empty or its head is no longer this extract.
        assertTrue(extracts.isEmpty() || !name.equals(extracts.get(0).getName()));
    }

    public void onPublishProgress(long uploadBytes, long totalBytes) {
    }

    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        uploaded = result;
    }

    public void setSignature(SignatureBean bean) {
        signature = bean.getSignature();
    }

    public void setUserExtract() {
        saved = true;
    }

    public void setVipPrice(ArrayList<VipPriceBean> list) {
    }

    public void setbuylive(BuyLiveBean bean) {
    }

    public void setalipayMusicVip(String string) {
    }

    public void setIsVip(SelectUserMusicVipBean bean) {
    }

    public void setSelectUserMusicVip(SelectUserMusicVipBean bean) {
    }

    public void setBuySinglemMusicVip(BuySinglemMusicVipBean bean) {
    }

    public void setUsersingleMusicVip(BaseBean bean) {
    }

    public void setUserMusicStatus(UserMusicStatusBean bean) {
    }

    public void setwechatpayMusicVip(WeChatBean bean) {
    }

    public void setUserMusicClip() {
    }

    public void setErrors(String errors) {
    }
}
