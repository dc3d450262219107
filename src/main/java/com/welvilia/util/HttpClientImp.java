/*
 * Wraps one shared Apache HttpClient with a thread-safe connection pool for plain-HTTP GET
 * requests. getStream calls buildGet, which encodes the query and adds the headers, then execute.
 * It returns the body of a 200 response and throws for every other status. Checked exceptions are
 * rethrown unchanged and undeclared through sneakyThrow.
 */
package com.welvilia.util;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRoute;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpClientImp {
	private final HttpClient client;
	private final String userAgent;
	/**
	 * Must be initialized before instance below, because the constructor reads it through
	 * createParams; in the reverse order the params would receive null.
	 */
	private static final ConnPerRoute maxConnPerRoute = new MaxConnPerRoute();
	public static HttpClientImp instance = new HttpClientImp();

	private HttpClientImp() {
		this.client = createHttpClient();
		this.userAgent = "com.example.client";
	}

	private static final HttpParams createParams() {
		HttpParams ret = new BasicHttpParams();
		HttpConnectionParams.setStaleCheckingEnabled(ret, false);
		// 300000 ms is five minutes, used for connecting, for socket reads and, below, for waiting
		// on a pooled connection; with stale checks off, execute closes expired connections
		// instead.
		HttpConnectionParams.setConnectionTimeout(ret, 300000);
		HttpConnectionParams.setSoTimeout(ret, 300000);
		HttpConnectionParams.setSocketBufferSize(ret, 8192);
		ConnManagerParams.setTimeout(ret, 300000L);
		ConnManagerParams.setMaxTotalConnections(ret, 16);
		ConnManagerParams.setMaxConnectionsPerRoute(ret, maxConnPerRoute);
		return ret;
	}

	public InputStream getStream(String url, String sessionId,
			List<NameValuePair> params) {
		try {
			HttpRequestBase get = buildGet(url, sessionId, params);
			HttpResponse response = execute(get);
			switch (response.getStatusLine().getStatusCode()) {
			case HttpStatus.SC_OK:
				try {
					// The connection goes back to the pool only after the caller has fully read or
					// closed this stream.
					return response.getEntity().getContent();
				} catch (ParseException e) {
					throw new Exception(e.getMessage());
				}
			case HttpStatus.SC_NOT_FOUND:
				// Draining the body releases the connection before throwing; the message is the
				// status line, containing the protocol, the code and the reason.
				response.getEntity().consumeContent();
				throw new Exception(response.getStatusLine().toString());
			case HttpStatus.SC_UNAUTHORIZED:
				response.getEntity().consumeContent();
				throw new Exception(response.getStatusLine().toString());
			default:
				response.getEntity().consumeContent();
				throw new Exception(response.getStatusLine().toString());
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	public HttpResponse execute(HttpRequestBase httpRequest) {
		try {
			client.getConnectionManager().closeExpiredConnections();
			return client.execute(httpRequest);
		} catch (IOException e) {
			// Aborting releases the connection held by the failed request before the IOException
			// is rethrown.
			httpRequest.abort();
			throw sneakyThrow(e);
		}
	}

	public final DefaultHttpClient createHttpClient() {
		SchemeRegistry registry = new SchemeRegistry();
		// Only http on port 80 is registered; with redirects off, 3xx responses reach getStream's
		// default branch and throw.
		registry.register(
				new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		HttpParams params = createParams();
		HttpClientParams.setRedirecting(params, false);
		ClientConnectionManager manager = new ThreadSafeClientConnManager(
				params, registry);
		return new DefaultHttpClient(manager, params);
	}

	public HttpGet buildGet(String url, String sessionId,
			List<NameValuePair> params) {
		// Form-encodes the pairs, so a=1 and b=x y become a=1&b=x+y; an empty list leaves the URL
		// ending in a bare question mark.
		String query = URLEncodedUtils.format(params, "UTF-8");
		HttpGet get = new HttpGet(url + "?" + query);
		get.addHeader("User-Agent", this.userAgent);
		if (!TextUtils.isEmpty(sessionId)) {
			get.addHeader("Cookie", "JSESSIONID=" + sessionId);
		}
		return get;
	}

	/** Rethrows any throwable, checked ones included, without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		// The cast is erased, so t is thrown as is; the RuntimeException return type only lets
		// callers write throw sneakyThrow(t).
		throw (T) t;
	}
}
