/*
 * Plain data holder for a response: code is compared with the status constants above, msg carries
 * text, and obj wraps the content string.
 */
package com.selnerel.beaty.loginAndVip.model;

/**
 * 声明
 */
public class PolicyModel {
    public static final int SUCCESSCODE = 200; //成功码
    public static final int ERRORCODE = 0; //获取失败码
    public static final int USEREXISTCODE = 1; //用户已经存在
    public int code; //获取返回码
    public String msg;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }
}
