/*
 * Robolectric tests of the shared dialogs, pickers, drag helper and QR code generator, each driven
 * the way a page would use it. The plain Application class in the config replaces the manifest's
 * application, so the app's own start-up code does not run here. A bare Activity, rebuilt before
 * each test, hosts the dialogs. Button clicks are simulated through performClick and the outcome
 * is checked through visibility, showing state and the order in which callbacks land in the calls
 * list.
 */
package com.fenvalin.redianbusiness.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.util.ImageUtils;
import com.fenvalin.redianbusiness.base.widget.dialog.base.BaseCommonDialog;
import com.fenvalin.redianbusiness.base.widget.dialog.base.BaseCommonUpdateDialog;
import com.fenvalin.redianbusiness.base.widget.picker.option.OptionsPickerBuilder;
import com.fenvalin.redianbusiness.base.widget.picker.option.OptionsPickerView;
import com.fenvalin.redianbusiness.base.widget.touch.RecycleItemTouchHelper;
import com.fenvalin.redianbusiness.base.widget.wheel.ColumnWheelDialog;
import com.fenvalin.redianbusiness.base.widget.wheel.WheelItem;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Shared dialogs, pickers and helpers as the pages use them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedWidgetsTest {

    /**
     * Rebuilt in setUp before every test, so no dialog carries over from an earlier one.
     */
    private Activity activity;
    /**
     * Callbacks append in the order they fire. JUnit creates a new test instance per method, so
     * the list starts empty in each test.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Builds a dialog action that records confirm and cancel, and returns the given flag from
     * isDismiss to control whether confirm closes the dialog.
     */
    private BaseCommonDialog.IBaseDialogAction action(boolean dismiss) {
        return new BaseCommonDialog.IBaseDialogAction() {
            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }

            @Override
            public boolean isDismiss() {
                return dismiss;
            }
        };
    }

    @Test
    public void commonDialogButtonsFollowTheAction() {
        // isDismiss false keeps the dialog up after confirm; cancel always closes it.
        BaseCommonDialog dialog = new BaseCommonDialog(activity, false, "确定删除此店员?", "删除后店员数据将移除", "取消", "确定", 2, action(false));
        dialog.show();
        dialog.findViewById(R.id.confirm_bt).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel_bt).performClick();
        assertFalse(dialog.isShowing());
        // Both handlers ran, confirm first, even though only the cancel click closed the dialog.
        assertEquals(Arrays.asList("confirm", "cancel"), calls);

        // An empty cancel text leaves only the confirm button, which closes when isDismiss is true.
        BaseCommonDialog tip = new BaseCommonDialog(activity, false, "", "我已阅读并同意《入驻协议》", "", "确定", 3, action(true));
        tip.show();
        // The cancel button is hidden rather than shown with empty text.
        assertEquals(View.GONE, tip.findViewById(R.id.cancel_bt).getVisibility());
        tip.findViewById(R.id.confirm_bt).performClick();
        assertFalse(tip.isShowing());
    }

    @Test
    public void wheelDialogReturnsThePickedItem() {
        // The dialog is shown before its buttons and items are set, matching the order a page
        // uses.
        ColumnWheelDialog dialog = new ColumnWheelDialog(activity);
        dialog.show();
        dialog.setCancelButton("取消", null);
        final String[] picked = new String[1];
        dialog.setOKButton("确定", new ColumnWheelDialog.OnClickCallBack<WheelItem, WheelItem, WheelItem, WheelItem, WheelItem>() {
            @Override
            public boolean callBack(View v, WheelItem item1, WheelItem item2, WheelItem item3, WheelItem item4, WheelItem item5) {
                picked[0] = item1.getShowText();
                assertNull(item2);
                // The callback returns false and the dialog is still closed after the OK click.
                return false;
            }
        });
        // Items arrive after show(), as on the bank page.
        dialog.setItems(new WheelItem[]{new WheelItem("对公账户"), new WheelItem("对私账户")}, null, null, null, null);
        // Index 1 of the first column selects the second entry, "对私账户"; the other indices are
        // ignored because those columns have no items.
        dialog.setSelected(1, 0, 0, 0, 0);
        // Only the first column got items, so the second wheel is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.wheel_2).getVisibility());
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals("对私账户", picked[0]);
        assertFalse(dialog.isShowing());
    }

    /** Test-side stand-in for a city entry: the picker shows getPickerViewText(). */
    public static class Place {
        /**
         * The picker reads this through getPickerViewText, so the field name itself does not
         * matter to it.
         */
        final String name;

        Place(String name) {
            this.name = name;
        }

        public String getPickerViewText() {
            return name;
        }
    }

    @Test
    public void optionsPickerLinksItsLevels() throws Exception {
        final int[] result = new int[3];
        // The select listener receives one index per level, and the test records all three.
        OptionsPickerView<Place> picker = new OptionsPickerBuilder(activity, (o1, o2, o3, v) -> {
            result[0] = o1;
            result[1] = o2;
            result[2] = o3;
        }).setTitleText("城市选择").setContentTextSize(20).build();
        List<Place> provinces = Arrays.asList(new Place("广东"), new Place("浙江"));
        List<List<Place>> cities = Arrays.asList(Arrays.asList(new Place("广州"), new Place("深圳")),
                Arrays.asList(new Place("杭州"), new Place("宁波"), new Place("温州")));
        // Passing null for the third level hides the third wheel.
        picker.setPicker(provinces, cities, null);
        picker.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel1 = dialog.findViewById(R.id.options1);
        NumberPicker wheel2 = dialog.findViewById(R.id.options2);
        assertEquals("广东", wheel1.getDisplayedValues()[0]);
        assertEquals(View.GONE, dialog.findViewById(R.id.options3).getVisibility());

        // Turning the first wheel as a finger would refills the second with that province's cities.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(wheel1, 1, true);
        // The second province has three cities, so after the refill the wheel's indices run from 0
        // to 2.
        assertEquals(2, wheel2.getMaxValue());
        assertEquals("温州", wheel2.getDisplayedValues()[2]);
        turn.invoke(wheel2, 2, true);
        dialog.findViewById(R.id.btnSubmit).performClick();
        // The third index is 0 because there is no third level, and submitting closes the picker
        // dialog.
        assertEquals(Arrays.asList(1, 2, 0), Arrays.asList(result[0], result[1], result[2]));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void updateDialogShowsTheDownload() {
        BaseCommonUpdateDialog dialog = new BaseCommonUpdateDialog(activity, "1.2.0", "修复问题", "", "立即更新", null);
        dialog.show();
        // A forced update has no cancel button, and back does not close it.
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel_bt).getVisibility());
        // Back is swallowed while the forced-update dialog is showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        Button confirm = dialog.findViewById(R.id.confirm_bt);
        // Download mode disables the button and shows the progress in its text; leaving it
        // restores the original label and re-enables the button.
        dialog.changeDownload(true);
        dialog.updateDownloadProgress(40);
        assertFalse(confirm.isEnabled());
        assertEquals("下载中 40%", confirm.getText().toString());
        dialog.changeDownload(false);
        assertTrue(confirm.isEnabled());
        assertEquals("立即更新", confirm.getText().toString());
    }

    @Test
    public void takePhotoDialogTellsCameraFromAlbum() {
        TakePhotoDialog dialog = new TakePhotoDialog(activity);
        dialog.setOnTakePhotoListener(new TakePhotoDialog.OnTakePhotoListener() {
            @Override
            public void onTakePhoto() {
                calls.add("camera");
            }

            @Override
            public void onSelectAlbum() {
                calls.add("album");
            }
        });
        dialog.show();
        // Album is clicked before camera, so the recorded order proves each item is wired to its
        // own callback.
        dialog.findViewById(R.id.tv_album).performClick();
        dialog.findViewById(R.id.tv_take_photo).performClick();
        assertEquals(Arrays.asList("album", "camera"), calls);
    }

    @Test
    public void dragSortFollowsTheSwitch() {
        // Rows move only while the page is in sort mode, up and down, and are never swiped away.
        RecycleItemTouchHelper helper = new RecycleItemTouchHelper(new RecycleItemTouchHelper.ItemTouchHelperCallback() {
            @Override
            public void onItemDelete(int position) {
            }

            @Override
            public void onMove(int fromPosition, int toPosition) {
            }
        });
        // Long-press dragging is off until setIsCanDrag(true) turns it on.
        assertFalse(helper.isLongPressDragEnabled());
        helper.setIsCanDrag(true);
        assertTrue(helper.isLongPressDragEnabled());
        assertFalse(helper.isItemViewSwipeEnabled());
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerView.ViewHolder row = new RecyclerView.ViewHolder(new View(activity)) {
        };
        // Drag is limited to UP and DOWN and the swipe flags are 0, so a row can only be
        // reordered, never swiped away.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0),
                helper.getMovementFlags(list, row));
    }

    @Test
    public void qrCodeCarriesTheReceiptCode() throws Exception {
        // The size argument sets both the width and height of the square bitmap in pixels.
        Bitmap bitmap = ImageUtils.createQRCode("https://pay.example/receipt/ABC123", 234);
        assertEquals(234, bitmap.getWidth());
        // Reads every pixel back and decodes it with ZXing's QR reader, so the test checks the
        // full round trip of the encoded text rather than just the bitmap size.
        int[] pixels = new int[234 * 234];
        bitmap.getPixels(pixels, 0, 234, 0, 0, 234, 234);
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(234, 234, pixels)))).getText();
        assertEquals("https://pay.example/receipt/ABC123", text);
    }
}
