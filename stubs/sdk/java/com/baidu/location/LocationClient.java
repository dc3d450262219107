// Stand-in for the Baidu Location SDK: start() and requestLocation() post one fix, read from a setting, to the listeners on the main looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The fix is the system properties baidu.location.lat, baidu.location.lon and baidu.location.city,
 * each defaulting to lat, lon and city in the class path resource com/baidu/location/location.properties.
 * The setting is read when the fix is delivered.
 */
public class LocationClient {

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option;
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
		postFix();
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	// 0 when a fix is on its way, 1 when the client is not started (as the SDK answers).
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		postFix();
		return 0;
	}

	private void postFix() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// A client stopped before the fix arrives gets none.
				if (!started) {
					return;
				}
				BDLocation location = readFix();
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}

	private static BDLocation readFix() {
		Properties defaults = new Properties();
		InputStream in = LocationClient.class.getResourceAsStream("location.properties");
		if (in != null) {
			try {
				try {
					defaults.load(new InputStreamReader(in, "UTF-8"));
				} finally {
					in.close();
				}
			} catch (IOException e) {
				throw new IllegalStateException("cannot read com/baidu/location/location.properties", e);
			}
		}
		String lat = setting("lat", defaults);
		String lon = setting("lon", defaults);
		String city = setting("city", defaults);
		return new BDLocation(Double.parseDouble(lat), Double.parseDouble(lon), city);
	}

	private static String setting(String name, Properties defaults) {
		String value = System.getProperty("baidu.location." + name, defaults.getProperty(name));
		if (value == null) {
			throw new IllegalStateException("no baidu.location." + name
					+ " system property and no " + name + " in com/baidu/location/location.properties");
		}
		return value;
	}
}
