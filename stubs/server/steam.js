// Stand-in replacement for Steam's sign-in (OpenID 2.0 at https://steamcommunity.com/openid/login)
// and for the part of Steam's Web API that lists an account's games, written for this project
// (stubs/server); Steam is an outside service and is not rebuilt. The sign-in is a plain page:
// it asks for an account name and the games the account owns (the catalogue's games as tick
// boxes); sending it redirects to the caller's openid.return_to with
// openid.identity=https://steamcommunity.com/openid/id/<steamid>, as Steam's answer carries it.
// The account and its games are kept in memory for the server's Steam import (syncSteamGames).
'use strict';
const crypto = require('crypto');
const { URLSearchParams } = require('url');

const HOST = 'steamcommunity.com';
const IDENTITY = `https://${HOST}/openid/id/`;
const accounts = new Map(); // steamid -> {name, games: [game ids]}

// A 64-bit Steam id for the account name: the individual-account base plus a number from the name.
function steamIdOf(name) {
  const n = crypto.createHash('sha1').update(name.toLowerCase()).digest().readUInt32BE(0);
  return (76561197960265728n + BigInt(n)).toString();
}

const esc = s => String(s).replace(/[&<>"]/g, c => ({ '&': '&amp;', '<': '&lt;', '>': '&gt;', '"': '&quot;' }[c]));

// GET https://steamcommunity.com/openid/login?openid.return_to=...        -> the sign-in page
// GET https://steamcommunity.com/openid/login?...&account=NAME&game=ID... -> 302 to return_to
function handle(ctx, games) {
  if (ctx.host !== HOST || ctx.method !== 'GET' || ctx.pathname.replace(/\/+$/, '') !== '/openid/login') return null;
  const q = new URLSearchParams(ctx.req.url.slice(ctx.req.url.indexOf('?') + 1));
  const returnTo = q.get('openid.return_to') || '';
  const name = (q.get('account') || '').trim();
  if (!name) {
    const hidden = [...q.entries()].map(([k, v]) => `<input type="hidden" name="${esc(k)}" value="${esc(v)}">`).join('');
    const boxes = [...games.values()].map(g => `<label><input type="checkbox" name="game" value="${esc(g.id)}"> ${esc(g.name)}</label><br>`).join('');
    const page = `<!doctype html><title>Sign in through Steam</title><form method="get" action="/openid/login">${hidden}` +
      `<p>Steam account name <input name="account"></p><p>Games this account owns:<br>${boxes}</p><button>Sign in</button></form>`;
    return { status: 200, bytes: Buffer.from(page), type: 'text/html; charset=utf-8' };
  }
  const id = steamIdOf(name);
  const owned = q.getAll('game').filter(g => games.has(g));
  accounts.set(id, { name, games: owned.length || !accounts.has(id) ? owned : accounts.get(id).games });
  const answer = new URLSearchParams({
    'openid.ns': 'http://specs.openid.net/auth/2.0', 'openid.mode': 'id_res', 'openid.op_endpoint': `https://${HOST}/openid/login`,
    'openid.claimed_id': IDENTITY + id, 'openid.identity': IDENTITY + id, 'openid.return_to': returnTo,
  });
  return { status: 302, headers: { Location: `${returnTo}${returnTo.includes('?') ? '&' : '?'}${answer}` }, bytes: Buffer.alloc(0), type: 'text/plain' };
}

// The games of a Steam account (its id, or the identity URL that ends in it); null if unknown.
function gamesOf(key) {
  const acc = accounts.get(String(key || '').replace(IDENTITY, '').replace(/\/+$/, ''));
  return acc ? acc.games : null;
}

module.exports = { HOST, handle, gamesOf, steamIdOf };
