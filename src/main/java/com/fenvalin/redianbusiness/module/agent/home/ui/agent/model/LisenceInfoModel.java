/*
 * Backs the license screen: uploads an image as a multipart Call, then sends picture data or a
 * license code for the record chosen by id. These methods take the id first, in the same order the
 * service uses.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.model;

import com.bisinuolan.app.frame.mvp.BaseModel;
import com.bisinuolan.app.frame.net.BaseHttpResult;
import com.fenvalin.redianbusiness.base.api.retrofit.RetrofitUtils;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.contract.ILisenceInfoContract;
import com.fenvalin.redianbusiness.module.entity.LisenceInfo;
import com.fenvalin.redianbusiness.module.entity.Url;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class LisenceInfoModel extends BaseModel implements ILisenceInfoContract.Model {

    @Override
    public Call<BaseHttpResult<Url>> uploadImg(List<MultipartBody.Part> parts) {
        return RetrofitUtils.getRetrofitService().uploadPic(parts);
    }

    /**
     * Only this call returns typed LisenceInfo data; the code update returns a bare BaseHttpResult
     * with no data type.
     */
    @Override
    public Observable<BaseHttpResult<LisenceInfo>> uploadLicense(String id, RequestBody body) {
        return RetrofitUtils.getRetrofitService().modifyBusinessLicensePic(id, body);
    }

    @Override
    public Observable<BaseHttpResult> uploadLicenseCode(String id, RequestBody body) {
        return RetrofitUtils.getRetrofitService().modifyBusinessLicenseCode(id,body);
    }
}
