// Part of the stand-in for the Lebo gateway (see GatewayStandIn): what the gateway itself asks of
// the cloud when the app has it bind to an account or back up / restore its database.
// It calls the cloud stand-in's gateway-facing endpoints
// (gatewayBindSecurity, gatewayBackupSecurity, gatewayRestoreSecurity) at the cloud URL the
// command names, else at the setting dalletra.server.url.
package standin.gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class GatewayCloud {

    private GatewayCloud() {
    }

    /** GwBind: binds the gateway to the account of userId/token. True when the cloud agreed. */
    static boolean bind(JSONObject in, String mac, String name) {
        JSONObject data = new JSONObject(true);
        data.put("userId", first(in, "userId", "UserId", "UserID"));
        data.put("token", first(in, "Token", "token"));
        data.put("mac", mac);
        data.put("hostName", name);
        return call(null, "gatewayBindSecurity", data) == 1;
    }

    /**
     * BackupsGWDB: opt 1 uploads the database under the name Mark, opt 2 restores the backup whose
     * file is Mark, other options (the reset) need no cloud. True when it worked.
     */
    static boolean backup(JSONObject in, String mac) {
        int opt = in.getIntValue("Opt");
        if (opt != 1 && opt != 2) {
            return true;
        }
        JSONObject data = new JSONObject(true);
        data.put("userId", first(in, "UserID", "userId"));
        data.put("token", first(in, "Token", "token"));
        data.put("mac", mac);
        data.put(opt == 1 ? "mark" : "dir", in.getString("Mark"));
        return call(in.getString("UrlOrType"), opt == 1 ? "gatewayBackupSecurity" : "gatewayRestoreSecurity", data) == 1;
    }

    private static Object first(JSONObject in, String... keys) {
        for (String key : keys) {
            if (in.get(key) != null) {
                return in.get(key);
            }
        }
        return null;
    }

    /** The reply's flag, or -1 when the cloud cannot be reached. */
    private static int call(String url, String name, JSONObject data) {
        String base = url != null && url.startsWith("http") ? url : System.getProperty("dalletra.server.url");
        if (base == null) {
            return -1;
        }
        try {
            URL target = new URL((base.endsWith("/") ? base : base + "/") + name + ".action?data="
                    + URLEncoder.encode(data.toJSONString(), "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) target.openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                return JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8)).getIntValue("flag");
            }
        } catch (Exception e) {
            return -1;
        }
    }
}
