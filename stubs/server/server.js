#!/usr/bin/env node
// Stand-in replacement for the app's backend, written for this project (stubs/server).
// The real backend cannot be had; this one HTTPS server answers every host the app calls
// (all *.example hosts, the chat host and the image host, pointed at 127.0.0.1 through a JVM
// hosts file made by setup.sh) and tells the three services apart by path:
//   - REST: PHP-like routes (with or without "/index.php", case-insensitive, trailing slash
//     ignored, lenient query strings) and node routes ("v2.7.10/…", "v2.7.11/…",
//     "firebase/phoneauth", "/supports/…", "users/{id}/polls"). See api.js for the table.
//     Envelope {"result": …}; node chat/group routes answer bare JSON (api.md §1).
//     Token: raw "Authorization" header (a "Bearer " prefix is tolerated). Missing, unknown or
//     expired token on a route that needs one -> 401 {"result": "invalid token"}; the app then calls
//     GET v1/Users2/renewtoken with the old token and gets {"result": "<new token>"}.
//   - socket.io 2.x (Engine.IO 3) at /socket.io/: after every chat message posted over REST the
//     server broadcasts event "message" with that chat's latest messages (newest first, each
//     with chatId) to every connected client (the app joins no room; api.md §4).
//   - image host: POST /v1_1/<cloud>/<type>/upload (multipart) and
//     GET /<cloud>/image/upload/[transformations/][v<version>/]<public_id>.<ext> (cloud.js).
//   - GET *.html on any host: a placeholder page (terms/licence links the app opens).
//   - Steam's sign-in page and account games (steam.js, host steamcommunity.com), for the Steam import.
//
// Usage: node server.js --cert DIR/server.crt --key DIR/server.key [--port 443] [--host ADDRESS]
//          [--http-port N] [--catalogue FILE] [--token-ttl SECONDS] [--require-phone] [--quiet]
// Prints "listening on <port>" when ready. State is in memory and starts from catalogue.json.
//
// Dev routes (any host, not used by the app):
//   GET  /_outbox[?to=&kind=]  codes and mails the real server would have sent: JSON list of
//                              {to, kind ("email"|"sms"|"password"|"contact"), code, text, at}
//   POST /_expire              {token} or {user_id} or {} (all): expire tokens, to exercise 401+renew
//   POST /_polls               {title, description, url}: publish a poll (users/{id}/polls)
//   GET  /_health              {"ok": true, counts}
//   GET  /_push                {devices, pushes}: push registrations (push/device) and chat push calls
//
// Route choices for methods of the app's reconstructed API interface whose path api.md could
// not find (nearest sibling route used):
//   followeds {friends:[ids]}            -> POST v1/Users2/followeds (follows each, returns users)
//   setUserStatus {status,game_id,...}   -> POST v1/Games2/setUserStatus (next to setStatus)
//   availablePlatformsUser(userId)       -> GET  v2.7.10/users/{userId}/platforms (node, bare [Console])
//   listFriendsGame(off,lim,group,game,platform)
//                                        -> GET  v1/Users2/friendsWithGame/{game}/{platform}?offset=&limit=&group_id=
//   listUsersGameNotFriendsWithGroupId(same)
//                                        -> GET  v1/Users2/otherPeopleWithGame/{game}/{platform}?offset=&limit=&group_id=
//   getFriendsGame(off,lim,group)        -> GET  v1/Users2/chatFriends?offset=&limit=&group_id=
//   (group_id removes members of that group from the answer; followers/following accept it too)
//   App helpers guessed in api.md §7.6 use the routes listed there (renewtoken, follow/{1|0},
//   manage/1, favorite/{1|0}, feed/like/{1|0}, confirmProfilePhotoUpload, setprofileimage, …).
'use strict';
const fs = require('fs');
const path = require('path');
const http = require('http');
const https = require('https');
const { URLSearchParams } = require('url');
const st = require('./state');
const cloud = require('./cloud');
const steam = require('./steam');
const { routes, HttpError } = require('./api');

// ---------------------------------------------------------------- options
function parseArgs(argv) {
  const o = { port: 443, catalogue: path.join(__dirname, 'catalogue.json'), tokenTtl: 7 * 24 * 3600 };
  for (let i = 0; i < argv.length; i++) {
    const a = argv[i], v = () => argv[++i];
    if (a === '--cert') o.cert = v();
    else if (a === '--key') o.key = v();
    else if (a === '--port') o.port = Number(v());
    else if (a === '--host') o.host = v();
    else if (a === '--http-port') o.httpPort = Number(v());
    else if (a === '--catalogue') o.catalogue = v();
    else if (a === '--token-ttl') o.tokenTtl = Number(v());
    else if (a === '--require-phone') o.requirePhone = true;
    else if (a === '--quiet') o.quiet = true;
    else { console.error(`unknown option ${a}`); process.exit(2); }
  }
  if (!o.cert || !o.key) { console.error('usage: node server.js --cert server.crt --key server.key [--port 443] [--http-port N]'); process.exit(2); }
  return o;
}
const opts = parseArgs(process.argv.slice(2));
st.S.tokenTtl = opts.tokenTtl;
st.loadCatalogue(JSON.parse(fs.readFileSync(opts.catalogue, 'utf8')));
st.createUser({ id: st.SUPPORT_ID, name: 'Support', nickname: 'support', emailVerified: true, password: require('crypto').randomBytes(16).toString('hex') });

// ---------------------------------------------------------------- routing
const compiled = routes.map(([methods, pattern, access, handler]) => {
  const segs = pattern.split('/').filter(Boolean).map(s => s.startsWith(':')
    ? { param: s.slice(1).replace(/\?$/, ''), optional: s.endsWith('?') } : { lit: s.toLowerCase() });
  return { methods: methods.split(','), segs, access, handler, pattern, literals: segs.filter(s => s.lit).length };
});
function normalize(pathname) {
  let p = pathname.replace(/\/{2,}/g, '/').replace(/^\/+|\/+$/g, '');
  p = p.replace(/^index\.php(\/|$)/i, '');
  p = p.replace(/^v2\.7\.\d+(\/|$)/i, 'node$1');
  return p;
}
function matchRoute(method, p) {
  const parts = p.split('/').filter(Boolean).map(s => { try { return decodeURIComponent(s); } catch (e) { return s; } });
  let best = null;
  for (const r of compiled) {
    if (parts.length > r.segs.length) continue;
    const params = {};
    let okm = true;
    for (let i = 0; i < r.segs.length && okm; i++) {
      const s = r.segs[i], v = parts[i];
      if (v === undefined) okm = !!s.optional;
      else if (s.lit) okm = s.lit === v.toLowerCase();
      else params[s.param] = v;
    }
    if (!okm) continue;
    const score = r.literals * 4 + (r.methods.includes(method) ? 2 : 0) - (r.segs.length - parts.length);
    if (!best || score > best.score) best = { r, params, score };
  }
  return best;
}
function parseQuery(search) { // lenient: "a=1?b=2&c=3" -> {a,b,c}
  const q = {};
  for (const kv of String(search || '').split(/[?&]/)) {
    if (!kv) continue;
    const i = kv.indexOf('=');
    const k = decodeURIComponent((i < 0 ? kv : kv.slice(0, i)).replace(/\+/g, ' '));
    const v = i < 0 ? '' : kv.slice(i + 1);
    try { q[k] = decodeURIComponent(v.replace(/\+/g, ' ')); } catch (e) { q[k] = v; }
  }
  return q;
}
function parseBody(buf, type) {
  const text = buf.toString('utf8').trim();
  if (!text) return {};
  if (/multipart\/form-data/i.test(type)) return cloud.parseMultipart(buf, type).fields;
  if (/json/i.test(type) || /^[[{]/.test(text)) { try { const j = JSON.parse(text); return j && typeof j === 'object' ? j : { value: j }; } catch (e) { /* try form */ } }
  const o = {};
  for (const [k, v] of new URLSearchParams(text)) {
    const m = /^(.+?)\[\]$/.exec(k);
    if (m) (o[m[1]] = o[m[1]] || []).push(v); else o[k] = v;
  }
  return o;
}
function langOf(h) { const l = String(h || '').toLowerCase(); return l.startsWith('pt') ? 'pt' : l.startsWith('es') ? 'es' : 'en'; }

let io = null;
function send(res, status, body, type = 'application/json; charset=utf-8', headers = {}) {
  const data = Buffer.isBuffer(body) ? body : Buffer.from(typeof body === 'string' ? body : JSON.stringify(body));
  res.writeHead(status, { ...headers, 'Content-Type': type, 'Content-Length': data.length });
  res.end(data);
}

function devRoute(ctx) {
  const p = ctx.pathname.replace(/\/+$/, '');
  if (p === '/_outbox') return { status: 200, body: st.S.outbox.filter(e => (!ctx.query.to || st.samePhone(e.to, ctx.query.to) || e.to === ctx.query.to) && (!ctx.query.kind || e.kind === ctx.query.kind)) };
  if (p === '/_push') return { status: 200, body: { devices: st.S.devices, pushes: st.S.pushes } };
  if (p === '/_health') return { status: 200, body: { ok: true, users: st.S.users.size - 1, events: st.S.events.size, groups: st.S.groups.size, chats: st.S.chats.size, images: cloud.images.size } };
  if (p === '/_expire' && ctx.method === 'POST') {
    let n = 0;
    for (const [tok, info] of st.S.tokens) {
      if ((ctx.body.token && tok !== ctx.body.token) || (ctx.body.user_id && info.uid !== String(ctx.body.user_id))) continue;
      info.exp = 0; n++;
    }
    return { status: 200, body: { expired: n } };
  }
  if (p === '/_polls' && ctx.method === 'POST') {
    const id = st.nextId('poll');
    const poll = { id, title: st.str(ctx.body.title), description: st.str(ctx.body.description), url: st.str(ctx.body.url) };
    st.S.polls.set(id, poll);
    return { status: 200, body: poll };
  }
  return null;
}

async function handle(req, res) {
  const t0 = Date.now();
  const chunks = [];
  for await (const c of req) chunks.push(c);
  const rawBody = Buffer.concat(chunks);
  const q = req.url.indexOf('?');
  const pathname = q < 0 ? req.url : req.url.slice(0, q);
  const ctx = {
    req, method: req.method.toUpperCase(), pathname, host: String(req.headers.host || '').replace(/:\d+$/, '').toLowerCase(),
    query: parseQuery(q < 0 ? '' : req.url.slice(q + 1)), lang: langOf(req.headers.language), opts,
    emit: (ev, data) => { if (io) io.emit(ev, data); },
  };
  let out;
  try {
    ctx.body = /multipart/i.test(req.headers['content-type'] || '') ? {} : parseBody(rawBody, req.headers['content-type'] || '');
    let p = pathname;
    if (p.includes('?')) { Object.assign(ctx.query, parseQuery(p.slice(p.indexOf('?') + 1))); p = p.slice(0, p.indexOf('?')); }
    out = devRoute(ctx) || cloud.handleUpload(ctx, rawBody) || steam.handle(ctx, st.S.games);
    if (!out && cloud.isDelivery(ctx)) out = cloud.handleDelivery(ctx);
    if (!out && ctx.method === 'GET' && /\.html?$/i.test(p)) {
      out = { status: 200, bytes: Buffer.from(`<!doctype html><title>${path.basename(p)}</title><p>Placeholder page served by the local stand-in server (${ctx.host}${p}).</p>`), type: 'text/html; charset=utf-8' };
    }
    if (!out) {
      const m = matchRoute(ctx.method, normalize(p));
      if (!m) out = { status: 404, body: { result: `no route for ${ctx.method} ${p}` } };
      else {
        ctx.params = m.params;
        ctx.route = m.r.pattern;
        const tok = String(req.headers.authorization || '').replace(/^Bearer\s+/i, '').trim();
        const info = st.tokenInfo(tok);
        if (info && info.exp > Date.now() && st.S.users.has(info.uid)) {
          ctx.token = tok; ctx.uid = info.uid; ctx.user = st.S.users.get(info.uid);
        } else ctx.token = tok;
        if (m.r.access === 'A' && !ctx.uid) out = { status: 401, body: { result: 'invalid token' } };
        else out = m.r.handler(ctx);
      }
    }
  } catch (e) {
    if (e instanceof HttpError) out = { status: e.status, body: e.body };
    else { console.error(e); out = { status: 500, body: { result: `server error: ${e.message}` } }; }
  }
  if (out.bytes) send(res, out.status, out.bytes, out.type, out.headers); else send(res, out.status, out.body);
  if (!opts.quiet) console.log(`${ctx.method} ${ctx.host}${req.url} -> ${out.status}${ctx.route ? ` [${ctx.route}]` : ''} ${Date.now() - t0}ms`);
}
const onRequest = (req, res) => handle(req, res).catch(e => { console.error(e); try { send(res, 500, { result: 'server error' }); } catch (x) { /* closed */ } });

// ---------------------------------------------------------------- start
const server = https.createServer({ cert: fs.readFileSync(opts.cert), key: fs.readFileSync(opts.key) }, onRequest);
io = require('socket.io')(server, { serveClient: false, pingInterval: 25000, pingTimeout: 60000 });
io.on('connection', socket => {
  if (!opts.quiet) console.log(`[socket] connected ${socket.id}`);
  socket.on('join', room => socket.join(String(room))); // harmless extra; the app broadcasts only
  socket.on('disconnect', () => { if (!opts.quiet) console.log(`[socket] disconnected ${socket.id}`); });
});
let pending = 1;
const ready = () => { if (--pending === 0) console.log(`listening on ${opts.port}`); };
if (opts.httpPort) {
  pending++;
  const plain = http.createServer(onRequest);
  io.attach(plain);
  plain.listen(opts.httpPort, opts.host, () => { console.log(`plain http on ${opts.httpPort}`); ready(); });
}
server.listen(opts.port, opts.host, ready);
for (const sig of ['SIGINT', 'SIGTERM']) process.on(sig, () => { console.log('stopping'); process.exit(0); });
