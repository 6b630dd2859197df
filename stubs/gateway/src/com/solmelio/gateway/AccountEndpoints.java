/* A stand-in for the newsroom API gateway, which can't be had here: the account endpoints (UserDao and
 * TokenDAC's login): login, first-login check, logout, SMS codes, password change, personal
 * information, avatar upload, location settings. */
package com.solmelio.gateway;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Reply fields follow the app's beans: LoginBean, CheckFirstLoginReponse (with SiteInfoResponse,
 * OperationInfo, DeptBean), CommonResponse, UserInfoBean.UserInfo, UpdateHeadBean.
 */
public final class AccountEndpoints {

    static final String LOGIN = "mtwgateway/mtwApi/login/";
    static final String CENTER = "mtwgateway/rmcbConfigApi/center/";
    private static final Pattern HOUR_MINUTE = Pattern.compile("([01]\\d|2[0-3]):[0-5]\\d");

    private AccountEndpoints() {
    }

    public static void register(Gateway gateway) {
        Store store = gateway.store();

        // LoginBean. flag=true: login from the login screen (ends the user's other sessions);
        // false: TokenDAC renewing its token.
        gateway.register(LOGIN + "login", req -> {
            String telephone = req.required("telephone");
            String password = req.required("password");
            Store.User user = store.userByPhone(telephone);
            if (user == null) {
                throw new GatewayError(404, "该手机号未注册");
            }
            if (!password.equalsIgnoreCase(user.password)) {
                throw new GatewayError(403, "密码错误，请重新输入");
            }
            Store.Token token = store.issueToken(user, "true".equals(req.param("flag")));
            JsonObject site = store.siteOf(store.lesseeIdOf(user));
            Store.Dept dept = store.deptOf(user);
            return Reply.status(200, "登录成功")
                    .with("userId", user.id)
                    .with("token", token.value)
                    .with("timestamp", System.currentTimeMillis())
                    .with("expires", store.tokenExpires)
                    .with("phone", user.telephone)
                    .with("userName", user.userName)
                    .with("imToken", user.imToken)
                    .with("isReporter", user.isReporter)
                    .with("isReporterAdmin", user.isReporterAdmin)
                    .with("headimg", user.headimg)
                    .with("isNewMedia", user.isNewMedia)
                    .with("isRmcb", user.isRmcb)
                    .with("siteId", site == null ? null : site.get("id").getAsString())
                    .with("lesseeId", dept == null ? null : dept.lesseeId)
                    .with("orgname", dept == null ? null : dept.name);
        });

        // CheckFirstLoginReponse: state 0 = first login (must set a password), 1 = not.
        gateway.register(LOGIN + "checkFirstPass", req -> {
            Store.User user = knownPhone(store, req.required("telephone"));
            Store.Dept dept = store.deptOf(user);
            JsonObject deptJson = new JsonObject();
            deptJson.addProperty("lesseeId", dept == null ? null : dept.lesseeId);
            JsonObject operation = new JsonObject();
            operation.addProperty("isNewMedia", user.isNewMedia);
            operation.addProperty("isRmcb", user.isRmcb);
            return Reply.ok()
                    .with("telephone", user.telephone)
                    .with("state", user.firstLogin ? 0 : 1)
                    .with("isReporter", user.isReporter)
                    .with("isReporterAdmin", user.isReporterAdmin)
                    .with("headimg", user.headimg)
                    .with("userName", user.userName)
                    .with("dept", deptJson)
                    .with("siteInfo", store.siteOf(dept == null ? null : dept.lesseeId))
                    .with("operation", operation);
        });

        // ends the session of the token
        gateway.register(LOGIN + "logOut", req -> {
            req.user();
            store.revoke(req.token());
            return Reply.status(200, "退出成功");
        });

        // the code goes to the phone: here, the gateway's console stands for the SMS network
        gateway.register(LOGIN + "sendMessage", req -> {
            Store.User user = knownPhone(store, req.required("telephone"));
            String code = store.newSmsCode(user.telephone);
            System.out.println("[gateway SMS] to " + user.telephone + ": 验证码 " + code + " (5分钟内有效)");
            return Reply.status(200, "发送成功");
        });

        gateway.register(LOGIN + "checkMessage", req -> {
            String telephone = req.required("telephone");
            if (!store.checkSmsCode(telephone, req.required("code"), false)) {
                throw new GatewayError(406, "验证码错误或已过期");
            }
            return Reply.status(200, "验证成功");
        });

        // the new password (MD5, as the app sends it) works at the next login, the old one no
        // longer does; tokens issued before answer 403
        gateway.register(LOGIN + "changePassWord", req -> {
            Store.User user = knownPhone(store, req.required("telephone"));
            String password = req.required("password");
            if (!store.checkSmsCode(user.telephone, req.required("code"), true)) {
                throw new GatewayError(406, "验证码错误或已过期");
            }
            store.changePassword(user, password);
            return Reply.status(200, "密码修改成功");
        });

        // UserInfoBean: the user of param id, else the token's user
        gateway.register(CENTER + "mail/getPersonalInformation", req -> {
            Store.User self = req.user();
            String id = req.param("id");
            Store.User user = id == null ? self : store.users.get(id);
            if (user == null) {
                throw new GatewayError(404, "用户不存在");
            }
            Store.Dept dept = store.deptOf(user);
            JsonObject info = new JsonObject();
            info.addProperty("id", user.id);
            info.addProperty("username", user.userName);
            info.addProperty("telephone", user.telephone);
            info.addProperty("headimg", user.headimg);
            info.addProperty("deptName", dept == null ? null : dept.name);
            return Reply.ok().with("userInfo", info);
        });

        // UpdateHeadBean: stores the uploaded image, served by the gateway; headimg = its URL
        gateway.register(CENTER + "mail/uploadHeadimg", req -> {
            Store.User user = req.user();
            Request.Upload upload = req.files.get("file");
            if (upload == null && !req.files.isEmpty()) {
                upload = req.files.values().iterator().next();
            }
            if (upload == null || upload.bytes.length == 0) {
                throw new GatewayError(406, "请选择头像图片");
            }
            String name = upload.fileName == null ? "" : upload.fileName;
            int dot = name.lastIndexOf('.');
            String ext = dot >= 0 ? name.substring(dot).toLowerCase(Locale.ROOT) : ".png";
            String path = Gateway.FILES + "avatar/" + store.randomHex(16) + ext;
            store.putFile(path, upload.contentType, upload.bytes);
            synchronized (store) {
                user.headimg = gateway.fileUrl(path);
            }
            return Reply.status(200, "头像修改成功").with("headimg", user.headimg);
        });

        // location reporting on (isClose 0) or off (1)
        gateway.register(CENTER + "map/isCloseLocation", req -> {
            Store.User user = req.user();
            int isClose = req.intParam("isClose", -1);
            if (isClose != 0 && isClose != 1) {
                throw new GatewayError(406, "参数 isClose 应为 0 或 1");
            }
            synchronized (store) {
                user.isClose = isClose;
            }
            return Reply.ok();
        });

        gateway.register(CENTER + "map/addLocation", req -> {
            Store.User user = req.user();
            String latitude = req.required("latitude");
            String longitude = req.required("longitude");
            try {
                Double.parseDouble(latitude);
                Double.parseDouble(longitude);
            } catch (NumberFormatException e) {
                throw new GatewayError(406, "经纬度格式错误");
            }
            synchronized (store) {
                user.addr = req.param("addr");
                user.latitude = latitude;
                user.longitude = longitude;
                user.locatedAt = System.currentTimeMillis();
            }
            System.out.println("[gateway] location of " + user.id + " at "
                    + new SimpleDateFormat("HH:mm:ss").format(new Date()) + ": " + latitude + "," + longitude + " " + user.addr);
            return Reply.ok();
        });

        // reporting hours "HH:mm" to "HH:mm", the start before the end
        gateway.register(CENTER + "map/updateTimePeriod", req -> {
            Store.User user = req.user();
            String begin = req.required("beginStr").trim();
            String end = req.required("endStr").trim();
            if (!HOUR_MINUTE.matcher(begin).matches() || !HOUR_MINUTE.matcher(end).matches()) {
                throw new GatewayError(406, "时间格式应为 HH:mm");
            }
            if (begin.compareTo(end) >= 0) {
                throw new GatewayError(406, "开始时间要小于结束时间");
            }
            synchronized (store) {
                user.beginStr = begin;
                user.endStr = end;
            }
            return Reply.ok();
        });
    }

    private static Store.User knownPhone(Store store, String telephone) throws GatewayError {
        Store.User user = store.userByPhone(telephone);
        if (user == null) {
            throw new GatewayError(404, "该手机号未注册");
        }
        return user;
    }
}
