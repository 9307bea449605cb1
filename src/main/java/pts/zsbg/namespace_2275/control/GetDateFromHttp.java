/*
 * Performs one blocking HTTP GET per call, so callers must run it off the main thread.
 */
package pts.zsbg.namespace_2275.control;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 获取网络数据
 */
public class GetDateFromHttp {

	/**
	 * HTTP GET
	 * @param url 数据URL
	 * @return 返回的内容（UTF-8）
	 * @throws IOException 连接失败或返回码不是200
	 */
	public String obtainData(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
			}
			// The whole body is read into memory before decoding. The finally below disconnects on
			// every path, including when the status check throws.
			try (InputStream in = connection.getInputStream()) {
				return new String(in.readAllBytes(), "UTF-8");
			}
		} finally {
			connection.disconnect();
		}
	}
}
