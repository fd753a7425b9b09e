package com.fenvalin.redianbusiness.module.business.home.ui.takeaway;

import static com.fenvalin.redianbusiness.module.business.home.ui.takeaway.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.ActivityCreateActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.ActivityDetailActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.CateringHomeActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.CreateFanCouponActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.CreateGetCouponActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.MyActivityActivity;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The shop's marketing activities. */
@RunWith(RobolectricTestRunner.class)
public class TakeawayActivityTest {
    @Rule
    public final BackendRule b = new BackendRule();

    @Before
    public void setUp() {
        // Steps keeps the rule in a static field that home() logs in against, so this has to run
        // before any step.
        with(b);
    }

    @After
    public void tearDown() {
        // Pauses, stops and destroys every controller Steps still tracks and clears its parent
        // links, so the static maps carry no screen into the next test.
        closeAll();
    }

    /** 营销活动, showing the activities under way (the seed has one full reduction). */
    private MyActivityActivity activities() {
        CateringHomeActivity home = catering();
        click(home, R.id.rl_activity);
        MyActivityActivity list = next(home);
        // The list fills only after its page request is answered, so this polls the adapter's item
        // count instead of asserting it once.
        Wait.until(() -> count(list, R.id.rv_activity) == 1);
        return list;
    }

    /** 创建活动, then the kind of activity. */
    private <T extends Activity> T create(MyActivityActivity list, int kind) {
        click(list, R.id.rl_create_activity);
        // The create click shows a chooser dialog; kind is the id of one of its entries, as
        // tv_reduce, tv_coupon or tv_fan.
        click(ShadowDialog.getLatestDialog().findViewById(kind));
        // next waits for the started screen, pauses and stops the list, and records the list as
        // its parent so a later back resumes it.
        return next(list);
    }

    /** Start and end today, through the date picker. */
    private static void today(Activity a) {
        click(a, R.id.tv_start_date);
        // inDialog searches shown dialogs newest first, so "确定" hits the picker just opened.
        inDialog("确定");
        click(a, R.id.tv_end_date);
        inDialog("确定");
    }

    private static void tier(Activity a, int position, String threshold, String reduction) {
        // row lays the list out at 1080 by 4000 so the holder exists; position 1 exists only after
        // tv_add has added a second tier.
        View row = row(a, R.id.rv_reduction, position);
        fill(row, R.id.edt_doorsill_money, threshold);
        fill(row, R.id.edt_subtract_money, reduction);
    }

    @Test
    public void activitiesAreListedByStatus() {
        MyActivityActivity list = activities();
        assertEquals("满30减5", text(row(list, R.id.rv_activity, 0), R.id.tv_tag));
        tap(list, "未开始");
        // query takes the first activityStatus value of the latest page request, so this waits
        // until the 未开始 tab's request has been sent.
        Wait.until(() -> query(b, "order/v1/merchant/activity/page", "activityStatus").equals("0"));
        assertEquals(0, count(list, R.id.rv_activity));
        click(list, R.id.rl_create_activity);
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(choose.isShowing());
        click(choose.findViewById(R.id.tv_fan));
        assertTrue(next(list) instanceof CreateFanCouponActivity);
    }

    @Test
    public void fullReductionIsEditedAndAClashIsShown() {
        MyActivityActivity list = activities();
        click(row(list, R.id.rv_activity, 0));
        ActivityDetailActivity detail = next(list);
        click(detail, R.id.tv_modify);
        ActivityCreateActivity edit = next(detail);
        // Opened from the detail to edit, the save button is already enabled; a new form at 394
        // starts with it disabled.
        assertTrue(edit.findViewById(R.id.tv_create).isEnabled());
        click(edit, R.id.tv_add);
        tier(edit, 1, "50", "10");
        click(edit, R.id.tv_create);
        // back waits until edit is finishing, pauses it, resumes the detail under it and only then
        // stops edit.
        back(edit);
        JsonObject sent = body(b, "order/v1/merchant/activity/full/reduction/update");
        assertEquals("55001", sent.get("activityId").getAsString());
        assertEquals(2, stored(b, "activities", "activityId", "55001").getAsJsonArray("activityDetailList").size());
        Wait.until(() -> ((ViewGroup) row(list, R.id.rv_activity, 0).findViewById(R.id.fl_activity)).getChildCount() == 2);
        leave(detail);

        // A new full reduction over the same days clashes with it: the clash is shown, nothing is saved.
        ActivityCreateActivity create = create(list, R.id.tv_reduce);
        assertFalse(create.findViewById(R.id.tv_create).isEnabled());
        today(create);
        tier(create, 0, "100", "20");
        click(create, R.id.tv_create);
        // Polls until the newest dialog holds ft_reduce; returning null keeps Wait polling.
        Dialog clash = Wait.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ft_reduce) == null ? null : ShadowDialog.getLatestDialog());
        assertEquals("满减活动", text(clash.getWindow().getDecorView(), R.id.tv_title));
        assertFalse(create.isFinishing());
        assertEquals(1, b.backend.list("activities").size());
    }

    @Test
    public void fullReductionTiersMustRise() {
        ActivityCreateActivity create = create(activities(), R.id.tv_reduce);
        today(create);
        tier(create, 0, "50", "10");
        click(create, R.id.tv_add);
        // Threshold 40 falls below the first tier's 50, so the tiers do not rise.
        tier(create, 1, "40", "15");
        click(create, R.id.tv_create);
        assertEquals("满减金额或梯度有误，请重新输入", toast());
        // The second tier now rises to 60, but its reduction of 60 equals its threshold, and that
        // is rejected too.
        tier(create, 1, "60", "60");
        click(create, R.id.tv_create);
        assertEquals("满减金额或梯度有误，请重新输入", toast());
        assertFalse(b.paths().stream().anyMatch(p -> p.endsWith("reduction/create")));
    }

    @Test
    public void getCouponActivityIsCreated() {
        MyActivityActivity list = activities();
        CreateGetCouponActivity create = create(list, R.id.tv_coupon);
        today(create);
        click(create, R.id.tv_valid_date);
        inDialog("自领取起7天内");
        tier(create, 0, "20", "3");
        // A quantity of 5 is below the minimum of 10 named in the toast; 100 passes at 430.
        type(create, R.id.edt_num, "5");
        click(create, R.id.tv_create);
        assertEquals("发放量最小值不能小于10～", toast());
        type(create, R.id.edt_num, "100");
        click(create, R.id.tv_create);
        back(create);
        JsonObject sent = body(b, "order/v1/merchant/activity/getCoupons/create");
        // useDays comes from the picked option of 7 days after receipt.
        assertEquals(7, sent.get("useDays").getAsInt());
        assertEquals(100, sent.get("quantity").getAsInt());
        Wait.until(() -> count(list, R.id.rv_activity) == 2);
        // The new activity takes row 0, ahead of the seeded reduction.
        assertEquals("进店领券：满20减3", text(row(list, R.id.rv_activity, 0), R.id.tv_activity_intro));
    }

    @Test
    public void fanCouponActivityIsCreated() {
        MyActivityActivity list = activities();
        CreateFanCouponActivity create = create(list, R.id.tv_fan);
        type(create, R.id.edt_activity_name, "满50返5");
        type(create, R.id.edt_money, "50");
        today(create);
        click(create, R.id.tv_valid_date);
        inDialog("自领取起30天内");
        type(create, R.id.edt_face_value, "0");
        type(create, R.id.edt_threshold_price, "30");
        type(create, R.id.edt_num, "100");
        // The form counts as complete even with face value 0; only the save click rejects it.
        assertTrue(create.findViewById(R.id.tv_create).isEnabled());
        click(create, R.id.tv_create);
        assertEquals("优惠券面值最小值不能小于0～", toast());
        type(create, R.id.edt_face_value, "5");
        click(create, R.id.tv_create);
        back(create);
        JsonObject sent = body(b, "order/v1/merchant/activity/fullRebate/create");
        assertEquals("满50返5", sent.get("activityName").getAsString());
        assertEquals(30, sent.get("useDays").getAsInt());
        // The face value goes out as the string "5" inside the nested fullReduction object.
        assertEquals("5", sent.getAsJsonObject("fullReduction").get("fullReductionAmount").getAsString());
        Wait.until(() -> count(list, R.id.rv_activity) == 2);
        assertEquals("满50返5", text(row(list, R.id.rv_activity, 0), R.id.tv_activity));
        // The intro combines the spend of 50, the face value of 5 and the usage threshold of 30.
        assertEquals("消费满50元返5元券，满30元可用", text(row(list, R.id.rv_activity, 0), R.id.tv_activity_intro));
    }

    @Test
    public void activityIsVoidedFromItsDetail() {
        MyActivityActivity list = activities();
        click(row(list, R.id.rv_activity, 0));
        ActivityDetailActivity detail = next(list);
        assertEquals("进行中", text(detail, R.id.tv_status));
        assertEquals("满减活动", text(detail, R.id.tv_activity));
        click(detail, R.id.tv_cancellation);
        inDialog("确认作废");
        // Confirming the void finishes the detail; back then returns to the list.
        back(detail);
        assertEquals("55001", query(b, "order/v1/merchant/activity/invalid", "activityId"));
        // The voided activity leaves the under-way list, and at 480 the 已失效 tab shows it.
        Wait.until(() -> count(list, R.id.rv_activity) == 0);
        tap(list, "已失效");
        Wait.until(() -> count(list, R.id.rv_activity) == 1);
        assertEquals("已失效", text(row(list, R.id.rv_activity, 0), R.id.tv_status));
    }
}
