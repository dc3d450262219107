/*
 * Builds, once per process, the Retrofit service for all backend calls, using config "api.base"
 * and a Jackson converter.
 */
package com.welvilia.manor.api;

import com.welvilia.manor.app.MyApplication;

import retrofit.RestAdapter;

/**
 * 创建访问后台的 AppService，地址取自 configs.properties 的 api.base
 */
public class ApiServices {
	private static AppService appService;

	public ApiServices(MyApplication app) {
		getAppService();
	}

	/**
	 * Synchronized so concurrent first calls build a single instance.
	 */
	public static synchronized AppService getAppService() {
		if (appService == null) {
			appService = new RestAdapter.Builder()
					.setEndpoint(Configs.getConfig("api.base"))
					.setConverter(new JacksonConverter()).build()
					.create(AppService.class);
		}
		return appService;
	}
}
