/*
 * Wraps every outgoing request, except the picture and video upload calls, in a signed JSON
 * envelope. intercept reads the form fields of the original body through formBodyToJson and places
 * them under "data", next to a creation time, an OS name and a version string. It then adds an MD5
 * "sign" computed from the time text and the data JSON, and re-sends the request as a JSON POST.
 */
package com.garlaren.taxiu.network.interceptor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.garlaren.taxiu.utils.Md5Util;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SignInterceptor implements Interceptor {

	/**
	 * Copies the form fields into a TreeMap so the JSON keys come out in sorted order, which keeps
	 * the signed text stable. If a name repeats, the last value wins. A body that is not a
	 * FormBody, including a null one, yields an empty object.
	 */
	private JsonObject formBodyToJson(RequestBody body) {
		TreeMap<String, String> params = new TreeMap<>();
		JsonObject postBodyObject = new JsonObject();
		if (body instanceof FormBody) {
			FormBody formBody = (FormBody) body;
			for (int i = 0; i < formBody.size(); i++) {
				params.put(formBody.name(i), formBody.value(i));
			}
			for (String key : params.keySet()) {
				postBodyObject.addProperty(key, params.get(key));
			}
		}
		return postBodyObject;
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request original = chain.request();
		String url = original.url().toString();
		// Upload requests skip signing and are passed through unchanged.
		if (url.contains("app_pic/uploadPic.do") || url.contains("app_video/uploadVideo.do")) {
			return chain.proceed(original);
		}
		JsonObject postBody = new JsonObject();
		long createTime = System.currentTimeMillis();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The time is formatted in the device's default time zone, and the same string is both
		// sent and signed.
		String createTimeString = simpleDateFormat.format(createTime);
		postBody.addProperty("createTime", createTimeString);
		postBody.addProperty("os", "Android");
		postBody.addProperty("version", "2.0.6");
		JsonElement dataBody = formBodyToJson(original.body());
		String data = dataBody.toString();
		postBody.add("data", dataBody);
		// The signature is the MD5 hex of the time string followed by the compact data JSON, for
		// example "2020-01-01 10:00:00{\"a\":\"1\"}".
		String sign = Md5Util.md5Hex((createTimeString + data).getBytes());
		postBody.addProperty("sign", sign);
		RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postBody.toString());
		Request.Builder builder = original.newBuilder();
		// The method is always replaced with POST, whatever the original method was.
		builder.post(body);
		Request request = builder
				.build();
		return chain.proceed(request);
	}

}
