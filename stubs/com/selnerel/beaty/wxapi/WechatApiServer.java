package com.selnerel.beaty.wxapi;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for WeChat's sign-in API (README, stubs), a sign-in service that cannot be had here.
 * Serves its two /sns/ calls on this machine: an authorization code is traded for its user's
 * openid and access token, and a token that belongs to the openid gives the user's nickname.
 * Point the "wechat.api" setting at it.
 */
public final class WechatApiServer {

    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/sns/oauth2/access_token", exchange -> {
            String code = query(exchange).get("code");
            Map<String, Object> answer = new HashMap<>();
            if (code == null || code.isEmpty()) {
                answer.put("errcode", 40029);
            } else {
                answer.put("openid", "wx_" + code);
                answer.put("access_token", "token_" + code);
            }
            send(exchange, answer);
        });
        server.createContext("/sns/userinfo", exchange -> {
            Map<String, String> query = query(exchange);
            String openid = String.valueOf(query.get("openid"));
            Map<String, Object> answer = new HashMap<>();
            if (openid.startsWith("wx_") && openid.replace("wx_", "token_").equals(query.get("access_token"))) {
                answer.put("openid", openid);
                answer.put("nickname", "微信用户" + openid.substring(3));
            } else {
                answer.put("errcode", 40014);
            }
            send(exchange, answer);
        });
        server.start();
        return server;
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
        }
        return query;
    }

    private static void send(HttpExchange exchange, Map<String, Object> answer) throws IOException {
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
