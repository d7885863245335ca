#!/usr/bin/env python3
"""Stand-in for the channel API's server, which can't be had here. It answers from catalogue.json:

GET /countries, GET /categories        {"ok": true, "data": [{"id", "name"}, ...]}
GET /channels?country_id=&category_id=&page=&per_page=
    {"ok": true, "data": {"items": [{"name", "stream_url", "logo_url", "country", "category"}, ...],
                          "page", "per_page", "total"}}
    An absent id is no filter; an unknown one answers {"ok": false, "error": "..."}.
GET /logos/NAME                        a logo file from this folder

Usage: python3 stubs/server.py [PORT]   (default 8080, on 127.0.0.1)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, "catalogue.json"), encoding="utf-8") as f:
    CATALOGUE = json.load(f)


def channels(query, base):
    items = CATALOGUE["channels"]
    names = {}
    for key, table in (("country_id", "countries"), ("category_id", "categories")):
        names[key] = {row["id"]: row["name"] for row in CATALOGUE[table]}
        if key in query:
            wanted = int(query[key][0])
            if wanted not in names[key]:
                return {"ok": False, "error": f"unknown {key}: {wanted}"}
            items = [c for c in items if c[key] == wanted]
    page = max(1, int(query.get("page", ["1"])[0]))
    per_page = max(1, int(query.get("per_page", ["50"])[0]))
    shown = items[(page - 1) * per_page:page * per_page]
    return {"ok": True, "data": {"page": page, "per_page": per_page, "total": len(items), "items": [{
        "name": c["name"],
        "stream_url": c["stream_url"],
        "logo_url": base + "logos/" + c["logo"] if c.get("logo") else None,
        "country": names["country_id"].get(c["country_id"]),
        "category": names["category_id"].get(c["category_id"]),
    } for c in shown]}}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path.startswith("/logos/"):
            path = os.path.join(HERE, os.path.basename(url.path))
            if os.path.isfile(path):
                with open(path, "rb") as f:
                    return self.send(200, f.read(), "image/png")
        try:
            if url.path in ("/countries", "/categories"):
                return self.answer(200, {"ok": True, "data": CATALOGUE[url.path[1:]]})
            if url.path == "/channels":
                return self.answer(200, channels(parse_qs(url.query), f"http://{self.headers['Host']}/"))
        except ValueError as e:
            return self.answer(400, {"ok": False, "error": f"bad number: {e}"})
        self.answer(404, {"ok": False, "error": "not found"})

    def answer(self, status, body):
        self.send(status, json.dumps(body).encode(), "application/json")

    def send(self, status, data, kind):
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    print(f"channel API stand-in on http://127.0.0.1:{port}/", flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
