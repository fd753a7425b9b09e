/*
 * Shows a three-column province, city and area picker filled from a bundled JSON file, and returns
 * the chosen city and area names to the launching screen as an activity result. initView builds
 * the three lists and adapters, initData parses the file into provinceList and shows the first
 * province's cities and that first city's areas, and the click listeners refill the lower columns
 * from provinceList. mPosition keeps track of the current province so that a city tap can find its
 * areas. A result is sent only after a city and then an area have been tapped, because a province
 * tap clears cityName.
 */
package com.fenvalin.redianbusiness.module.business.home.ui.business.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.fenvalin.redianbusiness.base.R;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.GetJsonDataUtil;
import com.fenvalin.redianbusiness.module.business.home.adapter.AreaAdapter;
import com.fenvalin.redianbusiness.module.business.home.adapter.CityAdapter;
import com.fenvalin.redianbusiness.module.business.home.adapter.ProvinceAdapter;
import com.fenvalin.redianbusiness.module.business.home.ui.business.contract.ISelectCityContract;
import com.fenvalin.redianbusiness.module.business.home.ui.business.presenter.SelectCityPresenter;
import com.fenvalin.redianbusiness.module.entity.AreaBean;
import com.fenvalin.redianbusiness.module.entity.CityBean;
import com.fenvalin.redianbusiness.module.entity.ProvinceBean;

import java.util.ArrayList;

import org.json.JSONArray;

public class SelectCityActivity extends BaseMVPActivity<SelectCityPresenter> implements ISelectCityContract.View {

    /**
     * These three lists are filled in by SelectCityActivity_ViewBinding from ids rv_province,
     * rv_city and rv_area, so those ids must exist in activity_select_city.
     */
    @BindView(R.id.rv_province)
    RecyclerView mRvProvince;
    @BindView(R.id.rv_city)
    RecyclerView mRvCity;
    @BindView(R.id.rv_area)
    RecyclerView mRvArea;

    ProvinceAdapter pAdapter;
    CityAdapter cAdapter;
    AreaAdapter aAdapter;
    /**
     * The parsed province, city and area tree. The adapters show its sublists, and the click
     * handlers index back into it by adapter position, so its order must match what the adapters
     * show.
     */
    ArrayList<ProvinceBean> provinceList = new ArrayList<>();

    //选中省份
    int mPosition;

    /**
     * Set only by a city tap and cleared by a province tap. An area tap uses it to decide whether
     * a result can be returned.
     */
    String cityName;
    String areaName;

    @Override
    protected SelectCityPresenter createPresenter() {
        return new SelectCityPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("地区选择");
        mRvProvince.setLayoutManager(new LinearLayoutManager(this));
        mRvCity.setLayoutManager(new LinearLayoutManager(this));
        mRvArea.setLayoutManager(new LinearLayoutManager(this));

        pAdapter = new ProvinceAdapter();
        cAdapter = new CityAdapter();
        aAdapter = new AreaAdapter();

        mRvProvince.setAdapter(pAdapter);
        mRvCity.setAdapter(cAdapter);
        mRvArea.setAdapter(aAdapter);
    }

    @Override
    protected void initListener() {
        pAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProvinceBean model = (ProvinceBean) adapter.getData().get(position);
                model.isSelect = true;
                pAdapter.setSelect(model);
                mPosition = position;
                // The area column now shows the first city's areas without any city having been
                // tapped, so clearing the name forces the user to tap a city before an area tap
                // can finish.
                cityName = null;

                // Marks the first city as selected. get(0) throws IndexOutOfBoundsException if a
                // province has no cities.
                CityBean firstCity = provinceList.get(position).cityList.get(0);
                firstCity.isSelect = true;
                provinceList.get(position).cityList.set(0, firstCity);

                // Clearing and then adding replaces the contents of the columns. For example,
                // tapping province 3 shows provinceList[3]'s cities and the areas of its city 0.
                cAdapter.getData().clear();
                aAdapter.getData().clear();
                cAdapter.addData(provinceList.get(position).cityList);
                aAdapter.addData(provinceList.get(position).cityList.get(0).cityList);
            }
        });

        cAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                CityBean model = (CityBean) adapter.getData().get(i);
                model.isSelect = true;
                cAdapter.setSelect(model);
                // i is a position inside the current province's city list, so mPosition is needed
                // to reach the same city in provinceList.
                AreaBean firstArea = provinceList.get(mPosition).cityList.get(i).cityList.get(0);
                firstArea.isSelect = true;
                provinceList.get(mPosition).cityList.get(i).cityList.set(0, firstArea);
                cityName = model.name;
                aAdapter.getData().clear();
                aAdapter.addData(provinceList.get(mPosition).cityList.get(i).cityList);
            }
        });

        aAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                AreaBean model = (AreaBean) adapter.getData().get(i);
                model.isSelect = true;
                aAdapter.setSelect(model);
                areaName = model.name;
                // Possible after a province tap, which clears cityName, even though an area list
                // is on screen.
                if (TextUtils.isEmpty(cityName)) {
                    ToastUtils.showShort("请先选择城市");
                } else {
                    // The launching intent carries the result, so any extras it arrived with are
                    // returned along with city_name and area_name.
                    Intent intent = getIntent();
                    intent.putExtra("city_name", cityName);
                    intent.putExtra("area_name", areaName);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        String JsonData = new GetJsonDataUtil().getJson(this, "china_city_data.json");
        provinceList.addAll(parseData(JsonData));
        // parseData returns an empty list when the file cannot be parsed, and in that case all
        // three columns stay empty.
        if (!CollectionUtil.isEmptyOrNull(provinceList)) {
            pAdapter.addData(provinceList);
            // Assumes the first province has at least one city. This default matches mPosition
            // starting at 0.
            cAdapter.addData(provinceList.get(0).cityList);
            aAdapter.addData(provinceList.get(0).cityList.get(0).cityList);
        }
    }

    /**
     * Turns each element of the top-level JSON array into a ProvinceBean with Gson. Any exception
     * is caught and printed, for example malformed JSON, or an element that is not an object so
     * that optJSONObject returns null. Provinces added before the error are kept: if element 10 of
     * 34 fails, the first 9 are returned.
     */
    public ArrayList<ProvinceBean> parseData(String result) {//Gson 解析
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

}
