/*
 * Shows each module from EnvironmentSwitcher.getModuleList() as a header row followed by its
 * environments, and marks the app module's environment in use. items is one flat list that mixes
 * ModuleBean and EnvironmentBean; the adapter picks the row layout by the item's type. Header rows
 * are disabled, so only environment rows take clicks. A tap on an environment of MODULE_APP calls
 * setAppEnvironment and redraws the list so the mark moves, while a tap on another module's
 * environment changes nothing. launch starts the screen from any Context.
 */
package com.zenbetec.environmentswitcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbetec.environmentswitcher.bean.EnvironmentBean;
import com.zenbetec.environmentswitcher.bean.ModuleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Environment switcher library: lists every module with its environments, marks the one in use and
 * switches the app module to the environment tapped.
 */
public class EnvironmentSwitchActivity extends Activity {

    /**
     * ListView positions index straight into this list, for both the adapter and the click
     * listener. It is filled once, in onCreate.
     */
    private final List<Object> items = new ArrayList<>();
    private BaseAdapter adapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, EnvironmentSwitchActivity.class);
        // Starting an activity from a context that is not an Activity, such as the Application,
        // needs FLAG_ACTIVITY_NEW_TASK. Without it the system refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.environment_switcher_activity);
        findViewById(R.id.bt_back).setOnClickListener(v -> finish());

        // 模块标题后跟它的环境
        for (Object module : EnvironmentSwitcher.getModuleList()) {
            // A header goes first, then its environments in their list order. For example, a
            // module with three environments takes positions 0 to 3, and the next module's header
            // takes position 4.
            items.add(module);
            items.addAll(((ModuleBean) module).getEnvironments());
        }
        adapter = new EnvironmentAdapter();
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Object item = items.get(position);
            // getModule() is compared by reference with MODULE_APP, so only environments that hold
            // that exact ModuleBean instance can be chosen.
            if (item instanceof EnvironmentBean
                    && ((EnvironmentBean) item).getModule() == EnvironmentSwitcher.MODULE_APP) {
                EnvironmentSwitcher.setAppEnvironment(this, (EnvironmentBean) item);
                // This reruns getView on the visible rows, so each row's iv_mark is computed again
                // against the new choice.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private class EnvironmentAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Header rows and environment rows inflate different layouts, so a recycled convertView
         * must only come back for the same kind of row. getItemViewType returns 0 or 1, which
         * stays below this count of 2.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position) instanceof ModuleBean ? 0 : 1;
        }

        @Override
        public boolean isEnabled(int position) {
            // Headers return false, so the ListView gives them no click or selection. This keeps
            // the click listener from handling a ModuleBean.
            return getItemViewType(position) == 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object item = items.get(position);
            if (item instanceof ModuleBean) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.environment_switcher_item_module, parent, false);
                }
                ModuleBean module = (ModuleBean) item;
                ((TextView) convertView.findViewById(R.id.tv_name)).setText(
                        module.getAlias().isEmpty() ? module.getName() : module.getAlias());
                return convertView;
            }
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.environment_switcher_item_environment, parent, false);
            }
            EnvironmentBean environment = (EnvironmentBean) item;
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(environment.getAlias());
            ((TextView) convertView.findViewById(R.id.tv_url)).setText(environment.getUrl());
            // Only an environment of the app module can be marked, and it is matched by identity
            // with the bean that getAppEnvironmentBean returns.
            boolean inUse = environment.getModule() == EnvironmentSwitcher.MODULE_APP
                    && environment == EnvironmentSwitcher.getAppEnvironmentBean(EnvironmentSwitchActivity.this, true);
            convertView.findViewById(R.id.iv_mark).setVisibility(inUse ? View.VISIBLE : View.INVISIBLE);
            return convertView;
        }
    }
}
