// Stand-in replacement for the app's backend, written for this project (stubs/server).
// In-memory state and the JSON shapes the app's models read (api.md §8). Routes are in api.js.
'use strict';
const crypto = require('crypto');
const cloud = require('./cloud');

// Feed card type strings. The app compares FeedItem.type against constants of its (missing)
// preference class; these are this server's choice, kept in one place so both sides can agree.
const FEED = {
  ADD: 'add-game', ADD_M: 'add-game-multiple', BRAG: 'brag-game', BRAG_FRIENDS: 'brag-game-friends',
  EVENT: 'event-creation', WISH: 'wish-game', CLEARED: 'cleared-game', GROUP: 'group-creation',
  EMPTY_FRIENDS: 'empty_friends',
};
const SUPPORT_ID = '72355'; // the app treats a chat partner with this id as the support desk

const S = {
  seq: {},
  catalogue: { platforms: [], games: [], profile_images: { pics: [], bgs: [] } },
  platforms: new Map(), games: new Map(),
  users: new Map(), tokens: new Map(),
  follows: new Map(),   // uid -> Set(uid followed)
  owned: new Map(),     // uid -> Map(pid -> Map(gid -> {status}))
  wish: new Map(),      // uid -> Set("pid:gid")
  groups: new Map(), events: new Map(), cards: new Map(), comments: new Map(),
  notifications: [], chats: new Map(), polls: new Map(), pollOff: new Set(),
  outbox: [], pushes: [], devices: [], contacts: [],
  codes: [],            // {uid, kind:'email'|'sms', to, code, used}
  tokenTtl: 7 * 24 * 3600,
};
const nextId = k => String(S.seq[k] = (S.seq[k] || 0) + 1);
const pad = n => String(n).padStart(2, '0');
function now(d = new Date()) {
  return `${d.getUTCFullYear()}-${pad(d.getUTCMonth() + 1)}-${pad(d.getUTCDate())} ${pad(d.getUTCHours())}:${pad(d.getUTCMinutes())}:${pad(d.getUTCSeconds())}`;
}
const iso = () => new Date().toISOString();
const str = v => (v === undefined || v === null ? '' : String(v).trim());
function idList(v) {
  if (v === undefined || v === null || v === '') return [];
  if (Array.isArray(v)) return v.flatMap(idList);
  if (typeof v === 'object') return Object.values(v).flatMap(idList);
  const s = String(v).trim();
  if (s.startsWith('[')) { try { return idList(JSON.parse(s)); } catch (e) { /* fall through */ } }
  return s.replace(/[[\]"']/g, '').split(/[,;\s]+/).filter(Boolean);
}

function loadCatalogue(cat) {
  S.catalogue = cat;
  for (const p of cat.platforms) S.platforms.set(String(p.id), p);
  for (const g of cat.games) S.games.set(String(g.id), { ...g, platforms: g.platforms.map(String) });
  const urls = [...cat.platforms.map(p => p.icon), ...cat.games.map(g => g.cover),
    ...(cat.profile_images ? [...cat.profile_images.pics, ...cat.profile_images.bgs].map(p => p.image_url) : []),
    ...(cat.news || []).map(p => p.image_url)];
  cloud.seed(urls);
}

// ---------------------------------------------------------------- users, tokens, codes
const USER_FIELDS = ['id', 'email', 'name', 'nickname', 'avatar', 'top_image', 'birthday', 'gender', 'city',
  'state', 'country', 'lat', 'lng', 'ak_number', 'fbid', 'steam_id', 'steam_uid', 'steam_pic_url', 'psn_id',
  'xboxlive_id', 'nintendo_id', 'gamecenter_id', 'googleplay_id', 'origin_id', 'battlenet_id', 'uplay_id',
  'youtube_id', 'twitch_id', 'phone_country_prefix', 'phone_country', 'phone_area', 'phone_number',
  'local_name', 'profile', 'special_mark'];
const EDITABLE = USER_FIELDS.filter(f => !['id', 'ak_number', 'special_mark'].includes(f));

function createUser(fields) {
  const id = fields.id || nextId('user');
  const u = { password: '', emailVerified: false, phoneVerified: false, platforms: [], playing: null, created: now(), lastRead: {} };
  for (const f of USER_FIELDS) u[f] = '';
  Object.assign(u, fields, { id });
  u.special_mark = u.special_mark || '0';
  S.users.set(id, u);
  return u;
}
function issueToken(uid) {
  const t = crypto.randomBytes(24).toString('hex');
  S.tokens.set(t, { uid, exp: Date.now() + S.tokenTtl * 1000 });
  return t;
}
function tokenInfo(t) { return t ? S.tokens.get(t) || null : null; }
const byEmail = e => [...S.users.values()].find(u => e && u.email.toLowerCase() === String(e).toLowerCase());
const byNick = n => [...S.users.values()].find(u => n && u.nickname.toLowerCase() === String(n).toLowerCase());
const digits = p => String(p || '').replace(/\D/g, '');
function samePhone(a, b) {
  a = digits(a); b = digits(b);
  if (a.length < 6 || b.length < 6) return false;
  return a.endsWith(b.slice(-9)) || b.endsWith(a.slice(-9));
}
function fullPhone(u) { return u.phone_number.startsWith('+') ? u.phone_number : `${u.phone_country_prefix}${u.phone_area}${u.phone_number}`; }
function sendCode(u, kind, to) {
  const code = String(crypto.randomInt(0, 1e6)).padStart(6, '0');
  S.codes.push({ uid: u.id, kind, to, code, used: false });
  const text = kind === 'email' ? `Your e-mail confirmation code is ${code}` : `Your verification code is ${code}`;
  outbox(to, kind, code, text);
  return code;
}
function outbox(to, kind, code, text) {
  const e = { to, kind, code, text, at: iso() };
  S.outbox.push(e);
  console.log(`[outbox] ${kind} to ${to}: ${text}`);
  return e;
}
function useCode(uid, kind, code) {
  const c = S.codes.find(x => x.uid === uid && x.kind === kind && !x.used && x.code === str(code));
  if (c) c.used = true;
  return c || null;
}

// ---------------------------------------------------------------- relations
const following = uid => S.follows.get(uid) || new Set();
const follows = (a, b) => following(a).has(b);
const followers = uid => [...S.users.keys()].filter(x => follows(x, uid));
function setFollow(a, b, on) {
  if (!S.follows.has(a)) S.follows.set(a, new Set());
  const had = S.follows.get(a).has(b);
  if (on) S.follows.get(a).add(b); else S.follows.get(a).delete(b);
  return had !== on;
}
function ownedMap(uid) { if (!S.owned.has(uid)) S.owned.set(uid, new Map()); return S.owned.get(uid); }
function owns(uid, gid, pid) {
  const m = ownedMap(uid);
  if (pid) return !!(m.get(pid) && m.get(pid).has(gid));
  return [...m.values()].some(x => x.has(gid));
}
function ownedEntry(uid, gid, pid) { const m = ownedMap(uid).get(pid); return m ? m.get(gid) : null; }
function wishSet(uid) { if (!S.wish.has(uid)) S.wish.set(uid, new Set()); return S.wish.get(uid); }
const inWish = (uid, gid, pid) => pid ? wishSet(uid).has(`${pid}:${gid}`) : [...wishSet(uid)].some(k => k.endsWith(`:${gid}`));
function userPlatforms(uid) { // declared platforms plus those with owned games
  const u = S.users.get(uid);
  const ids = new Set(u ? u.platforms : []);
  for (const [pid, m] of ownedMap(uid)) if (m.size) ids.add(pid);
  return [...ids].filter(p => S.platforms.has(p));
}

// ---------------------------------------------------------------- JSON shapes
const b = v => (v ? '1' : '0');
function covers(g) { const c = g.cover || ''; return { thumb: c, small: c, big: c }; }
function consoleJson(p, viewer, gid) {
  const o = { id: String(p.id), name: p.name, label: p.label || p.name, icon: p.icon || '', photo: p.icon || '' };
  if (viewer && gid) {
    const e = ownedEntry(viewer, gid, o.id);
    const w = inWish(viewer, gid, o.id);
    Object.assign(o, { owned: b(e), is_favorite: b(w), favorite: b(w), in_wishlist: b(w), inWishList: b(w),
      gameStatus: e ? e.status : '', selected: '0', check: false });
  } else if (viewer) {
    Object.assign(o, { owned: b(userPlatforms(viewer).includes(o.id)), selected: '0', check: false });
  }
  return o;
}
function gameJson(g, viewer, pid, withFriends) {
  if (typeof g === 'string') g = S.games.get(g);
  if (!g) return null;
  pid = pid && g.platforms.includes(String(pid)) ? String(pid) : '';
  const friends = viewer ? [...following(viewer)].filter(f => owns(f, g.id)) : [];
  const e = viewer && pid ? ownedEntry(viewer, g.id, pid) : null;
  const own = viewer ? (pid ? !!e : owns(viewer, g.id)) : false;
  const w = viewer ? inWish(viewer, g.id, pid) : false;
  const o = {
    id: g.id, name: g.name, summary: g.summary || '', rating: String(g.rating || ''), score: String(g.rating || ''),
    releaseDate: g.releaseDate || '', genres: g.genres || [], themes: g.themes || [], companies: g.companies || [],
    videos: [], covers: covers(g), photo: g.cover || '',
    platforms: g.platforms.map(p => consoleJson(S.platforms.get(p), viewer, g.id)),
    owned: b(own), is_favorite: b(w), in_wishlist: b(w), gameStatus: e ? e.status : '',
    count_friends: String(friends.length), is_friend_favorite: b(friends.some(f => inWish(f, g.id))),
    selected: '0', friends: withFriends ? friends.map(f => userJson(f, viewer, { lite: true })) : [],
  };
  if (pid) {
    const p = S.platforms.get(pid);
    Object.assign(o, { platform_id: pid, platform_name: p.name, platform_label: p.label || p.name,
      platform_icon: p.icon || '', console_id: pid, console: consoleJson(p, viewer, g.id) });
  }
  return o;
}
function statusJson(u) {
  const s = u.playing || {};
  const g = S.games.get(s.game_id || '') || {};
  const p = S.platforms.get(s.platform_id || '') || {};
  return { id: s.id || '', status: s.status || '0', game_id: s.game_id || '', game_name: g.name || '',
    platform_id: s.platform_id || '', platform_name: p.name || '', platform_icon: p.icon || '',
    cover_image_png: g.cover || '', cover_base_url: '', cover_big: g.cover || '', cover_thumb: g.cover || '', cover_small: g.cover || '' };
}
// opts.lite: no status object (users nested in events, where some models read "status" as text)
function userJson(uid, viewer, opts = {}) {
  const u = typeof uid === 'object' ? uid : S.users.get(String(uid));
  if (!u) return null;
  const o = {};
  for (const f of USER_FIELDS) if (u[f]) o[f] = u[f]; // a field with no value is left out: the app reads it as null
  if (u.id !== viewer && !opts.self) { delete o.email; delete o.phone_number; delete o.phone_area; }
  o.is_following = b(viewer && follows(viewer, u.id));
  if (opts.lite) return o;
  o.consoles = userPlatforms(u.id).map(p => consoleJson(S.platforms.get(p), u.id));
  const c = counters(u.id);
  o.counter = [c.games, c.followers, c.following, c.events, c.groups, c.wishlist];
  o.events_counts = [c.events];
  o.status = statusJson(u);
  if (opts.token) o.access_token = opts.token;
  return o;
}
function counters(uid) {
  let games = 0;
  for (const m of ownedMap(uid).values()) games += m.size;
  return {
    id: uid, games: String(games), followers: String(followers(uid).length), following: String(following(uid).size),
    events: String([...S.events.values()].filter(e => !e.deleted && (e.owner === uid || ['allset', 'maybe'].includes(e.players.get(uid)))).length),
    groups: String([...S.groups.values()].filter(g => !g.deleted && memberOf(g, uid)).length),
    wishlist: String(wishSet(uid).size),
  };
}

// events: players Map uid -> allset | zinvited | waiting | maybe | no | banned | delete
const PLAYING = ['allset', 'maybe', 'zinvited', 'waiting'];
function eventStatus(e, uid) {
  if (!uid) return undefined;
  if (e.owner === uid) return 'admin';
  return e.players.get(uid);
}
function eventCounts(e) {
  const v = [...e.players.values()];
  const n = s => String(v.filter(x => x === s).length);
  return { allset: String(v.filter(x => x === 'allset').length + 1), maybe: n('maybe'), no: n('no'),
    pending: n('waiting'), invited: n('zinvited'), total: String(v.filter(x => PLAYING.includes(x)).length + 1),
    comments: '0', likes: '0', more_games: '0' };
}
function eventJson(e, viewer) {
  const owner = S.users.get(e.owner);
  const parts = [e.owner, ...[...e.players].filter(([, s]) => PLAYING.includes(s)).map(([u]) => u)];
  const withStatus = uid => {
    const s = eventStatus(e, uid);
    const o = userJson(uid, viewer, { lite: true });
    return o && Object.assign(o, { event_status: s === 'zinvited' ? 'invited' : s, eventStatus: s });
  };
  const users = parts.map(withStatus).filter(Boolean);
  const invited = {};
  for (const [u, s] of e.players) if (s === 'zinvited') invited[u] = userJson(u, viewer, { lite: true });
  const g = S.games.get(e.game_id);
  const p = S.platforms.get(e.console_id);
  const o = {
    id: e.id, title: e.title, mode: e.mode, start_datetime: e.start_datetime, photo: e.photo, chat: e.chat || '',
    push_sent: '0', update_at: e.update_at, count_pending: eventCounts(e).pending, game_name: g ? g.name : '',
    admin: e.owner, quickblox_dialog_id: '', quickblox_xmpp_room_jid: '',
    user: owner ? withStatus(owner.id) : null,
    game: g ? gameJson(g, viewer, e.console_id) : { id: '', name: '', covers: { thumb: '', small: '', big: '' } },
    console: p ? consoleJson(p) : { id: '', name: '', icon: '' },
    counts: eventCounts(e), users, participants: users, players: users, usersInvited: invited,
  };
  const st = eventStatus(e, viewer);
  if (st) o.user_status = st;
  return o;
}

// groups: members Map uid -> founder | admin | invited | banned
const memberOf = (g, uid) => ['founder', 'admin', 'invited'].includes(g.members.get(uid));
function groupStatusOf(g, uid) {
  return ({ founder: 'FOUNDER', admin: 'ADMIN', invited: 'INVITED', banned: 'BANNED' })[g.members.get(uid)] || 'NOT_ASSIGNED';
}
function groupUser(g, uid) {
  const u = S.users.get(uid);
  if (!u) return null;
  return { user_id: uid, id: uid, user_name: u.name, name: u.name, nickname: u.nickname, avatar: u.avatar,
    status: (u.playing && u.playing.status) || '0', group_status: g.members.get(uid) || '' };
}
function groupDTO(g) {
  const game = S.games.get(g.game_id) || {};
  const p = S.platforms.get(g.platform_id) || {};
  const founder = S.users.get(g.founder) || {};
  const members = [...g.members.keys()].filter(u => memberOf(g, u));
  return { group_id: g.id, group_name: g.name, group_photo: g.photo, game_id: g.game_id, founder_id: g.founder,
    founder_nickname: founder.nickname || '', game_name: game.name || '', game_photo: game.cover || '',
    platform_id: g.platform_id, platform_name: p.name || '', platform_photo: p.icon || '',
    users: members.map(u => groupUser(g, u)).filter(Boolean), total_users: String(members.length), chat_id: g.chat || '' };
}
function groupNode(g) { // the Kotlin Group model (feed cards, notifications, node group route)
  const d = groupDTO(g);
  const game = S.games.get(g.game_id);
  const p = S.platforms.get(g.platform_id);
  const founder = S.users.get(g.founder) || {};
  return { group_id: g.id, id: g.id, group_name: g.name, name: g.name, group_photo: g.photo, founder_id: g.founder,
    chat_id: g.chat || '', founder_name: founder.name || '', founder_nickname: founder.nickname || '',
    game: game ? { id: game.id, name: game.name, photo: game.cover || '', covers: covers(game) } : null,
    platform: p ? { id: p.id, name: p.name, photo: p.icon || '' } : null,
    console: p ? { id: p.id, name: p.name, icon: p.icon || '' } : null,
    users: d.users, total_users: d.total_users, type: String(g.type || 1) };
}

// feed cards
function addCard(type, uid, extra = {}) {
  const c = { id: nextId('card'), type, uid, created: now(), likes: new Set(), games: [], friends: [], ...extra };
  S.cards.set(c.id, c);
  return c;
}
// the feed cards show the default picture for a user whose avatar is null (FeedAdapter)
function cardUser(uid, viewer) { const j = userJson(uid, viewer); if (j && !j.avatar) j.avatar = null; return j; }
function cardJson(c, viewer) {
  const games = c.games.map(([g, p]) => gameJson(g, viewer, p)).filter(Boolean);
  const ncomments = [...S.comments.values()].filter(x => x.card === c.id).length;
  const ev = c.event ? S.events.get(c.event) : null;
  const gr = c.group ? S.groups.get(c.group) : null;
  return {
    id: c.id, type: c.type, card_datetime: c.created, has_liked: b(viewer && c.likes.has(viewer)),
    user: c.uid ? cardUser(c.uid, viewer) : null, game: games[0] || null, games,
    event: ev ? eventJson(ev, viewer) : null, group: gr ? groupNode(gr) : null,
    friends: c.friends.map(f => cardUser(f, viewer)).filter(Boolean), pics: [],
    // more_games: the games the card adds beyond those in "games", which lists them all (FeedAdapter counts both)
    counts: { comments: String(ncomments), likes: String(c.likes.size), more_games: '0' },
  };
}
function commentJson(c, viewer) { return { id: c.id, comment: c.text, comment_datetime: c.created, card_id: c.card, user: cardUser(c.uid, viewer) }; }

function notify(to, type, from, refs = {}) {
  if (!to || to === from || !S.users.has(to)) return null;
  const n = { id: nextId('notification'), to, type, from, created: now(), read: false, ...refs };
  S.notifications.push(n);
  return n;
}
function notificationJson(n, viewer) {
  const card = n.card && S.cards.get(n.card);
  const ev = n.event && S.events.get(n.event);
  const gr = n.group && S.groups.get(n.group);
  const from = userJson(n.from, viewer);
  if (from && !from.avatar) from.avatar = null; // the list shows the default picture for a null avatar (NotificationsAdapter)
  return { id: n.id, type: n.type, has_read: b(n.read), notif_datetime: n.created, user: from,
    card: card ? cardJson(card, viewer) : null, event: ev ? eventJson(ev, viewer) : null, group: gr ? groupNode(gr) : null,
    message: n.message || '' };
}

// chats: {id:int, kind: private|event|group|support, members:Set (private/support), event, group, messages:[]}
function chatMembers(c) {
  if (c.kind === 'event') {
    const e = S.events.get(c.event);
    return e ? [e.owner, ...[...e.players].filter(([, s]) => PLAYING.includes(s)).map(([u]) => u)] : [];
  }
  if (c.kind === 'group') {
    const g = S.groups.get(c.group);
    return g ? [...g.members.keys()].filter(u => memberOf(g, u)) : [];
  }
  return [...c.members];
}
function messageJson(m) {
  return { id: m.id, chatId: String(m.chat), chat_id: String(m.chat), userId: Number(m.uid) || 0, nickname: m.nickname,
    message: m.text, attach: m.attach, type: 0, created: m.created, updated: m.created };
}
function chatJson(c, viewer) {
  const last = c.messages[c.messages.length - 1];
  const o = { id: c.id, type: c.kind === 'support' ? 'private' : c.kind, name: c.name || '', photo: '', mode: 1, players: 0,
    startDateTime: '', status: 0, userId: 0, eventId: 0, groupId: 0, game: '', platform: '',
    lastMessage: last ? last.text : '', lastAttach: last ? last.attach : '', dateMessage: last ? last.created : c.created,
    unread: c.messages.filter(m => m.uid !== viewer && m.id > ((S.users.get(viewer) || { lastRead: {} }).lastRead[c.id] || 0)).length };
  if (c.kind === 'private' || c.kind === 'support') {
    const other = S.users.get([...c.members].find(u => u !== viewer) || viewer) || {};
    const st = other.playing || {};
    const g = S.games.get(st.game_id || '');
    const p = S.platforms.get(st.platform_id || '');
    Object.assign(o, { name: other.nickname || other.name || '', photo: other.avatar || '', userId: Number(other.id) || 0,
      status: Number(st.status) || 0, game: g ? g.name : '', platform: p ? p.name : '' });
  } else if (c.kind === 'event') {
    const e = S.events.get(c.event);
    if (e) {
      const g = S.games.get(e.game_id), p = S.platforms.get(e.console_id);
      Object.assign(o, { name: e.title, photo: e.photo || (g ? g.cover : ''), mode: Number(e.mode) || 1,
        players: chatMembers(c).length, startDateTime: e.start_datetime, eventId: Number(e.id), userId: Number(e.owner),
        game: g ? g.name : '', platform: p ? p.name : '' });
    }
  } else if (c.kind === 'group') {
    const gr = S.groups.get(c.group);
    if (gr) {
      const g = S.games.get(gr.game_id), p = S.platforms.get(gr.platform_id);
      Object.assign(o, { name: gr.name, photo: gr.photo || (g ? g.cover : ''), players: chatMembers(c).length,
        groupId: Number(gr.id), userId: Number(gr.founder), game: g ? g.name : '', platform: p ? p.name : '' });
    }
  }
  return o;
}

module.exports = {
  S, FEED, SUPPORT_ID, nextId, now, iso, str, idList, loadCatalogue, USER_FIELDS, EDITABLE, createUser, issueToken,
  tokenInfo, byEmail, byNick, digits, samePhone, fullPhone, sendCode, outbox, useCode, following, follows, followers,
  setFollow, ownedMap, owns, ownedEntry, wishSet, inWish, userPlatforms, consoleJson, gameJson, statusJson, userJson,
  counters, PLAYING, eventStatus, eventJson, memberOf, groupStatusOf, groupUser, groupDTO, groupNode, addCard, cardJson,
  commentJson, notify, notificationJson, chatMembers, messageJson, chatJson, covers,
};
