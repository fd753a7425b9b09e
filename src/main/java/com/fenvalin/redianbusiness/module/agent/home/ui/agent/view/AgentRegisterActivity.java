/*
 * First screen of the agent sign-up flow. It loads system settings to find the sign-up agreement's
 * title and link, and it opens that agreement when the user asks. The user can move on to the ID
 * card step only once the agreement checkbox is ticked. initData asks the presenter for the
 * settings, and the callback fills serviceTitle and serviceUrl, which the click handler later
 * reads along with the checkbox.
 */
package com.fenvalin.redianbusiness.module.agent.home.ui.agent.view;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.bisinuolan.app.frame.rx.RxBus;
import com.fenvalin.redianbusiness.R;
import com.fenvalin.redianbusiness.base.R2;
import com.fenvalin.redianbusiness.base.base.BaseMVPActivity;
import com.fenvalin.redianbusiness.base.util.CollectionUtil;
import com.fenvalin.redianbusiness.base.util.cache.BsnlCacheSDK;
import com.fenvalin.redianbusiness.base.widget.RxBusInfo;
import com.fenvalin.redianbusiness.base.widget.dialog.base.BaseCommonDialog;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.contract.IAgentRegisterContract;
import com.fenvalin.redianbusiness.module.agent.home.ui.agent.presenter.AgentRegisterPresenter;
import com.fenvalin.redianbusiness.module.business.home.ui.tabMy.activity.view.WebViewActivity;
import com.fenvalin.redianbusiness.module.entity.SystemResult;

import java.util.List;

/**
 * 代理入驻第一个界面
 */
public class AgentRegisterActivity extends BaseMVPActivity<AgentRegisterPresenter>  implements IAgentRegisterContract.View {

    @BindView(R2.id.checkbox)
    CheckBox mCb;

    /**
     * These are filled by getSystemInfoSuccess from the "enter_agreement_proxy" entry and read
     * when the rule link is tapped; they are null until that callback finds the entry.
     */
    String serviceTitle;
    String serviceUrl;

    @Override
    protected AgentRegisterPresenter createPresenter() {
        return new AgentRegisterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_register;
    }

    @Override
    protected void initView() {
        super.initView();
        setMyTitle("代理入驻");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mPresenter.getSystemInfo();
    }

    /**
     * The annotation lists R2 ids because annotation values must be compile-time constants, while
     * the body compares against R ids at run time.
     */
    @OnClick({R2.id.tv_rule, R2.id.tv_operate})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_rule) {
            WebViewActivity.startHtml(this, serviceTitle, serviceUrl);

        } else if (view.getId() == R.id.tv_operate) {
            if (mCb.isChecked()) {
                // The flag is saved and the "have_read_rule" event is posted before navigating, so
                // listeners and later reads of the stored preference see the agreement as read by
                // the time the ID card screen opens.
                BsnlCacheSDK.putBooleanBySP("tag_cacheis_read_rule", true);
                RxBus.getDefault().post(new RxBusInfo("have_read_rule"));
                startActivity(IDCardInfoActivity.class);
            } else {
                // Without the tick, a single-button dialog tells the user to accept the agreement;
                // both of its callbacks are empty, so the user stays on this screen.
                new BaseCommonDialog(context, false, "", "我已阅读并同意《入驻协议》", "", getString(R.string.sure), BaseCommonDialog.TYPE_NO_TITLE, new BaseCommonDialog.IBaseDialogAction() {
                    @Override
                    public boolean isDismiss() {
                        return true;
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {

                    }
                }).show();
            }
        }
    }

    @Override
    public void getSystemInfoSuccess(boolean success, List<SystemResult> results) {
        if (success) {
            if (!CollectionUtil.isEmptyOrNull(results)) {
                // Every entry is checked, so if several carry the title "enter_agreement_proxy"
                // the last one wins; a failed or empty result leaves both fields unchanged.
                for (SystemResult result : results) {
                    if ("enter_agreement_proxy".equals(result.title)) {
                        serviceUrl = result.value;
                        serviceTitle = result.name;
                    }
                }
            }
        }
    }
}
