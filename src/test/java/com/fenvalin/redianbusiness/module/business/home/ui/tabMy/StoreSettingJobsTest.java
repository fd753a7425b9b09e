/*
 * Exercises the store-info and business settings screens of the seed shop 30001. Tests reach each
 * screen through the My tab, or open it directly for the rule tests, then edit fields and check
 * toasts, labels and the shop record the backend stored. Child screens started for a result are
 * opened by hand with MyTab.open, and their results are handed back with receiveResult. setTime
 * drives a slot's time picker through its view layout.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.tabMy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.codbking.widget.DatePickDialog;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.BusinessTimeActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.SettingStoreActivity;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The merchant's store and business settings. */
@RunWith(RobolectricTestRunner.class)
public class StoreSettingJobsTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void close() {
        MyTab.closeAll();
    }

    /**
     * Looks the shop up again on each call, so values saved by the app's requests are seen.
     */
    private JsonObject shop() {
        return backend.backend.find("shops", "shopId", "30001");
    }

    @Test
    public void storeInfoChangeIsSentForReview() throws Exception {
        // The base-info status label shows the verified state before it can open the change form.
        Activity store = MyTab.entry(MyTab.myTab(backend), R.id.tv_setting_store);
        TextView status = store.findViewById(R.id.tv_base_info_status);
        Wait.until(() -> "已认证".equals(status.getText().toString()));
        MyTab.click(status);
        Activity info = MyTab.next(store);
        assertEquals("小明餐馆", MyTab.text(info, R.id.tv_store_name));
        ((EditText) info.findViewById(R.id.tv_change_store_name)).setText("小明面馆");
        ((EditText) info.findViewById(R.id.et_reason)).setText("店名变更");
        // The reason text has four characters, so the counter reads 4 of a 100 limit.
        assertEquals("4/100", MyTab.text(info, R.id.tv_had_input_text_num));
        MyTab.click(info, R.id.iv_logo_def);
        // The logo tap starts a picker, and pick answers it with a 64×64 PNG written to the cache
        // dir.
        MyTab.pick(info, "logo.png");
        assertEquals(View.VISIBLE, info.findViewById(R.id.iv_logo).getVisibility());
        // The new place: on the location screen, another district (the device is in 思明区) from the city list, then its place.
        MyTab.click(info, R.id.tv_change_store_location);
        ShadowActivity.IntentForResult map = shadowOf(info).getNextStartedActivityForResult();
        // The location screen is opened from the info page's request, and its result is returned
        // at the end.
        Activity location = MyTab.open(map.intent);
        Wait.until(() -> "厦门市".equals(MyTab.text(location, R.id.tv_city_name)));
        MyTab.click(location, R.id.tv_city_name);
        ShadowActivity.IntentForResult pick = shadowOf(location).getNextStartedActivityForResult();
        Activity cities = MyTab.open(pick.intent);
        assertEquals("福建省", MyTab.text(MyTab.item(cities.findViewById(R.id.rv_province), 0), R.id.tv_classify));
        MyTab.click(MyTab.item(cities.findViewById(R.id.rv_city), 0));
        // The first city, then the second district in the area list: a district other than the
        // device's own.
        MyTab.click(MyTab.item(cities.findViewById(R.id.rv_area), 1));
        // The city list's result goes back to the location screen so it searches places in the
        // chosen district.
        shadowOf(location).receiveResult(pick.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        Wait.until(() -> "湖里大道小吃店".equals(MyTab.text(MyTab.item(location.findViewById(R.id.rv_address), 0), R.id.title)));
        MyTab.click(location, R.id.tv_next);
        // Hands the location screen's result back to the info page, which then shows the new
        // address.
        shadowOf(info).receiveResult(map.intent, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        assertEquals("湖里区湖里大道18号", MyTab.text(info, R.id.tv_store_location));
        MyTab.click(info, R.id.tv_submit);
        Wait.until(info::isFinishing);
        // After the change is submitted, the store screen shows it is under review.
        Wait.until(() -> "修改审核中".equals(status.getText().toString()));
        JsonObject apply = shop().getAsJsonObject("baseInfoApply");
        assertEquals("小明面馆", apply.get("shopTitle").getAsString());
        assertEquals("店名变更", apply.get("applyReason").getAsString());
        assertEquals("101", apply.get("houseNumber").getAsString());
        assertEquals("湖里区湖里大道18号", apply.get("address").getAsString());
        assertEquals("湖里区", apply.get("area").getAsString());
        // The logo was uploaded, so the application stores a file URL on the backend, not a local
        // path.
        assertTrue(apply.get("shopLogoPic").getAsString().startsWith(backend.backend.url() + "standin/files/"));
    }

    @Test
    public void storeInfoRules() {
        // A rejected change shows the reason; the reason field is required.
        shop().addProperty("baseInfoStatus", 3);
        JsonObject apply = new JsonObject();
        apply.addProperty("shopTitle", "小明面馆");
        apply.addProperty("failedReason", "名称不符");
        shop().add("baseInfoApply", apply);
        // Opening the screen directly skips the login screen, so login caches a session first.
        MyTab.login(backend);
        Activity store = MyTab.open(SettingStoreActivity.class);
        TextView status = store.findViewById(R.id.tv_base_info_status);
        Wait.until(() -> "修改不通过".equals(status.getText().toString()));
        MyTab.click(status);
        Activity info = MyTab.next(store);
        assertEquals("修改不通过：名称不符", MyTab.text(info, R.id.tv_check_status));
        MyTab.click(info, R.id.tv_submit);
        // Submitting with an empty reason is refused before any request is sent.
        assertEquals("请填写修改原因", ShadowToast.getTextOfLatestToast());
        // Under review the status can't be opened.
        shop().addProperty("baseInfoStatus", 1);
        Activity again = MyTab.open(SettingStoreActivity.class);
        TextView status2 = again.findViewById(R.id.tv_base_info_status);
        Wait.until(() -> "修改审核中".equals(status2.getText().toString()));
        MyTab.click(status2);
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void businessSettingSavesNoticeIntroAndPictures() throws Exception {
        // Granted up front so the picture picker is not blocked by the storage permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity page = MyTab.entry(MyTab.myTab(backend), R.id.tv_setting_business);
        EditText notice = page.findViewById(R.id.et_input_notification);
        Wait.until(() -> "欢迎光临".equals(notice.getText().toString()));
        assertEquals("二十四小时营业", MyTab.text(page, R.id.tv_business_time));
        notice.setText("今日特价");
        ((EditText) page.findViewById(R.id.et_input_summary)).setText("手工面");
        RecyclerView grid = page.findViewById(R.id.rv_picture);
        // Position 0 of the empty grid is the add tile.
        MyTab.click(MyTab.item(grid, 0));
        MyTab.pick(page, "shop.png");
        // One picture of a limit of six.
        assertEquals("1张/6", MyTab.text(page, R.id.tv_pictures_limit));
        MyTab.click(page, R.id.tv_right_1);
        Wait.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("今日特价", shop().get("notice").getAsString());
        assertEquals("手工面", shop().get("intro").getAsString());
        assertEquals(1, shop().getAsJsonArray("shopPicList").size());
        // Removing the picture brings the add tile back.
        MyTab.click(MyTab.item(grid, 0).findViewById(R.id.iv_remove));
        // Removing updates only the count on the page; the saved shop record is not checked again.
        assertEquals("0张/6", MyTab.text(page, R.id.tv_pictures_limit));
    }

    @Test
    public void businessTimeSlotIsSavedAndShown() {
        Activity setting = MyTab.entry(MyTab.myTab(backend), R.id.tv_setting_business);
        TextView time = setting.findViewById(R.id.tv_business_time);
        Wait.until(() -> "二十四小时营业".equals(time.getText().toString()));
        MyTab.click(time);
        Activity page = MyTab.next(setting);
        // The switch turns off all-day hours, so the first slot's times are used.
        MyTab.click(page, R.id.switch_default);
        RecyclerView list = page.findViewById(R.id.rv_time_list);
        setTime(list, R.id.tv_start_time, 9, 0);
        setTime(list, R.id.tv_end_time, 18, 30);
        MyTab.click(page, R.id.tv_save);
        Wait.until(page::isFinishing);
        // The setting page shows the saved slot as start-end.
        Wait.until(() -> "09:00-18:30".equals(time.getText().toString()));
        assertFalse(shop().get("workAllDay").getAsBoolean());
        assertEquals("18:30", shop().getAsJsonArray("workTimeList").get(0).getAsJsonObject().get("endTime").getAsString());
    }

    @Test
    public void businessTimeRules() {
        // Opened directly with no login; the page starts with one empty slot.
        Activity page = MyTab.open(BusinessTimeActivity.class);
        RecyclerView list = page.findViewById(R.id.rv_time_list);
        MyTab.click(page, R.id.tv_add_time);
        // A new slot is refused while the first one is unfinished, and saving is refused while no
        // time is set.
        assertEquals("请先完成上一个时间段设置", ShadowToast.getTextOfLatestToast());
        MyTab.click(page, R.id.tv_save);
        assertEquals("请先设置营业时间", ShadowToast.getTextOfLatestToast());
        setTime(list, R.id.tv_end_time, 10, 0);
        // End 10:00 is set first, so choosing start 11:00 after it gives an end earlier than the
        // start and is rejected.
        setTime(list, R.id.tv_start_time, 11, 0);
        assertEquals("结束时间不得早于开始时间", ShadowToast.getTextOfLatestToast());
        // paths() lists requests as method and path; no save request was sent.
        assertFalse(backend.paths().contains("POST user/v1/merchant-info/work-time/modify"));
    }

    /** Taps a time of the first slot and confirms hh:mm in the picker. */
    private static void setTime(RecyclerView list, int id, int hour, int minute) {
        // The time cell opens a DatePickDialog.
        MyTab.click(MyTab.item(list, 0).findViewById(id));
        Dialog dialog = null;
        // Keeps the last showing DatePickDialog in the shown list; if none is showing, dialog
        // stays null and the cast below throws.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            dialog = shown instanceof DatePickDialog && shown.isShowing() ? shown : dialog;
        }
        // The content's first child holds the wheel row at index 0 (hour, then minute) and the
        // button row at index 1.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup row = (ViewGroup) wheels.getChildAt(0);
        ((NumberPicker) row.getChildAt(0)).setValue(hour);
        ((NumberPicker) row.getChildAt(1)).setValue(minute);
        ViewGroup buttons = (ViewGroup) wheels.getChildAt(1);
        // The second button confirms the chosen time.
        MyTab.click(buttons.getChildAt(1));
    }
}
