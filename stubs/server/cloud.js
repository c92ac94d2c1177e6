// Stand-in replacement for the app's backend, written for this project (stubs/server).
// This module plays the image host the app uploads pictures to: the upload API
// (POST /v1_1/<cloud>/<type>/upload, multipart, as the image SDK sends it) and the delivery
// URLs (GET /<cloud>/image/upload/[transformations/][v<version>/]<public_id>.<ext>).
// Images live in memory only. Placeholder PNGs are generated for the catalogue's covers/icons.
'use strict';
const zlib = require('zlib');
const crypto = require('crypto');

const images = new Map(); // public_id -> {bytes, format, version, width, height, cloud, created_at, ...}
const chunks = new Map(); // X-Unique-Upload-Id -> {parts: Map(start -> Buffer), total}
let lastVersion = 0;
let lastCloud = 'local';
const DELIVERY_HOST = 'res.cloudinary.com';

// ---------------------------------------------------------------- tiny PNG writer (solid colour)
const CRC = new Int32Array(256).map((_, n) => {
  let c = n;
  for (let k = 0; k < 8; k++) c = c & 1 ? 0xedb88320 ^ (c >>> 1) : c >>> 1;
  return c;
});
function crc32(buf) {
  let c = -1;
  for (const b of buf) c = CRC[(c ^ b) & 0xff] ^ (c >>> 8);
  return (c ^ -1) >>> 0;
}
function pngChunk(type, data) {
  const len = Buffer.alloc(4); len.writeUInt32BE(data.length);
  const td = Buffer.concat([Buffer.from(type, 'ascii'), data]);
  const crc = Buffer.alloc(4); crc.writeUInt32BE(crc32(td));
  return Buffer.concat([len, td, crc]);
}
function makePng(w, h, rgb) {
  const ihdr = Buffer.alloc(13);
  ihdr.writeUInt32BE(w, 0); ihdr.writeUInt32BE(h, 4);
  ihdr[8] = 8; ihdr[9] = 2; // 8 bit, RGB
  const row = Buffer.alloc(1 + w * 3);
  for (let x = 0; x < w; x++) row.set(rgb, 1 + x * 3);
  const raw = Buffer.concat(Array.from({ length: h }, () => row));
  return Buffer.concat([Buffer.from([137, 80, 78, 71, 13, 10, 26, 10]), pngChunk('IHDR', ihdr),
    pngChunk('IDAT', zlib.deflateSync(raw)), pngChunk('IEND', Buffer.alloc(0))]);
}
function colourFor(name) {
  const h = crypto.createHash('md5').update(name).digest();
  return [64 + (h[0] & 127), 64 + (h[1] & 127), 64 + (h[2] & 127)];
}

// ---------------------------------------------------------------- image sniffing
function sniff(buf) {
  const r = { format: '', width: 0, height: 0 };
  if (!buf || buf.length < 12) return r;
  if (buf.readUInt32BE(0) === 0x89504e47) {
    r.format = 'png';
    if (buf.length >= 24) { r.width = buf.readUInt32BE(16); r.height = buf.readUInt32BE(20); }
  } else if (buf[0] === 0xff && buf[1] === 0xd8) {
    r.format = 'jpg';
    let i = 2;
    while (i + 9 < buf.length) {
      if (buf[i] !== 0xff) { i++; continue; }
      const m = buf[i + 1];
      if (m >= 0xc0 && m <= 0xcf && m !== 0xc4 && m !== 0xc8 && m !== 0xcc) {
        r.height = buf.readUInt16BE(i + 5); r.width = buf.readUInt16BE(i + 7); break;
      }
      i += 2 + buf.readUInt16BE(i + 2);
    }
  } else if (buf.toString('ascii', 0, 3) === 'GIF') {
    r.format = 'gif'; r.width = buf.readUInt16LE(6); r.height = buf.readUInt16LE(8);
  } else if (buf.toString('ascii', 0, 4) === 'RIFF' && buf.toString('ascii', 8, 12) === 'WEBP') {
    r.format = 'webp';
  }
  return r;
}
const MIME = { png: 'image/png', jpg: 'image/jpeg', jpeg: 'image/jpeg', gif: 'image/gif', webp: 'image/webp', bin: 'application/octet-stream' };

// ---------------------------------------------------------------- multipart/form-data parser
function parseMultipart(buf, contentType) {
  const m = /boundary=(?:"([^"]+)"|([^;]+))/i.exec(contentType || '');
  const fields = {}, files = {};
  if (!m) return { fields, files };
  const delim = Buffer.from('--' + (m[1] || m[2]).trim());
  let pos = buf.indexOf(delim);
  while (pos !== -1) {
    const start = pos + delim.length;
    if (buf.slice(start, start + 2).toString() === '--') break;
    const next = buf.indexOf(delim, start);
    if (next === -1) break;
    const part = buf.slice(start + 2, next - 2); // skip CRLF after delimiter and before next one
    const sep = part.indexOf('\r\n\r\n');
    if (sep !== -1) {
      const head = part.slice(0, sep).toString('utf8');
      const body = part.slice(sep + 4);
      const name = (/name="([^"]*)"/i.exec(head) || [])[1];
      const filename = (/filename="([^"]*)"/i.exec(head) || [])[1];
      if (name !== undefined) {
        if (filename !== undefined) files[name] = { filename, data: body };
        else fields[name] = body.toString('utf8');
      }
    }
    pos = next;
  }
  return { fields, files };
}

// ---------------------------------------------------------------- store / answer
function deliveryUrl(img, secure = true) {
  return `${secure ? 'https' : 'http'}://${DELIVERY_HOST}/${img.cloud}/image/upload/v${img.version}/${img.public_id}.${img.format}`;
}
function put(publicId, bytes, opts = {}) {
  const s = sniff(bytes);
  const ext = (/\.([a-z0-9]{2,5})$/i.exec(opts.filename || '') || [])[1];
  const format = s.format || (ext ? ext.toLowerCase() : 'bin');
  lastVersion = Math.max(lastVersion + 1, Math.floor(Date.now() / 1000));
  const img = {
    public_id: publicId, bytes, format, width: s.width, height: s.height, cloud: opts.cloud || lastCloud,
    version: opts.version || lastVersion, created_at: new Date().toISOString(),
    original_filename: (opts.filename || publicId).replace(/\.[^.]*$/, '').split('/').pop(),
  };
  images.set(publicId, img);
  return img;
}
function answer(img) {
  const etag = crypto.createHash('md5').update(img.bytes).digest('hex');
  return {
    asset_id: crypto.createHash('md5').update(img.public_id + img.version).digest('hex'),
    public_id: img.public_id, version: img.version, version_id: etag.slice(0, 32),
    signature: crypto.createHash('sha1').update(img.public_id + img.version).digest('hex'),
    width: img.width, height: img.height, format: img.format, resource_type: 'image',
    created_at: img.created_at, tags: [], bytes: img.bytes.length, type: 'upload', etag,
    placeholder: false, url: deliveryUrl(img), secure_url: deliveryUrl(img),
    original_filename: img.original_filename, api_key: '',
  };
}
function randomId() { return crypto.randomBytes(10).toString('hex'); }

// POST /v1_1/<cloud>/<resource_type>/upload ; returns {status, body} or null when the path is not ours
function handleUpload(ctx, rawBody) {
  const m = /^\/v1_1\/([^/]+)\/([^/]+)\/upload\/?$/i.exec(ctx.pathname);
  if (!m || ctx.method !== 'POST') return null;
  lastCloud = m[1];
  const ct = ctx.req.headers['content-type'] || '';
  let fields = {}, file = null;
  if (/multipart\/form-data/i.test(ct)) {
    const mp = parseMultipart(rawBody, ct);
    fields = mp.fields;
    if (mp.files.file) file = mp.files.file;
  } else {
    fields = ctx.body || {};
  }
  if (!file && typeof fields.file === 'string') { // data URI or base64 text; remote URLs cannot be fetched here
    const d = /^data:[^;,]*(?:;base64)?,(.*)$/s.exec(fields.file);
    if (d) file = { filename: '', data: Buffer.from(d[1], 'base64') };
    else if (!/^https?:/i.test(fields.file)) file = { filename: fields.file, data: Buffer.from(fields.file, 'base64') };
  }
  if (!file) return { status: 400, body: { error: { message: 'Missing required parameter - file' } } };
  // chunked uploads (Content-Range + X-Unique-Upload-Id) are assembled before storing
  const range = /bytes (\d+)-(\d+)\/(\d+)/.exec(ctx.req.headers['content-range'] || '');
  let data = file.data;
  if (range) {
    const key = ctx.req.headers['x-unique-upload-id'] || 'single';
    const entry = chunks.get(key) || { parts: new Map(), total: +range[3] };
    entry.parts.set(+range[1], data);
    chunks.set(key, entry);
    const have = [...entry.parts.values()].reduce((a, b) => a + b.length, 0);
    if (have < entry.total) return { status: 200, body: { done: false, bytes: have } };
    data = Buffer.concat([...entry.parts.entries()].sort((a, b) => a[0] - b[0]).map(e => e[1]));
    chunks.delete(key);
  }
  let publicId = (fields.public_id || '').trim() || (String(fields.use_filename) === 'true' && file.filename
    ? file.filename.replace(/\.[^.]*$/, '') : randomId());
  const folder = (fields.folder || '').replace(/^\/+|\/+$/g, '');
  if (folder && !publicId.startsWith(folder + '/')) publicId = `${folder}/${publicId}`;
  const img = put(publicId, data, { cloud: m[1], filename: file.filename });
  console.log(`[images] stored ${publicId}.${img.format} (${data.length} bytes)`);
  return { status: 200, body: answer(img) };
}

// Finds a stored image for a delivery path. Transformation segments are skipped by trying every
// suffix of the path after ".../upload/" (or after the host root) until one names a stored image.
function lookup(pathname) {
  let segs = decodeURIComponent(pathname).split('/').filter(Boolean);
  const up = segs.findIndex(s => /^(upload|fetch|private|authenticated)$/i.test(s));
  if (up !== -1) segs = segs.slice(up + 1);
  for (let i = 0; i < segs.length; i++) {
    let rest = segs.slice(i);
    if (/^v\d+$/.test(rest[0]) && rest.length > 1) rest = rest.slice(1);
    const id = rest.join('/');
    if (images.has(id)) return images.get(id);
    const noExt = id.replace(/\.[a-z0-9]{2,5}$/i, '');
    if (images.has(noExt)) return images.get(noExt);
  }
  return null;
}
function isDelivery(ctx) {
  return ctx.method === 'GET' && (/cloudinary|^images\./i.test(ctx.host) ||
    /\/(image|video|raw)\/(upload|fetch|private|authenticated)\//i.test(ctx.pathname));
}
function handleDelivery(ctx) {
  const img = lookup(ctx.pathname);
  if (!img) return { status: 404, body: { error: { message: 'Resource not found' } } };
  return { status: 200, bytes: img.bytes, type: MIME[img.format] || 'application/octet-stream' };
}

// Generates placeholder images for every delivery URL in the catalogue plus the app's fixed defaults.
function seed(urls) {
  const ids = ['cover-404', 'users/img_avatar_default', 'dev/bg_avatar'];
  for (const u of urls) {
    const m = /\/upload\/(?:v\d+\/)?(.+?)(?:\.[a-z0-9]{2,5})?$/i.exec(u || '');
    if (m) ids.push(m[1]);
  }
  for (const id of ids) if (!images.has(id)) put(id, makePng(64, 64, colourFor(id)), { version: 1 });
}
function urlFor(publicId) { // URL for a public id that may not be uploaded yet (chat attachments)
  const img = images.get(publicId.replace(/\.[a-z0-9]{2,5}$/i, ''));
  if (img) return deliveryUrl(img);
  return `https://${DELIVERY_HOST}/${lastCloud}/image/upload/${publicId}`;
}
function latest(publicId) { return images.get(publicId) || null; }

module.exports = { handleUpload, isDelivery, handleDelivery, seed, urlFor, latest, deliveryUrl, images, parseMultipart };
