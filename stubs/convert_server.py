#!/usr/bin/env python3
"""Stand-in for the convert server (the app maker's API) on localhost:8765: it pays only bound tokens."""
import json
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse

bound = set()


class Handler(BaseHTTPRequestHandler):
    def reply(self, body):
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(body, ensure_ascii=False).encode())

    def do_GET(self):
        url = urlparse(self.path)
        token = parse_qs(url.query).get("token", [None])[0]
        self.reply({"isSuccessful": url.path == "/user", "isBindWeixin": token in bound})

    def do_POST(self):
        body = json.loads(self.rfile.read(int(self.headers["Content-Length"])))
        token = body.get("token")
        if self.path == "/bind" and token and body.get("platform_uid"):
            bound.add(token)
        if self.path == "/withdraw":
            paid = token in bound
            self.reply({"isSuccessful": paid, "msg": f"提现成功: 档位{body['level']}" if paid else "请先绑定微信"})
        else:
            self.reply({"isSuccessful": self.path == "/bind", "isBindWeixin": token in bound})


HTTPServer(("localhost", 8765), Handler).serve_forever()
