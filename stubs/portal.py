"""Stand-in for the portal's Android API: serves stubs/portal.json at http://localhost:PORT/APP_DIE/androidapi/NAME.php.

Usage: python3 stubs/portal.py [port]   (8080 by default)
Query: s keeps the items whose title contains it (n a page, page p); d keeps the item with that id.
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "portal.json"), encoding="utf-8") as f:
    DATA = json.load(f)


class Portal(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        folder, _, name = url.path.rpartition("/")
        if folder != "/APP_DIE/androidapi" or name not in DATA:
            self.send_error(404)
            return
        query = {key: values[0] for key, values in parse_qs(url.query, keep_blank_values=True).items()}
        items = DATA[name]
        if "d" in query:
            items = [item for item in items if item["id"] == query["d"]]
        elif "s" in query:
            n, p = int(query.get("n", 10)), int(query.get("p", 0))
            items = [item for item in items if query["s"] in item["title"]][n * p:n * (p + 1)]
        body = json.dumps(items, ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    ThreadingHTTPServer(("localhost", int(sys.argv[1]) if len(sys.argv) > 1 else 8080), Portal).serve_forever()
