package com.bisinuolan.app.frame.base;

import android.content.Intent;
import android.os.Bundle;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Stand-in for the maker's activity base (com.bisinuolan.app.frame): an AppCompat activity that
 * is its own lifecycle provider, with the start helpers its subclasses call.
 */
public class BaseActivity extends RxAppCompatActivity {

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }
}
