/*
 * Drives the takeaway goods screens under Robolectric and checks both what they show and the
 * request bodies and stored records the backend ends up with. Each test starts from goods(), so
 * every scenario begins on the same seeded list: three goods in all, with the first category, 面食,
 * showing two of them. The JUnit rule is handed to the shared steps before each test, and every
 * opened screen is closed after it. Checks read sent bodies by request path and stored rows by
 * key, such as goodsId 52001 and 52002 or category id 51002.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.takeaway;

import static com.fenvalin.redianbusiness.module.business.home.ui.takeaway.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.AddAttributeActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.AllGoodsActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.CreateGoodsActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.ImageWarehouseActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.MultiSpecManagerActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.SelectGoodsCategoryActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.CategoryManagerActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.CateringHomeActivity;
import com.fenvalin.redianbusiness.module.business.home.ui.takeaway.view.CreateCategoryActivity;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The takeaway goods and their categories. */
@RunWith(RobolectricTestRunner.class)
public class TakeawayGoodsTest {
    @Rule
    public final BackendRule b = new BackendRule();

    @Before
    public void setUp() {
        // Hands the rule to the shared steps before any screen is opened.
        with(b);
    }

    @After
    public void tearDown() {
        // Closes every screen the steps opened, so no activity carries over into the next test.
        closeAll();
    }

    /**
     * Opens the goods list from the catering home. The wait for two rows matters because the list
     * loads asynchronously, and counts or texts read straight after opening would race that load.
     */
    private AllGoodsActivity goods() {
        CateringHomeActivity home = catering();
        click(home, R.id.tv_goods);
        AllGoodsActivity all = next(home);
        Wait.until(() -> count(all, R.id.rv_goods) == 2);
        return all;
    }

    @Test
    public void goodsListCountsFiltersAndShelves() {
        AllGoodsActivity all = goods();
        // The header counts come from the seeded goods: 3 in all, 1 already off the shelf, 1 low
        // on stock, and 2 in 面食.
        assertEquals("全部商品(3)", text(all, R.id.tv_all_goods));
        assertEquals("已下架(1)", text(all, R.id.tv_out_shelf));
        assertEquals("库存不足(1)", text(all, R.id.tv_not_enough));
        assertEquals("面食(2)", text(all, R.id.tv_goods_category));

        // 红烧牛肉面 goes off the shelf; the off-shelf count follows.
        click(row(all, R.id.rv_goods, 0).findViewById(R.id.tv_off));
        // Taking row 0 off the shelf sends upShelf as the string "0" on the up-shelf path.
        assertEquals("0", body(b, "goods/v1/business/take-out/update/up-shelf").get("upShelf").getAsString());
        // The count only goes from 1 to 2 once the answer arrives, so this waits instead of
        // asserting at once.
        Wait.until(() -> text(all, R.id.tv_out_shelf).equals("已下架(2)"));
        // The same row's button now offers the opposite action.
        assertEquals("上架", ((TextView) row(all, R.id.rv_goods, 0).findViewById(R.id.tv_off)).getText().toString());

        // The off-shelf filter lists only that one in 面食.
        click(all, R.id.tv_title);
        // Tapping the title opens the filter panel.
        assertEquals(View.VISIBLE, all.findViewById(R.id.ll_filter).getVisibility());
        click(all, R.id.tv_out_shelf);
        // With two goods now off the shelf overall, 面食 shows just one of them under this filter.
        Wait.until(() -> text(all, R.id.tv_goods_category).equals("面食(1)"));
        assertEquals("已下架", text(all, R.id.tv_title));
        // Choosing a filter renames the title and also folds the panel away.
        assertEquals(View.GONE, all.findViewById(R.id.ll_filter).getVisibility());
    }

    @Test
    public void goodsOrderIsSavedOnlyFromSortMode() {
        AllGoodsActivity all = goods();
        // Outside sort mode a drag reports false, so rows can't be moved.
        assertFalse(drag(all, R.id.rv_goods, 0, 1));
        click(all, R.id.tv_sort);
        // Sort mode swaps the bottom bar for the save button.
        assertEquals(View.VISIBLE, all.findViewById(R.id.tv_save_sort).getVisibility());
        assertEquals(View.GONE, all.findViewById(R.id.cl_bottom).getVisibility());
        assertTrue(drag(all, R.id.rv_goods, 0, 1));
        click(all, R.id.tv_save_sort);
        // Saving sends the whole shown list of two entries, not only the moved row.
        assertEquals(2, body(b, "goods/v1/business/take-out/update/sort").getAsJsonArray("listParam").size());
        // Swapping rows 0 and 1 gives 52002 sort 0 and 52001 sort 1, so each goods' position in
        // the list becomes its stored sort value.
        Wait.until(() -> stored(b, "takeoutGoods", "goodsId", "52002").get("sort").getAsInt() == 0);
        assertEquals(1, stored(b, "takeoutGoods", "goodsId", "52001").get("sort").getAsInt());
        assertEquals(View.VISIBLE, all.findViewById(R.id.cl_bottom).getVisibility());

        // A cancelled sort sends nothing and shows the saved order again.
        click(all, R.id.tv_sort);
        // This drag's result isn't checked, because cancelling is meant to discard it.
        drag(all, R.id.rv_goods, 0, 1);
        click(all, R.id.tv_cancel_sort);
        // Cancelling asks for confirmation, and 是 restores the list.
        inDialog("是");
        // 鸡蛋炒饭 back on top is the order saved by the first save, not the dragged one.
        Wait.until(() -> "鸡蛋炒饭".equals(((TextView) row(all, R.id.rv_goods, 0).findViewById(R.id.tv_title)).getText().toString()));
        // Only the first save reached the backend, so the path appears once across the whole test.
        assertEquals(1, b.paths().stream().filter(p -> p.endsWith("take-out/update/sort")).count());
    }

    @Test
    public void categoryIsCreatedEditedAndDeleted() throws InterruptedException {
        AllGoodsActivity all = goods();
        click(all, R.id.tv_manager_category);
        CategoryManagerActivity manager = next(all);
        Wait.until(() -> count(manager, R.id.recyclerView) == 2);
        click(manager, R.id.tv_create_category);
        CreateCategoryActivity create = next(manager);
        type(create, R.id.et_category_name, "凉菜");
        // A name alone leaves save disabled; the description is needed too.
        assertFalse(create.findViewById(R.id.tv_save).isEnabled());
        type(create, R.id.et_category_desc, "清爽开胃");
        click(create, R.id.tv_save);
        back(create);
        JsonObject added = body(b, "goods/v1/category/add");
        // sort 2 puts the new category after the two existing ones at 0 and 1.
        assertEquals(2, added.get("shopType").getAsInt());
        assertEquals(2, added.get("sort").getAsInt());
        Wait.until(() -> count(manager, R.id.recyclerView) == 3);

        // Row 2 is the category just created.
        click(row(manager, R.id.recyclerView, 2).findViewById(R.id.tv_edit));
        CreateCategoryActivity edit = next(manager);
        // The edit page is filled from the stored description.
        assertEquals("清爽开胃", text(edit, R.id.et_category_desc));
        type(edit, R.id.et_category_name, "凉拌菜");
        Thread.sleep(1100); // a save within 1 s of the last one is dropped as a double tap
        click(edit, R.id.tv_save);
        back(edit);
        // The renamed title shows in the manager list after returning.
        Wait.until(() -> "凉拌菜".equals(((TextView) row(manager, R.id.recyclerView, 2).findViewById(R.id.tv_title)).getText().toString()));

        click(row(manager, R.id.recyclerView, 2).findViewById(R.id.tv_edit));
        CreateCategoryActivity delete = next(manager);
        // Deleting happens from the same edit page, after a confirmation.
        click(delete, R.id.tv_delete);
        inDialog("是");
        back(delete);
        Wait.until(() -> count(manager, R.id.recyclerView) == 2);
        // Leaving the manager makes the goods page reload its category strip, which is back to
        // two.
        leave(manager);
        Wait.until(() -> count(all, R.id.rv_category) == 2);
    }

    @Test
    public void categoryWithGoodsIsNotDeleted() {
        AllGoodsActivity all = goods();
        click(all, R.id.tv_manager_category);
        CategoryManagerActivity manager = next(all);
        Wait.until(() -> count(manager, R.id.recyclerView) == 2);
        // Row 0 is 面食, which still holds goods.
        click(row(manager, R.id.recyclerView, 0).findViewById(R.id.tv_edit));
        CreateCategoryActivity edit = next(manager);
        click(edit, R.id.tv_delete);
        inDialog("是");
        // The refusal arrives as a toast. The edit page stays open, and the stored categories keep
        // both entries.
        Wait.until(() -> "该分类下还有商品，无法删除".equals(toast()));
        assertFalse(edit.isFinishing());
        assertEquals(2, b.backend.list("goodsCategories").size());
    }

    @Test
    public void categoryOrderIsSavedOnLeaving() {
        AllGoodsActivity all = goods();
        click(all, R.id.tv_manager_category);
        CategoryManagerActivity manager = next(all);
        Wait.until(() -> count(manager, R.id.recyclerView) == 2);
        assertTrue(drag(manager, R.id.recyclerView, 0, 1));
        // Dragging alone sends nothing; the order is only sent when the page is left.
        assertFalse(b.paths().contains("POST goods/v1/category/update/sort"));
        manager.onBackPressed();
        // After the swap 饮品 is first, so the goods page shows it with its single goods.
        back(manager, () -> text(all, R.id.tv_goods_category).equals("饮品(1)"));
        assertEquals(2, body(b, "goods/v1/category/update/sort").getAsJsonArray("listParam").size());
        // The dragged category 51002 is now stored with sort 0.
        assertEquals(0, stored(b, "goodsCategories", "id", "51002").get("sort").getAsInt());
    }

    @Test
    public void goodsIsCreatedWithLibraryPictureSpecsAndAttributes() {
        AllGoodsActivity all = goods();
        click(all, R.id.tv_create_goods);
        CreateGoodsActivity create = next(all);
        // A new goods defaults to the category the list is showing.
        assertEquals("面食", text(create, R.id.tv_goods_category));
        click(create, R.id.iv_goods);
        inDialog("从图片库选择");
        // The block acts on the library screen, and what it picks comes back to the create page,
        // as the checks after it show.
        forResult(create, (ImageWarehouseActivity library) -> {
            type(library, R.id.edt_search, "牛肉");
            click(library, R.id.tv_search);
            // Searching 牛肉 gives two pictures; the second is picked, and its address is later sent
            // as goodsImg.
            Wait.until(() -> count(library, R.id.rv_image) == 2);
            click(row(library, R.id.rv_image, 1));
        });
        type(create, R.id.et_goods_name, "卤肉饭");
        click(create, R.id.tv_add_multi_spec);
        forResult(create, (MultiSpecManagerActivity specs) -> {
            for (int i = 0; i < 2; i++) {
                click(specs, R.id.tv_create_category);
                // Advances the main looper by 300 ms, so delayed work queued by the tap runs
                // before the next tap.
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
            }
            // Each row holds a name, an original price and a stock; the checks below read the
            // second row, with price 22 and stock 20.
            String[][] typed = {{"小碗", "16", "30"}, {"大碗", "22", "20"}};
            for (int i = 0; i < 2; i++) {
                View r = row(specs, R.id.recyclerView, i);
                fill(r, R.id.et_spec_name, typed[i][0]);
                fill(r, R.id.et_orig_price, typed[i][1]);
                fill(r, R.id.et_current_stock, typed[i][2]);
            }
            click(specs.getTvRight());
        });
        // With several specs the single-spec block hides and the two rows list instead.
        assertEquals(View.GONE, create.findViewById(R.id.ll_spec).getVisibility());
        assertEquals(2, count(create, R.id.rv_multi_spec));
        click(create, R.id.tv_add_attribute);
        forResult(create, (AddAttributeActivity attrs) -> {
            View r = row(attrs, R.id.recyclerview, 0);
            fill(r, R.id.et_name, "辣度");
            // The row's 填写属性 opens an input dialog; what is typed there becomes the attribute's
            // value.
            click(find(r, "填写属性"));
            Dialog input = ShadowDialog.getLatestDialog();
            ((EditText) input.findViewById(R.id.et_content)).setText("微辣");
            click(input.findViewById(R.id.tv_sure));
            click(attrs.getTvRight());
        });
        assertEquals("微辣", text(row(create, R.id.rv_multi_attr, 0), R.id.tv_sub_title));
        click(create, R.id.tv_save);
        back(create);

        JsonObject sent = body(b, "goods/v1/business/take-out/add");
        assertEquals("卤肉饭", sent.get("goodsName").getAsString());
        // The defaulted 面食 category is sent by its id, 51001.
        assertEquals(51001, sent.get("goodsCategoryId").getAsInt());
        assertEquals("https://img.example/depot/niuroufan.jpg", sent.get("goodsImg").getAsString());
        // Specs keep their row order, so index 1 is 大碗.
        JsonArray specs = sent.getAsJsonArray("takeOutGoodsSpecEntityList");
        assertEquals("大碗", specs.get(1).getAsJsonObject().get("specName").getAsString());
        assertEquals(22, specs.get(1).getAsJsonObject().get("specPrice").getAsInt());
        assertEquals(20, specs.get(1).getAsJsonObject().get("inventory").getAsInt());
        assertEquals("辣度", sent.getAsJsonArray("takeOutGoodsAttrEntityList").get(0).getAsJsonObject().get("attrName").getAsString());
        // The new goods joins 面食 as a third row, and the total rises from 3 to 4.
        Wait.until(() -> count(all, R.id.rv_goods) == 3);
        Wait.until(() -> "全部商品(4)".equals(text(all, R.id.tv_all_goods)));
    }

    @Test
    public void goodsIsEditedWithOwnPictureThenDeleted() throws Exception {
        AllGoodsActivity all = goods();
        click(row(all, R.id.rv_goods, 0).findViewById(R.id.tv_edit));
        CreateGoodsActivity edit = next(all);
        // The goods details load asynchronously; the stored price shows as 18.0 once they arrive.
        Wait.until(() -> text(edit, R.id.et_goods_price).equals("18.0"));
        assertEquals("红烧牛肉面", text(edit, R.id.et_goods_name));
        assertEquals("面食", text(edit, R.id.tv_goods_category));
        click(edit, R.id.iv_goods);
        inDialog("从相册选择");
        // A 40x30 PNG written to the cache answers the album picker through its file URI.
        File photo = new File(edit.getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity.IntentForResult picker = shadowOf(edit).getNextStartedActivityForResult();
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload's answer, not its request: the page keeps the stored file's address.
        Wait.until(() -> String.valueOf((Object) ReflectionHelpers.getField(edit, "mGoodsImg")).contains("/standin/files/"));
        // This new price is what is later sent as the spec's specPrice, 20.
        type(edit, R.id.et_goods_price, "20");
        // The category picker moves it to 饮品.
        click(edit, R.id.tv_goods_category);
        forResult(edit, (SelectGoodsCategoryActivity pick) -> {
            Wait.until(() -> count(pick, R.id.recyclerview) == 2);
            // Row 1 of the picker is 饮品.
            click(row(pick, R.id.recyclerview, 1));
        });
        assertEquals("饮品", text(edit, R.id.tv_goods_category));
        click(edit, R.id.tv_save);
        back(edit);

        JsonObject sent = body(b, "goods/v1/business/take-out/update");
        // The update carries the existing goods id and sku id 53001, so it edits that goods
        // instead of adding one.
        assertEquals("52001", sent.get("goodsId").getAsString());
        assertTrue(sent.get("goodsImg").getAsString().contains("/standin/files/"));
        JsonObject spec = sent.getAsJsonArray("takeOutGoodsSpecEntityList").get(0).getAsJsonObject();
        assertEquals("53001", spec.get("skuId").getAsString());
        assertEquals(20, spec.get("specPrice").getAsInt());
        // The list follows the goods into its new category.
        Wait.until(() -> text(all, R.id.tv_goods_category).equals("饮品(2)"));

        // 饮品 now holds two goods, and the moved one is row 1.
        click(row(all, R.id.rv_goods, 1).findViewById(R.id.tv_edit));
        CreateGoodsActivity delete = next(all);
        Wait.until(() -> text(delete, R.id.et_goods_name).equals("红烧牛肉面"));
        click(delete, R.id.tv_delete);
        inDialog("是");
        back(delete);
        // 饮品 drops back to one row, and the stored record for 52001 is gone.
        Wait.until(() -> count(all, R.id.rv_goods) == 1);
        assertEquals(null, stored(b, "takeoutGoods", "goodsId", "52001"));
    }

    @Test
    public void goodsWithMissingOrOutOfRangeFieldsIsNotSent() throws InterruptedException {
        AllGoodsActivity all = goods();
        click(all, R.id.tv_create_goods);
        CreateGoodsActivity create = next(all);
        type(create, R.id.et_goods_name, "卤肉饭");
        // With only a name filled in, the picture is the first thing checked.
        click(create, R.id.tv_save);
        assertEquals("请上传商品图片", toast());
        // Leaving drops the unsaved page before the edit cases start.
        leave(create);

        click(row(all, R.id.rv_goods, 0).findViewById(R.id.tv_edit));
        CreateGoodsActivity edit = next(all);
        Wait.until(() -> text(edit, R.id.et_goods_price).equals("18.0"));
        // Each case sets price, stock, packing fee and commission rate, with exactly one of them
        // wrong, then names the expected toast: an empty price, a stock of 20000 above 10000, a
        // fee of 2.5 outside 0 to 2, and a rate of 17 outside 0 to 16.
        String[][] cases = {{"", "100", "1", "5", "餐品价格、当前库存是必填字段，请检查是否填写完整～"},
                {"18", "20000", "1", "5", "库存最大值不能超过10000～"},
                {"18", "100", "2.5", "5", "餐盒费限制0-2元"},
                {"18", "100", "1", "17", "佣金比例限制0-16"}};
        for (String[] c : cases) {
            type(edit, R.id.et_goods_price, c[0]);
            type(edit, R.id.et_current_stock, c[1]);
            type(edit, R.id.et_packing_price, c[2]);
            type(edit, R.id.et_goods_commission_rate, c[3]);
            Thread.sleep(1100); // a save within 1 s of the last one is dropped as a double tap
            click(edit, R.id.tv_save);
            // The toast is read right after the click, with no wait, so these checks happen on the
            // page itself.
            assertEquals(c[4], toast());
        }
        // None of the four cases produced an add or update request.
        assertFalse(b.paths().stream().anyMatch(p -> p.contains("take-out/add") || p.contains("take-out/update")));
    }
}
