/*
 * Shows a centered XPopup dialog with an email field and close, confirm and copy actions. Confirm
 * and copy are forwarded to the EmailsOnClickListener given to setOnclick. The listener is read at
 * click time, so it can be set after the popup is created.
 */
package com.fenvalin.redianbusiness.base.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bisinuolan.app.frame.utils.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.fenvalin.redianbusiness.base.R;

public class EmailsPopup extends CenterPopupView {
    /**
     * While this is null, the confirm and copy buttons do nothing and the popup stays open.
     */
    private EmailsOnClickListener onclick;

    public EmailsPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_emails;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        final EditText etEmails = findViewById(R.id.et_emails);
        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onclick) {
                    String email = etEmails.getText().toString().trim();
                    // The input is trimmed first, so whitespace-only text counts as empty; in that
                    // case a toast is shown and the popup stays open.
                    if (TextUtils.isEmpty(email)) {
                        ToastUtils.showShort("请输入邮件");
                        return;
                    }
                    onclick.confirm(email);
                    // The popup is dismissed only after the listener has received the email.
                    dismiss();
                }
            }
        });

        findViewById(R.id.tv_copy).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onclick) {
                    onclick.copy();
                    dismiss();
                }
            }
        });
    }


    public void setOnclick(EmailsOnClickListener onclick) {
        this.onclick = onclick;
    }

    public interface EmailsOnClickListener {
        void confirm(String email);

        void copy();
    }
}
