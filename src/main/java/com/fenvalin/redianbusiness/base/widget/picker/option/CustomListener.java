/*
 * Hands a View to the implementer to set up a custom layout.
 */
package com.fenvalin.redianbusiness.base.widget.picker.option;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
