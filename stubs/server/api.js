// Stand-in replacement for the app's backend, written for this project (stubs/server).
// The REST routes (api.md §3 and §7). Each entry: [methods, path pattern, access, handler].
// Patterns are matched case-insensitively after server.js has removed "/index.php", trailing
// slashes and the node version prefix ("v2.7.10/", "v2.7.11/" -> "node/"). ":x" is a path
// parameter, ":x?" an optional last one. access: A = token required (401 otherwise),
// O = token optional, P = public.
'use strict';
const st = require('./state');
const cloud = require('./cloud');
const steam = require('./steam');
const { S, FEED, SUPPORT_ID, str, idList, now, iso } = st;

class HttpError extends Error { constructor(status, body) { super(typeof body === 'string' ? body : JSON.stringify(body)); this.status = status; this.body = body; } }
const ok = data => ({ status: 200, body: { result: data } });
const raw = data => ({ status: 200, body: data });
const fail = (status, msg) => { throw new HttpError(status, { result: msg }); };
const failObj = (status, code, msg) => { throw new HttpError(status, { result: { code, message: msg } }); };

const MSG = {
  login: ['Usuário ou senha inválidos', 'Invalid user or password'],
  email_invalid: ['E-mail inválido', 'Invalid e-mail'],
  email_used: ['Este e-mail já está em uso', 'This e-mail is already in use'],
  email_unknown: ['E-mail não encontrado', 'E-mail not found'],
  password_short: ['A senha deve ter pelo menos 6 caracteres', 'The password must have at least 6 characters'],
  password_wrong: ['Senha atual incorreta', 'Current password is wrong'],
  nick_invalid: ['O apelido deve ter de 3 a 15 letras ou números', 'The nickname must have 3 to 15 letters or digits'],
  nick_used: ['Este apelido já está em uso', 'This nickname is already in use'],
  code_invalid: ['Código inválido', 'Invalid code'],
  phone_used: ['Este telefone já está cadastrado em outra conta', 'This phone number belongs to another account'],
  not_found: ['Não encontrado', 'Not found'],
  forbidden: ['Sem permissão', 'Not allowed'],
  banned: ['Você foi banido', 'You are banned'],
  empty: ['Campo obrigatório vazio', 'A required field is empty'],
  joined: ['Você entrou no grupo', 'You joined the group'],
  invited: ['Convites enviados', 'Invitations sent'],
  reset: ['Enviamos uma nova senha para o seu e-mail', 'A new password was sent to your e-mail'],
};
const t = (ctx, k) => MSG[k][ctx.lang === 'pt' ? 0 : 1];

function page(list, q, def = 10) {
  const off = Math.max(0, parseInt(q.offset, 10) || 0);
  const lim = parseInt(q.limit, 10) > 0 ? parseInt(q.limit, 10) : def;
  return list.slice(off, off + lim);
}
const EMAIL_RE = /^[^@\s]+@[^@\s]+\.[^@\s]+$/;
const NICK_RE = /^[A-Za-z0-9_]{3,15}$/;
const user = (ctx, id) => S.users.get(str(id)) || fail(404, t(ctx, 'not_found'));
const game = (ctx, id) => S.games.get(str(id)) || fail(404, t(ctx, 'not_found'));
const event = (ctx, id) => { const e = S.events.get(str(id)); return e && !e.deleted ? e : fail(404, t(ctx, 'not_found')); };
const group = (ctx, id) => { const g = S.groups.get(str(id)); return g && !g.deleted ? g : fail(404, t(ctx, 'not_found')); };
const card = (ctx, id) => S.cards.get(str(id)) || fail(404, t(ctx, 'not_found'));
const chat = (ctx, id) => S.chats.get(Number(id)) || fail(404, t(ctx, 'not_found'));
const match = (s, q) => !q || String(s || '').toLowerCase().includes(String(q).toLowerCase());
const pick = (o, ...keys) => { for (const k of keys) if (o[k] !== undefined && o[k] !== null && o[k] !== '') return str(o[k]); return ''; };
const noConsole = c => !c || c === '0' || c === 'all' || c === 'null';
const exclGroup = (q) => { const g = S.groups.get(str(q.group_id)); return u => !(g && st.memberOf(g, u)); };
const ujson = ctx => uid => st.userJson(uid, ctx.uid);

// ---------------------------------------------------------------- auth / account
function session(u, ctx) { const tok = st.issueToken(u.id); return st.userJson(u, u.id, { token: tok, self: true }); }
function login(ctx) {
  const b = ctx.body;
  const who = pick(b, 'login', 'email', 'nickname');
  const u = st.byEmail(who) || st.byNick(who);
  const pw = str(b.password);
  if (!u || !pw || (u.password !== pw && !(u.altPasswords || []).includes(pw))) failObj(401, 401, t(ctx, 'login'));
  return ok(session(u, ctx));
}
function createUser(ctx) {
  const email = str(ctx.body.email), pw = str(ctx.body.password);
  if (!EMAIL_RE.test(email)) fail(400, t(ctx, 'email_invalid'));
  if (pw.length < 6) fail(400, t(ctx, 'password_short'));
  if (st.byEmail(email)) fail(400, t(ctx, 'email_used'));
  const u = st.createUser({ email, password: pw, name: str(ctx.body.name) });
  return ok(session(u, ctx));
}
function socialLogin(ctx) { // bare user at top level plus a "result" copy (api.md §1.3)
  const b = ctx.body, fbid = str(b.fbid), email = str(b.email);
  if (!fbid && !email) fail(400, t(ctx, 'empty'));
  let u = [...S.users.values()].find(x => fbid && x.fbid === fbid) || st.byEmail(email);
  if (!u) u = st.createUser({ email, name: str(b.name), emailVerified: !!email });
  Object.assign(u, { fbid: fbid || u.fbid, fbtoken: str(b.fbtoken) || u.fbtoken, name: u.name || str(b.name) });
  const j = session(u, ctx);
  return raw({ ...j, result: j });
}
function forgot(ctx) {
  const u = st.byEmail(str(ctx.body.email)) || fail(400, t(ctx, 'email_unknown'));
  const pw = Math.random().toString(36).slice(2, 10);
  (u.altPasswords = u.altPasswords || []).push(pw);
  st.outbox(u.email, 'password', pw, `Your new password is ${pw}`);
  return ok(t(ctx, 'reset'));
}
function checkNick(ctx) {
  const n = str(ctx.params.nick);
  if (!NICK_RE.test(n)) fail(400, t(ctx, 'nick_invalid'));
  const other = st.byNick(n);
  if (other && other.id !== ctx.uid) fail(400, t(ctx, 'nick_used'));
  return ok('ok');
}
function checkValidation(ctx) {
  const u = ctx.user, type = str(ctx.params.type).toLowerCase();
  let checked;
  if (type === 'email') {
    checked = u.emailVerified;
    if (!checked) {
      const d = str(ctx.body.data);
      if (EMAIL_RE.test(d) && d !== u.email && !st.byEmail(d)) u.email = d;
      if (u.email) st.sendCode(u, 'email', u.email);
    }
  } else if (type === 'phone') checked = !ctx.opts.requirePhone || u.phoneVerified;
  else if (type === 'additional_data') checked = !!(u.birthday && u.gender);
  else if (type === 'nickname') checked = !!u.nickname;
  else fail(400, t(ctx, 'not_found'));
  return ok({ checked, status: checked ? '1' : '0' });
}
function checkTokenEmail(ctx) {
  const u = S.users.get(str(ctx.params.uid)) || ctx.user;
  if (!st.useCode(u.id, 'email', ctx.body.token)) fail(610, t(ctx, 'code_invalid'));
  u.emailVerified = true;
  return ok({ status: '1', checked: true });
}
function phoneValidation(ctx) {
  const u = S.users.get(str(ctx.params.uid)) || ctx.user;
  const phone = pick(ctx.body, 'phone_number', 'phone');
  if (st.digits(phone).length < 8) fail(400, t(ctx, 'empty'));
  if ([...S.users.values()].some(x => x.id !== u.id && x.phoneVerified && st.samePhone(st.fullPhone(x), phone))) fail(610, t(ctx, 'phone_used'));
  u.pendingPhone = phone;
  st.sendCode(u, 'sms', phone);
  return ok({ status: '1' });
}
function jwtClaims(tok) {
  try { return JSON.parse(Buffer.from(String(tok).split('.')[1], 'base64url').toString()); } catch (e) { return {}; }
}
function setPhone(u, phone) { Object.assign(u, { phone_number: phone, phone_country_prefix: '', phone_area: '', phoneVerified: true, pendingPhone: '' }); }
function phoneAuth(ctx) { // the device verified the number by SMS; the ID token cannot be checked offline
  const b = ctx.body;
  const phone = pick(b, 'phone', 'phone_number') || str(jwtClaims(b.id_token).phone_number);
  if (st.digits(phone).length < 8) failObj(400, 400, t(ctx, 'empty'));
  const owner = [...S.users.values()].find(x => x.phoneVerified && st.samePhone(st.fullPhone(x), phone));
  S.codes.filter(c => c.kind === 'sms' && st.samePhone(c.to, phone)).forEach(c => { c.used = true; });
  if (ctx.user) {
    if (owner && owner.id !== ctx.user.id) failObj(400, 406, t(ctx, 'phone_used'));
    setPhone(ctx.user, phone);
    ctx.user.firebase_id = str(b.firebase_id);
    return ok(st.userJson(ctx.user, ctx.user.id, { token: ctx.token, self: true }));
  }
  const u = owner || st.createUser({});
  setPhone(u, phone);
  return ok(session(u, ctx));
}
function codeLogin(ctx) { // phone code login of the older flow: the code from the SMS outbox
  const c = S.codes.find(x => x.kind === 'sms' && !x.used && x.code === str(ctx.body.auth_code)) || fail(400, t(ctx, 'code_invalid'));
  c.used = true;
  const u = S.users.get(c.uid);
  setPhone(u, c.to);
  return ok(session(u, ctx));
}
function associate(ctx) {
  const u = ctx.user, code = str(ctx.body.auth_code);
  const c = S.codes.find(x => x.uid === u.id && x.kind === 'sms' && !x.used && x.code === code);
  const phone = c ? c.to : (st.digits(code).length >= 8 ? code : '');
  if (!phone) fail(400, t(ctx, 'code_invalid'));
  if ([...S.users.values()].some(x => x.id !== u.id && x.phoneVerified && st.samePhone(st.fullPhone(x), phone))) fail(406, t(ctx, 'phone_used'));
  if (c) c.used = true;
  setPhone(u, phone);
  u.ak_number = phone;
  return ok(JSON.stringify(st.userJson(u, u.id, { self: true }))); // UserPhoneActivity parses the user from the "result" string
}
function changePassword(ctx) {
  const u = ctx.user, np = str(ctx.body.new_password), op = str(ctx.body.old_password);
  if (u.password && op !== u.password && !(u.altPasswords || []).includes(op)) fail(400, t(ctx, 'password_wrong'));
  if (np.length < 6) fail(400, t(ctx, 'password_short'));
  u.password = np; u.altPasswords = [];
  return ok('ok');
}
function renewToken(ctx) { // the old (possibly expired) token comes in Authorization; body/query also accepted
  const info = st.tokenInfo(ctx.token || pick(ctx.body, 'token', 'access_token') || str(ctx.query.token));
  if (!info || !S.users.has(info.uid)) fail(401, 'invalid token');
  return ok(st.issueToken(info.uid));
}

// ---------------------------------------------------------------- users / profile
function updateUser(ctx) {
  const u = ctx.user, b = ctx.body;
  for (const f of st.EDITABLE) {
    if (b[f] === undefined || b[f] === null || (typeof b[f] === 'object')) continue;
    const v = str(b[f]);
    if (f === 'email' && v !== u.email) {
      if (!EMAIL_RE.test(v)) fail(400, t(ctx, 'email_invalid'));
      if (st.byEmail(v)) fail(400, t(ctx, 'email_used'));
      u.emailVerified = false;
    }
    if (f === 'nickname' && v.toLowerCase() !== u.nickname.toLowerCase()) {
      if (!NICK_RE.test(v)) fail(400, t(ctx, 'nick_invalid'));
      if (st.byNick(v)) fail(400, t(ctx, 'nick_used'));
    }
    if (f === 'phone_number' && v !== u.phone_number) u.phoneVerified = false;
    u[f === 'local_name' ? 'city' : f] = v; // the profile form sends the typed place as local_name and shows it from city
  }
  if (Array.isArray(b.consoles)) {
    const flagged = b.consoles.some(c => c && typeof c === 'object' && ['owned', 'check', 'selected'].some(k => k in c));
    const on = c => typeof c !== 'object' || !flagged || [true, '1', 1, 'true'].includes(c.owned) || c.check === true || c.selected === '1';
    u.platforms = b.consoles.filter(c => c && on(c)).map(c => str(typeof c === 'object' ? c.id : c)).filter(p => S.platforms.has(p));
  }
  return ok(st.userJson(u, u.id, { self: true }));
}
function picUrl(v, list) {
  const s = str(v);
  if (/^https?:/i.test(s)) return s;
  const p = list.find(x => String(x.id) === s || x.name === s);
  return p ? p.image_url : null;
}
// the stock pictures; the user's own uploaded photo leads the avatars (the app looks for it right after its upload row)
function profileImages(u) {
  const imgs = S.catalogue.profile_images || { pics: [], bgs: [] }, own = cloud.latest(`users/${u.id}`);
  if (!own) return imgs;
  return { pics: [{ id: own.public_id, name: u.nickname, image_url: cloud.deliveryUrl(own), redirect_url: '' }, ...imgs.pics], bgs: imgs.bgs };
}
function setProfileImage(ctx) {
  const u = ctx.user, imgs = profileImages(u);
  const a = picUrl(ctx.body.pics, imgs.pics), bg = picUrl(ctx.body.bgs, imgs.bgs);
  if (a) u.avatar = a;
  if (bg) u.top_image = bg;
  return ok(st.userJson(u, u.id, { self: true }));
}
function confirmUpload(ctx) {
  const img = cloud.latest(`users/${ctx.uid}`);
  if (img) ctx.user.avatar = cloud.deliveryUrl(img);
  return ok(st.userJson(ctx.user, ctx.uid, { self: true }));
}
function polls(ctx) {
  const uid = str(ctx.params.uid);
  return ok([...S.polls.values()].filter(p => !S.pollOff.has(`${uid}:${p.id}`))
    .map(p => ({ id: Number(p.id), title: p.title, description: p.description, url: p.url })));
}
function pollShow(ctx) {
  const key = `${str(ctx.params.uid)}:${str(ctx.params.pid)}`;
  if (Number(ctx.body.show) === 0) S.pollOff.add(key); else S.pollOff.delete(key);
  return ok('ok');
}

// ---------------------------------------------------------------- follow / friends
function follow(ctx, on, id) {
  user(ctx, id);
  if (id === ctx.uid) return;
  if (st.setFollow(ctx.uid, id, on) && on) st.notify(id, 'follower', ctx.uid);
}
function withGame(ctx, friends) {
  const gid = str(ctx.params.game), pid = noConsole(ctx.params.console) ? '' : str(ctx.params.console);
  const mine = st.following(ctx.uid);
  return ok(page([...S.users.keys()].filter(u => u !== ctx.uid && u !== SUPPORT_ID && mine.has(u) === friends &&
    st.owns(u, gid, pid)).filter(exclGroup(ctx.query)).map(ujson(ctx)), ctx.query));
}
function privateChats(uid) { return [...S.chats.values()].filter(c => c.kind === 'private' && c.members.has(uid)); }
function chatItem(c, viewer) { return { id: String(c.id), name: st.chatJson(c, viewer).name, members: st.chatMembers(c).map(u => st.userJson(u, viewer)) }; }

// ---------------------------------------------------------------- groups
function invite(ctx, g, ids) {
  for (const u of idList(ids)) {
    if (!S.users.has(u) || g.members.has(u)) continue;
    g.members.set(u, 'invited');
    st.notify(u, 'group_invite', ctx.uid, { group: g.id });
  }
}
const canManage = (g, uid) => ['founder', 'admin'].includes(g.members.get(uid));
function createGroup(ctx) {
  const b = ctx.body;
  if (!str(b.name)) fail(400, t(ctx, 'empty'));
  // groups take their ids from the events' sequence: the legacy event screen names an event by `group`
  const g = { id: st.nextId('event'), name: str(b.name), photo: str(b.photo), game_id: str(b.game_id), platform_id: str(b.platform_id),
    type: str(b.type) || '1', founder: ctx.uid, members: new Map([[ctx.uid, 'founder']]), chat: '', created: now() };
  S.groups.set(g.id, g);
  invite(ctx, g, b.users);
  st.addCard(FEED.GROUP, ctx.uid, { group: g.id, games: S.games.has(g.game_id) ? [[g.game_id, g.platform_id]] : [] });
  return ok({ group_id: Number(g.id) });
}
function updateGroup(ctx) {
  const b = ctx.body, g = group(ctx, b.group_id);
  if (!canManage(g, ctx.uid)) fail(403, t(ctx, 'forbidden'));
  for (const f of ['name', 'photo', 'game_id', 'platform_id', 'type']) if (str(b[f]) && str(b[f]) !== '0') g[f] = str(b[f]);
  invite(ctx, g, b.users);
  return ok(st.groupDTO(g));
}
function removeMembers(ctx, g, ids) {
  const self = ids.length === 1 && ids[0] === ctx.uid;
  if (!self && !canManage(g, ctx.uid)) fail(403, t(ctx, 'forbidden'));
  const out = [];
  for (const u of ids) if (g.members.get(u) && g.members.get(u) !== 'founder') { g.members.delete(u); out.push(u); }
  return out;
}
function exitGroup(ctx) {
  const g = group(ctx, ctx.params.gid);
  const was = g.members.get(ctx.uid);
  g.members.delete(ctx.uid);
  if (was === 'founder') {
    const next = [...g.members].find(([, s]) => s === 'admin') || [...g.members].find(([, s]) => s === 'invited');
    if (next) { g.members.set(next[0], 'founder'); g.founder = next[0]; } else g.deleted = true;
  }
  return ok('ok');
}

// ---------------------------------------------------------------- events
function inviteEvent(ctx, e, ids) {
  for (const u of idList(ids)) {
    if (!S.users.has(u) || u === e.owner || ['allset', 'banned'].includes(e.players.get(u))) continue;
    e.players.set(u, 'zinvited');
    st.notify(u, 'event_invite', ctx.uid, { event: e.id });
  }
}
const EVENT_FIELDS = ['title', 'mode', 'start_datetime', 'game_id', 'console_id', 'photo'];
function createEvent(ctx) {
  const b = ctx.body;
  if (!str(b.title) || !str(b.start_datetime)) fail(400, t(ctx, 'empty'));
  const e = { id: st.nextId('event'), owner: ctx.uid, players: new Map(), chat: '', created: now(), update_at: now() };
  for (const f of EVENT_FIELDS) e[f] = str(b[f]);
  e.console_id = e.console_id || pick(b, 'platform_id');
  e.mode = e.mode || '1';
  S.events.set(e.id, e);
  inviteEvent(ctx, e, b.users);
  st.addCard(FEED.EVENT, ctx.uid, { event: e.id, games: S.games.has(e.game_id) ? [[e.game_id, e.console_id]] : [] });
  return ok({ event_id: e.id, id: e.id });
}
function updateEvent(ctx) {
  const e = event(ctx, ctx.params.id), b = ctx.body;
  if (e.owner !== ctx.uid) fail(403, t(ctx, 'forbidden'));
  for (const f of EVENT_FIELDS) if (str(b[f])) e[f] = str(b[f]);
  e.update_at = now();
  inviteEvent(ctx, e, b.users);
  for (const [u, s] of e.players) if (st.PLAYING.includes(s)) st.notify(u, 'event_update', ctx.uid, { event: e.id });
  return ok(st.eventJson(e, ctx.uid));
}
function listEvents(ctx) {
  const mode = str(ctx.params.mode).toLowerCase(), uid = str(ctx.params.id) || ctx.uid;
  const sel = {
    created: e => e.owner === uid, admin: e => e.owner === uid,
    invited: e => e.players.get(uid) === 'zinvited',
    participating: e => ['allset', 'maybe'].includes(e.players.get(uid)),
  }[mode] || (e => e.owner === uid || st.PLAYING.includes(e.players.get(uid)));
  const list = [...S.events.values()].filter(e => !e.deleted && sel(e)).sort((a, b) => b.id - a.id);
  return ok(page(list, ctx.query).map(e => st.eventJson(e, ctx.uid)));
}
function takeAction(ctx) {
  const e = event(ctx, ctx.params.id), a = str(ctx.params.action).toLowerCase(), cur = e.players.get(ctx.uid);
  if (e.owner === ctx.uid) return ok(st.eventJson(e, ctx.uid));
  if (cur === 'banned') fail(403, t(ctx, 'banned'));
  if (a === 'allset' || a === 'yes' || a === 'waiting') {
    if (e.mode === '2' && cur !== 'zinvited' && cur !== 'allset') {
      e.players.set(ctx.uid, 'waiting');
      st.notify(e.owner, 'ask_to_join', ctx.uid, { event: e.id });
    } else {
      e.players.set(ctx.uid, 'allset');
      st.notify(e.owner, 'event_confirm', ctx.uid, { event: e.id });
    }
  } else if (['no', 'maybe', 'delete'].includes(a)) e.players.set(ctx.uid, a);
  else fail(400, t(ctx, 'not_found'));
  return ok(st.eventJson(e, ctx.uid));
}
function ownerOnly(ctx, e) { if (e.owner !== ctx.uid) fail(403, t(ctx, 'forbidden')); }
function players(ctx, contacts) {
  const e = event(ctx, ctx.params.id), q = ctx.query;
  const gid = str(q.game_id), pid = noConsole(q.platform_id) ? '' : str(q.platform_id);
  const mine = st.following(ctx.uid);
  const list = [...S.users.values()].filter(u => u.id !== ctx.uid && u.id !== SUPPORT_ID && u.id !== e.owner &&
    (!contacts || mine.has(u.id)) && (!gid || st.owns(u.id, gid, pid)));
  const off = parseInt(ctx.params.offset, 10) || 0, lim = parseInt(ctx.params.limit, 10) || 15;
  return ok(list.slice(off, off + lim).map(u => {
    const s = e.players.get(u.id) || '';
    const ps = (u.playing && u.playing.status) || '0';
    return { id: u.id, nickname: u.nickname, nickName: u.nickname, name: u.name, avatar: u.avatar, status: ps, statusId: ps,
      event_status: s === 'zinvited' ? 'invited' : s, eventStatus: s };
  }));
}

// ---------------------------------------------------------------- games
function addOwned(ctx, pairs) {
  const added = [];
  const u = ctx.user;
  for (const [gid, pid] of pairs) {
    const g = S.games.get(gid);
    if (!g || !S.platforms.has(pid)) continue;
    const m = st.ownedMap(u.id);
    if (!m.has(pid)) m.set(pid, new Map());
    if (!m.get(pid).has(gid)) { m.get(pid).set(gid, { status: '1', added: now() }); added.push([gid, pid]); }
    if (!u.platforms.includes(pid)) u.platforms.push(pid);
  }
  if (added.length === 1) st.addCard(FEED.ADD, u.id, { games: added });
  else if (added.length > 1) st.addCard(FEED.ADD_M, u.id, { games: added });
  return added;
}
function manage(ctx) {
  const b = ctx.body, flag = str(ctx.params.flag);
  const gid = pick(b, 'game_id', 'gameId'), pid = pick(b, 'console_id', 'platform_id', 'consoleId');
  if (flag === '0') {
    const m = st.ownedMap(ctx.uid);
    for (const [p, games] of m) if (!pid || p === pid) games.delete(gid);
    return ok('ok');
  }
  let pairs = [];
  if (gid && pid) pairs = [[gid, pid]];
  else for (const [k, v] of Object.entries(b)) for (const g of idList(v)) pairs.push([g, str(k)]);
  return ok({ added: String(addOwned(ctx, pairs).length) });
}
function wish(ctx, on, gid, pid) {
  game(ctx, gid);
  if (!pid) pid = S.games.get(gid).platforms[0];
  const set = st.wishSet(ctx.uid), key = `${pid}:${gid}`;
  if (on && !set.has(key)) { set.add(key); st.addCard(FEED.WISH, ctx.uid, { games: [[gid, pid]] }); }
  if (!on) set.delete(key);
  return ok('ok');
}
function ownedGames(uid, pid) {
  const out = [];
  for (const [p, m] of st.ownedMap(uid)) if (!pid || p === pid) for (const g of m.keys()) out.push([g, p]);
  return out.reverse();
}
function gamePairs(ctx, text, platforms) {
  const out = [];
  for (const g of S.games.values()) {
    if (!match(g.name, text)) continue;
    const ps = platforms.length ? g.platforms.filter(p => platforms.includes(p)) : [''];
    for (const p of ps) out.push([g.id, p]);
  }
  return out;
}

// ---------------------------------------------------------------- feed
function visibleCards(ctx) {
  const f = st.following(ctx.uid);
  return [...S.cards.values()].filter(c => c.uid === ctx.uid || f.has(c.uid)).sort((a, b) => b.id - a.id);
}
function feed(ctx) {
  const from = str(ctx.params.from), uid = str(ctx.params.uid);
  let list = uid ? [...S.cards.values()].filter(c => c.uid === uid).sort((a, b) => b.id - a.id) : visibleCards(ctx);
  if (from && from !== '0') list = list.filter(c => Number(c.id) > Number(from));
  const out = page(list, ctx.query).map(c => st.cardJson(c, ctx.uid));
  if (!uid && !from && !(parseInt(ctx.query.offset, 10) > 0) && st.following(ctx.uid).size === 0) {
    out.unshift({ id: '0', type: FEED.EMPTY_FRIENDS, card_datetime: now(), has_liked: '0', user: null, game: null, games: [],
      event: null, group: null, friends: [], pics: [], counts: { comments: '0', likes: '0', more_games: '0' } });
  }
  // the main feed's first page leads with the news card (the catalogue's news pictures), which MainFeedFragment keeps pinned at the top
  if (!uid && !from && str(ctx.query.newsfeed) === '1' && !(parseInt(ctx.query.offset, 10) > 0) && S.catalogue.news) {
    out.unshift({ type: 'newsfeed', pics: S.catalogue.news });
  }
  return ok(out);
}
function postComment(ctx) {
  const c = card(ctx, ctx.params.id), text = pick(ctx.body, 'comment', 'message', 'text');
  if (!text) fail(400, t(ctx, 'empty'));
  const m = { id: st.nextId('comment'), card: c.id, uid: ctx.uid, text, created: now() };
  const earlier = new Set([...S.comments.values()].filter(x => x.card === c.id).map(x => x.uid));
  S.comments.set(m.id, m);
  st.notify(c.uid, 'comment', ctx.uid, { card: c.id });
  for (const u of earlier) if (u !== c.uid) st.notify(u, 'comment_reply', ctx.uid, { card: c.id });
  return ok(st.commentJson(m, ctx.uid));
}

// ---------------------------------------------------------------- notifications
function myNotifications(ctx) {
  const last = str(ctx.params.last);
  let list = S.notifications.filter(n => n.to === ctx.uid).sort((a, b) => b.id - a.id);
  if (last) list = list.filter(n => Number(n.id) > Number(last)).slice(0, 50); else list = page(list, ctx.query);
  const out = list.map(n => st.notificationJson(n, ctx.uid));
  list.forEach(n => { n.read = true; });
  return ok(out);
}
function countNew(ctx) {
  const last = Number(ctx.params.last) || 0;
  const uid = ctx.uid;
  if (!uid) return ok(['0', '0', '0']);
  const mineNew = S.notifications.filter(n => n.to === uid && Number(n.id) > last);
  const u = S.users.get(uid);
  let msgs = 0;
  for (const c of myChats(uid)) msgs += c.messages.filter(m => m.uid !== uid && m.id > (u.lastRead[c.id] || 0)).length;
  return ok([String(msgs), String(mineNew.filter(n => n.type === 'follower').length), String(mineNew.length)]);
}

// ---------------------------------------------------------------- chats
function myChats(uid) {
  return [...S.chats.values()].filter(c => st.chatMembers(c).includes(uid))
    .sort((a, b) => ((b.messages.at(-1) || b).created > (a.messages.at(-1) || a).created ? 1 : -1));
}
function newChat(kind, extra) {
  const c = { id: Number(st.nextId('chat')), kind, members: new Set(), messages: [], created: iso(), ...extra };
  S.chats.set(c.id, c);
  return c;
}
function openChat(ctx) {
  const b = ctx.body, gr = pick(b, 'group', 'group_id');
  const ev = pick(b, 'event', 'event_id') || (gr && !S.groups.has(gr) ? gr : '');
  let c;
  if (ev) {
    const e = event(ctx, ev);
    c = S.chats.get(Number(e.chat)) || newChat('event', { event: e.id });
    e.chat = String(c.id);
  } else if (gr) {
    const g = group(ctx, gr);
    c = S.chats.get(Number(g.chat)) || newChat('group', { group: g.id });
    g.chat = String(c.id);
  } else {
    const f = user(ctx, pick(b, 'friend', 'user_id', 'user')).id;
    c = privateChats(ctx.uid).find(x => x.members.has(f) && (f !== ctx.uid || x.members.size === 1)) || newChat('private', { members: new Set([ctx.uid, f]) });
  }
  return raw({ id: c.id, chat_id: c.id });
}
function postMessage(ctx, c, text, attach) {
  const u = ctx.user;
  attach = str(attach);
  if (attach && !/^https?:/i.test(attach)) attach = cloud.urlFor(attach);
  const m = { id: Number(st.nextId('message')), chat: c.id, uid: u.id, nickname: u.nickname || u.name, text: str(text), attach, created: iso() };
  c.messages.push(m);
  u.lastRead[c.id] = m.id;
  ctx.emit('message', c.messages.slice(-20).reverse().map(st.messageJson));
  return m;
}
function supportChat(uid) {
  return [...S.chats.values()].find(c => c.kind === 'support' && c.members.has(uid)) || newChat('support', { members: new Set([uid, SUPPORT_ID]) });
}
function supportReply(ctx, c, text) {
  postMessage({ ...ctx, user: S.users.get(SUPPORT_ID) }, c, text, '');
}

// ---------------------------------------------------------------- search
function search(ctx) {
  const b = ctx.body, q = ctx.query, me = ctx.uid;
  let consoleId = noConsole(q.console_id || q.console) ? '' : str(q.console_id || q.console);
  const byLabel = [...S.platforms.values()].find(p => !S.platforms.has(consoleId) && (p.label || p.name) === consoleId);
  if (byLabel) consoleId = String(byLabel.id); // the search screen's filter sends the platform's label
  if ('groups' in b) {
    const list = [...S.groups.values()].filter(g => !g.deleted && match(g.name, str(b.groups)) && (!consoleId || g.platform_id === consoleId));
    return ok({ groups: page(list, q).map(st.groupDTO) });
  }
  if ('events' in b) {
    const uid = str(q.user_id);
    const list = [...S.events.values()].filter(e => {
      if (e.deleted || !(match(e.title, str(b.events)) || match((S.games.get(e.game_id) || {}).name, str(b.events)))) return false;
      if (consoleId && e.console_id !== consoleId) return false;
      if (uid && str(q.admin) === '0') return e.owner === uid;
      if (uid && str(q.admin) === '1') return e.owner !== uid && st.PLAYING.includes(e.players.get(uid));
      return true;
    }).sort((a, b2) => b2.id - a.id);
    return ok(page(list, q).map(e => st.eventJson(e, me)));
  }
  if ('games' in b) {
    let pairs;
    if (str(q.mine) === '1') pairs = ownedGames(me, consoleId).filter(([g]) => match(S.games.get(g).name, str(b.games)));
    else pairs = gamePairs(ctx, str(b.games), consoleId ? [consoleId] : idList(b.platforms));
    return ok(page(pairs, q).map(([g, p]) => st.gameJson(g, me, p)));
  }
  const text = pick(b, 'people', 'query', 'q');
  let pool = [...S.users.keys()].filter(u => u !== me && u !== SUPPORT_ID);
  const owner = str(q.user_id) || me;
  if (str(q.friend) === '1') pool = [...st.following(owner)];
  if (str(q.friend) === '2') pool = st.followers(owner);
  const list = pool.map(u => S.users.get(u)).filter(u => u && (match(u.nickname, text) || match(u.name, text)) &&
    (!consoleId || st.userPlatforms(u.id).includes(consoleId)));
  return ok(page(list, q).map(u => st.userJson(u, me)));
}

// ---------------------------------------------------------------- route table
const A = 'A', O = 'O', P = 'P';
const routes = [
  // auth / account (api.md §3.1)
  ['POST', 'v1/Users2/login2', P, login],
  ['POST', 'v1/Users2/login', P, login],
  ['POST', 'v1/Users2/facebookLogin', P, socialLogin],
  ['POST', 'v1/Users2/createuser', P, createUser],
  ['POST', 'v1/Users2/forgotpassword', P, forgot],
  ['GET', 'v1/Users2/checkNickname/:nick', O, checkNick],
  ['POST', 'v1/Users2/checkvalidation/:type', A, checkValidation],
  ['POST', 'v1/Users2/checkTokenEmail/:uid', A, checkTokenEmail],
  ['POST', 'v1/Users2/phonevalidation/:uid', A, phoneValidation],
  ['POST', 'firebase/phoneauth', O, phoneAuth],
  ['POST', 'v1/Users2/firebaseAuth', O, phoneAuth],
  ['POST', 'v1/Users2/accountKitLogin', P, codeLogin],
  ['POST', 'v1/Users2/associateAccount', A, associate],
  ['POST', 'v1/Users2/changeuserpassword', A, changePassword],
  ['GET,POST', 'v1/Users2/renewtoken', P, renewToken],
  ['POST', 'node/push/device', A, ctx => { S.devices.push({ uid: ctx.uid, ...ctx.body }); return ok('ok'); }],
  // users / profile (§3.2)
  ['GET', 'v1/Users2/details/:id', A, ctx => ok(st.userJson(user(ctx, ctx.params.id), ctx.uid, ctx.params.id === ctx.uid ? { token: ctx.token } : {}))],
  ['GET', 'v1/Users2/userprofile/:id', A, ctx => ok(st.counters(user(ctx, ctx.params.id).id))],
  ['POST', 'v1/Users2/updateuser', A, updateUser],
  ['GET', 'v1/Users2/listprofileimages', A, ctx => ok(profileImages(ctx.user))],
  ['POST', 'v1/Users2/setprofileimage', A, setProfileImage],
  ['GET', 'v1/Users2/confirmProfilePhotoUpload/:ts', A, confirmUpload],
  ['GET', 'users/:uid/polls', A, polls],
  ['GET', 'node/users/:uid/polls', A, polls],
  ['POST', 'users/:uid/polls/:pid', A, pollShow],
  // friends / follow (§3.3)
  ['GET', 'v1/Users2/followers/:id', A, ctx => ok(page(st.followers(user(ctx, ctx.params.id).id).filter(exclGroup(ctx.query)).map(ujson(ctx)), ctx.query))],
  ['GET', 'v1/Users2/following/:id', A, ctx => ok(page([...st.following(user(ctx, ctx.params.id).id)].filter(exclGroup(ctx.query)).map(ujson(ctx)), ctx.query))],
  ['GET', 'v1/Users2/follow/:status/:id', A, ctx => { follow(ctx, str(ctx.params.status) === '1', str(ctx.params.id)); return ok('ok'); }],
  ['POST', 'v1/Users2/followeds', A, ctx => { const ids = idList(ctx.body.friends || ctx.body.users); ids.forEach(id => follow(ctx, true, id)); return ok(ids.map(ujson(ctx))); }],
  ['POST', 'v1/Users2/socialfriends', A, ctx => { const ids = idList(ctx.body.friends || ctx.body.fbids || ctx.body.ids || ctx.body.data); return ok(page([...S.users.values()].filter(u => u.fbid && ids.includes(u.fbid) && u.id !== ctx.uid).map(u => st.userJson(u, ctx.uid)), ctx.query)); }],
  ['POST', 'v1/Users2/phoneContacts/:v?', A, ctx => { const ph = idList(ctx.body.phone || ctx.body.phones); return ok(page([...S.users.values()].filter(u => u.id !== ctx.uid && u.phone_number && ph.some(p => st.samePhone(st.fullPhone(u), p))).map(u => st.userJson(u, ctx.uid)), ctx.query)); }],
  ['GET', 'v1/Users2/friendsWithGame/:game/:console?', A, ctx => withGame(ctx, true)],
  ['GET', 'v1/Users2/otherPeopleWithGame/:game/:console?', A, ctx => withGame(ctx, false)],
  ['GET', 'v1/Users2/chatFriends', A, ctx => ok(page([...st.following(ctx.uid)].filter(exclGroup(ctx.query)).map(ujson(ctx)), ctx.query, 100))],
  ['GET', 'v1/Users2/chatFriendsMain/nottalking', A, ctx => ok([...st.following(ctx.uid)].filter(f => !privateChats(ctx.uid).some(c => c.members.has(f))).map(ujson(ctx)))],
  ['GET', 'v1/Users2/chatFriends/1', A, ctx => ok(privateChats(ctx.uid).map(c => chatItem(c, ctx.uid)))],
  // groups (§3.4)
  ['POST', 'groups/creategroup', A, createGroup],
  ['POST', 'groups/updateGroup', A, updateGroup],
  ['GET', 'groups/show/:uid', A, ctx => ok({ groups: [...S.groups.values()].filter(g => !g.deleted && st.memberOf(g, str(ctx.params.uid))).map(st.groupDTO) })],
  ['POST', 'groups/joingroup', A, ctx => { const g = group(ctx, ctx.body.group_id); if (g.members.get(ctx.uid) === 'banned') fail(403, t(ctx, 'banned')); if (!g.members.has(ctx.uid)) g.members.set(ctx.uid, 'invited'); return ok(t(ctx, 'joined')); }],
  ['POST', 'groups/exit/:gid', A, exitGroup],
  ['GET', 'groups/getuserstatus/:gid', A, ctx => ok(st.groupStatusOf(group(ctx, ctx.params.gid), ctx.uid))],
  ['GET', 'groups/listusers/:gid', A, ctx => { const g = group(ctx, ctx.params.gid); return ok([...g.members.keys()].filter(u => st.memberOf(g, u)).map(u => st.groupUser(g, u)).filter(Boolean)); }],
  ['POST', 'groups/removeuser', A, ctx => ok(removeMembers(ctx, group(ctx, ctx.body.group_id), idList(ctx.body.user_id)))],
  ['POST', 'v6/groups/destroy/:gid', A, ctx => ok(removeMembers(ctx, group(ctx, ctx.params.gid), idList(ctx.body.users)))],
  ['POST', 'groups/inviteusers', A, ctx => { const g = group(ctx, ctx.body.group_id); if (!st.memberOf(g, ctx.uid)) fail(403, t(ctx, 'forbidden')); invite(ctx, g, ctx.body.users); return ok(t(ctx, 'invited')); }],
  ['POST', 'groups/deleteGroup/:gid', A, ctx => { const g = group(ctx, ctx.params.gid); if (g.founder !== ctx.uid) fail(403, t(ctx, 'forbidden')); g.deleted = true; return ok('ok'); }],
  ['GET', 'node/groups/:gid', A, ctx => raw(st.groupNode(group(ctx, ctx.params.gid)))],
  // events (§3.5)
  ['POST', 'events/createevent', A, createEvent],
  ['GET', 'events/details/:id', A, ctx => ok(st.eventJson(event(ctx, ctx.params.id), ctx.uid))],
  ['POST', 'events/updateEvent/:id', A, updateEvent],
  ['GET', 'events/listEvents/:mode/:id?', A, listEvents],
  ['GET,POST', 'events/takeAction/:action/:id', A, takeAction],
  ['GET,POST', 'events/deleteEvent/:id', A, ctx => { const e = event(ctx, ctx.params.id); ownerOnly(ctx, e); e.deleted = true; return ok('ok'); }],
  ['POST', 'events/inviteusers/:id', A, ctx => { const e = event(ctx, ctx.params.id); inviteEvent(ctx, e, ctx.body.users || ctx.body.uids || ctx.body.ids || ctx.body.friends); return ok(st.eventJson(e, ctx.uid)); }],
  ['GET', 'events/banUser/:id/:uid', A, ctx => { const e = event(ctx, ctx.params.id); ownerOnly(ctx, e); e.players.set(str(ctx.params.uid), 'banned'); return ok('ok'); }],
  ['GET,POST', 'events/getPlayers/:id/:limit/:offset', A, ctx => players(ctx, false)],
  ['GET,POST', 'events/getContacts/:id/:limit/:offset', A, ctx => players(ctx, true)],
  ['POST', 'v3/events/deletePendingUser/:id', A, ctx => { const e = event(ctx, ctx.params.id); ownerOnly(ctx, e); for (const u of idList(ctx.body.users)) if (['zinvited', 'waiting'].includes(e.players.get(u))) e.players.delete(u); return ok('ok'); }],
  ['GET', 'events/updateEventDate/:id/:update', A, ctx => { event(ctx, ctx.params.id).update_at = str(ctx.params.update); return ok('ok'); }],
  ['GET', 'events/listPendingUsers/:id', A, ctx => { const e = event(ctx, ctx.params.id); return ok(page([...e.players].filter(([, s]) => s === 'waiting').map(([u]) => st.userJson(u, ctx.uid)), ctx.query)); }],
  ['GET', 'events/authorizeuser/:id/:uid', A, ctx => { const e = event(ctx, ctx.params.id); ownerOnly(ctx, e); const u = str(ctx.params.uid); e.players.set(u, 'allset'); st.notify(u, 'join_accepted', ctx.uid, { event: e.id }); return ok('ok'); }],
  ['GET', 'events/listEventsOfGame/:gid', A, ctx => ok(page([...S.events.values()].filter(e => !e.deleted && e.game_id === str(ctx.params.gid)), ctx.query).map(e => st.eventJson(e, ctx.uid)))],
  // games (§3.6) and platforms (§3.7)
  ['GET', 'v1/Games2/availableconsoles', O, ctx => ok([...S.platforms.values()].map(p => st.consoleJson(p, ctx.uid)))],
  ['GET', 'v1/Games2/availableConsoles/:game', O, ctx => ok(game(ctx, ctx.params.game).platforms.map(p => { const x = S.platforms.get(p); return { id: x.id, name: x.name, icon: x.icon }; }))],
  ['GET', 'node/users/:uid/platforms', A, ctx => raw(st.userPlatforms(user(ctx, ctx.params.uid).id).map(p => st.consoleJson(S.platforms.get(p), ctx.params.uid)))],
  ['GET', 'v1/Games2/owned/:console/:user?', A, ctx => ok(page(ownedGames(str(ctx.params.user) || ctx.uid, noConsole(ctx.params.console) ? '' : str(ctx.params.console)), ctx.query).map(([g, p]) => st.gameJson(g, ctx.uid, p)))],
  ['GET', 'v1/Games2/summary/:id', A, ctx => { const uid = user(ctx, ctx.params.id).id; return ok(st.userPlatforms(uid).map(p => { const gs = ownedGames(uid, p); return { console: st.consoleJson(S.platforms.get(p), ctx.uid), total_games: String(gs.length), featured_games: gs.slice(0, parseInt(ctx.query.limit, 10) || 10).map(([g]) => st.gameJson(g, ctx.uid, p)) }; })); }],
  ['POST', 'v1/Games2/search/:console', A, ctx => ok(page(gamePairs(ctx, pick(ctx.body, 'games', 'name', 'query', 'q'), noConsole(ctx.params.console) ? [] : [str(ctx.params.console)]), ctx.query).map(([g, p]) => st.gameJson(g, ctx.uid, p)))],
  ['GET', 'v1/Games2/details/:id/:console?', A, ctx => { const g = game(ctx, ctx.params.id); let p = str(ctx.params.console); if (noConsole(p)) p = g.platforms.find(x => st.owns(ctx.uid, g.id, x)) || ''; return ok(st.gameJson(g, ctx.uid, p, true)); }],
  // the games of the user's Steam account (body key, else the user's steam_uid) on the platform named by ?console=, not yet owned
  ['POST', 'v1/Games2/syncSteamGames', A, ctx => {
    const owned = steam.gamesOf(pick(ctx.body, 'key') || ctx.user.steam_uid) || fail(404, t(ctx, 'not_found'));
    const c = str(ctx.query.console), p = [...S.platforms.values()].find(x => [x.id, x.label, x.name].includes(c)) || fail(404, t(ctx, 'not_found'));
    return ok(owned.filter(g => S.games.get(g).platforms.includes(p.id) && !st.owns(ctx.uid, g, p.id)).map(g => st.gameJson(g, ctx.uid, p.id)));
  }],
  ['GET', 'v1/Games2/brag/:game/:console', A, ctx => { game(ctx, ctx.params.game); const c = st.addCard(FEED.BRAG, ctx.uid, { games: [[str(ctx.params.game), str(ctx.params.console)]] }); return ok({ card_id: c.id }); }],
  ['POST', 'v1/Games2/brag/:game/:console', A, ctx => { game(ctx, ctx.params.game); const fr = idList(ctx.body.friends).filter(u => S.users.has(u)); const c = st.addCard(fr.length ? FEED.BRAG_FRIENDS : FEED.BRAG, ctx.uid, { games: [[str(ctx.params.game), str(ctx.params.console)]], friends: fr }); return ok({ card_id: c.id }); }],
  ['GET', 'v1/Games2/wishlist/listall/:uid', A, ctx => ok(page([...st.wishSet(str(ctx.params.uid))].reverse().map(k => k.split(':')), ctx.query, 100).map(([p, g]) => st.gameJson(g, ctx.uid, p)).filter(Boolean))],
  ['POST', 'v1/Games2/wishlist/addgame', A, ctx => wish(ctx, true, pick(ctx.body, 'game_id', 'gameId', 'id'), pick(ctx.body, 'console_id', 'platform_id', 'consoleId'))],
  ['POST', 'v1/Games2/wishlist/removegame', A, ctx => wish(ctx, false, pick(ctx.body, 'game_id', 'gameId', 'id'), pick(ctx.body, 'console_id', 'platform_id', 'consoleId'))],
  ['GET', 'v1/Users2/favorite/:flag/:console/:game', A, ctx => wish(ctx, str(ctx.params.flag) === '1', str(ctx.params.game), str(ctx.params.console))],
  ['POST', 'v1/Games2/manage/:flag', A, manage],
  ['GET', 'v1/Games2/setStatus/:status/:console/:game', A, ctx => {
    const gid = game(ctx, ctx.params.game).id, pid = str(ctx.params.console), cleared = str(ctx.params.status).toLowerCase() === 'cleared';
    if (!st.owns(ctx.uid, gid, pid)) addOwned(ctx, [[gid, pid]]);
    const e = st.ownedEntry(ctx.uid, gid, pid) || fail(404, t(ctx, 'not_found'));
    if (cleared && e.status !== '2') st.addCard(FEED.CLEARED, ctx.uid, { games: [[gid, pid]] });
    e.status = cleared ? '2' : '1';
    return ok({ gameStatus: e.status });
  }],
  ['GET', 'v1/Games2/listMultiGamesCard/:card', A, ctx => ok(page(card(ctx, ctx.params.card).games, ctx.query).map(([g, p]) => st.gameJson(g, ctx.uid, p)))],
  ['POST', 'v1/Games2/setUserStatus', A, ctx => {
    const b = ctx.body, s = str(b.status) || '0', playing = s === '1';
    ctx.user.playing = { id: str(b.status_id) || st.nextId('status'), status: s, game_id: playing ? str(b.game_id) : '', platform_id: playing ? str(b.platform_id) : '' };
    return ok(st.statusJson(ctx.user));
  }],
  // feed (§3.8)
  ['GET', 'feed/load/:from?/:uid?', A, feed],
  ['GET', 'feed/listComments/:id', A, ctx => ok(page([...S.comments.values()].filter(c => c.card === str(ctx.params.id)).sort((a, b) => b.id - a.id), ctx.query, 50).map(c => st.commentJson(c, ctx.uid)))],
  ['POST', 'feed/postComment/:id', A, postComment],
  ['GET', 'feed/deletecomment/:id', A, ctx => { const c = S.comments.get(str(ctx.params.id)) || fail(404, t(ctx, 'not_found')); const cd = S.cards.get(c.card); if (c.uid !== ctx.uid && (!cd || cd.uid !== ctx.uid)) fail(403, t(ctx, 'forbidden')); S.comments.delete(c.id); return ok('ok'); }],
  ['GET', 'feed/cardCounts/:id', A, ctx => ok(st.cardJson(card(ctx, ctx.params.id), ctx.uid))],
  ['GET', 'feed/like/:flag/:id', A, ctx => { const c = card(ctx, ctx.params.id); if (str(ctx.params.flag) === '1') { if (!c.likes.has(ctx.uid)) st.notify(c.uid, 'like', ctx.uid, { card: c.id }); c.likes.add(ctx.uid); } else c.likes.delete(ctx.uid); return ok(st.cardJson(c, ctx.uid).counts); }],
  ['GET', 'feed/listLikes/:id', A, ctx => ok(page([...card(ctx, ctx.params.id).likes].map(ujson(ctx)), ctx.query))],
  // notifications (§3.9)
  ['GET', 'notifications/mine/:last?', A, myNotifications],
  ['GET', 'notifications/countnew/:last', O, countNew],
  // chat (§3.10)
  ['GET', 'node/chats/userChats2', A, ctx => ok(privateChats(ctx.uid).map(c => chatItem(c, ctx.uid)))],
  ['GET', 'node/users/:uid/chats', A, ctx => raw(myChats(str(ctx.params.uid)).map(c => st.chatJson(c, str(ctx.params.uid))))],
  ['POST', 'node/chats', A, openChat],
  ['GET', 'node/chats/getGroupChat/:id', A, ctx => ok(chatItem(chat(ctx, ctx.params.id), ctx.uid))],
  ['GET', 'node/chats/:id', A, ctx => raw(st.chatJson(chat(ctx, ctx.params.id), ctx.uid))],
  ['POST', 'node/chats/:id/messages', A, ctx => { const c = chat(ctx, ctx.params.id); if (!str(ctx.body.message) && !str(ctx.body.attach)) fail(400, t(ctx, 'empty')); return ok(st.messageJson(postMessage(ctx, c, ctx.body.message, ctx.body.attach))); }],
  ['GET', 'node/chats/:id/messages', A, ctx => { const c = chat(ctx, ctx.params.id); if (c.messages.length) ctx.user.lastRead[c.id] = c.messages.at(-1).id; return raw(c.messages.slice(-100).reverse().map(st.messageJson)); }],
  ['GET', 'node/chats/:id/message', A, ctx => raw(chat(ctx, ctx.params.id).messages.slice(-1).map(st.messageJson))],
  ['POST', 'node/push', A, ctx => { S.pushes.push({ uid: ctx.uid, at: iso(), ...ctx.body }); return ok('ok'); }],
  ['POST', 'node/push/user/:onoff', A, ctx => { S.pushes.push({ uid: ctx.uid, at: iso(), mute: str(ctx.params.onoff) === 'disable', ...ctx.body }); return ok('ok'); }],
  ['POST', 'supports/tickets', A, ctx => {
    const c = supportChat(ctx.uid), subject = str(ctx.body.subject), text = str(ctx.body.message);
    S.contacts.push({ uid: ctx.uid, subject, message: text, at: iso() });
    st.outbox('support', 'contact', '', `[ticket from user ${ctx.uid}] ${subject}: ${text}`);
    postMessage(ctx, c, subject ? `${subject}: ${text}` : text, '');
    supportReply(ctx, c, `Ticket #${c.id} received. We will answer here.`);
    return ok({ chat_id: c.id, id: c.id });
  }],
  ['POST', 'supports/responses', A, ctx => { const c = chat(ctx, pick(ctx.body, 'chat', 'chat_id')); return ok(st.messageJson(postMessage(ctx, c, ctx.body.message, ''))); }],
  // search (§3.11) and contact (§3.12)
  ['POST', 'v1/Search/query', A, search],
  ['GET', 'v1/Search/trends/:type', A, ctx => {
    if (str(ctx.params.type).toLowerCase() === 'events') {
      return ok(page([...S.events.values()].filter(e => !e.deleted && e.mode !== '3').sort((a, b) => st.eventJson(b).counts.total - st.eventJson(a).counts.total || b.id - a.id), ctx.query).map(e => st.eventJson(e, ctx.uid)));
    }
    const owners = g => [...S.users.keys()].filter(u => st.owns(u, g.id)).length;
    return ok(page([...S.games.values()].sort((a, b) => owners(b) - owners(a) || a.name.localeCompare(b.name)), ctx.query).map(g => st.gameJson(g, ctx.uid)));
  }],
  ['POST', 'v1/Server/contactEmail', A, ctx => {
    S.contacts.push({ uid: ctx.uid, subject: str(ctx.body.subject), message: str(ctx.body.message), at: iso() });
    st.outbox('support', 'contact', '', `[contact from user ${ctx.uid}] ${str(ctx.body.subject)}: ${str(ctx.body.message)}`);
    return ok('ok');
  }],
];

module.exports = { routes, HttpError };
