/*
 * Drives the partner-post form and the post list against the backend that setUp starts, with setC
 * holding "token-13800000002". form fills the text fields of ReleasePartnerActivity and picks a
 * province through the picker dialog that pickerRoot reaches into. list calls findDancerList and
 * waits on a Partners answer. The tests publish a post and read it back under two level filters.
 * They also check that an empty explanation is caught both on the screen and by the server, and
 * that deleting post "1" as this user is refused.
 */
package com.elsanix.thousandnight.ui.findpartner;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elsanix.thousandnight.Answer;
import com.elsanix.thousandnight.Backend;
import com.elsanix.thousandnight.MyApplication;
import com.elsanix.thousandnight.R;
import com.elsanix.thousandnight.beans.DanceHallLists;
import com.elsanix.thousandnight.beans.FindPartnerBean;
import com.elsanix.thousandnight.network.HttpBack;
import com.elsanix.thousandnight.network.NetworkUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Partner posts: publishing one from its form, the filters of the list, deleting another's.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerPostsTest {

    /**
     * Runs before each test, so every test starts after Backend.start() and with the same token.
     */
    @Before
    public void setUp() {
        Backend.start();
        MyApplication.getInstance().setC("token-13800000002");
    }

    /**
     * Joins Answer's fields (answered, value) with the HttpBack callback type that findDancerList
     * takes; its body is empty, so its behaviour comes from Answer.
     */
    static class Partners extends Answer<FindPartnerBean> implements HttpBack<FindPartnerBean> {
    }

    /** The picker's title bar (cancel, title, confirm) and its list. */
    private static ViewGroup pickerRoot() {
        // The dialog's content frame holds the picker as its first child. Inside it, child 0 is
        // the title bar and child 1 the list. It reads the latest dialog on each call, so it is
        // meaningful only once the picker has opened.
        return (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The form with every field as its pickers and inputs leave it, the explanation given. */
    private static ReleasePartnerActivity form(String explain) {
        ReleasePartnerActivity form = Robolectric.buildActivity(ReleasePartnerActivity.class).setup().get();
        // ids and values are parallel arrays: values[i] goes into the view ids[i], so both need
        // the same length and order. The explanation passed in lands last, in et_explain.
        int[] ids = {R.id.tv_age, R.id.tv_sex, R.id.tv_height, R.id.tv_level, R.id.tv_profession,
                R.id.tv_dancetime, R.id.et_school, R.id.et_explain};
        String[] values = {"23", "女", "168", "专业", "摩登", "4", "雪域舞蹈学校", explain};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) form.findViewById(ids[i])).setText(values[i]);
        }
        // the province picker lists the provinces of the app's province.json once they are read
        Backend.idleUntil(() -> {
            // The tap sits inside the waited condition, so it is repeated until the dialog shows a
            // filled list, not just opened once.
            form.findViewById(R.id.tv_city).performClick();
            // The instanceof test guards the cast while the dialog's second child is not yet a
            // ListView.
            return pickerRoot().getChildAt(1) instanceof ListView && ((ListView) pickerRoot().getChildAt(1)).getCount() > 0;
        });
        ((ListView) pickerRoot().getChildAt(1)).performItemClick(null, 25, 25);
        ((ViewGroup) pickerRoot().getChildAt(0)).getChildAt(2).performClick();
        // By here, row 25 of the province list has been picked and confirmed with child 2 of the
        // title bar; the first test expects that row to set tv_city to "西藏自治区".
        return form;
    }

    /**
     * Fetches the post list with address and level as the filters and the other arguments fixed,
     * then waits until the answer has arrived before handing back its value.
     */
    private static FindPartnerBean list(String address, String level) {
        Partners answer = new Partners();
        NetworkUtils.getNetworkUtils().findDancerList("1", "0", "10", address, "1", "2", level, answer);
        Backend.idleUntil(answer::answered);
        return answer.value;
    }

    @Test
    public void aPublishedPostIsListedUnderItsFilters() {
        ReleasePartnerActivity form = form("找摩登舞伴");
        assertEquals("西藏自治区", ((TextView) form.findViewById(R.id.tv_city)).getText().toString());
        form.findViewById(R.id.tv_Confirmrelease).performClick();
        // Publishing is asynchronous, so the list is read only after the success toast, when the
        // post is on the server.
        Backend.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // Reads the first row under level "0"; the assertions rely on that row being the post just
        // published.
        DanceHallLists post = list("西藏自治区", "0").getDanceHallList().get(0);
        assertEquals("找摩登舞伴", post.getExplain());
        // These are the numbers the post comes back with for the form's "女" and "摩登", and the
        // nickname of the token's user.
        assertEquals(1, post.getSex());
        assertEquals(2, post.getDancesName());
        assertEquals("广场舞队长", post.getNickName());
        // The same province under level "1" has no rows, so the level filter leaves this post out.
        assertEquals(0, list("西藏自治区", "1").getDanceHallList().size());
    }

    @Test
    public void aFieldLeftEmptyIsNotSentAndTheServerRefusesIt() {
        // With an empty explanation, the screen refuses before anything is sent; the toast is
        // asserted right away with no wait.
        form("").findViewById(R.id.tv_Confirmrelease).performClick();
        assertEquals("请完善信息 再发布", ShadowToast.getTextOfLatestToast());

        Answer<Object> answer = new Answer<>();
        // Calls the save endpoint directly with empty fields to show that the server refuses them
        // too; answer.error holds its message.
        NetworkUtils.getNetworkUtils().getSavedancepartner("23", "1", "168", "0", "2", "4", "学校", "", "", "西藏自治区", answer);
        Backend.idleUntil(answer::answered);
        assertEquals("请完善信息", answer.error);
    }

    @Test
    public void someoneElsesPostIsNotDeleted() {
        ReleasePartnerActivity screen = Robolectric.buildActivity(ReleasePartnerActivity.class).setup().get();
        // Post "1" is not this user's, so the presenter's delete ends in the refusal toast awaited
        // below; the one screen serves as both constructor arguments.
        new DancePartnerP(screen, screen).getDeleteFindPartner("1");
        Backend.idleUntil(() -> "只能删除自己发布的信息".equals(ShadowToast.getTextOfLatestToast()));
    }
}
