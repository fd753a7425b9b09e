package com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.view;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.bisinuolan.app.frame.utils.ToastUtils;
import com.fenvalin.redianbusiness.base.api.retrofit.RequestBodyUtils;
import com.fenvalin.redianbusiness.module.business.home.ui.tabOrder.model.WorkSpaceModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Holds order counters and the query start time as LiveData, shared by every caller that gets it
 * from the same owner.
 */
public class OrderViewModel extends ViewModel {

    //新订单
    public MutableLiveData<Integer> newOrderNumber = new MutableLiveData<>();
    //配送异常数量
    public MutableLiveData<Integer> dispatchExpNumber = new MutableLiveData<>();
    //催单数量
    public MutableLiveData<Integer> urgeOrderNumber = new MutableLiveData<>();
    //退单数量
    public MutableLiveData<Integer> refundOrderNumber = new MutableLiveData<>();
    //查询起始时间
    public MutableLiveData<Long> timeStart = new MutableLiveData<>();
    //全部消息数量
    public MutableLiveData<Integer> allUnreadNumber = new MutableLiveData<>();
    //自动确认
    public MutableLiveData<Boolean> autoReceiveOrder = new MutableLiveData<Boolean>();
    /**
     * Each call builds a fresh WorkSpaceModel.
     */
    private WorkSpaceModel getModel() {
        return new WorkSpaceModel();
    }

    /**
     * Last known count per type, summed into allUnreadNumber; starting at 0 keeps the sum valid
     * before every type has replied.
     */
    private int unreadNew = 0;
    private int unreadExc = 0;
    private int unreadUrge = 0;
    private int unreadRefund = 0;

    public void getOrderNum(int orderType) {
        HashMap<String, Object> map = new HashMap<>(1);
        // The type is sent as a string.
        map.put("orderType", "" + orderType);
        getModel().getOrderNum(RequestBodyUtils.getMapRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseHttpResult<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseHttpResult<Integer> integerBaseHttpResult) {
                        // A reply with no data leaves the counters and the total unchanged.
                        if (integerBaseHttpResult.getData() == null) return;
                        switch (orderType) {
                            //1 新订单 2 配送异常 3 催单 5 退单
                            case 1:
                                unreadNew = integerBaseHttpResult.getData();
                                // postValue delivers on the main thread later, and several quick
                                // posts may collapse into the last one.
                                newOrderNumber.postValue(integerBaseHttpResult.getData());
                                break;
                            case 2:
                                unreadExc = integerBaseHttpResult.getData();
                                dispatchExpNumber.postValue(integerBaseHttpResult.getData());
                                break;
                            case 3:
                                unreadUrge = integerBaseHttpResult.getData();
                                urgeOrderNumber.postValue(integerBaseHttpResult.getData());
                                break;
                            case 5:
                                unreadRefund = integerBaseHttpResult.getData();
                                refundOrderNumber.postValue(integerBaseHttpResult.getData());
                                break;
                            // Other types change no counter but still repost the total.
                            default:
                                break;
                        }
                        // The total is reposted after each reply, e.g. new 2 + exception 0 + urge
                        // 1 + refund 3 = 6; it reads low until all four types have replied.
                        allUnreadNumber.postValue(unreadExc + unreadRefund + unreadUrge + unreadNew);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown; the counts keep their previous values.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
}
