package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in routes (part of the backend stand-in, NOT the real server) for the background jobs.
 * POST standin/release?appSource=&appType=&appVersion=[&versionDesc=][&force=1][&url=]: publishes a
 * version of that app; the body is its APK (kept as a stand-in file whose URL is the download
 * URL), or, with no body, the download URL is the given url. getAppVersion (LoginArea) answers it.
 */
class BackgroundArea implements Backend.Area {

    @Override
    public void register(Backend b) {
        b.post("standin/release", r -> release(b, r));
    }

    private Object release(Backend b, Backend.Req r) {
        String version = r.query("appVersion");
        if (version == null || version.isEmpty()) {
            throw new Backend.Fail("appVersion missing");
        }
        JsonObject v = null;
        for (JsonElement e : b.list("appVersions")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("appSource").getAsString().equals(r.query("appSource"))
                    && o.get("appType").getAsString().equals(r.query("appType"))) {
                v = o;
            }
        }
        if (v == null) {
            v = new JsonObject();
            v.addProperty("appSource", Integer.parseInt(r.query("appSource")));
            v.addProperty("appType", Integer.parseInt(r.query("appType")));
            b.list("appVersions").add(v);
        }
        v.addProperty("appVersion", version);
        v.addProperty("versionDesc", r.query("versionDesc"));
        v.addProperty("forceUpdateFlag", "1".equals(r.query("force")) ? 1 : 0);
        v.addProperty("appStatus", 1);
        v.addProperty("appDownloadUrl", r.body.length > 0 ? b.store(r, "redian-" + version + ".apk", r.body) : r.query("url"));
        return v;
    }
}
