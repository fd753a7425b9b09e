/* Stands in for LoadSir (com.kingja.loadsir): adjusts a state's view, e.g. its texts or buttons. */
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
