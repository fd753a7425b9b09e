package com.fenvalin.redianbusiness.module.agent.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvalin.redianbusiness.module.agent.AgentFlow;
import com.fenvalin.redianbusiness.support.BackendRule;
import com.fenvalin.redianbusiness.support.Wait;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Steps the tests of the agent's money and acting screens share. */
final class Money {
    /** The seed's agent with a verified bank card and his own subordinates (sub-agent 20006, merchant 10003). */
    static final String QIAN = "13900000006";

    /** Taps the view until it starts a screen the test wants (it may start another while its data is on the way). */
    static Intent tapUntil(View v, Predicate<Intent> wanted) {
        return Wait.until(() -> {
            AgentFlow.tap(v);
            Intent i = AgentFlow.started((Activity) v.getContext());
            return i != null && wanted.test(i) ? i : null;
        });
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The view of a row, scrolled into sight. */
    static View row(RecyclerView list, int position) {
        return Wait.until(() -> {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
            if (h == null) {
                list.scrollToPosition(position);
            }
            return h == null ? null : h.itemView;
        });
    }

    /** The texts of that view in every row, joined by " | ". */
    static String rows(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(text(row(list, i), id));
        }
        return String.join(" | ", out);
    }

    /** Adds an order the account had a profit share of to the stand-in's state. */
    static void profit(BackendRule b, String accountId, String shop, String payment, int ratio, long time) {
        JsonObject p = new JsonObject();
        p.addProperty("accountId", accountId);
        p.addProperty("shopName", shop);
        p.addProperty("goodsName", "套餐");
        p.addProperty("orderNo", "P" + time);
        p.addProperty("payment", new BigDecimal(payment));
        p.addProperty("harvestProportion", ratio);
        p.addProperty("orderTime", time);
        b.backend.list("agentProfits").add(p);
    }

    /** Adds a rebated order of the account to the stand-in's state. */
    static void rebate(BackendRule b, String accountId, double amount, long time) {
        JsonObject r = new JsonObject();
        r.addProperty("accountId", accountId);
        r.addProperty("time", time);
        r.addProperty("amount", amount);
        b.backend.list("agentRebates").add(r);
    }
}
