/*
 * Turns each backend action into a background form POST and hands the reply text back on the main
 * thread. Each public method only names its endpoint and lays out its field names and values in
 * pairs for request. request encodes the pairs, adds the session token when Constants reports a
 * login, and starts one new thread per call. The caller's int id is never sent. It comes back
 * unchanged with the body, so one listener can tell replies apart even though they can arrive in
 * any order.
 */
package cn.com.brironor.ball.util.http;

import android.os.Handler;
import android.os.Looper;

import cn.com.brironor.ball.util.Constants;
import cn.com.imageselect.util.http.RequestCallbackListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Calls the backend: each method is a form POST to Constants.BASE_URL + its name, with its
 * parameters as fields (and the token when logged in), on a background thread. The answer goes
 * to doResult(body, id), or a failure to onErr, on the main thread.
 */
public class HttpModel {
    /**
     * Receives every reply and every error for this instance; it is set once, in the constructor.
     */
    RequestCallbackListener listener;
    /**
     * Bound to the main looper, so doResult and onErr always run on the UI thread, whichever
     * thread made the request.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public HttpModel(RequestCallbackListener listener) {
        this.listener = listener;
    }

    public void getHotList(int id) {
        request("getHotList", id);
    }

    public void getMatchList(String pageNum, int id) {
        request("getMatchList", id, "pageNum", pageNum);
    }

    public void searchSite(String name, String pageNum, int id) {
        request("searchSite", id, "name", name, "pageNum", pageNum);
    }

    public void getMatchDetails(String aid, int id) {
        request("getMatchDetails", id, "aid", aid);
    }

    public void post(String cname, String cadd, String xy, String name, String cost, String num, String introduce, String ofTime, String time, int id) {
        request("post", id, "cname", cname, "cadd", cadd, "xy", xy, "name", name, "cost", cost, "num", num,
                "introduce", introduce, "ofTime", ofTime, "time", time);
    }

    public void joinMatch(String aid, int id) {
        request("joinMatch", id, "aid", aid);
    }

    public void addPl(String aid, String content, int id) {
        request("addPl", id, "aid", aid, "content", content);
    }

    public void getBaoMing(String pageNum, int id) {
        request("getBaoMing", id, "pageNum", pageNum);
    }

    public void getFaQi(String pageNum, int id) {
        request("getFaQi", id, "pageNum", pageNum);
    }

    public void getPL(String pageNum, int id) {
        request("getPL", id, "pageNum", pageNum);
    }

    public void getMyIntegral(int id) {
        request("getMyIntegral", id);
    }

    public void getIntegralList(int id) {
        request("getIntegralList", id);
    }

    public void getIntegral(String aid, String waterId, String type, int id) {
        // waterId goes out under the field name id, which is separate from the request id handed
        // back to the listener.
        request("getIntegral", id, "aid", aid, "id", waterId, "type", type);
    }

    public void getStoreList(int id) {
        request("getStoreList", id);
    }

    public void subOrder(String itemId, String userName, String address, String phone, int id) {
        // itemId is sent as the id field; the trailing id argument only tags the reply.
        request("subOrder", id, "id", itemId, "userName", userName, "address", address, "phone", phone);
    }

    public void getOrderList(int id) {
        request("getOrderList", id);
    }

    public void getIntegralRecord(int id) {
        request("getIntegralRecord", id);
    }

    public void getSMS(String phone, int id) {
        request("getSMS", id, "phone", phone);
    }

    public void passRegister(String phone, String pass, String code, int id) {
        request("passRegister", id, "phone", phone, "pass", pass, "code", code);
    }

    public void login(String phone, String pass, int id) {
        request("login", id, "phone", phone, "pass", pass);
    }

    public void getUserInfo(int id) {
        request("getUserInfo", id);
    }

    public void updateUser(String name, String signature, int id) {
        request("updateUser", id, "name", name, "signature", signature);
    }

    public void uploadHead(String head, int id) {
        request("uploadHead", id, "head", head);
    }

    public void updatePass(String phone, String code, String oldPass, String pass, int id) {
        request("updatePass", id, "phone", phone, "code", code, "oldPass", oldPass, "pass", pass);
    }

    public void feedBack(String content, String qq, int id) {
        request("feedBack", id, "content", content, "qq", qq);
    }

    public void getNewsList(String type, int id) {
        request("getNewsList", id, "type", type);
    }

    private void request(final String method, final int id, String... fields) {
        final StringBuilder body = new StringBuilder();
        try {
            // fields alternates name and value; the bound i + 1 < fields.length skips an unpaired
            // last element.
            for (int i = 0; i + 1 < fields.length; i += 2) {
                // Only values are URL-encoded as UTF-8, and a null value goes out as an empty
                // field. Every pair ends with '&', so getMatchDetails("7", 3) sends aid=7& when
                // logged out and aid=7&token=... when logged in.
                body.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1] == null ? "" : fields[i + 1], "UTF-8")).append('&');
            }
            if (Constants.isLoging()) {
                body.append("token=").append(URLEncoder.encode(Constants.token, "UTF-8"));
            }
        } catch (Exception e) {
            // An encoding failure surfaces on the caller's thread as an unchecked exception,
            // before any thread starts.
            throw new RuntimeException(e);
        }
        // A fresh thread serves each request; nothing here limits how many run at once or cancels
        // them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(Constants.BASE_URL + method).openConnection();
                    // Connecting may take up to 10 s and each read up to 20 s; a timeout lands in
                    // the catch and reaches onErr.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(20000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    // Declares the same charset the body bytes are written in below.
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(body.toString().getBytes("UTF-8"));
                    out.close();
                    // getInputStream throws for an HTTP error status, so such a reply reaches
                    // onErr instead of doResult.
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    // Reads until read returns -1 at end of stream. The whole body is buffered
                    // before decoding, so a multi-byte UTF-8 character split across chunks still
                    // decodes correctly.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                    in.close();
                    final String result = bytes.toString("UTF-8");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.doResult(result, id);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // String.valueOf turns a null message into the text null; onErr
                            // receives only the message, not the request id.
                            listener.onErr(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }
}
