/*
 * Registers account routes on the stub server and keeps users in the server's shared data. SMS
 * codes are held in memory per phone for five minutes (CODE_LIFE, 300000 ms) and dropped once a
 * check succeeds. In this stub the loginbyjg route refuses every request with code 102, whatever
 * the form holds.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Accounts: log in, SMS codes, register, reset the password, bind a phone, the IM account.
 * The SMS gateway can't be had: a code is kept for its phone and printed on the console, where
 * a user trying the app reads it.
 */
final class AccountHandler {
    private static final long CODE_LIFE = 5 * 60 * 1000;
    private final Server server;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeTimes = new HashMap<>();
    private final Random random = new Random();

    private AccountHandler(Server server) {
        this.server = server;
    }

    static AccountHandler register(Server server) {
        AccountHandler accounts = new AccountHandler(server);
        server.on("login", accounts::login);
        server.on("loginbyjg", form -> Reply.fail("102", "一键登录验证失败"));
        server.on("sendcode", accounts::sendcode);
        server.on("register", accounts::register);
        server.on("forgetpwd", accounts::forgetpwd);
        server.on("bundlingphone", accounts::bundlingphone);
        server.on("rejectHuan", form -> {
            server.data.getJSONObject("huan").put(form.get("userId"), form.get("account"));
            return Reply.ok("注册成功");
        });
        server.on("pushWelcome", form -> server.userOf(form) == null
                ? Reply.fail("300101", "请先登录") : Reply.ok(new JSONObject()));
        return accounts;
    }

    private JSONArray users() {
        return server.data.getJSONArray("users");
    }

    private JSONObject find(String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (Object user : users()) {
            if (value.equals(((JSONObject) user).getString(key))) {
                return (JSONObject) user;
            }
        }
        return null;
    }

    /**
     * The login answer, UserBean: the token and the user without its secrets.
     */
    static String loggedIn(JSONObject user) {
        JSONObject bean = new JSONObject();
        bean.put("c", user.getString("token"));
        bean.put("user", Server.publicUser(user));
        return Reply.ok(bean);
    }

    private String login(Map<String, String> form) {
        if ("1".equals(form.get("type"))) {
            JSONObject user = find("mobile", form.get("tel"));
            if (user == null) {
                return Reply.fail("103", "该手机号尚未注册");
            }
            if (!user.getString("password").equals(form.get("pwd"))) {
                return Reply.fail("101", "账号或密码错误");
            }
            return loggedIn(user);
        }
        String key = "2".equals(form.get("type")) ? "wechatAuthorize" : "qqAuthorize";
        String authorize = form.get(key);
        if (authorize == null || authorize.isEmpty()) {
            return Reply.fail("104", "授权信息无效");
        }
        JSONObject user = find(key, authorize);
        if (user == null) {
            user = newUser(form.get("nikename"));
            user.put(key, authorize);
            user.put("thumb", form.get("thumb"));
        }
        return loggedIn(user);
    }

    private JSONObject newUser(String nickName) {
        JSONObject user = new JSONObject();
        user.put("userId", String.valueOf(users().size() + 1));
        user.put("nickName", nickName);
        user.put("token", UUID.randomUUID().toString());
        user.put("vipstatus", "0");
        user.put("balance", "0");
        users().add(user);
        return user;
    }

    private String sendcode(Map<String, String> form) {
        String tel = form.get("tel");
        if (tel == null || !tel.matches("1\\d{10}")) {
            return Reply.fail("105", "请输入正确的手机号");
        }
        boolean registered = find("mobile", tel) != null;
        if (("1".equals(form.get("type")) || "3".equals(form.get("type")) || "4".equals(form.get("type"))) && registered) {
            return Reply.fail("106", "该手机号已注册");
        }
        if ("2".equals(form.get("type")) && !registered) {
            return Reply.fail("103", "该手机号尚未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(tel, code);
        codeTimes.put(tel, System.currentTimeMillis());
        System.out.println("SMS to " + tel + ": 验证码 " + code);
        return Reply.ok("发送成功");
    }

    /**
     * The SMS code the phone was sent, or null when it was not sent or is out of date.
     */
    String codeOf(String tel) {
        Long time = codeTimes.get(tel);
        return time == null || System.currentTimeMillis() - time > CODE_LIFE ? null : codes.get(tel);
    }

    private String checkCode(Map<String, String> form) {
        String code = codeOf(form.get("tel"));
        if (code == null || !code.equals(form.get("code"))) {
            return Reply.fail("107", "验证码错误或已过期");
        }
        codes.remove(form.get("tel"));
        return null;
    }

    private String register(Map<String, String> form) {
        if (find("mobile", form.get("tel")) != null) {
            return Reply.fail("106", "该手机号已注册");
        }
        String wrong = checkCode(form);
        if (wrong != null) {
            return wrong;
        }
        JSONObject user = newUser(form.get("nickName"));
        user.put("mobile", form.get("tel"));
        user.put("password", form.get("pwd"));
        user.put("inviteCode", form.get("inviteCode"));
        return loggedIn(user);
    }

    private String forgetpwd(Map<String, String> form) {
        JSONObject user = find("mobile", form.get("tel"));
        if (user == null) {
            return Reply.fail("103", "该手机号尚未注册");
        }
        String wrong = checkCode(form);
        if (wrong != null) {
            return wrong;
        }
        user.put("password", form.get("pwd"));
        return Reply.ok("修改成功");
    }

    private String bundlingphone(Map<String, String> form) {
        JSONObject user = server.userOf(form);
        if (user == null) {
            return Reply.fail("300101", "请先登录");
        }
        if (find("mobile", form.get("tel")) != null) {
            return Reply.fail("106", "该手机号已注册");
        }
        String wrong = checkCode(form);
        if (wrong != null) {
            return wrong;
        }
        user.put("mobile", form.get("tel"));
        user.put("password", form.get("pwd"));
        return loggedIn(user);
    }
}
