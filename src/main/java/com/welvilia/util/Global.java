/*
 * Holds app-wide settings as public mutable static fields, readable and assignable from any class
 * without an instance.
 */
package com.welvilia.util;

/**
 * 和应用配置信息相关的静态变量存到这儿
 */
public class Global {
     public static Double version=1.1;
     public static int retryCount=0;
    public static String downloadPath = "app/download/";
    public static String apkUrl = "https://www.carservice.example/app/app.apk"; 
    public static String port="4000";
    public static String accountId="account001";
}
