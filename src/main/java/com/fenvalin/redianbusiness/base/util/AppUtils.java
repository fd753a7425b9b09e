package com.fenvalin.redianbusiness.base.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class AppUtils {

    /**
     * 判断应用是否在运行
     *
     * @return 0 未运行，1 在前台，2 在后台
     */
    public static int isAppAlive(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        // Since API 21 getRunningTasks lists only the caller's own tasks, which is all this check
        // needs. The first task is the one in front.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(100);
        if (tasks == null || tasks.isEmpty()) {
            return 0;
        }
        if (tasks.get(0).topActivity != null && packageName.equals(tasks.get(0).topActivity.getPackageName())) {
            return 1;
        }
        for (ActivityManager.RunningTaskInfo info : tasks) {
            if (info.baseActivity != null && packageName.equals(info.baseActivity.getPackageName())) {
                return 2;
            }
        }
        return 0;
    }
}
