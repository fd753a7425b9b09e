/*
 * Covers an agent account that has not been approved. The agent logs in, passes the invite screen,
 * then walks the apply tab to the agreement, the two-sided ID-card upload and the success page.
 * Accounts are seeded and checked through the JSON state of the backend that BackendRule holds. A
 * test can therefore set up a refused application before login and read status, reason and stored
 * card files afterwards. Image picks are answered by handing the system chooser a small PNG
 * written to the activity's cache directory. Screens opened through AgentFlow are destroyed after
 * each test.
 */
package com.fenvalin.redianbusiness.module.agent;

import static com.fenvalin.redianbusiness.module.agent.AgentFlow.account;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.click;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.dialogView;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.fragment;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.login;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.next;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.open;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.tap;
import static com.fenvalin.redianbusiness.module.agent.AgentFlow.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.view.AgentRegisterActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.view.IDCardInfoActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.view.SuccessTipsActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHome.view.HomeActivity;
import com.fenvalin.redianbusiness.module.agent.home.ui.tabHomePage.fragment.view.HomeApplyFragment;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.WebViewActivity;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** An agent not yet approved applies: the apply tab, the agreement, the ID-card step and the success page. */
@RunWith(RobolectricTestRunner.class)
public class AgentApplyJobsTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void close() {
        AgentFlow.closeAll();
    }

    /** Logs in an agent that has not applied, skips the invite step and answers the apply tab. */
    private HomeApplyFragment applyTab(String mobile) {
        // For an account that has not applied, the screen started after login is the invite step.
        Activity invite = login(backend, mobile);
        // tv_right_1 on the invite screen moves on to home. click waits for that start and opens
        // the screen.
        HomeActivity home = click(invite, R.id.tv_right_1);
        // Returns only once the apply fragment has a view, so callers can read its widgets at
        // once.
        return fragment(home, HomeApplyFragment.class);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks an image for one side of the card through the system picker, as a user does. */
    private static void pick(IDCardInfoActivity page, int side, String name) throws Exception {
        // Tapping the side's area starts requests for a result. Those are drained until the system
        // chooser appears, and any other starts in between are skipped.
        tap(page.findViewById(side));
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(page).getNextStartedActivityForResult();
        } while (!Intent.ACTION_CHOOSER.equals(started.intent.getAction()));
        // A 64×40 RGB PNG in the cache directory serves as the picked photo, so no real image is
        // needed.
        File photo = new File(page.getCacheDir(), name);
        ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "png", photo);
        // Answers the chooser's own request with RESULT_OK and the file's URI as data, as the
        // picker would on a real device.
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void apply_aNewNumberReadsTheAgreementAndGoesOnToTheIdCardStep() {
        // A number with no account yet gets one that has not applied.
        HomeApplyFragment tab = applyTab("13900000099");
        // The account created for an unknown number starts with auth status 5, and the apply tab
        // shows its start label for that state.
        assertEquals(5, backend.backend.find("accounts", "mobile", "13900000099").getAsJsonObject("auth").get("status").getAsInt());
        View root = tab.getView();
        assertEquals("马上入驻", text(root, R.id.tv_operate));
        tap(root.findViewById(R.id.tv_operate));
        AgentRegisterActivity register = open(next(tab.getActivity()));

        // The agreement opens once its address arrived.
        Wait.until(() -> backend.paths().stream().filter("GET user/pub/v1/sys-setting/app-help/get"::equals).count() == 2);
        tap(register.findViewById(R.id.tv_rule));
        assertEquals(WebViewActivity.class.getName(), next(register).getComponent().getClassName());
        // Without the tick only the reminder shows.
        tap(register.findViewById(R.id.tv_operate));
        // Without the checkbox, the tap on tv_operate only shows the agreement reminder in a
        // dialog and starts no screen.
        assertEquals("我已阅读并同意《入驻协议》", ((TextView) dialogView(R.id.common_dialog_content_tv)).getText().toString());
        assertNull(started(register));
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        tap(register.findViewById(R.id.tv_operate));
        // With the box ticked, the same button opens the ID-card step.
        assertEquals(IDCardInfoActivity.class.getName(), next(register).getComponent().getClassName());
        // The apply tab now continues straight to the ID-card step.
        Wait.until(() -> "继续申请 1/1".equals(text(root, R.id.tv_operate)));
    }

    @Test
    public void applyIdCard_uploadsBothSidesAndHandsTheApplicationIn() throws Exception {
        // NEW_AGENT logs in the account read below as 20004, which has not applied yet.
        HomeApplyFragment tab = applyTab(AgentStartJobsTest.NEW_AGENT);
        HomeActivity home = (HomeActivity) tab.getActivity();
        tap(tab.getView().findViewById(R.id.tv_operate));
        AgentRegisterActivity register = open(next(home));
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        tap(register.findViewById(R.id.tv_operate));
        IDCardInfoActivity idcard = open(next(register));
        pick(idcard, R.id.rl_card_front, "front.png");
        // The front counts as uploaded once its success tip turns visible.
        Wait.until(() -> idcard.findViewById(R.id.tv_success_tips_front).getVisibility() == View.VISIBLE);
        // One side is not enough to hand in.
        assertFalse(idcard.findViewById(R.id.tv_operate).isEnabled());
        // With only the front given, the button is disabled and this tap has no effect. The check
        // after the back is picked confirms that nothing was submitted.
        tap(idcard.findViewById(R.id.tv_operate));
        pick(idcard, R.id.rl_card_reverse, "back.png");
        // Both sides are now given: the hand-in button turns enabled, yet no recommit request has
        // been sent before it is tapped.
        Wait.until(() -> idcard.findViewById(R.id.tv_operate).isEnabled());
        assertFalse(backend.paths().contains("POST user/pri/agent/recommit"));

        // Handing in opens the success page and finishes the ID-card screen. The account's status
        // then becomes 1, and both card URLs resolve to files the backend stored.
        tap(idcard.findViewById(R.id.tv_operate));
        SuccessTipsActivity success = open(next(idcard));
        assertTrue(idcard.isFinishing());
        JsonObject auth = account(backend, "20004").getAsJsonObject("auth");
        assertEquals(1, auth.get("status").getAsInt());
        JsonObject card = auth.getAsJsonObject("idcardParam");
        assertNotNull(backend.backend.file(card.get("faceUrl").getAsString()));
        assertNotNull(backend.backend.file(card.get("backUrl").getAsString()));

        // The home screen asked again and now shows the application under review.
        Wait.until(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f ->
                f instanceof HomeApplyFragment && f.getView() != null && "资料审核中…".equals(text(f.getView(), R.id.tv_operate))));
        // The success page's button leads back to home.
        tap(success.findViewById(R.id.tv_operate));
        assertEquals(HomeActivity.class.getName(), next(success).getComponent().getClassName());
    }

    @Test
    public void applyRefused_showsTheReasonAndResubmitsThePreviousCard() {
        // Before login, account 20004 is made a refused application: status 3, a reason, and the
        // URLs of earlier card sides under idcardParam.
        JsonObject auth = account(backend, "20004").getAsJsonObject("auth");
        auth.addProperty("status", 3);
        auth.addProperty("reason", "身份证照片模糊");
        JsonObject card = new JsonObject();
        card.addProperty("faceUrl", "https://img.example/face.jpg");
        card.addProperty("backUrl", "https://img.example/back.jpg");
        auth.add("idcardParam", card);
        HomeApplyFragment tab = applyTab(AgentStartJobsTest.NEW_AGENT);
        View root = tab.getView();
        // The refused state shows the resubmit label together with the check tips.
        assertEquals("再次提交", text(root, R.id.tv_operate));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_check_tips).getVisibility());
        // Tapping the refusal row reveals the stored reason.
        tap(root.findViewById(R.id.rl_refuse));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_refuse_reason).getVisibility());
        assertEquals("身份证照片模糊", text(root, R.id.tv_refuse_reason));

        tap(root.findViewById(R.id.tv_operate));
        IDCardInfoActivity idcard = open(next(tab.getActivity()));
        // The sides of the refused application count as given: it can be handed in at once.
        assertTrue(idcard.findViewById(R.id.tv_operate).isEnabled());
        // Handing in reuses the earlier sides. The test waits on the same auth object it seeded
        // until the backend sets status 1.
        tap(idcard.findViewById(R.id.tv_operate));
        Wait.until(() -> auth.get("status").getAsInt() == 1);
        // Resubmitting removes the old refusal reason from the account.
        assertFalse(auth.has("reason"));
    }
}
