/*
 * Replacement for the union server (the game's own server, not rebuilt here): a MockWebServer on
 * this machine whose dispatcher computes each answer from the request, and the WebSocket at
 * WEB_SOCKET_URL. Users (by Xiaomi uid), tokens, ages, orders and play sessions live in memory.
 * Every answer is {"ret":1,"msg":"…","content":…}; bad input is refused with ret 0 and a message.
 */
package unionserver;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.json.JSONException;
import org.json.JSONObject;

public class UnionServer extends Dispatcher {
    private static UnionServer sShared;

    private final MockWebServer mServer = new MockWebServer();
    private final Map<String, Integer> mAges = new ConcurrentHashMap<>();
    private final Map<String, String> mTokenUids = new ConcurrentHashMap<>();
    private final Map<String, Integer> mPlayEnds = new ConcurrentHashMap<>();
    private final Map<String, Integer> mHits = new ConcurrentHashMap<>();
    private final List<Map<String, String>> mOrders = new CopyOnWriteArrayList<>();
    private final List<String> mRegisteredApps = new CopyOnWriteArrayList<>();
    private volatile boolean mDown;
    private volatile String mNextBody;

    /** Starts this process's one server and points union.base.url at it. */
    public static synchronized UnionServer shared() throws IOException {
        if (sShared == null) {
            sShared = new UnionServer();
            sShared.mServer.setDispatcher(sShared);
            sShared.mServer.start();
            System.setProperty("union.base.url", sShared.mServer.url("/").toString());
        }
        return sShared;
    }

    /** Answers the request, then counts it under its path. */
    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath().substring(1);
        MockResponse response = respond(path, request);
        mHits.merge(path, 1, Integer::sum);
        return response;
    }

    private MockResponse respond(String path, RecordedRequest request) {
        if (mDown) {
            return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
        }
        if (path.equals("socket")) {
            return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onMessage(WebSocket webSocket, String packageName) {
                    mRegisteredApps.add(packageName);
                    webSocket.send("registered " + packageName);
                }
            });
        }
        String nextBody = mNextBody;
        if (nextBody != null) {
            mNextBody = null;
            return new MockResponse().setBody(nextBody);
        }
        Map<String, String> form = form(request.getBody().readUtf8());
        switch (path) {
            case "ad/exchange":
                return empty(form.get("type")) ? refuse("type为空") : answer("mi_ad_" + form.get("type"));
            case "login/xiaomi":
                return login(form.get("uid"), form.get("session_id"));
            case "xiaomi/adult":
                return adult(form.get("third_open_id"));
            case "pay/order":
                return order(form);
            default:
                return tokenCall(path, mTokenUids.get(String.valueOf(form.get("access_token"))), form);
        }
    }

    private MockResponse login(String uid, String sessionId) {
        if (empty(uid) || empty(sessionId)) {
            return refuse("uid或session为空");
        }
        String token = UUID.randomUUID().toString();
        mTokenUids.put(token, uid);
        return answer(object("access_token", token));
    }

    private MockResponse adult(String uid) {
        if (empty(uid)) {
            return refuse("third_open_id为空");
        }
        Integer age = mAges.get(uid);
        return answer(age == null ? 409 : age >= 18 ? 407 : 408);
    }

    private MockResponse order(Map<String, String> form) {
        String uid = mTokenUids.get(String.valueOf(form.get("access_token")));
        if (parseInt(form.get("amount")) < 1) {
            return refuse("金额错误");
        } else if (uid == null) {
            return refuse("token无效");
        } else if (!mAges.containsKey(uid)) {
            return refuse("用户未实名，请先实名认证");
        }
        Map<String, String> order = new HashMap<>(form);
        order.put("order_sn", "SN" + System.nanoTime());
        mOrders.add(order);
        return answer(object("order_info", object("order_sn", order.get("order_sn"),
                "callback_url", mServer.url("/pay/notify").toString())));
    }

    /** The calls that only a logged-in user's token may make. */
    private MockResponse tokenCall(String path, String uid, Map<String, String> form) {
        if (uid == null) {
            return refuse("token无效");
        }
        switch (path) {
            case "pay/switch":
                return answer(form.get("platform_id"));
            case "indulge/age":
                mAges.put(uid, parseInt(form.get("age")));
                return answer(null);
            case "indulge/check":
                return answer(mAges.containsKey(uid) ? 1 : 0);
            case "indulge/play_end":
                mPlayEnds.merge(uid, 1, Integer::sum);
                return answer(null);
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        try {
            for (String pair : body.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return form;
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty() || value.equals("null");
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JSONObject object(Object... keysAndValues) {
        try {
            JSONObject object = new JSONObject();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                object.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
            return object;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static MockResponse answer(Object content) {
        return new MockResponse().setBody(object("ret", 1, "msg", "success", "content", content).toString());
    }

    private static MockResponse refuse(String msg) {
        return new MockResponse().setBody(object("ret", 0, "msg", msg).toString());
    }

    /** Gives a Xiaomi uid an age, as its real-name data. */
    public void setAge(String uid, int age) {
        mAges.put(uid, age);
    }

    public Integer ageOf(String uid) {
        return mAges.get(uid);
    }

    public int hits(String path) {
        Integer hits = mHits.get(path);
        return hits == null ? 0 : hits;
    }

    public int playSessionsEnded(String uid) {
        Integer ends = mPlayEnds.get(uid);
        return ends == null ? 0 : ends;
    }

    public Map<String, String> lastOrder() {
        return mOrders.isEmpty() ? null : mOrders.get(mOrders.size() - 1);
    }

    public List<String> registeredApps() {
        return mRegisteredApps;
    }

    /** While down, every request is cut off before an answer. */
    public void setDown(boolean down) {
        mDown = down;
    }

    /** For a test: the next request is answered with this body as it is. */
    public void answerNextWith(String body) {
        mNextBody = body;
    }

    public void reset() {
        mAges.clear();
        mTokenUids.clear();
        mPlayEnds.clear();
        mHits.clear();
        mOrders.clear();
        mRegisteredApps.clear();
        mDown = false;
        mNextBody = null;
    }
}
