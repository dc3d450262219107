/*
 * Caps every route at eight pooled connections, whatever its host.
 */
package com.welvilia.util;

import org.apache.http.conn.params.ConnPerRoute;
import org.apache.http.conn.routing.HttpRoute;

class MaxConnPerRoute implements ConnPerRoute {
	public int getMaxForRoute(HttpRoute route) {
		return 8;
	}
}
